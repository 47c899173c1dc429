package com.ap.sas.schoolactivities.beans;

import unnamed.ApiField;

public class SectionDetails {
    /**
     * classId holds the value under Class, and className holds the value under Class_ROMAN. The
     * field names do not match these keys, so look at the annotations when reading or renaming.
     */
    @ApiField("Class")
    private String classId;

    @ApiField("Class_ROMAN")
    private String className;

    @ApiField("MEDIUM_ID")
    private String mediumId;

    @ApiField("MEDIUM_NAME")
    private String mediumName;

    @ApiField("SECTION_ID")
    private String sectionId;

    /**
     * sectionName is stored under SECTION, while SECTION_ID holds the id.
     */
    @ApiField("SECTION")
    private String sectionName;

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getMediumId() {
        return mediumId;
    }

    public String getMediumName() {
        return mediumName;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setMediumId(String mediumId) {
        this.mediumId = mediumId;
    }

    public void setMediumName(String mediumName) {
        this.mediumName = mediumName;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }
}
