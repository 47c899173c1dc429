/*
 * Wraps a single game id string, read from or written to the GAME_ID JSON key.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class GameList {

    @SerializedName("GAME_ID")
    private String GAME_ID;

    public String getGAME_ID() {
        return GAME_ID;
    }

    public void setGAME_ID(String GAME_ID) {
        this.GAME_ID = GAME_ID;
    }
}
