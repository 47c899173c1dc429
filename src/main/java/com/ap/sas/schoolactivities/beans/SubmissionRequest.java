/*
 * Carries one submission that Gson writes as JSON. It holds class, section, subject, medium,
 * lesson, concept and period ids, a date, remarks, an image, a conducted flag, a list of teaching
 * modes, and user, session, module and version values. Each field is mapped by its @SerializedName
 * key, and the keys follow no single pattern, so they must be copied exactly when fields are
 * added. The accessors only read and write the fields.
 */
package com.ap.sas.schoolactivities.beans;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SubmissionRequest {

    @SerializedName("CLASS_ID")

    private String classId;
    @SerializedName("CONCEPT_ID")

    private String conceptId;
    /**
     * The date is free text; no format is checked or applied here, so whatever the caller sets is
     * what is written.
     */
    @SerializedName("DATE")

    private String date;
    @SerializedName("IMAGE")

    private String image;
    /**
     * The field name isCoducted stays as written in its getter and setter; only the annotation
     * sets the key IS_CONDUCTED, and the value is whatever text is set.
     */
    @SerializedName("IS_CONDUCTED")

    private String isCoducted;
    @SerializedName("LESSON_ID")

    private String lessonId;
    @SerializedName("MEDIUM_ID")

    private String mediumId;
    @SerializedName("MODULE")

    private String module;
    @SerializedName("PERIOD_ID")

    private String periodId;
    @SerializedName("REMARKS")

    private String remarks;
    /**
     * The key SchoolId is mixed case, unlike SCHOOL_ID in the other request beans of this package;
     * Gson writes it exactly as annotated.
     */
    @SerializedName("SchoolId")

    private String schoolId;
    @SerializedName("SECTION_ID")

    private String sectionId;
    /**
     * The key is SESSION_ID with an underscore here, while the other beans in this package use
     * SESSIONID.
     */
    @SerializedName("SESSION_ID")

    private String sessionId;
    @SerializedName("SUBJECT_ID")

    private String subjectId;
    /**
     * Starts as null, so the list is absent unless setTeachingModes is called; with Gson's default
     * settings a null field is left out of the JSON entirely.
     */
    @SerializedName("TEACHING_MODES")

    private List<TeachingModeSub> teachingModes = null;
    @SerializedName("USER_NAME")

    private String userName;
    @SerializedName("VERSION")

    private String version;

    public String getClassId() {
        return classId;
    }

    public String getConceptId() {
        return conceptId;
    }

    public String getDate() {
        return date;
    }

    public String getImage() {
        return image;
    }

    public String getIsCoducted() {
        return isCoducted;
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

    public String getPeriodId() {
        return periodId;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getSchoolId() {
        return schoolId;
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

    /**
     * Returns the stored list itself, so adding to it changes what will be serialized.
     */
    public List<TeachingModeSub> getTeachingModes() {
        return teachingModes;
    }

    public String getUserName() {
        return userName;
    }

    public String getVersion() {
        return version;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setConceptId(String conceptId) {
        this.conceptId = conceptId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsCoducted(String isCoducted) {
        this.isCoducted = isCoducted;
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

    public void setPeriodId(String periodId) {
        this.periodId = periodId;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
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

    public void setTeachingModes(List<TeachingModeSub> teachingModes) {
        this.teachingModes = teachingModes;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
