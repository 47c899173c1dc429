/*
 * Groups one lesson, keyed LESSON_ID, and one teacher, keyed TEACHER_ID, with a list of
 * HMApprovalRequest entries under QUESTIONNAIRE. The list is stored and returned as the same
 * reference the setter received, so changes made through getQuestionnaire also change this object.
 */
package com.ap.sas.schoolactivities.beans;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class LessonPlans {

    @SerializedName("LESSON_ID")
    private String lessonId;

    @SerializedName("TEACHER_ID")
    private String teacherId;

    @SerializedName("QUESTIONNAIRE")
    private ArrayList<HMApprovalRequest> questionnaire;

    public String getLessonId() {
        return lessonId;
    }

    public ArrayList<HMApprovalRequest> getQuestionnaire() {
        return questionnaire;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public void setQuestionnaire(ArrayList<HMApprovalRequest> questionnaire) {
        this.questionnaire = questionnaire;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }
}
