/*
 * Describes one nearby school by UDISE code, name and distance, each bound to an upper-case JSON
 * key.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class NearbySchoolsData {

    /**
     * The fields are public, so code can read or assign them directly and bypass the getters and
     * setters, which add no logic of their own.
     */
    @SerializedName("UDISE_CODE")
    public String udiseCode;

    @SerializedName("SCHOOL_NAME")
    public String schoolName;

    /**
     * Distance is text, so sorting by it as a String would put "10" before "9"; parse it first to
     * compare distances numerically.
     */
    @SerializedName("DISTANCE")
    public String distance;

    public String getDistance() {
        return distance;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getUdiseCode() {
        return udiseCode;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setUdiseCode(String udiseCode) {
        this.udiseCode = udiseCode;
    }
}
