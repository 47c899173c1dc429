/*
 * Holds the request for a subject list as private string fields, each bound by Gson's
 * @SerializedName to a fixed upper-case JSON key, with one getter and one setter per field that
 * simply read or assign it.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class GetSubjectsRequest 
{
	@SerializedName(value = "CLASS")
	private String classId;
	
	@SerializedName(value = "MEDIUM_ID")
	private String mediumId;
	
	@SerializedName(value = "MODULE")
	private String module;
	
	/**
	 * The JSON key is SCHOOL_CATEGORY although the Java field is schoolType. Renaming the field is
	 * harmless, but changing the annotation value changes the wire format.
	 */
	@SerializedName(value = "SCHOOL_CATEGORY")
	private String schoolType;
	
	@SerializedName(value = "SESSION_ID")
	private String sessionId;
	
	/**
	 * userId is filled from the USER_NAME key.
	 */
	@SerializedName(value = "USER_NAME")
	private String userId;
	
	@SerializedName(value = "VERSION")
	private String version;

	public String getClassId() {
		return classId;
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

	public String getUserId() {
		return userId;
	}

	public String getVersion() {
		return version;
	}

	public void setClassId(String classId) {
		this.classId = classId;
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

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	
	
}
