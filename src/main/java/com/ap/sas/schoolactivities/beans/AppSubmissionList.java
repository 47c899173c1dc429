/*
 * Holds one submitted form value for Gson: the column name, the component id and the value, as
 * strings; ApproveAppFormReq sends a list of these under SUB_LIST.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class AppSubmissionList {


    @SerializedName(value = "Column_Name")
    private String columnName;

    @SerializedName(value = "Component_Id")
    private String ComponentId;

    @SerializedName(value = "Value")
    private String value;

    public AppSubmissionList() {

    }

    public String getColumnName() {
        return columnName;
    }

    public String getComponentId() {
        return ComponentId;
    }

    public String getValue() {
        return value;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    /**
     * The field starts with a capital letter, so the parameter does not shadow it and the
     * assignment needs no this prefix.
     */
    public void setComponentId(String componentId) {
        ComponentId = componentId;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
