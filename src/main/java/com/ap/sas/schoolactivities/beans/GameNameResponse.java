/*
 * Holds a reply with a response code, a response message and a list of competition name entries,
 * which Gson fills from the RESPONSE_CODE, RESPONSE_MESSAGE and COMPETITION_NAMES_LIST keys.
 */
package com.ap.sas.schoolactivities.beans;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class GameNameResponse {

    @SerializedName("COMPETITION_NAMES_LIST")
    private ArrayList<CompetitionNamesList> competitionNameList;
    @SerializedName("RESPONSE_CODE")
    private String responseCode;
    @SerializedName("RESPONSE_MESSAGE")
    private String responseMessage;

    public ArrayList<CompetitionNamesList> getCompetitionNameList() {
        return competitionNameList;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    /**
     * Stores the passed list reference into competitionNameList, the field that
     * getCompetitionNameList reads, and a null argument clears it.
     */
    public void setCopetitionNameList(ArrayList<CompetitionNamesList> copetitionNameList) {
        this.competitionNameList = copetitionNameList;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
