/*
 * Holds a reply that Gson fills from JSON. Each field takes the value of the key named in its
 * @SerializedName, and several keys differ from the Java names, so only the annotation decides the
 * mapping. One object carries single values (response code and message, school, teacher, user,
 * role, session, district and mandal details, BMI status, height, weight) beside lists of
 * subjects, lessons, classes, sections, mediums, school types, teachers, periods and games. Any
 * key missing from the JSON leaves its field null, and the getters and setters only read and write
 * the fields.
 */
package com.ap.sas.schoolactivities.beans;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ServiceResponse  {

	/**
	 * Kept as a String, so any check on the code is a text comparison, not a numeric one.
	 */
	@SerializedName("RESPONSE_CODE")

	private String responseCode;
	@SerializedName("RESPONSE_MESSAGE")

	private String responseMessage;
	@SerializedName("SCHOOL_ID")

	private String schoolId;
	@SerializedName("SCHOOL_NAME")

	private String schoolName;
	/**
	 * Filled from SCHOOL_CATEGORY, not from a key named after the field; renaming the field is
	 * harmless, but editing the annotation stops the value from being read.
	 */
	@SerializedName("SCHOOL_CATEGORY")

	private String schoolType;
	@SerializedName("TEACHER_NAME")

	private String teacherName;
	@SerializedName("USERNAME")

	private String userName;
	@SerializedName("ROLE_ID")

	private String roleId;
	/**
	 * The key is SESSIONID with no underscore, while SubmissionRequest in this package uses
	 * SESSION_ID.
	 */
	@SerializedName("SESSIONID")

	private String sessionId;
	/**
	 * A String, not a boolean, so Gson keeps the JSON text as it is and any yes or no meaning is
	 * decided where the value is read.
	 */
	@SerializedName("IS_HEAD_MASTER")

	private String isHeadMaster;
	@SerializedName("DISTRICT_ID")

	private String districtId;
	@SerializedName("MANDAL_ID")

	private String mandalId;
	@SerializedName("DISTRICT_NAME")

	private String districtName;
	@SerializedName("MANDAL_NAME")

	private String mandalName;
	/**
	 * No list field has an initializer, so a list whose key is absent stays null rather than empty
	 * and must be checked before iterating.
	 */
	@SerializedName("SUBJECTS")

	private ArrayList<SubjectsResponseData> subjects;
	/**
	 * Mapped from the mixed-case key SubjectsLessons; Gson matches keys with case sensitivity, so
	 * the annotation must keep this exact spelling.
	 */
	@SerializedName("SubjectsLessons")

	private ArrayList<LessonDetails> lessonDetails;

	@SerializedName("ClassesMaster")

	private ArrayList<ClassDetailsMaster> classes;

	@SerializedName("ClassesSections")

	private ArrayList<SectionDetails> sectionDetails;

	@SerializedName("Medium")

	private ArrayList<MediumData> mediums;

	@SerializedName("SchoolTypes")

	private ArrayList<SchoolTypeDetails> schoolTypes;

	@SerializedName("SectionsMaster")

	private ArrayList<SectionDataMaster> sections;

	@SerializedName("TeachersMaster")
	private ArrayList<TeacherDetails> teachers;

	@SerializedName("Periods")
	private ArrayList<Periods> periods;
	@SerializedName("USERTYPE")

	private String userType;

	@SerializedName("GAMES_LIST")
	private ArrayList<GAME_DATA> gamesList;

	@SerializedName("BMI_STATUS")
	private String bmiStatus;
	/**
	 * A count stored as text, so it must be parsed before any arithmetic; a JSON value 3 is kept
	 * as the String "3".
	 */
	@SerializedName("PC_Members_Count")
	private String existingPCMemberCount;

	/**
	 * HEIGHT here and WEIGHT below are read as text; no unit, range or number format is checked.
	 */
	@SerializedName("HEIGHT")
	private String petHeight;

	@SerializedName("WEIGHT")
	private String petWeight;
	

	public String getBmiStatus() {
		return bmiStatus;
	}
	/**
	 * Getters hand back the stored list itself, not a copy, so changing the returned list changes
	 * this object.
	 */
	public ArrayList<ClassDetailsMaster> getClasses() {
		return classes;
	}
	public String getDistrictId() {
		return districtId;
	}
	public String getDistrictName() {
		return districtName;
	}

	public String getExistingPCMemberCount() {
		return existingPCMemberCount;
	}
	
	public ArrayList<GAME_DATA> getGamesList() {
		return gamesList;
	}
	
	public String getIsHeadMaster() {
		return isHeadMaster;
	}
	public ArrayList<LessonDetails> getLessonDetails() {
		return lessonDetails;
	}

	public String getMandalId() {
		return mandalId;
	}
	public String getMandalName() {
		return mandalName;
	}
	public ArrayList<MediumData> getMediums() {
		return mediums;
	}
	public ArrayList<Periods> getPeriods() {
		return periods;
	}
	public String getPetHeight() {
		return petHeight;
	}
	public String getPetWeight() {
		return petWeight;
	}
	public String getResponseCode() {
		return responseCode;
	}
	public String getResponseMessage() {
		return responseMessage;
	}
	public String getRoleId() {
		return roleId;
	}
	public String getSchoolId() {
		return schoolId;
	}
	public String getSchoolName() {
		return schoolName;
	}
	public String getSchoolType() {
		return schoolType;
	}
	public ArrayList<SchoolTypeDetails> getSchoolTypes() {
		return schoolTypes;
	}
	public ArrayList<SectionDetails> getSectionDetails() {
		return sectionDetails;
	}
	public ArrayList<SectionDataMaster> getSections() {
		return sections;
	}
	
	public String getSessionId() {
		return sessionId;
	}
	public ArrayList<SubjectsResponseData> getSubjects() {
		return subjects;
	}
	public String getTeacherName() {
		return teacherName;
	}

	public ArrayList<TeacherDetails> getTeachers() {
		return teachers;
	}

	public String getUserName() {
		return userName;
	}

	public String getUserType() {
		return userType;
	}

	public void setBmiStatus(String bmiStatus) {
		this.bmiStatus = bmiStatus;
	}

	/**
	 * Setters keep the reference passed in, so later changes to that list show through this
	 * object.
	 */
	public void setClasses(ArrayList<ClassDetailsMaster> classes) {
		this.classes = classes;
	}

	public void setDistrictId(String districtId) {
		this.districtId = districtId;
	}

	public void setDistrictName(String districtName) {
		this.districtName = districtName;
	}

	public void setExistingPCMemberCount(String existingPCMemberCount) {
		this.existingPCMemberCount = existingPCMemberCount;
	}

	public void setGamesList(ArrayList<GAME_DATA> gamesList) {
		this.gamesList = gamesList;
	}

	public void setIsHeadMaster(String isHeadMaster) {
		this.isHeadMaster = isHeadMaster;
	}

	public void setLessonDetails(ArrayList<LessonDetails> lessonDetails) {
		this.lessonDetails = lessonDetails;
	}

	public void setMandalId(String mandalId) {
		this.mandalId = mandalId;
	}

	public void setMandalName(String mandalName) {
		this.mandalName = mandalName;
	}

	public void setMediums(ArrayList<MediumData> mediums) {
		this.mediums = mediums;
	}

	public void setPeriods(ArrayList<Periods> periods) {
		this.periods = periods;
	}

	public void setPetHeight(String petHeight) {
		this.petHeight = petHeight;
	}

	public void setPetWeight(String petWeight) {
		this.petWeight = petWeight;
	}

	public void setResponseCode(String responseCode) {
		this.responseCode = responseCode;
	}

	public void setResponseMessage(String responseMessage) {
		this.responseMessage = responseMessage;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public void setSchoolId(String schoolId) {
		this.schoolId = schoolId;
	}

	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}

	public void setSchoolType(String schoolType) {
		this.schoolType = schoolType;
	}

	public void setSchoolTypes(ArrayList<SchoolTypeDetails> schoolTypes) {
		this.schoolTypes = schoolTypes;
	}

	public void setSectionDetails(ArrayList<SectionDetails> sectionDetails) {
		this.sectionDetails = sectionDetails;
	}

	public void setSections(ArrayList<SectionDataMaster> sections) {
		this.sections = sections;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public void setSubjects(ArrayList<SubjectsResponseData> subjects) {
		this.subjects = subjects;
	}

	public void setTeacherName(String teacherName) {
		this.teacherName = teacherName;
	}

	public void setTeachers(ArrayList<TeacherDetails> teachers) {
		this.teachers = teachers;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}
}
