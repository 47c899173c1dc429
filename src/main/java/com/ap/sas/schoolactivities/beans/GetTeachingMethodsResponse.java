package com.ap.sas.schoolactivities.beans;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * Teaching methods offered for the selected class, subject and lesson, with the response code
 * and message.
 */
public class GetTeachingMethodsResponse {

    @SerializedName("RESPONSE_CODE")
    private String responseCode;

    @SerializedName("RESPONSE_MESSAGE")
    private String responseMessage;

    @SerializedName("TEACHING_MODES")
    private ArrayList<TeachingModeSub> teachingModes;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public ArrayList<TeachingModeSub> getTeachingModes() {
        return teachingModes;
    }
}
