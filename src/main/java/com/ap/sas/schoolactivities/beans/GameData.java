/*
 * Holds the same four game values as GAME_DATA but without Gson keys. It is filled through setters
 * and read back through getters.
 */
package com.ap.sas.schoolactivities.beans;

/**
 * A game of the school, read from the local database.
 */
public class GameData {

    private String gameId;
    private String gameName;
    /**
     * A string like its GAME_DATA counterpart, so it must be parsed before any numeric use.
     */
    private String personsAllowed;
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

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setPersonsAllowed(String personsAllowed) {
        this.personsAllowed = personsAllowed;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }
}
