/*
 * Request body for an application form lookup: application id, a flag, and the school, user,
 * session, module and version strings, each tied to its JSON key by SerializedName.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class GetApplicationFormRequest {

    /**
     * The field AppId starts with a capital letter, so setAppId assigns it without this., and the
     * key stays APPLICATION_ID.
     */
    @SerializedName("APPLICATION_ID")
    private String AppId;
    /**
     * FLAG is an open String, and this class gives it no meaning or set of allowed values.
     */
    @SerializedName("FLAG")
    private String flag;
    @SerializedName("MODULE")
    private String module;
    @SerializedName("SCHOOL_ID")
    private String schoolId;
    /**
     * Uses SESSION_ID with an underscore, unlike the SESSIONID key in most of the other request
     * beans here.
     */
    @SerializedName("SESSION_ID")
    private String sessionId;
    @SerializedName("USER_NAME")
    private String username;
    @SerializedName("VERSION")
    private String version;

    public String getAppId() {
        return AppId;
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

    public void setAppId(String appId) {
        AppId = appId;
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
