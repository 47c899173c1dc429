package com.ap.sas.schoolactivities.beans;

import unnamed.ApiField;

public class SchoolTypeDetails {
    @ApiField("SCHOOL_TYPE")
    private String schoolType;

    @ApiField("SCHOOL_TYPE_ID")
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
