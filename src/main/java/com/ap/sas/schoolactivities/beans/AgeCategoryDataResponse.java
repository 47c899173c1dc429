/*
 * Receives a reply that Gson fills from JSON: a response code and message as strings and, under
 * the AgeCategory key, a list of AgeCategoryData entries.
 */
package com.ap.sas.schoolactivities.beans;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class AgeCategoryDataResponse {

    @SerializedName("RESPONSE_CODE")
    private String responseCode;

    @SerializedName("RESPONSE_MESSAGE")
    private String responseMessage;

    /**
     * Starts as null, so it stays null when the object is built directly or when the JSON has no
     * AgeCategory key; callers must check it before iterating.
     */
    @SerializedName("AgeCategory")
    private ArrayList<AgeCategoryData> ageCategoryList = null;

    public ArrayList<AgeCategoryData> getAgeCategoryList() {
        return ageCategoryList;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setAgeCategoryList(ArrayList<AgeCategoryData> ageCategoryList) {
        this.ageCategoryList = ageCategoryList;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
