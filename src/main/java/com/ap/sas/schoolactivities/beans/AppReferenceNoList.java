package com.ap.sas.schoolactivities.beans;

import unnamed.FieldName;

/**
 * One row of App_Reference_No_List in ApplicationFormRes: a reference number with agency, district
 * and mandal names.
 */
public class AppReferenceNoList {


    @FieldName(value = "AgencyName")
    private String agencyName;

    /**
     * AppReferenceNo is the same key ApproveAppFormReq sends, which ties an approval to one of
     * these rows.
     */
    @FieldName(value = "AppReferenceNo")
    private String appRefNo;

    @FieldName(value = "DistrictName")
    private String districtName;

    @FieldName(value = "MandalName")
    private String mandalName;

    public AppReferenceNoList() {

    }

    public String getAgencyName() {
        return agencyName;
    }

    public String getAppRefNo() {
        return appRefNo;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getMandalName() {
        return mandalName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public void setAppRefNo(String appRefNo) {
        this.appRefNo = appRefNo;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setMandalName(String mandalName) {
        this.mandalName = mandalName;
    }
}
