/*
 * Holds the four sign-up values, which Gson writes as USER_NAME, Module, Version and Application.
 * Instances are filled only through the setters, and this class has no getters.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

/**
 * Sign-up body. Its keys follow the casing of the change-password requests (Module, Version,
 * Application).
 */
public class SignUpRequest {

    /**
     * Named userId in Java but sent under USER_NAME, the same key that the login and password
     * change bodies use.
     */
    @SerializedName("USER_NAME")
    private String userId;

    @SerializedName("Module")
    private String module;

    @SerializedName("Version")
    private String version;

    @SerializedName("Application")
    private String application;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setApplication(String application) {
        this.application = application;
    }
}
