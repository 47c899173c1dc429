package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

/**
 * A teacher of the school, one row of TeachersMaster.
 */
public class TeacherDetails {

    @SerializedName("TEACHER_ID")
    private String teacherId;

    @SerializedName("TEACHER_NAME")
    private String teacherName;

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }
}
