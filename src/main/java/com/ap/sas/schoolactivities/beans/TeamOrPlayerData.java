package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

/**
 * A team or player name for mandal selection, one row of TEAM_OR_PLAYER_NAMES.
 */
public class TeamOrPlayerData {

    @SerializedName("TEAM_OR_PLAYER_ID")
    private String teamOrPlayerId;

    @SerializedName("TEAM_OR_PLAYER_NAME")
    private String teamOrPlayerName;

    public String getTeamOrPlayerId() {
        return teamOrPlayerId;
    }

    public String getTeamOrPlayerName() {
        return teamOrPlayerName;
    }
}
