package com.ap.sas.schoolactivities.beans;

/**
 * A teacher the head master selected for a subject of a class, read from the local database.
 */
public class HMTeachersData {

    private String classId;
    private String subjectId;
    private String teacherId;
    private String teacherName;
    private String teacherFlag;

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setTeacherFlag(String teacherFlag) {
        this.teacherFlag = teacherFlag;
    }
}
