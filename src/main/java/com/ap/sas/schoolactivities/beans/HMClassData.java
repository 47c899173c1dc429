/*
 * Holds display data for one class: its id and name, school type, medium and two flag strings.
 * Unlike the request beans it carries no JSON annotations, and its accessors just read and assign
 * fields.
 */
package com.ap.sas.schoolactivities.beans;

public class HMClassData {

    /**
     * Both flags start as "N", and schoolType and medium start as empty strings, so a fresh object
     * returns non-null for these four. className and classId stay null until set.
     */
    private String classFlag = "N";
    private String className;
    private String classId;
    private String schoolType = "";
    private String medium = "";
    private String colorFlag = "N";

    public String getClassFlag() {
        return classFlag;
    }

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getColorFlag() {
        return colorFlag;
    }

    public String getMedium() {
        return medium;
    }

    public String getSchoolType() {
        return schoolType;
    }

    public void setClassFlag(String classFlag) {
        this.classFlag = classFlag;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setColorFlag(String colorFlag) {
        this.colorFlag = colorFlag;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public void setSchoolType(String schoolType) {
        this.schoolType = schoolType;
    }
}
