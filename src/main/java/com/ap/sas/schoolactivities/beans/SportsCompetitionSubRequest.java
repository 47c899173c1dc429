/*
 * Carries a competition entry that Gson writes as JSON under the annotated keys. It holds a game
 * id, a competition level and date, one id that names either a group or a student, two image
 * texts, and school, user, session, module and version values. The accessors only read and write
 * the fields, and nothing here is checked or filled in by default.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class SportsCompetitionSubRequest {

	/**
	 * Image data travels as a String here and in IMAGE below; this bean does no encoding or size
	 * check, so whatever text the setter receives is what Gson writes.
	 */
	@SerializedName("CERTIFICATE_IMAGE")

	private String certificateImage;
	@SerializedName("COMPETITION_LEVEL")

	private String competitionLevel;
	/**
	 * The field name dateOfComptetition is used as it stands by its getter and setter; the JSON
	 * key DATE_OF_COMPETITION comes from the annotation, so the two need not match.
	 */
	@SerializedName("DATE_OF_COMPETITION")

	private String dateOfComptetition;
	@SerializedName("GAME_ID")

	private String gameId;
	/**
	 * One id field serves either a group or a single student; nothing in this bean records which
	 * kind it holds.
	 */
	@SerializedName("GROUP_OR_STUDENT_ID")

	private String groupOrStudentId;
	@SerializedName("IMAGE")

	private String image;
	@SerializedName("MODULE")

	private String module;
	@SerializedName("SCHOOL_ID")

	private String schoolId;
	/**
	 * The key is SESSIONID while USER_NAME keeps its underscore; each annotation fixes the exact
	 * key written.
	 */
	@SerializedName("SESSIONID")

	private String sessionId;
	@SerializedName("USER_NAME")

	private String userName;
	@SerializedName("VERSION")

	private String version;

	public String getCertificateImage() {
		return certificateImage;
	}

	public String getCompetitionLevel() {
		return competitionLevel;
	}

	public String getDateOfComptetition() {
		return dateOfComptetition;
	}

	public String getGameId() {
		return gameId;
	}

	public String getGroupOrStudentId() {
		return groupOrStudentId;
	}

	public String getImage() {
		return image;
	}

	public String getModule() {
		return module;
	}

	public String getSchoolId() {
		return schoolId;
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

	public void setCertificateImage(String certificateImage) {
		this.certificateImage = certificateImage;
	}

	public void setCompetitionLevel(String competitionLevel) {
		this.competitionLevel = competitionLevel;
	}

	public void setDateOfComptetition(String dateOfComptetition) {
		this.dateOfComptetition = dateOfComptetition;
	}

	public void setGameId(String gameId) {
		this.gameId = gameId;
	}

	public void setGroupOrStudentId(String groupOrStudentId) {
		this.groupOrStudentId = groupOrStudentId;
	}

	public void setImage(String image) {
		this.image = image;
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

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
