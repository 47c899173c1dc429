/*
 * Carries one teaching method name under the TEACHING_MODE_NAME key; the setter and the getter let
 * the same object be built for sending and read back.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

/**
 * A chosen teaching method, one row of TEACHING_MODES.
 */
public class TeachingModeSub {

    @SerializedName("TEACHING_MODE_NAME")
    private String teachingModeName;

    public String getTeachingModeName() {
        return teachingModeName;
    }

    public void setTeachingModeName(String teachingModeName) {
        this.teachingModeName = teachingModeName;
    }
}
