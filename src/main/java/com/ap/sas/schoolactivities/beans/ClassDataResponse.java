package com.ap.sas.schoolactivities.beans;

import java.util.ArrayList;

import unnamed.JsonName;

public class ClassDataResponse {

    @JsonName("RESPONSE_CODE")
    private String responseCode;

    @JsonName("RESPONSE_MESSAGE")
    private String responseMessage;

    /**
     * Null until set, so check before iterating. It holds ClassDataList items under the Classes
     * key.
     */
    @JsonName("Classes")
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

    /**
     * Keeps the passed list reference rather than a copy.
     */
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
