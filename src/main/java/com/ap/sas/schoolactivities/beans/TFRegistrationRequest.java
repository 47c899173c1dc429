/*
 * Carries a team registration that Gson writes as JSON, each field under its annotated key. It
 * holds a team id and name, game and school ids, a list of StudentSub entries, and user, session,
 * module and version values. The accessors only read and write the fields.
 */
package com.ap.sas.schoolactivities.beans;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TFRegistrationRequest {

	@SerializedName("GAME_ID")

	private String gameId;
	@SerializedName("MODULE")

	private String module;
	@SerializedName("SCHOOL_ID")

	private String schoolId;
	/**
	 * The field and its accessors use lower-case sessionid (getSessionid, setSessionid), unlike
	 * getSessionId in the other beans; the JSON key is still SESSIONID.
	 */
	@SerializedName("SESSIONID")

	private String sessionid;
	/**
	 * Starts as null, so with Gson's default settings STUDENTS_LIST is left out of the JSON until
	 * setStudentsList supplies a list, which is stored as given, not copied.
	 */
	@SerializedName("STUDENTS_LIST")

	private List<StudentSub> studentsList = null;
	@SerializedName("TEAM_ID")

	private String teamId;
	@SerializedName("TEAM_NAME")

	private String teamName;
	@SerializedName("USER_NAME")

	private String userName;
	@SerializedName("VERSION")

	private String version;

	public String getGameId() {
		return gameId;
	}

	public String getModule() {
		return module;
	}

	public String getSchoolId() {
		return schoolId;
	}

	public String getSessionid() {
		return sessionid;
	}

	public List<StudentSub> getStudentsList() {
		return studentsList;
	}

	public String getTeamId() {
		return teamId;
	}

	public String getTeamName() {
		return teamName;
	}

	public String getUserName() {
		return userName;
	}

	public String getVersion() {
		return version;
	}

	public void setGameId(String gameId) {
		this.gameId = gameId;
	}

	public void setModule(String module) {
		this.module = module;
	}

	public void setSchoolId(String schoolId) {
		this.schoolId = schoolId;
	}

	public void setSessionid(String sessionid) {
		this.sessionid = sessionid;
	}

	public void setStudentsList(List<StudentSub> studentsList) {
		this.studentsList = studentsList;
	}

	public void setTeamId(String teamId) {
		this.teamId = teamId;
	}

	public void setTeamName(String teamName) {
		this.teamName = teamName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
