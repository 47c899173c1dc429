/*
 * Request body for fetching events, with user, module, version, session and school strings;
 * SerializedName sets the JSON key each field is written under.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class GetEventRequest {

    /**
     * The school id travels under the SCHOOL_ID key, although the field and its accessors are
     * named UdiseCode.
     */
    @SerializedName("SCHOOL_ID")
    private String UdiseCode;
    @SerializedName("MODULE")
    private String module;
    @SerializedName("SESSIONID")
    private String sessionId;
    /**
     * The field userId is sent under the USER_NAME key.
     */
    @SerializedName("USER_NAME")
    private String userId;
    @SerializedName("VERSION")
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
        UdiseCode = udiseCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
