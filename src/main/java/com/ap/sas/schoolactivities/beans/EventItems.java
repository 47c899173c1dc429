/*
 * Gson reads the EVENT_ID and EVENT_NAME keys into two read-only fields. An absent key leaves its
 * getter returning null.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

/**
 * An important event, one row of EVENTS_LIST.
 */
public class EventItems {

    @SerializedName("EVENT_ID")
    private String eventId;

    @SerializedName("EVENT_NAME")
    private String eventName;

    public String getEventId() {
        return eventId;
    }

    public String getEventName() {
        return eventName;
    }
}
