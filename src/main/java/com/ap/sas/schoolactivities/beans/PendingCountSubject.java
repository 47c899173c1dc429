/*
 * Reports the pending count for one subject, identified by medium, class and subject ids together,
 * with a subject name to show.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class PendingCountSubject {

    /**
     * MEDIUM_ID and CLASS_ID repeat the keys of PendingCountMedium and PendingCountClass, so a
     * subject row can be matched to its medium and class by those ids.
     */
    @SerializedName("MEDIUM_ID")
    private String mediumId;

    @SerializedName("CLASS_ID")
    private String classId;

    @SerializedName("SUBJECT_ID")
    private String subjectId;

    @SerializedName("SUBJECT_NAME")
    private String subjectName;

    /**
     * The count is a String; summing subject counts "2" and "5" gives 7 only after each is parsed,
     * whereas joining the Strings gives "25".
     */
    @SerializedName("PENDING_COUNT")
    private String pendingCount;

    public String getClassId() {
        return classId;
    }

    public String getMediumId() {
        return mediumId;
    }

    public String getPendingCount() {
        return pendingCount;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setMediumId(String mediumId) {
        this.mediumId = mediumId;
    }

    public void setPendingCount(String pendingCount) {
        this.pendingCount = pendingCount;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
}
