/*
 * Request body serialized by Gson that identifies one child within a school, class and section,
 * with a learning progress value and a school category, plus the module, user name, session id and
 * version. BaselineAssessmentDataSubmitRequest repeats these ten keys and adds captured details,
 * so the same values can be copied into it when submitting.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class BaselineAssessmentDataRequest {

    /**
     * Field names mix underscores and camel case, but only the SerializedName keys reach the JSON,
     * so renaming a field leaves the wire format unchanged while editing a key changes it.
     */
    @SerializedName(value = "CHILD_ID")
    private String child_id;
    /**
     * Java reserves class as a keyword, so the field is named className and the key CLASS supplies
     * the JSON name.
     */
    @SerializedName(value = "CLASS")
    private String className;
    @SerializedName(value = "LEARNING_PROGRESS")
    private String learning_Progress;
    @SerializedName(value = "MODULE")
    private String module;
    @SerializedName(value = "SCHOOL_ID")
    private String school_Id;
    @SerializedName(value = "SECTION_ID")
    private String section_Id;
    /**
     * A field that is never set stays null and, with Gson's default settings, is omitted from the
     * JSON instead of being sent empty.
     */
    @SerializedName(value = "SCHOOL_CATEGORY")
    private String school_category;
    @SerializedName(value = "SESSIONID")
    private String sessionId;
    @SerializedName(value = "USER_NAME")
    private String userName;
    @SerializedName(value = "VERSION")
    private String version;

    public BaselineAssessmentDataRequest() {

    }

    public String getChild_id() {
        return child_id;
    }

    public String getClassName() {
        return className;
    }

    public String getLearning_Progress() {
        return learning_Progress;
    }

    public String getModule() {
        return module;
    }

    public String getSchool_Id() {
        return school_Id;
    }

    public String getSchool_category() {
        return school_category;
    }

    public String getSection_Id() {
        return section_Id;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUserName() {
        return userName;
    }

    public String getVersion() {
        return version;
    }

    public void setChild_id(String child_id) {
        this.child_id = child_id;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setLearning_Progress(String learning_Progress) {
        this.learning_Progress = learning_Progress;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setSchool_Id(String school_Id) {
        this.school_Id = school_Id;
    }

    public void setSchool_category(String school_category) {
        this.school_category = school_category;
    }

    public void setSection_Id(String section_Id) {
        this.section_Id = section_Id;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
