/*
 * Reports the pending count for one medium. It is the widest of the three pending-count holders
 * here: PendingCountClass adds CLASS_ID and PendingCountSubject adds SUBJECT_ID.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class PendingCountMedium {

    @SerializedName("MEDIUM_NAME")
    private String mediumName;

    @SerializedName("MEDIUM_ID")
    private String mediumId;

    /**
     * Held as text like the other pending counts, so it must be parsed before any comparison or
     * sum.
     */
    @SerializedName("PENDING_COUNT")
    private String pendingCount;

    public String getMediumId() {
        return mediumId;
    }

    public String getMediumName() {
        return mediumName;
    }

    public String getPendingCount() {
        return pendingCount;
    }

    public void setMediumId(String mediumId) {
        this.mediumId = mediumId;
    }

    public void setMediumName(String mediumName) {
        this.mediumName = mediumName;
    }

    public void setPendingCount(String pendingCount) {
        this.pendingCount = pendingCount;
    }
}
