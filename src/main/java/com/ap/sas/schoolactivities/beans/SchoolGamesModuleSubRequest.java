/*
 * Request body that records a student's school games selection: game and game subcategory ids, age
 * category, shoe size and dress size ids. It also carries the school, class, section and student
 * identifiers and the user, module, session and version fields. The class has only the default
 * constructor, so each value is filled through its setter before Gson writes it. Every value is a
 * String.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class SchoolGamesModuleSubRequest {

    /**
     * With Gson's default settings, a field left null is dropped from the output, so an unset
     * selection is absent rather than sent as null.
     */
    @SerializedName("AGE_CATEGORY_ID")
    private String ageCategoryId;

    @SerializedName("CLASS_ID")
    private String classId;

    @SerializedName("DRESS_SIZE_ID")
    private String dressSizeId;

    @SerializedName("GAME_ID")
    private String gameId;

    /**
     * GAME_SUBCAT_ID is kept separate from GAME_ID. Nothing in this class checks that the
     * subcategory belongs to the chosen game.
     */
    @SerializedName("GAME_SUBCAT_ID")
    private String gameSubcatId;

    @SerializedName("MODULE")
    private String module;

    @SerializedName("SCHOOL_CATEGORY")
    private String schoolCategory;

    @SerializedName("SCHOOL_ID")
    private String schoolId;

    @SerializedName("SECTION_ID")
    private String sectionId;

    /**
     * This class uses SESSION_ID, which matches SchoolGamesGetRequest but differs from SESSIONID
     * in STISubmissionRequest.
     */
    @SerializedName("SESSION_ID")
    private String sessionId;

    @SerializedName("SHOE_SIZE_ID")
    private String shoeSizeId;

    @SerializedName("STUDENT_ID")
    private String studentId;

    @SerializedName("USER_NAME")
    private String userName;

    @SerializedName("VERSION")
    private String version;

    public String getAgeCategoryId() {
        return ageCategoryId;
    }

    public String getClassId() {
        return classId;
    }

    public String getDressSizeId() {
        return dressSizeId;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGameSubcatId() {
        return gameSubcatId;
    }

    public String getModule() {
        return module;
    }

    public String getSchoolCategory() {
        return schoolCategory;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getShoeSizeId() {
        return shoeSizeId;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getUserName() {
        return userName;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Each setter stores its value unchanged. No trimming, defaulting or cross-field check happens
     * in this class.
     */
    public void setAgeCategoryId(String ageCategoryId) {
        this.ageCategoryId = ageCategoryId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setDressSizeId(String dressSizeId) {
        this.dressSizeId = dressSizeId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGameSubcatId(String gameSubcatId) {
        this.gameSubcatId = gameSubcatId;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setSchoolCategory(String schoolCategory) {
        this.schoolCategory = schoolCategory;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setShoeSizeId(String shoeSizeId) {
        this.shoeSizeId = shoeSizeId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
