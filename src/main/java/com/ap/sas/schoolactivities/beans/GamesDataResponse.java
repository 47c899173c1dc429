/*
 * Receives a reply with a string response code and message and, under the Games key, a list of
 * GameDataList entries filled by Gson.
 */
package com.ap.sas.schoolactivities.beans;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class GamesDataResponse {

    @SerializedName("RESPONSE_CODE")
    private String responseCode;

    @SerializedName("RESPONSE_MESSAGE")
    private String responseMessage;

    /**
     * Starts null and stays null when the JSON omits Games, so callers must check it before use.
     */
    @SerializedName("Games")
    private ArrayList<GameDataList> gameData = null;

    public ArrayList<GameDataList> getGameData() {
        return gameData;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setGameData(ArrayList<GameDataList> gameData) {
        this.gameData = gameData;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
