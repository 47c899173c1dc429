/*
 * Response read by Gson holding a result code and message, a list of BaselineDetails under
 * BASELINE_DETAILS and a list of OtherDetails under OTHER_DETAILS.
 */
package com.ap.sas.schoolactivities.beans;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class BaselineAssessmentDataResponse {

    /**
     * Both lists start empty, and Gson builds instances through the no-arg constructor, so a
     * response without one of these keys leaves an empty list rather than null.
     */
    @SerializedName(value = "OTHER_DETAILS")
    private ArrayList<OtherDetails> otherDetailsArrayList = new ArrayList<>();
    @SerializedName(value = "BASELINE_DETAILS")
    private ArrayList<BaselineDetails> baselineDetailsList = new ArrayList<>();
    @SerializedName(value = "RESPONSE_CODE")
    private String responseCode;
    @SerializedName(value = "RESPONSE_MESSAGE")
    private String responseMessage;

    public BaselineAssessmentDataResponse() {

    }

    public ArrayList<BaselineDetails> getBaselineDetailsList() {
        return baselineDetailsList;
    }

    public ArrayList<OtherDetails> getOtherDetailsArrayList() {
        return otherDetailsArrayList;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    /**
     * Replaces the list reference outright, so passing null here removes the empty default.
     */
    public void setBaselineDetailsList(ArrayList<BaselineDetails> baselineDetailsList) {
        this.baselineDetailsList = baselineDetailsList;
    }

    public void setOtherDetailsArrayList(ArrayList<OtherDetails> otherDetailsArrayList) {
        this.otherDetailsArrayList = otherDetailsArrayList;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
