/*
 * Holds one row of a player report, with the player id, name, sport name and date of birth, each a
 * String that Gson fills from an upper-case key.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class ReportData {

    @SerializedName("PLAYER_ID")
    private String playerId;

    @SerializedName("PLAYER_NAME")
    private String playerName;

    @SerializedName("SPORT_NAME")
    private String sportName;

    /**
     * DOB is kept as the raw string from the JSON and is never parsed, so any date format or check
     * is left to the code that reads it.
     */
    @SerializedName("DOB")
    private String dob;

    public String getDob() {
        return dob;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getSportName() {
        return sportName;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setSportName(String sportName) {
        this.sportName = sportName;
    }
}
