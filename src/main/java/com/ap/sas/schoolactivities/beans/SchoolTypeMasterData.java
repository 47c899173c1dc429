/*
 * Holds a school type name and id in the same shape as SchoolTypeDetails, but without Gson
 * annotations.
 */
package com.ap.sas.schoolactivities.beans;

public class SchoolTypeMasterData {

    private String schoolType;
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
