/*
 * Gson-mapped pair of a school type name and its id, read from the SCHOOL_TYPE and SCHOOL_TYPE_ID
 * keys.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class SchoolTypeDetails {
    @SerializedName("SCHOOL_TYPE")
    private String schoolType;

    /**
     * Both values are Strings, so the id is compared as text, not as a number.
     */
    @SerializedName("SCHOOL_TYPE_ID")
    private String schoolTypeId;

    public String getSchoolType() {
        return schoolType;
    }

    public String getSchoolTypeId() {
        return schoolTypeId;
    }

    public void setSchoolType(String schoolType) {
        this.schoolType = schoolType;
    }

    public void setSchoolTypeId(String schoolTypeId) {
        this.schoolTypeId = schoolTypeId;
    }
}
