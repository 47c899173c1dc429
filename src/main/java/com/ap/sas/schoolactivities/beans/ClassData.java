/*
 * Plain holder of a class id and name, filled through setters and read back through getters. It
 * has no Gson keys.
 */
package com.ap.sas.schoolactivities.beans;

/**
 * A class read from the local database.
 */
public class ClassData {

    private String classId;
    private String className;

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }
}
