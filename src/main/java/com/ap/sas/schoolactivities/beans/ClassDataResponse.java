/*
 * Receives a reply with a string response code and message and, under the Classes key, a list of
 * ClassDataList entries, all filled by Gson from JSON.
 */
package com.ap.sas.schoolactivities.beans;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ClassDataResponse {

    @SerializedName("RESPONSE_CODE")
    private String responseCode;

    @SerializedName("RESPONSE_MESSAGE")
    private String responseMessage;

    /**
     * Null until it is set or until the JSON supplies a Classes key, so callers must check it
     * before iterating.
     */
    @SerializedName("Classes")
    private ArrayList<ClassDataList> classDataList = null;

    public ArrayList<ClassDataList> getClassDataList() {
        return classDataList;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setClassDataList(ArrayList<ClassDataList> classDataList) {
        this.classDataList = classDataList;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
