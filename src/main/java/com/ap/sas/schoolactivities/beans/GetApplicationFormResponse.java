/*
 * Holds the reply to an application form lookup: a response code and message plus a list of
 * application data entries, all mapped from their upper snake case keys by Gson.
 */
package com.ap.sas.schoolactivities.beans;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class GetApplicationFormResponse {

    @SerializedName("APPLICATION_DATA_LIST")
    private ArrayList<ApplicationDataList> applicationDataList;
    @SerializedName("RESPONSE_CODE")
    private String responseCode;
    @SerializedName("RESPONSE_MESSAGE")
    private String responseMessage;


    /**
     * Returns the stored list itself. If the key was missing from the JSON, Gson leaves the field
     * null, so check for null before iterating.
     */
    public ArrayList<ApplicationDataList> getApplicationDataList() {
        return applicationDataList;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setApplicationDataList(ArrayList<ApplicationDataList> applicationDataList) {
        this.applicationDataList = applicationDataList;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
