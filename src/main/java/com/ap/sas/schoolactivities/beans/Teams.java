/*
 * Read-only bean that Gson fills by reflection from one team entry: the game the team plays, by id
 * and name, and the team's own id and name. A field stays null when its key is absent.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

/**
 * A team of the PET's school, one row of TEAMS_LIST.
 */
public class Teams {

    @SerializedName("GAME_ID")
    private String gameId;

    @SerializedName("GAME_NAME")
    private String gameName;

    @SerializedName("TEAM_ID")
    private String teamId;

    @SerializedName("TEAM_NAME")
    private String teamName;

    public String getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }
}
