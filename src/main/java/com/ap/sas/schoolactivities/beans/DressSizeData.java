/*
 * Pairs a dress size label with its id, read from or written to the JSON keys Dress_Size and
 * Dress_Size_Id by Gson. Both values stay strings.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class DressSizeData {

    @SerializedName("Dress_Size")
    private String dressSize;
    @SerializedName("Dress_Size_Id")
    private String dressSizeId;

    public String getDressSize() {
        return dressSize;
    }

    public String getDressSizeId() {
        return dressSizeId;
    }

    public void setDressSize(String dressSize) {
        this.dressSize = dressSize;
    }

    public void setDressSizeId(String dressSizeId) {
        this.dressSizeId = dressSizeId;
    }
}
