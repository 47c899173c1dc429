package com.ap.sas.schoolactivities.beans;

import unnamed.JsonKey;

/**
 * Request for a school's events. The school identifier is held in UdiseCode but sent under
 * SCHOOL_ID, so renaming the field leaves the key unchanged.
 */
public class GetEventRequest {

    @JsonKey("SCHOOL_ID")
    private String UdiseCode;
    @JsonKey("MODULE")
    private String module;
    @JsonKey("SESSIONID")
    private String sessionId;
    @JsonKey("USER_NAME")
    private String userId;
    @JsonKey("VERSION")
    private String version;


    public String getModule() {
        return module;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUdiseCode() {
        return UdiseCode;
    }

    public String getUserId() {
        return userId;
    }

    public String getVersion() {
        return version;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUdiseCode(String udiseCode) {
        // The unqualified assignment works because UdiseCode and udiseCode are different names.
        UdiseCode = udiseCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
