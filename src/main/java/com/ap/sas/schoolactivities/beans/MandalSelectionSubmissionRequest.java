/*
 * Carries a submission that ties one team or player, by id, to a game, age category and position,
 * along with the module, school, session, user and version strings sent with each request here.
 * Every value, including the position, is a String that Gson writes under its annotated key, so
 * numeric values must be turned into text before they are set.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class MandalSelectionSubmissionRequest {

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
     * AGE_CATEGORY_ID, GAME_ID and TEAM_OR_PLAYER are the same keys that TeamPlayerNamesRequest
     * sends, so values set on that request can be reused here unchanged.
     */
    @SerializedName("AGE_CATEGORY_ID")
    private String ageCategoryId;

    @SerializedName("POSITION")
    private String position;

    @SerializedName("TEAM_OR_PLAYER")
    private String teamOrPlayer;

    /**
     * TEAM_OR_PLAYER_ID and TEAM_OR_PLAYER are separate keys, each set on its own, and the setters
     * accept any string without checking it; by default Gson leaves a field that is still null out
     * of the JSON entirely.
     */
    @SerializedName("TEAM_OR_PLAYER_ID")
    private String teamOrPlayerId;

    public String getAgeCategoryId() {
        return ageCategoryId;
    }

    public String getGameId() {
        return gameId;
    }

    public String getModule() {
        return module;
    }

    public String getPosition() {
        return position;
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

    public String getTeamOrPlayerId() {
        return teamOrPlayerId;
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

    public void setPosition(String position) {
        this.position = position;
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

    public void setTeamOrPlayerId(String teamOrPlayerId) {
        this.teamOrPlayerId = teamOrPlayerId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
