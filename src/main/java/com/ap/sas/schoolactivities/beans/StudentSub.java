/*
 * Holds one student's id and name, which Gson maps to the STUDENT_ID and STUDENT_NAME keys; code
 * fills it only through the two setters.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

/**
 * A student of a team, one row of STUDENTS_LIST.
 */
public class StudentSub {

    @SerializedName("STUDENT_ID")
    private String studentId;

    @SerializedName("STUDENT_NAME")
    private String studentName;

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }
}
