package com.ap.sas.schoolactivities.beans;

import unnamed.FieldName;

/**
 * Holds one age category as an id and a name. Both stay null until set, because the constructor
 * assigns nothing.
 */
public class AgeCat {


    @FieldName(value = "AgeCategoryID")
    private String ageCategoryId;

    @FieldName(value = "AgeCategory")
    private String ageCategoryName;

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
