/*
 * Receives a sport report made of a header, a timestamp, column widths and a list of
 * ReportCellData cells, alongside the usual string response code and message, all filled by Gson.
 */
package com.ap.sas.schoolactivities.beans;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class SportReportDataResponse {

    @SerializedName("RESPONSE_CODE")
    private String responseCode;

    @SerializedName("RESPONSE_MESSAGE")
    private String responseMessage;

    @SerializedName("ReportData")
    private ArrayList<ReportCellData> cellData;

    @SerializedName("ReportHeader")
    private String reportHeader;

    /**
     * Gson converts each JSON number in COLUMN_WIDTH to a Float and keeps the order of the JSON
     * array; nothing here checks that the number of widths fits the cells' column spans.
     */
    @SerializedName("COLUMN_WIDTH")
    private ArrayList<Float> columnWidths;

    /**
     * TimeStamp and ReportHeader stay as raw strings and are not parsed into a date or a
     * structure; like cellData, this field is null until it is set or read.
     */
    @SerializedName("TimeStamp")
    private String timeStamp;

    public ArrayList<ReportCellData> getCellData() {
        return cellData;
    }

    public ArrayList<Float> getColumnWidths() {
        return columnWidths;
    }

    public String getReportHeader() {
        return reportHeader;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setCellData(ArrayList<ReportCellData> cellData) {
        this.cellData = cellData;
    }

    public void setColumnWidths(ArrayList<Float> columnWidths) {
        this.columnWidths = columnWidths;
    }

    public void setReportHeader(String reportHeader) {
        this.reportHeader = reportHeader;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}
