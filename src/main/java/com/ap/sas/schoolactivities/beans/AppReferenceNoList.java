/*
 * Holds one application reference row read by Gson: the reference number plus the agency, district
 * and mandal names it belongs to, all as strings; ApplicationFormRes carries a list of these.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class AppReferenceNoList {


    @SerializedName(value = "AgencyName")
    private String agencyName;

    /**
     * The key AppReferenceNo is also the key ApproveAppFormReq uses for its id, so a number read
     * here fits that request unchanged.
     */
    @SerializedName(value = "AppReferenceNo")
    private String appRefNo;

    @SerializedName(value = "DistrictName")
    private String districtName;

    @SerializedName(value = "MandalName")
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
