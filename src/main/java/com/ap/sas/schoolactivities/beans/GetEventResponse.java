/*
 * Holds a reply with a response code, a message and a list of event items, which Gson maps from
 * RESPONSE_CODE, RESPONSE_MESSAGE and EVENTS_LIST.
 */
package com.ap.sas.schoolactivities.beans;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class GetEventResponse {

    @SerializedName("EVENTS_LIST")
    private ArrayList<EventItems> eventsList;
    @SerializedName("RESPONSE_CODE")
    private String responseCode;
    @SerializedName("RESPONSE_MESSAGE")
    private String responseMessage;

    /**
     * Returns the stored list, not a copy, so edits by the caller change this response. The list
     * is null when EVENTS_LIST was absent from the JSON.
     */
    public ArrayList<EventItems> getEventsList() {
        return eventsList;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setEventsList(ArrayList<EventItems> eventsList) {
        this.eventsList = eventsList;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
