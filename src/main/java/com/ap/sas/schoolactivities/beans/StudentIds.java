package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

/**
 * A student registered for a game, one row of STUDENTS_LIST.
 */
public class StudentIds {

    @SerializedName("STUDENT_ID")
    private String studentId;

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }
}
