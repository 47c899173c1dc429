/*
 * Pairs a category id with a captured value for Gson, as one entry of the Captured_Details list in
 * BaselineAssessmentDataSubmitRequest.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class BACaptureDetails {

    /**
     * The key is Cat_ID, while BaselineDetails reads Cat_Id, and Gson matches keys by exact case.
     */
    @SerializedName(value = "Cat_ID")
    public String Cat_ID;

    @SerializedName(value = "Value")
    public String Value;

    public BACaptureDetails() {

    }

    public String getCat_ID() {
        return Cat_ID;
    }

    public String getValue() {
        return Value;
    }

    public void setCat_ID(String cat_ID) {
        Cat_ID = cat_ID;
    }

    public void setValue(String value) {
        Value = value;
    }
}
