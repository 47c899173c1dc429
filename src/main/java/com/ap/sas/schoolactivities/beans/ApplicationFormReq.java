/*
 * Request body serialized by Gson with six string keys: a flag and a module, the school id, and
 * the user name, session id and version.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class ApplicationFormReq {

    /**
     * FLAG and MODULE are passed through as given and no values are checked here, so the receiving
     * side decides what they select.
     */
    @SerializedName(value = "FLAG")
    private String flag;
    @SerializedName(value = "MODULE")
    private String module;
    @SerializedName(value = "SCHOOL_ID")
    private String schoolId;
    @SerializedName(value = "USER_NAME")
    private String username;
    /**
     * The key is SESSION_ID with an underscore, unlike the SESSIONID key in BMISubmissionRequest
     * and the baseline requests, so each class must keep its own spelling.
     */
    @SerializedName(value = "SESSION_ID")
    private String sessionId;
    @SerializedName(value = "VERSION")
    private String version;

    public ApplicationFormReq() {

    }

    public String getFlag() {
        return flag;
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

    public String getUsername() {
        return username;
    }

    public String getVersion() {
        return version;
    }

    public void setFlag(String flag) {
        this.flag = flag;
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
