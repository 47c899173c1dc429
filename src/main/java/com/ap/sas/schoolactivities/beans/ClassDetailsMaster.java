package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

/**
 * A class of the school, one row of ClassesMaster.
 */
public class ClassDetailsMaster {

    @SerializedName("CLASS_ID")
    private String classId;

    @SerializedName("CLASS_NAME")
    private String className;

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }
}
