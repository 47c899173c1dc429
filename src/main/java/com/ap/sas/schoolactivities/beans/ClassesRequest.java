/*
 * Describes one class entry, keyed Class in JSON, together with the lists of section and subject
 * entries that belong to it, and Gson fills or reads all three fields through their SerializedName
 * keys.
 */
package com.ap.sas.schoolactivities.beans;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ClassesRequest {

    @SerializedName("Class")
    private String classId;
    @SerializedName("Sections")
    private ArrayList<SectionsRequest> sections;
    @SerializedName("Subjects")
    private ArrayList<SubjectsRequest> subjects;

    public String getClassId() {
        return classId;
    }

    /**
     * Returns the stored list itself rather than a copy, so any change the caller makes shows up
     * in this object.
     */
    public ArrayList<SectionsRequest> getSections() {
        return sections;
    }

    public ArrayList<SubjectsRequest> getSubjects() {
        return subjects;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setSections(ArrayList<SectionsRequest> sections) {
        this.sections = sections;
    }

    public void setSubjects(ArrayList<SubjectsRequest> subjects) {
        this.subjects = subjects;
    }

    /**
     * Builds a debug string by concatenation, so a null list prints as null and each element
     * prints through its own toString.
     */
    @Override
    public String toString() {
        return "ClassesRequest{" +
                "classId='" + classId + '\'' +
                ", sections=" + sections +
                ", subjects=" + subjects +
                '}';
    }
}
