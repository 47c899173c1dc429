/*
 * Sends the shared session fields together with school, medium, class, subject and school category
 * values as JSON keys. Nothing here validates these values, so any that are left unset stay null.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class PendingLPRequest {

    @SerializedName("VERSION")
    private String version;

    @SerializedName("MODULE")
    private String module;

    @SerializedName("SESSIONID")
    private String sessionId;

    /**
     * USER_NAME is stored in userName, but the accessors are named getUserId and setUserId, and
     * both work on this same field.
     */
    @SerializedName("USER_NAME")
    private String userName;

    @SerializedName("SCHOOL_ID")
    private String schoolId;

    @SerializedName("MEDIUM_ID")
    private String mediumId;

    @SerializedName("CLASS_ID")
    private String classId;

    @SerializedName("SUBJECT_ID")
    private String subjectId;

    /**
     * SCHOOL_CATEGORY is stored as schoolCategory here, the same key that LessonPlanSubmitRequest
     * and PTMSubmissionRequest keep in schoolType.
     */
    @SerializedName("SCHOOL_CATEGORY")
    private String schoolCategory;

    public String getClassId() {
        return classId;
    }

    public String getMediumId() {
        return mediumId;
    }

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

    public String getSubjectId() {
        return subjectId;
    }

    public String getUserId() {
        return userName;
    }

    public String getVersion() {
        return version;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setMediumId(String mediumId) {
        this.mediumId = mediumId;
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

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    /**
     * Assigns the userId argument to userName, so a value set here is what getUserId returns and
     * what Gson writes under USER_NAME.
     */
    public void setUserId(String userId) {
        this.userName = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
