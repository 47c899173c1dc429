/*
 * Request body serialized by Gson that sends a mobile number with the application, module, module
 * type, session id, user name and version, each as a string under its own exact key.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class ChangePasswordGetOtpRequest {

    /**
     * Keys here are mixed case, such as Application and SessionId, while the user name keeps
     * USER_NAME; Gson matches keys by exact spelling, so each must stay as written.
     */
    @SerializedName(value = "Application")
    private String application;
    /**
     * The mobile number is sent as the caller set it, and this class does not check its format or
     * length.
     */
    @SerializedName(value = "MobileNumber")
    private String mobileNumber;
    @SerializedName(value = "Module")
    private String module;
    @SerializedName(value = "ModuleType")
    private String moduleType;
    @SerializedName(value = "SessionId")
    private String sessionId;
    @SerializedName(value = "USER_NAME")
    private String userName;
    @SerializedName(value = "Version")
    private String version;

    public ChangePasswordGetOtpRequest() {

    }

    public String getApplication() {
        return application;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getModule() {
        return module;
    }

    public String getModuleType() {
        return moduleType;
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

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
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
