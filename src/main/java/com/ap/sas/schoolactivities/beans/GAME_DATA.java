/*
 * Gson fills the four fields from the GAME_ID, GAME_NAME, PERSONS_ALLOWED and GAME_TYPE keys of
 * each game. There are no setters.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

/**
 * A game of the school, one row of GAMES_LIST.
 */
public class GAME_DATA {

    @SerializedName("GAME_ID")
    private String gameId;

    @SerializedName("GAME_NAME")
    private String gameName;

    /**
     * Kept as the server's text, so a caller that needs a number must parse it.
     */
    @SerializedName("PERSONS_ALLOWED")
    private String personsAllowed;

    @SerializedName("GAME_TYPE")
    private String gameType;

    public String getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public String getPersonsAllowed() {
        return personsAllowed;
    }

    public String getGameType() {
        return gameType;
    }
}
