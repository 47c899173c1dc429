/*
 * Holds a category id, sub-category id and value, mapped to JSON keys.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class OtherDetails {

    /**
     * The key spellings mix cases (Cat_Id, SUB_CAT_ID, Value), and Gson matches them exactly, so
     * each must stay as written for the field to bind.
     */
    @SerializedName("Cat_Id")
    private String catId;

    @SerializedName("SUB_CAT_ID")
    private String subCatId;

    @SerializedName("Value")
    private String value;

    public String getCatId() {
        return catId;
    }

    public String getSubCatId() {
        return subCatId;
    }

    public String getValue() {
        return value;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public void setSubCatId(String subCatId) {
        this.subCatId = subCatId;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
