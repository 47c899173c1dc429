/*
 * Carries the request fields for a rejected lesson plan: school, class, subject, medium and lesson
 * identifiers, three image values, remarks, and the user, session, module and version details.
 * Gson writes each field under its upper-case key. The class has only the default constructor, so
 * a caller fills the fields through the setters before serializing. Every value is a String, so
 * numeric identifiers travel as text.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class RejectedLessonPlanSubmitRequest {
    @SerializedName("CLASS_ID")
    private String classId;

    /**
     * The request uses three separate image keys rather than a list. With Gson's default settings,
     * an image field left null is omitted from the output.
     */
    @SerializedName("IMAGE1_LP")
    private String image1LP;

    @SerializedName("IMAGE2_LP")
    private String image2LP;

    @SerializedName("IMAGE3_LP")
    private String image3LP;

    @SerializedName("LESSON_ID")
    private String lessonId;

    @SerializedName("MEDIUM_ID")
    private String mediumId;

    @SerializedName("MODULE")
    private String module;

    /**
     * Remarks are free text. No length or content check is done here.
     */
    @SerializedName("REMARKS")
    private String remarks;

    @SerializedName("SCHOOL_CATEGORY")
    private String schoolCategory;

    @SerializedName("SCHOOL_ID")
    private String schoolId;

    /**
     * The key here is SESSION_ID with an underscore, but STISubmissionRequest sends SESSIONID.
     * Gson matches keys exactly, so the two are not interchangeable.
     */
    @SerializedName("SESSION_ID")
    private String sessionId;

    @SerializedName("SUBJECT_ID")
    private String subjectId;

    /**
     * USER_NAME and VERSION also appear, with the same keys, in the other request classes here.
     */
    @SerializedName("USER_NAME")
    private String userName;

    @SerializedName("VERSION")
    private String version;

    public String getClassId() {
        return classId;
    }

    public String getImage1LP() {
        return image1LP;
    }

    public String getImage2LP() {
        return image2LP;
    }

    public String getImage3LP() {
        return image3LP;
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

    public String getRemarks() {
        return remarks;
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

    public String getUserName() {
        return userName;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Each setter stores the value as given, with no trimming, defaulting or validation.
     */
    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setImage1LP(String image1LP) {
        this.image1LP = image1LP;
    }

    public void setImage2LP(String image2LP) {
        this.image2LP = image2LP;
    }

    public void setImage3LP(String image3LP) {
        this.image3LP = image3LP;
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

    public void setRemarks(String remarks) {
        this.remarks = remarks;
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

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
