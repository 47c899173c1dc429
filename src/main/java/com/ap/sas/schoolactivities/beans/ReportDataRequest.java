package com.ap.sas.schoolactivities.beans;

import unnamed.JsonName;

/**
 * Report request for one class. It uses SESSION_ID and userName like the other report requests,
 * not SESSIONID and username as in the game requests.
 */
public class ReportDataRequest {

    /**
     * Like every id here, CLASS_ID is a String, so leading zeros or non-numeric ids are kept
     * exactly as given.
     */
    @JsonName("CLASS_ID")
    private String classId;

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
