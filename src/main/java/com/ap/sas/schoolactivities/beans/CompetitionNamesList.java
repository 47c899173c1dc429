package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

/**
 * A competition of a game, one row of COMPETITION_NAMES_LIST.
 */
public class CompetitionNamesList {

    @SerializedName("COMPETITION_ID")
    private String id;

    @SerializedName("COMPETITION_NAME")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
