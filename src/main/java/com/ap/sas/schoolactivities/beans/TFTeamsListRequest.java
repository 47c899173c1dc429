/*
 * Holds request fields that Gson writes as JSON: a school id plus user, session, module and
 * version values, each under its annotated key. Unlike TFStudentsListRequest it carries no game or
 * team id.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class TFTeamsListRequest {
	@SerializedName("MODULE")

	private String module;
	@SerializedName("SCHOOL_ID")

	private String schoolId;
	@SerializedName("SESSIONID")

	private String sessionId;
	/**
	 * Named username, with getUsername and setUsername, while the JSON key is USER_NAME.
	 */
	@SerializedName("USER_NAME")

	private String username;
	@SerializedName("VERSION")

	private String version;

	public String getModule() {
		return module;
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
