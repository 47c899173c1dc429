/*
 * Holds one shoe size entry read by Gson: the size text under Shoe_Size and its id under
 * Shoe_Size_Id, both Strings with plain accessors.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class ShoeSizeData {
    @SerializedName("Shoe_Size")

    private String shoeSize;
    @SerializedName("Shoe_Size_Id")

    private String shoeSizeId;

    public String getShoeSize() {
        return shoeSize;
    }

    public String getShoeSizeId() {
        return shoeSizeId;
    }

    public void setShoeSize(String shoeSize) {
        this.shoeSize = shoeSize;
    }

    public void setShoeSizeId(String shoeSizeId) {
        this.shoeSizeId = shoeSizeId;
    }
}
