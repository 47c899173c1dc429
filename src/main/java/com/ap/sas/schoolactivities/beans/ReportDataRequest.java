/*
 * Carries the parameters for a report scoped to one class by CLASS_ID, plus module, school,
 * session, user and version strings that Gson writes under the annotated keys.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class ReportDataRequest {

    @SerializedName("CLASS_ID")
    private String classId;

    @SerializedName("MODULE")
    private String module;

    @SerializedName("SCHOOL_ID")
    private String schoolId;

    /**
     * Uses SESSION_ID with an underscore, like FetchReportRequest and SportsReportsRequest, and
     * ties USER_NAME to a field named userName rather than the username of the game requests; only
     * the annotation decides the JSON key.
     */
    @SerializedName("SESSION_ID")
    private String sessionId;

    @SerializedName("USER_NAME")
    private String userName;

    @SerializedName("VERSION")
    private String version;

    public String getClassId() {
        return classId;
    }

    public String getModule() {
        return module;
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

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setModule(String module) {
        this.module = module;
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
