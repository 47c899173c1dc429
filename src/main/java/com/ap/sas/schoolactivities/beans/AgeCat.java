/*
 * Holds one age category mapped by Gson: an id from the JSON key AgeCategoryID and a name from
 * AgeCategory, both kept as plain strings.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class AgeCat {


    @SerializedName(value = "AgeCategoryID")
    private String ageCategoryId;

    @SerializedName(value = "AgeCategory")
    private String ageCategoryName;

    /**
     * Gson can build instances through this empty constructor before it fills the fields.
     */
    public AgeCat() {

    }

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
