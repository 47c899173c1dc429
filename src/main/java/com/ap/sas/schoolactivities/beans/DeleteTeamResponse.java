/*
 * Gson fills the two fields from the RESPONSE_CODE and RESPONSE_MESSAGE keys. Either getter
 * returns null when the reply lacks that key.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to a team deletion: code and message.
 */
public class DeleteTeamResponse {

    @SerializedName("RESPONSE_CODE")
    private String responseCode;

    @SerializedName("RESPONSE_MESSAGE")
    private String responseMessage;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }
}
