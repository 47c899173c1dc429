/*
 * Receives a reply with a string response code and message and, under TEAM_OR_PLAYER_NAMES, a list
 * of TeamOrPlayerData entries filled by Gson.
 */
package com.ap.sas.schoolactivities.beans;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class TeamPlayerNamesResponse {

    @SerializedName("RESPONSE_CODE")
    private String responseCode;

    @SerializedName("RESPONSE_MESSAGE")
    private String responseMessage;

    /**
     * Null until it is set or until the JSON supplies the key; the getter returns the stored list
     * itself, so changes a caller makes to it alter this object.
     */
    @SerializedName("TEAM_OR_PLAYER_NAMES")
    private ArrayList<TeamOrPlayerData> teamOrPlayerNames;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public ArrayList<TeamOrPlayerData> getTeamOrPlayerNames() {
        return teamOrPlayerNames;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setTeamOrPlayerNames(ArrayList<TeamOrPlayerData> teamOrPlayerNames) {
        this.teamOrPlayerNames = teamOrPlayerNames;
    }
}
