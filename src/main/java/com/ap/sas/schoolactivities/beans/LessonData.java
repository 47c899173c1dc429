package com.ap.sas.schoolactivities.beans;

/**
 * A lesson of a subject, read from the local database.
 */
public class LessonData {

    private String lessonId;
    private String lessonName;

    public String getLessonId() {
        return lessonId;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }
}
