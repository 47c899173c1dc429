/*
 * Collects the login values for Gson, which writes them under the upper-case keys USER_NAME,
 * PASSWORD, MODULE and VERSION. The fields are set only through setters and never read back.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

/**
 * Login body. The password is sent as the SHA-512 hex digest that LoginActivity computes.
 */
public class ServiceRequest {

    /**
     * The Java name differs from the key. Only the annotation string decides the JSON name.
     */
    @SerializedName("USER_NAME")
    private String userId;

    @SerializedName("PASSWORD")
    private String password;

    @SerializedName("MODULE")
    private String module;

    @SerializedName("VERSION")
    private String version;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
