/*
 * Carries one lesson-plan submission as JSON through Gson: each private String field is bound by
 * @SerializedName to a fixed key, so the key, not the Java name, decides what is written or read.
 * Callers fill the fields with setters and read them back with getters. The class does no
 * checking, conversion or defaulting, so a field that is never set stays null. Every value is a
 * String, including period counts and dates, and any parsing is left to the code that uses it.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class LessonPlanSubmitRequest {

    @SerializedName("VERSION")
    private String version;

    @SerializedName("MODULE")
    private String module;

    @SerializedName("SESSIONID")
    private String sessionId;

    /**
     * The JSON key USER_NAME lands in a field called userId, so code wanting the user name from
     * this object must call getUserId.
     */
    @SerializedName("USER_NAME")
    private String userId;

    /**
     * SCHOOL_ID is held in UdiseCode; because the field starts with a capital letter, setUdiseCode
     * below can assign it without this.
     */
    @SerializedName("SCHOOL_ID")
    private String UdiseCode;

    @SerializedName("SCHOOL_CATEGORY")
    private String schoolType;

    @SerializedName("MEDIUM_ID")
    private String mediumId;

    @SerializedName("SECTION_ID")
    private String sectionId;

    /**
     * Gson matches keys case-sensitively, so this field binds only to the key spelled Class, not
     * to CLASS or CLASS_ID as used by other classes in this package.
     */
    @SerializedName("Class")
    private String classId;

    @SerializedName("SUBJECT_ID")
    private String subjectId;

    /**
     * LESSON_NO is stored in lessonId, and the getter and setter use the lessonId name.
     */
    @SerializedName("LESSON_NO")
    private String lessonId;

    /**
     * Held as text; a caller needing a number must parse it, so "6" becomes 6, while a blank or
     * non-numeric value fails that parse.
     */
    @SerializedName("ALLOTTED_PERIODS")
    private String allottedPeriods;

    @SerializedName("TOPIC_ID")
    private String topicId;

    /**
     * Start and end dates are free strings; nothing here checks their format or that the end falls
     * after the start.
     */
    @SerializedName("TEACHING_START_DATE")
    private String teachingStartDate;

    @SerializedName("TEACHING_END_DATE")
    private String teachingEndDate;

    /**
     * Three independent slots for approved copies; each is set and read on its own, and any of
     * them may stay null.
     */
    @SerializedName("HM_APPROVED_COPY1")
    private String hmApprovedCopy1;

    @SerializedName("HM_APPROVED_COPY2")
    private String hmApprovedCopy2;

    @SerializedName("HM_APPROVED_COPY3")
    private String hmApprovedCopy3;

    public String getAllottedPeriods() {
        return allottedPeriods;
    }

    public String getClassId() {
        return classId;
    }

    public String getHmApprovedCopy1() {
        return hmApprovedCopy1;
    }

    public String getHmApprovedCopy2() {
        return hmApprovedCopy2;
    }

    public String getHmApprovedCopy3() {
        return hmApprovedCopy3;
    }

    public String getLessonId() {
        return lessonId;
    }

    public String getMediumId() {
        return mediumId;
    }

    public String getModule() {
        return module;
    }

    public String getSchoolType() {
        return schoolType;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getTeachingEndDate() {
        return teachingEndDate;
    }

    public String getTeachingStartDate() {
        return teachingStartDate;
    }

    public String getTopicId() {
        return topicId;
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

    public void setAllottedPeriods(String allottedPeriods) {
        this.allottedPeriods = allottedPeriods;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setHmApprovedCopy1(String hmApprovedCopy1) {
        this.hmApprovedCopy1 = hmApprovedCopy1;
    }

    public void setHmApprovedCopy2(String hmApprovedCopy2) {
        this.hmApprovedCopy2 = hmApprovedCopy2;
    }

    public void setHmApprovedCopy3(String hmApprovedCopy3) {
        this.hmApprovedCopy3 = hmApprovedCopy3;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public void setMediumId(String mediumId) {
        this.mediumId = mediumId;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setSchoolType(String schoolType) {
        this.schoolType = schoolType;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setTeachingEndDate(String teachingEndDate) {
        this.teachingEndDate = teachingEndDate;
    }

    public void setTeachingStartDate(String teachingStartDate) {
        this.teachingStartDate = teachingStartDate;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the bare name
     * UdiseCode refers to the field.
     */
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
