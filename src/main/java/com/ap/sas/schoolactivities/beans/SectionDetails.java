/*
 * Gson-mapped description of one class section: class id and its Roman label, medium id and medium
 * name, and section id and section name.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class SectionDetails {
    /**
     * The keys are mixed case: Class and Class_ROMAN sit beside upper-case MEDIUM_ID and SECTION.
     * Gson matches keys case-sensitively, so the exact spelling matters.
     */
    @SerializedName("Class")
    private String classId;

    /**
     * className is filled from Class_ROMAN, while classId comes from Class.
     */
    @SerializedName("Class_ROMAN")
    private String className;

    @SerializedName("MEDIUM_ID")
    private String mediumId;

    @SerializedName("MEDIUM_NAME")
    private String mediumName;

    @SerializedName("SECTION_ID")
    private String sectionId;

    /**
     * sectionName comes from SECTION and sectionId from SECTION_ID. Swapping the two annotations
     * would swap the values.
     */
    @SerializedName("SECTION")
    private String sectionName;

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getMediumId() {
        return mediumId;
    }

    public String getMediumName() {
        return mediumName;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getSectionName() {
        return sectionName;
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

    public void setMediumName(String mediumName) {
        this.mediumName = mediumName;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }
}
