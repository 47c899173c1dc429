/*
 * Carries a mass drill report as JSON: the session fields shared with the other request classes,
 * plus an image, school id, remarks, student count and status, each mapped by @SerializedName to
 * an upper-case key. It is a plain holder with no checks, so every field stays null until its
 * setter runs or Gson fills it.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class MassDrillRequest {

    @SerializedName("VERSION")
    private String version;

    @SerializedName("MODULE")
    private String module;

    @SerializedName("SESSIONID")
    private String sessionId;

    /**
     * Here USER_NAME is kept in a field named userName, with getUserName and setUserName, whereas
     * several sibling requests name it userId.
     */
    @SerializedName("USER_NAME")
    private String userName;

    /**
     * The image travels as a single String, and its encoding is set by whatever code fills it.
     */
    @SerializedName("IMAGE")
    private String image;

    @SerializedName("SCHOOL_ID")
    private String schoolId;

    @SerializedName("REMARKS")
    private String remarks;

    /**
     * A count held as text, for example "40"; callers must parse it before any arithmetic.
     */
    @SerializedName("NO_OF_STUDENTS")
    private String noOfStudents;

    /**
     * Status is an unconstrained String, and no set of allowed values is enforced here.
     */
    @SerializedName("STATUS")
    private String status;

    public String getImage() {
        return image;
    }

    public String getModule() {
        return module;
    }

    public String getNoOfStudents() {
        return noOfStudents;
    }

    public String getRemarks() {
        return remarks;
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

    public String getUserName() {
        return userName;
    }

    public String getVersion() {
        return version;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setNoOfStudents(String noOfStudents) {
        this.noOfStudents = noOfStudents;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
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

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
