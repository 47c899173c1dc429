/*
 * Describes one baseline assessment item read by Gson: its category id and name, a hint, the input
 * type and allowed values, mandatory and visible flags, main and sub headings, and length and
 * value limits, all as strings. Two more fields hold entry state: selectedSubCatId, read from
 * SUBMITTED_VALUES, and value, which has no SerializedName key and so uses its own field name in
 * the JSON.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class BaselineDetails {

    /**
     * Cat_Id differs in case from the Cat_ID key that BACaptureDetails writes, so an id copied
     * across must be set through code.
     */
    @SerializedName(value = "Cat_Id")
    private String catId;
    @SerializedName(value = "Cat_Name")
    private String catName;
    @SerializedName(value = "Hint")
    private String hint;
    @SerializedName(value = "Input_Allowed_Values")
    private String inputAllowedValues;
    @SerializedName(value = "Input_Type")
    private String inputType;
    @SerializedName(value = "Is_Mandatory")
    private String isMandatory;
    /**
     * This key is IS_VISIBLE in capitals while Is_Mandatory is mixed case, and each must match the
     * server's JSON exactly.
     */
    @SerializedName(value = "IS_VISIBLE")
    private String isVisible;
    @SerializedName(value = "MAIN_HEADING")
    private String mainHeading;
    @SerializedName(value = "Maximum_Length")
    private String maximumLength;
    @SerializedName(value = "Maximum_Value")
    private String maximumValue;
    @SerializedName(value = "Minimum_Value")
    private String minimumValue;
    @SerializedName(value = "SUB_HEADING")
    private String subHeading;
    /**
     * Defaults to an empty string, and because Gson fills instances made by the no-arg
     * constructor, an item whose JSON lacks SUBMITTED_VALUES keeps the empty string instead of
     * null.
     */
    @SerializedName(value = "SUBMITTED_VALUES")
    private String selectedSubCatId="";

    /**
     * With no SerializedName, Gson reads and writes this under the key value; it starts empty, so
     * callers can compare it without a null check unless a setter stores null.
     */
    private String value="";

    public BaselineDetails() {

    }

    public String getCatId() {
        return catId;
    }

    public String getCatName() {
        return catName;
    }

    public String getHint() {
        return hint;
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

    public String getMainHeading() {
        return mainHeading;
    }

    public String getMaximumLength() {
        return maximumLength;
    }

    public String getMaximumValue() {
        return maximumValue;
    }

    public String getMinimumValue() {
        return minimumValue;
    }

    public String getSelectedSubCatId() {
        return selectedSubCatId;
    }

    public String getSubHeading() {
        return subHeading;
    }

    public String getValue() {
        return value;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public void setHint(String hint) {
        this.hint = hint;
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

    public void setMainHeading(String mainHeading) {
        this.mainHeading = mainHeading;
    }

    public void setMaximumLength(String maximumLength) {
        this.maximumLength = maximumLength;
    }

    public void setMaximumValue(String maximumValue) {
        this.maximumValue = maximumValue;
    }

    public void setMinimumValue(String minimumValue) {
        this.minimumValue = minimumValue;
    }

    public void setSelectedSubCatId(String selectedSubCatId) {
        this.selectedSubCatId = selectedSubCatId;
    }

    public void setSubHeading(String subHeading) {
        this.subHeading = subHeading;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
