/*
 * Request body serialized by Gson that sends a height and a weight together with the school id,
 * module, user, session and version, every value as a string.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class BMISubmissionRequest {

    /**
     * Height and weight go out as whatever text the caller set; no unit or numeric check is
     * applied, so any conversion or validation must happen before the setters are called.
     */
    @SerializedName(value = "HEIGHT")
    private String petHeight;
    @SerializedName(value = "MODULE")
    private String module;
    @SerializedName(value = "SCHOOL_ID")
    private String schoolId;
    /**
     * Uses SESSIONID with no underscore, unlike ApplicationFormReq.
     */
    @SerializedName(value = "SESSIONID")
    private String sessionId;
    /**
     * The field is called userId but is written under USER_NAME, so the value set here must be
     * what the server expects as the user name.
     */
    @SerializedName(value = "USER_NAME")
    private String userId;
    @SerializedName(value = "VERSION")
    private String version;
    @SerializedName(value = "WEIGHT")
    private String petWeight;

    public BMISubmissionRequest() {

    }

    public String getModule() {
        return module;
    }

    public String getPetHeight() {
        return petHeight;
    }

    public String getPetWeight() {
        return petWeight;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUserId() {
        return userId;
    }

    public String getVersion() {
        return version;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setPetHeight(String petHeight) {
        this.petHeight = petHeight;
    }

    public void setPetWeight(String petWeight) {
        this.petWeight = petWeight;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
