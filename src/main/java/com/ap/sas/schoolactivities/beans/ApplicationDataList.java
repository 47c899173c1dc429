/*
 * Describes one form field as Gson reads it: the column and component it feeds, its display name,
 * the input type and allowed values, whether it is mandatory or visible, length and value limits,
 * and a current value. Every attribute is a string, so flags and limits reach the caller as text
 * and must be parsed or compared as strings before use.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class ApplicationDataList {


    @SerializedName(value = "Column_Name")
    private String columnName;

    @SerializedName(value = "Component_Id")
    private String ComponentId;

    @SerializedName(value = "ComponentName")
    private String ComponentName;

    /**
     * Allowed values arrive as a single string, and this class does not split them into separate
     * options.
     */
    @SerializedName(value = "Input_Allowed_Values")
    private String inputAllowedValues;

    @SerializedName(value = "Input_Type")
    private String inputType;

    /**
     * The mandatory and visible flags are text rather than booleans, so the exact spelling the
     * server sends decides how callers test them.
     */
    @SerializedName(value = "Is_Mandatory")
    private String isMandatory;

    @SerializedName(value = "Is_Visible")
    private String isVisible;

    /**
     * Length and value limits are strings too; an empty or non-numeric limit fails only when a
     * caller parses it.
     */
    @SerializedName(value = "Maximum_Length")
    private String maxLength;

    @SerializedName(value = "Maximum_Value")
    private String maxValue;

    @SerializedName(value = "Minimum_Value")
    private String minValue;

    /**
     * Holds the field's current value; the keys Column_Name, Component_Id and Value are shared
     * with AppSubmissionList, so these three can be copied across when building a submission.
     */
    @SerializedName(value = "Value")
    private String value;

    public ApplicationDataList() {

    }

    public String getColumnName() {
        return columnName;
    }

    public String getComponentId() {
        return ComponentId;
    }

    public String getComponentName() {
        return ComponentName;
    }

    public String getInputAllowedValues() {
        return inputAllowedValues;
    }

    public String getInputType() {
        return inputType;
    }

    public String getIsMandatory() {
        return isMandatory;
    }

    public String getIsVisible() {
        return isVisible;
    }

    public String getMaxLength() {
        return maxLength;
    }

    public String getMaxValue() {
        return maxValue;
    }

    public String getMinValue() {
        return minValue;
    }

    public String getValue() {
        return value;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public void setComponentId(String componentId) {
        ComponentId = componentId;
    }

    public void setComponentName(String componentName) {
        ComponentName = componentName;
    }

    public void setInputAllowedValues(String inputAllowedValues) {
        this.inputAllowedValues = inputAllowedValues;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public void setIsMandatory(String isMandatory) {
        this.isMandatory = isMandatory;
    }

    public void setIsVisible(String isVisible) {
        this.isVisible = isVisible;
    }

    public void setMaxLength(String maxLength) {
        this.maxLength = maxLength;
    }

    public void setMaxValue(String maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValue(String minValue) {
        this.minValue = minValue;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
