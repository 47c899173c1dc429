/*
 * Holds a Gson-mapped reply that carries a list of RejectedLessonPlans under
 * REJECTED_LESSON_PLANS, together with a response code and a response message. All three fields
 * are read and written only through plain accessors.
 */
package com.ap.sas.schoolactivities.beans;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class RejectedLessonPlanResponse {
    /**
     * The field has no initializer. It stays null when the JSON omits this key or when no setter
     * has run.
     */
    @SerializedName("REJECTED_LESSON_PLANS")
    private ArrayList<RejectedLessonPlans> rejectedLessonPlans;

    /**
     * Gson binds this field by the annotation, so the Java field name does not have to match the
     * JSON key.
     */
    @SerializedName("RESPONSE_MESSAGE")
    private String responsMessage;

    @SerializedName("RESPONSE_CODE")
    private String responseCode;

    public ArrayList<RejectedLessonPlans> getRejectedLessonPlans() {
        return rejectedLessonPlans;
    }

    public String getResponsMessage() {
        return responsMessage;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setRejectedLessonPlans(ArrayList<RejectedLessonPlans> rejectedLessonPlans) {
        this.rejectedLessonPlans = rejectedLessonPlans;
    }

    public void setResponsMessage(String responsMessage) {
        this.responsMessage = responsMessage;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }
}
