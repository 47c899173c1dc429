/*
 * Request body for fetching school games data for one student. All nine values are supplied
 * through the constructor, then Gson writes them under the annotated upper-case keys. The only
 * constructor takes arguments, so code cannot create an instance without them. If Gson ever reads
 * one, it allocates the object without calling that constructor.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class SchoolGamesGetRequest {

    @SerializedName("USER_NAME")
    private String userName;

    @SerializedName("MODULE")
    private String module;

    @SerializedName("SESSION_ID")
    private String sessionId;

    @SerializedName("VERSION")
    private String version;

    @SerializedName("SCHOOL_CATEGORY")
    private String schoolCategory;

    @SerializedName("SCHOOL_ID")
    private String schoolId;

    @SerializedName("CLASS_ID")
    private String classId;

    @SerializedName("SECTION_ID")
    private String sectionId;

    @SerializedName("STUDENT_ID")
    private String studentId;

    /**
     * The arguments are positional and all Strings, so the order userName, module, sessionId,
     * version, schoolCategory, schoolId, classId, sectionId, studentId must be kept exactly. For
     * example, passing schoolId before schoolCategory still compiles, but it sends the school id
     * under SCHOOL_CATEGORY.
     */
    public SchoolGamesGetRequest(String userName, String module, String sessionId, String version, String schoolCategory, String schoolId, String classId, String sectionId, String studentId) {
        this.userName = userName;
        this.module = module;
        this.sessionId = sessionId;
        this.version = version;
        this.schoolCategory = schoolCategory;
        this.schoolId = schoolId;
        this.classId = classId;
        this.sectionId = sectionId;
        this.studentId = studentId;
    }

    public String getClassId() {
        return classId;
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
     * The setters let a single value be changed after construction, for example to point the same
     * instance at another student by resetting studentId.
     */
    public void setClassId(String classId) {
        this.classId = classId;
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
