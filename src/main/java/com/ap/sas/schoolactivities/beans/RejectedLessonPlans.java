/*
 * Describes one lesson entry in the list inside RejectedLessonPlanResponse: class, subject, medium
 * and lesson identifiers, the lesson name, and a nested list of RejectedQuestions. Gson fills it
 * from the response JSON through the annotated fields.
 */
package com.ap.sas.schoolactivities.beans;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class RejectedLessonPlans {
    @SerializedName("CLASS_ID")
    private String classId;

    @SerializedName("LESSON_ID")
    private String lessonId;

    @SerializedName("LESSON_NAME")
    private String lessonName;

    @SerializedName("MEDIUM_ID")
    private String mediumId;

    /**
     * This field is bound to REJECTED_QUESTIONS. The getter and setter use the Java name rejqst as
     * well. The list is null when the key is absent.
     */
    @SerializedName("REJECTED_QUESTIONS")
    private ArrayList<RejectedQuestions> rejqst;

    @SerializedName("SUBJECT_ID")
    private String subjectId;

    public String getClassId() {
        return classId;
    }

    public String getLessonId() {
        return lessonId;
    }

    public String getLessonName() {
        return lessonName;
    }

    public String getMediumId() {
        return mediumId;
    }

    public ArrayList<RejectedQuestions> getRejqst() {
        return rejqst;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public void setMediumId(String mediumId) {
        this.mediumId = mediumId;
    }

    /**
     * The setter keeps the caller's list reference itself, so later changes to that list show
     * through this object.
     */
    public void setRejqst(ArrayList<RejectedQuestions> rejqst) {
        this.rejqst = rejqst;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }
}
