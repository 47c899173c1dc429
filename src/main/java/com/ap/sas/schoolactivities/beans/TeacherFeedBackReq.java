package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

/**
 * A teacher's feedback from the parent teacher meeting, one row of TEACHER_WISE_FEEDBACK.
 */
public class TeacherFeedBackReq {

    @SerializedName("TEACHER_ID")
    private String teacherId;

    @SerializedName("FEEDBACK")
    private String feedback;

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }
}
