/*
 * Carries a request scoped to one game and age category, with a TEAM_OR_PLAYER value and the
 * module, school, session, user and version strings that every request here sends; Gson writes
 * each field under its annotated key.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class TeamPlayerNamesRequest {

    @SerializedName("GAME_ID")
    private String gameId;

    @SerializedName("MODULE")
    private String module;

    @SerializedName("SCHOOL_ID")
    private String schoolId;

    @SerializedName("SESSIONID")
    private String sessionId;

    @SerializedName("USER_NAME")
    private String username;

    @SerializedName("VERSION")
    private String version;

    /**
     * TEAM_OR_PLAYER is an unchecked String; the same key appears in
     * MandalSelectionSubmissionRequest, which adds POSITION and TEAM_OR_PLAYER_ID to these eight
     * keys.
     */
    @SerializedName("TEAM_OR_PLAYER")
    private String teamOrPlayer;

    /**
     * By default Gson leaves out a field that is still null, so an unset age category is sent as a
     * missing key rather than as an empty value.
     */
    @SerializedName("AGE_CATEGORY_ID")
    private String ageCategoryId;

    public String getAgeCategoryId() {
        return ageCategoryId;
    }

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

    public String getTeamOrPlayer() {
        return teamOrPlayer;
    }

    public String getUsername() {
        return username;
    }

    public String getVersion() {
        return version;
    }

    public void setAgeCategoryId(String ageCategoryId) {
        this.ageCategoryId = ageCategoryId;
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

    public void setTeamOrPlayer(String teamOrPlayer) {
        this.teamOrPlayer = teamOrPlayer;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
