/*
 * Receives a reply made of a response code, a message and a list of PendingLessonPlans under
 * PENDING_LESSON_PLANS.
 */
package com.ap.sas.schoolactivities.beans;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class PendingLPResponse {

    @SerializedName("RESPONSE_CODE")
    private String responseCode;

    @SerializedName("RESPONSE_MESSAGE")
    private String responseMessage;

    /**
     * If the JSON lacks this key, Gson leaves the list null, and iterating it without a null check
     * would throw; the getter returns the stored list itself.
     */
    @SerializedName("PENDING_LESSON_PLANS")
    private ArrayList<PendingLessonPlans> pendingLessonPlans;

    public ArrayList<PendingLessonPlans> getPendingLessonPlans() {
        return pendingLessonPlans;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setPendingLessonPlans(ArrayList<PendingLessonPlans> pendingLessonPlans) {
        this.pendingLessonPlans = pendingLessonPlans;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
