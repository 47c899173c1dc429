/*
 * Holds the same medium id and name pair as MediumData, but without @SerializedName, so it carries
 * no JSON key mapping of its own.
 */
package com.ap.sas.schoolactivities.beans;

public class MediumDataColumns {

    private String mediumId;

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
