/*
 * Carries the parameters for a request naming one report by ReportId, together with module,
 * school, session, user and version strings that Gson writes under the annotated keys.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class FetchReportRequest {

    @SerializedName("MODULE")
    private String module;

    /**
     * ReportId is the only mixed-case key in this request; Gson matches and writes keys exactly as
     * spelled, so it must keep this case while the other keys stay upper case.
     */
    @SerializedName("ReportId")
    private String reportId;

    @SerializedName("SCHOOL_ID")
    private String schoolId;

    /**
     * Uses SESSION_ID with an underscore, unlike the SESSIONID key of the game, age-category and
     * team requests.
     */
    @SerializedName("SESSION_ID")
    private String sessionId;

    @SerializedName("USER_NAME")
    private String userName;

    @SerializedName("VERSION")
    private String version;

    public String getModule() {
        return module;
    }

    public String getReportId() {
        return reportId;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUserName() {
        return userName;
    }

    public String getVersion() {
        return version;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
