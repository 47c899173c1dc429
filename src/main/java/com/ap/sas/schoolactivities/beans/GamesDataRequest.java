/*
 * Carries only the module, school, session, user and version strings that every request class here
 * also sends, with no further filter; Gson writes each one under its annotated key.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class GamesDataRequest {

    @SerializedName("MODULE")
    private String module;

    @SerializedName("SCHOOL_ID")
    private String schoolId;

    /**
     * The session key here is SESSIONID, matching the game, age-category and team requests, while
     * the report requests spell it SESSION_ID.
     */
    @SerializedName("SESSIONID")
    private String sessionId;

    @SerializedName("USER_NAME")
    private String username;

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

    public String getUsername() {
        return username;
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

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
