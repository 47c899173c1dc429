/*
 * Carries one parent-teacher meeting submission to JSON through Gson: session and school fields,
 * attendance counts, an agenda list, per-teacher feedback, an image and a date. Callers build it
 * with setters, and Gson reads the annotated keys; the object itself validates and computes
 * nothing. The two lists are held as the references passed in, so later changes to a list given to
 * a setter also show up in this object.
 */
package com.ap.sas.schoolactivities.beans;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class PTMSubmissionRequest {

    @SerializedName("VERSION")
    private String version;

    @SerializedName("MODULE")
    private String module;

    @SerializedName("SESSIONID")
    private String sessionId;

    @SerializedName("USER_NAME")
    private String userId;

    /**
     * SCHOOL_ID maps to the capitalized field UdiseCode, which setUdiseCode assigns without this.
     */
    @SerializedName("SCHOOL_ID")
    private String UdiseCode;

    @SerializedName("SCHOOL_CATEGORY")
    private String schoolType;

    /**
     * The male, female and total parent counts are separate Strings and nothing here sums them, so
     * setting male to "12" and female to "15" leaves the total at whatever the caller sets, such
     * as "27".
     */
    @SerializedName("NO_OF_PARENTS_ATTENDED_MALE")
    private String noOfMaleParentsAtt;

    @SerializedName("NO_OF_PARENTS_ATTENDED_FEMALE")
    private String noOfFemaleParentsAtt;

    @SerializedName("NO_OF_PARENTS_ATTENDED_TOTAL")
    private String noOfTotalParentsAtt;

    /**
     * Teachers have only a total count, with no split like the parent counts.
     */
    @SerializedName("NO_OF_TEACHERS_ATTENDED")
    private String noOfTotalTeachersAtt;

    /**
     * Agenda entries go under AGENDA_ITEMS as a JSON array; a null list stays null and an empty
     * list stays empty.
     */
    @SerializedName("AGENDA_ITEMS")
    private ArrayList<AgendaItem> agendaItems;

    /**
     * Each TeacherFeedBackReq in this list becomes one element of the TEACHER_WISE_FEEDBACK array.
     */
    @SerializedName("TEACHER_WISE_FEEDBACK")
    private ArrayList<TeacherFeedBackReq> teachersFeedBackItems;

    /**
     * The image is keyed CAPTURED_IMAGE here, unlike the IMAGE key in MassDrillRequest.
     */
    @SerializedName("CAPTURED_IMAGE")
    private String image;

    /**
     * The key is spelled Date in mixed case, and Gson binds it only to that exact spelling; the
     * value is a String with no format enforced.
     */
    @SerializedName("Date")
    private String date;

    public ArrayList<AgendaItem> getAgendaItems() {
        return agendaItems;
    }

    public String getDate() {
        return date;
    }

    public String getImage() {
        return image;
    }

    public String getModule() {
        return module;
    }

    public String getNoOfFemaleParentsAtt() {
        return noOfFemaleParentsAtt;
    }

    public String getNoOfMaleParentsAtt() {
        return noOfMaleParentsAtt;
    }

    public String getNoOfTotalParentsAtt() {
        return noOfTotalParentsAtt;
    }

    public String getNoOfTotalTeachersAtt() {
        return noOfTotalTeachersAtt;
    }

    public String getSchoolType() {
        return schoolType;
    }

    public String getSessionId() {
        return sessionId;
    }

    public ArrayList<TeacherFeedBackReq> getTeachersFeedBackItems() {
        return teachersFeedBackItems;
    }

    public String getUdiseCode() {
        return UdiseCode;
    }

    public String getUserId() {
        return userId;
    }

    public String getVersion() {
        return version;
    }

    public void setAgendaItems(ArrayList<AgendaItem> agendaItems) {
        this.agendaItems = agendaItems;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setNoOfFemaleParentsAtt(String noOfFemaleParentsAtt) {
        this.noOfFemaleParentsAtt = noOfFemaleParentsAtt;
    }

    public void setNoOfMaleParentsAtt(String noOfMaleParentsAtt) {
        this.noOfMaleParentsAtt = noOfMaleParentsAtt;
    }

    public void setNoOfTotalParentsAtt(String noOfTotalParentsAtt) {
        this.noOfTotalParentsAtt = noOfTotalParentsAtt;
    }

    public void setNoOfTotalTeachersAtt(String noOfTotalTeachersAtt) {
        this.noOfTotalTeachersAtt = noOfTotalTeachersAtt;
    }

    public void setSchoolType(String schoolType) {
        this.schoolType = schoolType;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setTeachersFeedBackItems(ArrayList<TeacherFeedBackReq> teachersFeedBackItems) {
        this.teachersFeedBackItems = teachersFeedBackItems;
    }

    public void setUdiseCode(String udiseCode) {
        UdiseCode = udiseCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
