/*
 * Receives a reply with a string response code and message and, under the ReportsList key, a list
 * of SportsReport entries filled by Gson.
 */
package com.ap.sas.schoolactivities.beans;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class SportsReportsResponse {

    @SerializedName("RESPONSE_CODE")
    private String responseCode;

    @SerializedName("RESPONSE_MESSAGE")
    private String responseMessage;

    /**
     * Has no initializer, so it is null until it is set or until the JSON supplies ReportsList;
     * setReportsList stores the caller's list itself, so later changes to that list show here.
     */
    @SerializedName("ReportsList")
    private ArrayList<SportsReport> reportsList;

    public ArrayList<SportsReport> getReportsList() {
        return reportsList;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setReportsList(ArrayList<SportsReport> reportsList) {
        this.reportsList = reportsList;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
