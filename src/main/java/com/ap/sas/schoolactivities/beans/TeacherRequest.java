package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

/**
 * A teacher of a subject in the HM data entry, one row of Teachers.
 */
public class TeacherRequest {

    @SerializedName("TEACHER_ID")
    private String teacherId;

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }
}
