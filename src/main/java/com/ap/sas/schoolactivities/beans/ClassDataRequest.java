/*
 * Carries the parameters for a request narrowed to one age category and game, plus school,
 * session, user, version and module strings. Gson writes each field under its annotated key, so
 * declaring the fields between the accessors has no effect on the key names.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class ClassDataRequest {

    /**
     * AGE_CATEGORY_ID is the one key this request adds to those of AgeCategoryDataRequest, and it
     * is a String like AgeCategoryData's id, so an id read there can be set here unchanged.
     */
    @SerializedName("AGE_CATEGORY_ID")
    private String ageCatId;

    public String getAgeCatId() {
        return ageCatId;
    }

    public void setAgeCatId(String ageCatId) {
        this.ageCatId = ageCatId;
    }

    @SerializedName("GAME_ID")
    private String gameId;

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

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

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
