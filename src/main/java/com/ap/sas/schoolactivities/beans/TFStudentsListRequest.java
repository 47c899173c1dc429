/*
 * Holds request fields that Gson writes as JSON: game, team and school ids plus user, session,
 * module and version values, each under its annotated key. Only plain accessors exist, nothing is
 * checked or defaulted, and a field that is never set stays null.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class TFStudentsListRequest {
    @SerializedName("GAME_ID")

    private String gameId;
    @SerializedName("MODULE")

    private String module;
    @SerializedName("SCHOOL_ID")

    private String schoolId;
    /**
     * The key SESSIONID has no underscore while USER_NAME has one; each must be kept exactly as
     * annotated.
     */
    @SerializedName("SESSIONID")

    private String sessionId;
    @SerializedName("TEAM_ID")

    private String teamId;
    /**
     * The field and its accessors are named username (getUsername, setUsername), while the JSON
     * key is USER_NAME; the annotation alone sets the key.
     */
    @SerializedName("USER_NAME")

    private String username;
    @SerializedName("VERSION")

    private String version;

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

    public String getTeamId() {
        return teamId;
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

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
