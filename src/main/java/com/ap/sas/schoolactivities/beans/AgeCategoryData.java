/*
 * Holds one age category entry, an id and a name, which Gson reads and writes under the JSON keys
 * AgeCategoryId and AgeCategoryName; AgeCategoryDataResponse carries a list of these.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class AgeCategoryData {

    @SerializedName("AgeCategoryId")
    private String ageCategoryId;

    @SerializedName("AgeCategoryName")
    private String ageCategoryName;

    public String getAgeCategoryId() {
        return ageCategoryId;
    }

    public String getAgeCategoryName() {
        return ageCategoryName;
    }

    public void setAgeCategoryId(String ageCategoryId) {
        this.ageCategoryId = ageCategoryId;
    }

    public void setAgeCategoryName(String ageCategoryName) {
        this.ageCategoryName = ageCategoryName;
    }
}
