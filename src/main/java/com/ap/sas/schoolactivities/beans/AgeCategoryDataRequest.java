/*
 * Carries the parameters for a request scoped to one game and school, together with session, user,
 * version and module strings, each written by Gson under the key in its annotation rather than
 * under the field name.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class AgeCategoryDataRequest {

    @SerializedName("GAME_ID")
    private String gameId;

    @SerializedName("SCHOOL_ID")
    private String schoolId;

    /**
     * The session key here is SESSIONID with no underscore, while FetchReportRequest,
     * ReportDataRequest and SportsReportsRequest use SESSION_ID, so a field copied between these
     * classes must keep its own annotation.
     */
    @SerializedName("SESSIONID")
    private String sessionId;

    @SerializedName("USER_NAME")
    private String username;

    @SerializedName("VERSION")
    private String version;

    @SerializedName("MODULE")
    private String module;

    public String getGameId() {
        return gameId;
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

    public void setGameId(String gameId) {
        this.gameId = gameId;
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
