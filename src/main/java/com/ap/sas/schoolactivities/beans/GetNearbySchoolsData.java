/*
 * Holds a reply listing nearby school entries with a response code and message, which Gson maps
 * from NEARBY_SCHOOLS_DATA, RESPONSE_CODE and RESPONSE_MESSAGE.
 */
package com.ap.sas.schoolactivities.beans;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class GetNearbySchoolsData {

    @SerializedName("NEARBY_SCHOOLS_DATA")
    private ArrayList<NearbySchoolsData> nearbySchoolsList;
    @SerializedName("RESPONSE_CODE")
    private String responseCode;
    @SerializedName("RESPONSE_MESSAGE")
    private String responseMessage;

    public ArrayList<NearbySchoolsData> getNearbySchoolsList() {
        return nearbySchoolsList;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    /**
     * Replaces the list reference outright and keeps the caller's list rather than a copy, so
     * later changes to that list show here.
     */
    public void setNearbySchoolsList(ArrayList<NearbySchoolsData> nearbySchoolsList) {
        this.nearbySchoolsList = nearbySchoolsList;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
