/*
 * Holds one subject of a class (id, name, class id and a flag), read and written through plain
 * accessors with no JSON annotations.
 */
package com.ap.sas.schoolactivities.beans;

public class HMSubjectsData {

    /**
     * subjectFlag starts as "N", and the other three fields stay null until their setters run.
     */
    private String subjectFlag = "N";
    private String subjectName;
    private String subjectId;
    private String classId;

    public String getClassId() {
        return classId;
    }

    public String getSubjectFlag() {
        return subjectFlag;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setSubjectFlag(String subjectFlag) {
        this.subjectFlag = subjectFlag;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
}
