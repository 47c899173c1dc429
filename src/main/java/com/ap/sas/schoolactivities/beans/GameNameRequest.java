/*
 * Request body holding a game id together with school, user, session, module and version strings.
 * Gson writes each field under its upper snake case key through SerializedName, and every value
 * passes through unchanged.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class GameNameRequest {

    /**
     * GAME_ID is the only field specific to this request; the other five keys repeat the common
     * header fields seen in the other request beans.
     */
    @SerializedName("GAME_ID")
    private String gameId;
    @SerializedName("MODULE")
    private String module;
    @SerializedName("SCHOOL_ID")
    private String schoolId;
    @SerializedName("SESSIONID")
    private String sessionId;
    @SerializedName("USER_NAME")
    private String userName;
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

    public String getUserName() {
        return userName;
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

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
