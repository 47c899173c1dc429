package com.ap.sas.schoolactivities.beans;

import unnamed.JsonKey;

/**
 * One dress size entry. The label and its id are both Strings, keyed exactly Dress_Size and
 * Dress_Size_Id.
 */
public class DressSizeData {

    @JsonKey("Dress_Size")
    private String dressSize;
    @JsonKey("Dress_Size_Id")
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
