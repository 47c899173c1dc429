package com.ap.sas.schoolactivities.beans;

import unnamed.JsonKey;

/**
 * Daily practice submission body. The student and team counts travel as Strings, so callers must
 * format them themselves. Nothing here rejects non-numeric text.
 */
public class DailyPracticeSubRequest {

    @JsonKey("GAME_ID")
    private String gameId;
    @JsonKey("IMAGE")
    private String image;
    @JsonKey("MODULE")
    private String module;
    @JsonKey("NO_OF_STUDENTS")
    private String noOfStudents;
    @JsonKey("NO_OF_TEAMS_PLAYING")
    private String noOfTeamsPlaying;
    @JsonKey("SCHOOL_ID")
    private String schoolId;
    @JsonKey("SESSIONID")
    private String sessionId;
    /**
     * The field userId is sent under USER_NAME. The accessors getUserId and setUserId follow the
     * field name, not the key.
     */
    @JsonKey("USER_NAME")
    private String userId;
    @JsonKey("VERSION")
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
