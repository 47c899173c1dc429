/*
 * Pairs a component id with a value, read and written by Gson under the keys Component_Id and
 * value; Gson matches keys case-sensitively, so both spellings must stay exactly as given.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class OtherDetailsApp {

    @SerializedName("Component_Id")
    private String componentId;

    @SerializedName("value")
    private String value;

    public String getComponentId() {
        return componentId;
    }

    public String getValue() {
        return value;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
