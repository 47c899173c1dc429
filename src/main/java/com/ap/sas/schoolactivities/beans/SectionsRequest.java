package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

/**
 * A section of a class in the HM data entry, one row of Sections.
 */
public class SectionsRequest {

    @SerializedName("SECTION_ID")
    private String sectionId;

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }
}
