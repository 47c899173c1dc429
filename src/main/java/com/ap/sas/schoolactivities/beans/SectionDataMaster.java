package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

/**
 * A section of the school, one row of SectionsMaster.
 */
public class SectionDataMaster {

    @SerializedName("SECTION_ID")
    private String sectionId;

    @SerializedName("SECTION_NAME")
    private String sectionName;

    public String getSectionId() {
        return sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }
}
