/*
 * Reports a pending count for one class within a medium, keyed by MEDIUM_ID and CLASS_ID, with a
 * CLASS_NAME to show.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class PendingCountClass {

    @SerializedName("MEDIUM_ID")
    private String mediumId;

    @SerializedName("CLASS_ID")
    private String classId;

    @SerializedName("CLASS_NAME")
    private String className;

    /**
     * The count is a String such as "3"; callers must parse it to compare or total counts, and a
     * null or blank value will not parse.
     */
    @SerializedName("PENDING_COUNT")
    private String pendingCount;

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getMediumId() {
        return mediumId;
    }

    public String getPendingCount() {
        return pendingCount;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setMediumId(String mediumId) {
        this.mediumId = mediumId;
    }

    public void setPendingCount(String pendingCount) {
        this.pendingCount = pendingCount;
    }
}
