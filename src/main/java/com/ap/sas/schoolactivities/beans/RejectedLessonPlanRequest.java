/*
 * Carries the shared session fields plus a school id and school category as JSON keys. Unlike
 * PendingLPRequest, it has no medium, class or subject values, so it covers a whole school.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class RejectedLessonPlanRequest {

    @SerializedName("VERSION")
    private String version;

    @SerializedName("MODULE")
    private String module;

    @SerializedName("SESSIONID")
    private String sessionId;

    /**
     * USER_NAME lands in username, all lower case, with the accessors getUsername and setUsername,
     * while other requests here keep the same key in userId or userName.
     */
    @SerializedName("USER_NAME")
    private String username;

    @SerializedName("SCHOOL_ID")
    private String schoolId;

    /**
     * The category is a String passed through unchanged, and no allowed values are checked.
     */
    @SerializedName("SCHOOL_CATEGORY")
    private String schoolCategory;

    public String getModule() {
        return module;
    }

    public String getSchoolCategory() {
        return schoolCategory;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUsername() {
        return username;
    }

    public String getVersion() {
        return version;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setSchoolCategory(String schoolCategory) {
        this.schoolCategory = schoolCategory;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
