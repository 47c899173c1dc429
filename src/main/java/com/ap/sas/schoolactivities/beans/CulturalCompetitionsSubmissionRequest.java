/*
 * Carries one cultural competition submission: the school, user and session, the competition name,
 * level and date, and two image strings, one for the certificate and one general. Every value is a
 * String bound to an upper snake case JSON key by SerializedName. Gson writes and reads them with
 * no conversion or checking here, so the date, for example, stays in whatever text form the caller
 * set.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class CulturalCompetitionsSubmissionRequest {

    /**
     * CERTIFICATE_IMAGE and the IMAGE field below are separate keys, and both are plain strings,
     * so any encoding of the image data is up to the caller.
     */
    @SerializedName("CERTIFICATE_IMAGE")
    private String certificateImage;
    @SerializedName("COMPETITION_LEVEL")
    private String comptetitionLevel;
    @SerializedName("CULTURE_NAME")
    private String cultureName;
    @SerializedName("DATE_OF_COMPETITION")
    private String dateOfComptetition;
    @SerializedName("IMAGE")
    private String image;
    @SerializedName("MODULE")
    private String module;
    @SerializedName("SCHOOL_ID")
    private String schoolId;
    /**
     * The key is SESSIONID with no underscore, unlike the SESSION_ID key used by the OTP and
     * application form requests.
     */
    @SerializedName("SESSIONID")
    private String sessionId;
    @SerializedName("USER_NAME")
    private String userName;
    @SerializedName("VERSION")
    private String version;


    public String getCertificateImage() {
        return certificateImage;
    }

    public String getComptetitionLevel() {
        return comptetitionLevel;
    }

    public String getCultureName() {
        return cultureName;
    }

    public String getDateOfComptetition() {
        return dateOfComptetition;
    }

    public String getImage() {
        return image;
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

    public String getUserName() {
        return userName;
    }

    public String getVersion() {
        return version;
    }

    public void setCertificateImage(String certificateImage) {
        this.certificateImage = certificateImage;
    }

    public void setComptetitionLevel(String comptetitionLevel) {
        this.comptetitionLevel = comptetitionLevel;
    }

    public void setCultureName(String cultureName) {
        this.cultureName = cultureName;
    }

    public void setDateOfComptetition(String dateOfComptetition) {
        this.dateOfComptetition = dateOfComptetition;
    }

    public void setImage(String image) {
        this.image = image;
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

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
