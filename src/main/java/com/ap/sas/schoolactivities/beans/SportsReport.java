package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

/**
 * A sports report of the school, one row of ReportsList.
 */
public class SportsReport {

    @SerializedName("ReportId")
    private String reportId;

    @SerializedName("ReportName")
    private String reportName;

    public String getReportId() {
        return reportId;
    }

    public String getReportName() {
        return reportName;
    }
}
