/*
 * Gson fills both fields by reflection from the SUBJECT_ID and SUBJECT_NAME keys; code only reads
 * them, as there are no setters.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

/**
 * A subject, one row of SUBJECTS.
 */
public class SubjectsResponseData {

    @SerializedName("SUBJECT_ID")
    private String subjectId;

    @SerializedName("SUBJECT_NAME")
    private String subjectName;

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }
}
