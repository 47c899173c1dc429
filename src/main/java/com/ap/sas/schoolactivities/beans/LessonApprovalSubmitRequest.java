/*
 * Carries a lesson-plan submission for one class, subject and medium at one school. It holds a
 * list of LessonPlans entries and the module, session, user and version strings, each bound to a
 * JSON key by @SerializedName.
 */
package com.ap.sas.schoolactivities.beans;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class LessonApprovalSubmitRequest {

	@SerializedName(value = "CLASS_ID")
	private String classId;
	
	/**
	 * The field is an ArrayList because the setter accepts one. getLessonPlans widens it to List
	 * on the way out but still returns the same list, so edits through the returned List change
	 * this object.
	 */
	@SerializedName(value = "LESSON_PLANS")
	private ArrayList<LessonPlans> lessonPlans;
	
	@SerializedName(value = "MEDIUM_ID")
	private String mediumId;
	
	@SerializedName(value = "MODULE")
	private String module;
	
	@SerializedName(value = "SCHOOL_CATEGORY")
	private String schoolType;
	
	@SerializedName(value = "SESSIONID")
	private String sessionId;
	
	@SerializedName(value = "SUBJECT_ID")
	private String subjectId;
	
	/**
	 * UdiseCode is read from SCHOOL_ID and userId from USER_NAME. The setter assigns UdiseCode
	 * without this because the parameter name differs only in its first letter.
	 */
	@SerializedName(value = "SCHOOL_ID")
	private String UdiseCode;
	
	@SerializedName(value = "USER_NAME")
	private String userId;
	
	@SerializedName(value = "VERSION")
	private String version;
	public String getClassId() {
		return classId;
	}
	public List<LessonPlans> getLessonPlans() {
		return lessonPlans;
	}
	public String getMediumId() {
		return mediumId;
	}
	public String getModule() {
		return module;
	}
	public String getSchoolType() {
		return schoolType;
	}
	public String getSessionId() {
		return sessionId;
	}
	public String getSubjectId() {
		return subjectId;
	}
	public String getUdiseCode() {
		return UdiseCode;
	}
	public String getUserId() {
		return userId;
	}
	public String getVersion() {
		return version;
	}
	public void setClassId(String classId) {
		this.classId = classId;
	}
	public void setLessonPlans(ArrayList<LessonPlans> arrayList) {
		this.lessonPlans = arrayList;
	}
	public void setMediumId(String mediumId) {
		this.mediumId = mediumId;
	}
	public void setModule(String module) {
		this.module = module;
	}
	public void setSchoolType(String schoolType) {
		this.schoolType = schoolType;
	}
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
	public void setSubjectId(String subjectId) {
		this.subjectId = subjectId;
	}
	public void setUdiseCode(String udiseCode) {
		UdiseCode = udiseCode;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setVersion(String version) {
		this.version = version;
	}

	}
