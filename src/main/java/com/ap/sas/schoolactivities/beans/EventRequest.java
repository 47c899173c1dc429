/*
 * Carries an event report from a school: which event, how many students, a status, free-text
 * remarks and an image string. It also holds the user, session, module and version fields shared
 * by the other request beans. SerializedName binds each field to its upper snake case JSON key.
 * The class only stores and returns values, and it does no checking of the status or the student
 * count.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class EventRequest {

    @SerializedName("EVENT_ID")
    private String eventId;
    @SerializedName("IMAGE")
    private String image;
    @SerializedName("MODULE")
    private String module;
    /**
     * The student count is held as text, so this bean accepts "30" and "thirty" alike.
     */
    @SerializedName("NO_OF_STUDENTS")
    private String noOfStudents;
    @SerializedName("REMARKS")
    private String remarks;
    @SerializedName("SCHOOL_ID")
    private String schoolId;
    @SerializedName("SESSIONID")
    private String sessionId;
    /**
     * Status is a free String, and the class puts no limit on which values it holds.
     */
    @SerializedName("STATUS")
    private String status;
    @SerializedName("USER_NAME")
    private String userName;
    @SerializedName("VERSION")
    private String version;

    public String getEventId() {
        return eventId;
    }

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

    public void setEventId(String eventId) {
        this.eventId = eventId;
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
