/*
 * Holds the four values of a session-ending request: version, module, session id and user, bound
 * by Gson to the keys VERSION, MODULE, SESSIONID and USER_NAME.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class LogOutRequest {

    @SerializedName("VERSION")
    private String version;

    @SerializedName("MODULE")
    private String module;

    @SerializedName("SESSIONID")
    private String sessionId;

    /**
     * USER_NAME is kept in userId, the same key-to-field pairing that LessonPlanSubmitRequest
     * uses.
     */
    @SerializedName("USER_NAME")
    private String userId;

    public String getModule() {
        return module;
    }

    public String getSessionId() {
        return sessionId;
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

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
