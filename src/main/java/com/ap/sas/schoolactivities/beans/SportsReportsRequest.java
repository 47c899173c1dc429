/*
 * Carries only the module, school, session, user and version strings, the same five values as
 * GamesDataRequest but under SESSION_ID and with a userName field, each written by Gson under its
 * annotated key.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class SportsReportsRequest {

    @SerializedName("MODULE")
    private String module;

    @SerializedName("SCHOOL_ID")
    private String schoolId;

    @SerializedName("SESSION_ID")
    private String sessionId;

    @SerializedName("USER_NAME")
    private String userName;

    /**
     * VERSION, like every value here, is a String, so a version number must be turned into text
     * before it is set.
     */
    @SerializedName("VERSION")
    private String version;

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
