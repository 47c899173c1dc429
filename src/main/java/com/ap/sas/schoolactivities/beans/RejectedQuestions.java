/*
 * Holds one rejected question, with its id, its text and the HM_REMARKS value, as nested inside
 * RejectedLessonPlans.
 */
package com.ap.sas.schoolactivities.beans;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * The class declares no explicit serialVersionUID, so Java serialization derives the id from the
 * class structure. Adding, removing or renaming fields changes that id.
 */
public class RejectedQuestions implements Serializable {

    @SerializedName("HM_REMARKS")
    private String hmRemarks;

    @SerializedName("QUESTION")
    private String question;

    @SerializedName("QUESTION_ID")
    private String questionId;

    public String getHmRemarks() {
        return hmRemarks;
    }

    public String getQuestion() {
        return question;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setHmRemarks(String hmRemarks) {
        this.hmRemarks = hmRemarks;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }
}
