/*
 * Pairs a medium id with its name, read from or written to the JSON keys MEDIUM_ID and
 * MEDIUM_NAME; both stay null until they are set.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class MediumData {

    @SerializedName("MEDIUM_ID")
    private String mediumId;

    @SerializedName("MEDIUM_NAME")
    private String mediumName;

    public String getMediumId() {
        return mediumId;
    }

    public String getMediumName() {
        return mediumName;
    }

    public void setMediumId(String mediumId) {
        this.mediumId = mediumId;
    }

    public void setMediumName(String mediumName) {
        this.mediumName = mediumName;
    }
}
