/*
 * Describes a teaching-methods lookup for one class, lesson, medium and subject. It has eight
 * string fields, each tied by @SerializedName to a JSON key and exposed through getters and
 * setters that do no validation.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class GetTeachingMethodsRequest 
{
	@SerializedName(value = "CLASS_ID")
	private String classId;
	@SerializedName(value = "LESSON_ID")
	private String lessonId;
	@SerializedName(value = "MEDIUM_ID")
	private String mediumId;
	@SerializedName(value = "MODULE")
	private String module;
	/**
	 * The session key here is SESSIONID with no underscore, while GetSubjectsRequest uses
	 * SESSION_ID. Gson matches keys exactly, so a key spelled differently in the JSON leaves this
	 * field null.
	 */
	@SerializedName(value = "SESSIONID")
	private String sessionId;
	@SerializedName(value = "SUBJECT_ID")
	private String subjectId;
	@SerializedName(value = "USER_NAME")
	private String userName;
	@SerializedName(value = "VERSION")
	private String version;
	public String getClassId() {
		return classId;
	}
	public String getLessonId() {
		return lessonId;
	}
	public String getMediumId() {
		return mediumId;
	}
	public String getModule() {
		return module;
	}
	public String getSessionId() {
		return sessionId;
	}
	public String getSubjectId() {
		return subjectId;
	}
	public String getUserName() {
		return userName;
	}
	public String getVersion() {
		return version;
	}
	public void setClassId(String classId) {
		this.classId = classId;
	}
	public void setLessonId(String lessonId) {
		this.lessonId = lessonId;
	}
	public void setMediumId(String mediumId) {
		this.mediumId = mediumId;
	}
	public void setModule(String module) {
		this.module = module;
	}
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
	public void setSubjectId(String subjectId) {
		this.subjectId = subjectId;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public void setVersion(String version) {
		this.version = version;
	}

}
