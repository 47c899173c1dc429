/*
 * Maps one student record from JSON: student id, student name, medium id and a baseline-submitted
 * flag.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class STUDENT_LIST {
    /**
     * The JSON key is isBaseLineSubmitted with a capital L, while the field and its accessors use
     * isBaselineSubmitted. The flag is a String rather than a boolean, so callers compare its
     * text.
     */
    @SerializedName("isBaseLineSubmitted")
    private String isBaselineSubmitted;

    @SerializedName("MEDIUM_ID")
    private String mediumId;

    @SerializedName("STUDENT_ID")
    private String STUDENT_ID;

    @SerializedName("STUDENT_NAME")
    private String STUDENT_NAME;

    public String getIsBaselineSubmitted() {
        return isBaselineSubmitted;
    }

    public String getMediumId() {
        return mediumId;
    }

    public String getSTUDENT_ID() {
        return STUDENT_ID;
    }

    public String getSTUDENT_NAME() {
        return STUDENT_NAME;
    }

    public void setIsBaselineSubmitted(String isBaselineSubmitted) {
        this.isBaselineSubmitted = isBaselineSubmitted;
    }

    public void setMediumId(String mediumId) {
        this.mediumId = mediumId;
    }

    public void setSTUDENT_ID(String STUDENT_ID) {
        this.STUDENT_ID = STUDENT_ID;
    }

    public void setSTUDENT_NAME(String STUDENT_NAME) {
        this.STUDENT_NAME = STUDENT_NAME;
    }
}
