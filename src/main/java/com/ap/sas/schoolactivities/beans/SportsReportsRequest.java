package com.ap.sas.schoolactivities.beans;

import unnamed.JsonName;

/**
 * Holds only the five common fields, like GamesDataRequest, but with SESSION_ID and userName
 * instead of SESSIONID and username.
 */
public class SportsReportsRequest {

    @JsonName("MODULE")
    private String module;

    @JsonName("SCHOOL_ID")
    private String schoolId;

    @JsonName("SESSION_ID")
    private String sessionId;

    @JsonName("USER_NAME")
    private String userName;

    @JsonName("VERSION")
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
