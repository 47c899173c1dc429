/*
 * Carries a daily practice submission for a game: the school, session and user, the game id, how
 * many students took part, how many teams played, and an image string. Gson maps each field to its
 * upper snake case key through SerializedName. The counts are strings too, so 24 is sent as the
 * text "24" and nothing here checks that it is numeric.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class DailyPracticeSubRequest {

    @SerializedName("GAME_ID")
    private String gameId;
    @SerializedName("IMAGE")
    private String image;
    @SerializedName("MODULE")
    private String module;
    /**
     * The student count and the team count are independent strings, and no relation between them
     * is enforced.
     */
    @SerializedName("NO_OF_STUDENTS")
    private String noOfStudents;
    @SerializedName("NO_OF_TEAMS_PLAYING")
    private String noOfTeamsPlaying;
    @SerializedName("SCHOOL_ID")
    private String schoolId;
    @SerializedName("SESSIONID")
    private String sessionId;
    /**
     * The Java field is userId, but it is written under the USER_NAME key, the same key that other
     * requests fill from a userName field.
     */
    @SerializedName("USER_NAME")
    private String userId;
    @SerializedName("VERSION")
    private String version;

    public String getGameId() {
        return gameId;
    }

    public String getImage() {
        return image;
    }

    public String getModule() {
        return module;
    }

    public String getNoOfStudents() {
        return noOfStudents;
    }

    public String getNoOfTeamsPlaying() {
        return noOfTeamsPlaying;
    }

    public String getSchoolId() {
        return schoolId;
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

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setNoOfStudents(String noOfStudents) {
        this.noOfStudents = noOfStudents;
    }

    public void setNoOfTeamsPlaying(String noOfTeamsPlaying) {
        this.noOfTeamsPlaying = noOfTeamsPlaying;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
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
