/*
 * Carries the identifying strings for a count request: module, school category, school id,
 * session, user and version. Each is mapped to a JSON key by @SerializedName and read or written
 * by plain accessors.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class LPACountRequest {

	@SerializedName(value = "MODULE")
	private String module;
	@SerializedName(value = "SCHOOL_CATEGORY")
	private String schoolCategory; 
	@SerializedName(value = "SCHOOL_ID")
	private String schoolId;
	/**
	 * This class uses SESSIONID without an underscore. Unlike GetSubjectsRequest, it names its
	 * category field schoolCategory to match the SCHOOL_CATEGORY key.
	 */
	@SerializedName(value = "SESSIONID")
	private String sessionId;
	@SerializedName(value = "USER_NAME")
	private String username;
	@SerializedName(value = "VERSION")
	private String version;
	
	public String getModule() {
		return module;
	}
	public String getSchoolCategory() {
		return schoolCategory;
	}
	public String getSchoolId() {
		return schoolId;
	}
	public String getSessionId() {
		return sessionId;
	}
	public String getUsername() {
		return username;
	}
	public String getVersion() {
		return version;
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
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public void setVersion(String version) {
		this.version = version;
	}
}
