/*
 * Describes one pending lesson plan: lesson name and id, teacher id, up to three image URLs and
 * the teacher's remarks, each bound to an upper-case JSON key.
 */
package com.ap.sas.schoolactivities.beans;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Implementing Serializable lets an instance go through Java object serialization; all its fields
 * are Strings, which are serializable themselves.
 */
public class PendingLessonPlans implements Serializable {

    @SerializedName("LESSON_NAME")
    private String lessonName;

    @SerializedName("LESSON_ID")
    private String lessonId;

    @SerializedName("TEACHER_ID")
    private String teacherId;

    /**
     * There are three fixed URL slots rather than a list; a plan with fewer images leaves the
     * later slots null or as the JSON sent them.
     */
    @SerializedName("IMAGE_ONE_URL")
    private String imageOneUrl;

    @SerializedName("IMAGE_TWO_URL")
    private String imageTwoUrl;

    @SerializedName("IMAGE_THREE_URL")
    private String imageThreeUrl;

    /**
     * The teacher's remarks are kept as free text, with no length or content checks.
     */
    @SerializedName("TEACHER_REMARKS")
    private String teacherRemarks;

    public String getImageOneUrl() {
        return imageOneUrl;
    }

    public String getImageThreeUrl() {
        return imageThreeUrl;
    }

    public String getImageTwoUrl() {
        return imageTwoUrl;
    }

    public String getLessonId() {
        return lessonId;
    }

    public String getLessonName() {
        return lessonName;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherRemarks() {
        return teacherRemarks;
    }

    public void setImageOneUrl(String imageOneUrl) {
        this.imageOneUrl = imageOneUrl;
    }

    public void setImageThreeUrl(String imageThreeUrl) {
        this.imageThreeUrl = imageThreeUrl;
    }

    public void setImageTwoUrl(String imageTwoUrl) {
        this.imageTwoUrl = imageTwoUrl;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacherRemarks(String teacherRemarks) {
        this.teacherRemarks = teacherRemarks;
    }
}
