/*
 * Gson maps GAME_ID and GAME_NAME onto the two fields. The setters also let an instance be filled
 * by hand rather than only through deserialisation.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

/**
 * A game, one row of Games.
 */
public class GameDataList {

    @SerializedName("GAME_ID")
    private String gameId;

    @SerializedName("GAME_NAME")
    private String gameName;

    public String getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }
}
