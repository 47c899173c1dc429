/*
 * Request body serialized by Gson that identifies an application by its reference number and sends
 * its status, a list of AppSubmissionList values under SUB_LIST, and the latitude, longitude and
 * accuracy of an image. It also sends the same flag, module, school, user, session and version
 * keys as ApplicationFormReq. Every value is a string.
 */
package com.ap.sas.schoolactivities.beans;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ApproveAppFormReq {


    /**
     * The field is named AppId but is written under AppReferenceNo, the same key that
     * AppReferenceNoList reads, so a reference number taken from a response can be set here
     * directly.
     */
    @SerializedName(value = "AppReferenceNo")
    private String AppId;
    /**
     * The list stays null until it is set, and with Gson's default settings a null list is left
     * out of the JSON rather than sent as an empty array.
     */
    @SerializedName(value = "SUB_LIST")
    private ArrayList<AppSubmissionList> appSubmissionList;
    @SerializedName(value = "FLAG")
    private String flag;
    /**
     * Location values are strings, so any number formatting, such as the count of decimal places,
     * is fixed by the caller before setting them.
     */
    @SerializedName(value = "Img_Acc")
    private String imgAccuracy;
    @SerializedName(value = "Img_Lat")
    private String imgLatitude;
    @SerializedName(value = "Img_Long")
    private String imgLongitude;
    @SerializedName(value = "MODULE")
    private String module;
    @SerializedName(value = "SCHOOL_ID")
    private String schoolId;
    @SerializedName(value = "SESSION_ID")
    private String sessionId;
    /**
     * STATUS is sent as given; this class does not restrict it to any set of values.
     */
    @SerializedName(value = "STATUS")
    private String status;
    @SerializedName(value = "USER_NAME")
    private String username;
    @SerializedName(value = "VERSION")
    private String version;

    public ApproveAppFormReq() {

    }

    public String getAppId() {
        return AppId;
    }

    public ArrayList<AppSubmissionList> getAppSubmissionList() {
        return appSubmissionList;
    }

    public String getFlag() {
        return flag;
    }

    public String getImgAccuracy() {
        return imgAccuracy;
    }

    public String getImgLatitude() {
        return imgLatitude;
    }

    public String getImgLongitude() {
        return imgLongitude;
    }

    public String getModule() {
        return module;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getStatus() {
        return status;
    }

    public String getUsername() {
        return username;
    }

    public String getVersion() {
        return version;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public void setAppSubmissionList(ArrayList<AppSubmissionList> appSubmissionList) {
        this.appSubmissionList = appSubmissionList;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setImgAccuracy(String imgAccuracy) {
        this.imgAccuracy = imgAccuracy;
    }

    public void setImgLatitude(String imgLatitude) {
        this.imgLatitude = imgLatitude;
    }

    public void setImgLongitude(String imgLongitude) {
        this.imgLongitude = imgLongitude;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
