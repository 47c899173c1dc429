/*
 * Packages a data-entry submission for one school: a list of ClassesRequest entries plus medium,
 * category, session and user strings. Each field is bound to a JSON key by @SerializedName, and
 * the getters and setters pass values straight through.
 */
package com.ap.sas.schoolactivities.beans;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class HMDataEntrySubmissionRequest 
{
	/**
	 * The list is held by reference: setClasses keeps the caller's ArrayList and getClasses hands
	 * that same list back, so later changes to it show up in this object. It stays null if the
	 * Classes key is absent.
	 */
	@SerializedName(value = "Classes")
	private ArrayList<ClassesRequest> classes;
	
	@SerializedName(value = "MEDIUM_ID")
	private String mediumId;
	@SerializedName(value = "MODULE")
	private String module;
	@SerializedName(value = "SCHOOL_ID")
	private String schoolId;
	@SerializedName(value = "SCHOOL_CATEGORY")
	private String schoolType;
	/**
	 * The key is SESSIONID without an underscore, and the userId field below reads the USER_NAME
	 * key.
	 */
	@SerializedName(value = "SESSIONID")
	private String sessionId;
	@SerializedName(value = "USER_NAME")
	private String userId;
	@SerializedName(value = "VERSION")
	private String version;

	public ArrayList<ClassesRequest> getClasses() {
		return classes;
	}
	
	public String getMediumId() {
		return mediumId;
	}
	public String getModule() {
		return module;
	}
	public String getSchoolId() {
		return schoolId;
	}
	public String getSchoolType() {
		return schoolType;
	}
	public String getSessionId() {
		return sessionId;
	}
	public String getUserId() {
		return userId;
	}
	public String getVersion() {
		return version;
	}
	public void setClasses(ArrayList<ClassesRequest> classes2) {
		this.classes = classes2;
	}
	
	public void setMediumId(String mediumId) {
		this.mediumId = mediumId;
	}
	public void setModule(String module) {
		this.module = module;
	}
	public void setSchoolId(String schoolId) {
		this.schoolId = schoolId;
	}
	public void setSchoolType(String schoolType) {
		this.schoolType = schoolType;
	}
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setVersion(String version) {
		this.version = version;
	}
}
