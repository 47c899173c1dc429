/*
 * Receives a reply with a string response code and message and, under REPORT_LIST, a list of
 * ReportData rows filled by Gson.
 */
package com.ap.sas.schoolactivities.beans;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ReportDataResponse {

    @SerializedName("RESPONSE_CODE")
    private String responseCode;

    @SerializedName("RESPONSE_MESSAGE")
    private String responseMessage;

    /**
     * Starts as an empty list, unlike every other response list here, so a newly built object can
     * be iterated without a null check; setReportList can still store null.
     */
    @SerializedName("REPORT_LIST")
    private ArrayList<ReportData> reportList = new ArrayList<>();

    public ArrayList<ReportData> getReportList() {
        return reportList;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setReportList(ArrayList<ReportData> reportList) {
        this.reportList = reportList;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
