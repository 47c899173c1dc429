/*
 * Holds one section of a class (id, name, owning class id and a flag), with plain accessors and no
 * JSON annotations.
 */
package com.ap.sas.schoolactivities.beans;

public class HMSectionsData
{

    private String sectionId;
    private String sectionName;
    /**
     * classId defaults to an empty string and sectionFlag to "N", so both are non-null on a new
     * object, while sectionId and sectionName start null.
     */
    private String classId="";
    private String sectionFlag="N";
    public String getClassId()
    {
        return classId;
    }
    public String getSectionFlag()
    {
        return sectionFlag;
    }
    public String getSectionId()
    {
        return sectionId;
    }
    public String getSectionName()
    {
        return sectionName;
    }
    public void setClassId(String classId)
    {
        this.classId = classId;
    }
    public void setSectionFlag(String sectionFlag)
    {
        this.sectionFlag = sectionFlag;
    }
    public void setSectionId(String sectionId)
    {
        this.sectionId = sectionId;
    }
    public void setSectionName(String sectionName)
    {
        this.sectionName = sectionName;
    }
}
