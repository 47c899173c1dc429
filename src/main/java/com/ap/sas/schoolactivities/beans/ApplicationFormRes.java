/*
 * Response read by Gson: a result code and message plus a list of AppReferenceNoList rows under
 * App_Reference_No_List.
 */
package com.ap.sas.schoolactivities.beans;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ApplicationFormRes {

    /**
     * There is no initializer, so the list stays null when the JSON has no App_Reference_No_List
     * key; callers must check for null before iterating.
     */
    @SerializedName(value = "App_Reference_No_List")
    private ArrayList<AppReferenceNoList> appReferenceNoLists;
    /**
     * The code and message are strings, so success or failure is decided by comparing their text.
     */
    @SerializedName(value = "RESPONSE_CODE")
    private String responseCode;
    @SerializedName(value = "RESPONSE_MESSAGE")
    private String responseMessage;

    public ApplicationFormRes() {

    }

    public ArrayList<AppReferenceNoList> getAppReferenceNoLists() {
        return appReferenceNoLists;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setAppReferenceNoLists(ArrayList<AppReferenceNoList> appReferenceNoLists) {
        this.appReferenceNoLists = appReferenceNoLists;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
