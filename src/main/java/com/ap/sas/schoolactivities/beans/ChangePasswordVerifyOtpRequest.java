/*
 * Holds the fields of an OTP check sent during a password change, and Gson's SerializedName
 * annotations fix the JSON key each field is written under and read from. The keys mix styles.
 * Application, MobileNumber, Module, OTP and Version are capitalised words, while SESSION_ID and
 * USER_NAME are upper snake case. Renaming a Java field therefore leaves the wire format
 * unchanged, but editing an annotation string changes it.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class ChangePasswordVerifyOtpRequest {

    @SerializedName("Application")
    private String application;
    @SerializedName("MobileNumber")
    private String mobileNumber;
    @SerializedName("Module")
    private String module;
    /**
     * The OTP is held as a String, so a value such as 0427 keeps its leading zero exactly as it
     * was set.
     */
    @SerializedName("OTP")
    private String otp;
    @SerializedName("SESSION_ID")
    private String sessionId;
    @SerializedName("USER_NAME")
    private String userName;
    @SerializedName("Version")
    private String version;

    public String getApplication() {
        return application;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getModule() {
        return module;
    }

    public String getOtp() {
        return otp;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUserName() {
        return userName;
    }

    public String getVersion() {
        return version;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
