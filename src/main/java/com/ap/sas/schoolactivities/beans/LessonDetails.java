/*
 * Describes one lesson topic row: class, subject, lesson and topic identifiers and names, eight
 * activity fields such as assessment, lab and revision, the periods required, and the medium.
 * Every field is a string mapped by @SerializedName to a JSON key, and the accessors read and
 * assign with no parsing, so any numbers here stay text until a caller converts them.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class LessonDetails 
{
	/**
	 * The class key is "Class" in mixed case, unlike the upper-case keys below. Gson matches keys
	 * case-sensitively, so a CLASS key would leave classId null.
	 */
	@SerializedName(value = "Class")
	private String classId;
	
	@SerializedName(value = "SUBJECT_ID")
	private String subjectId;
	
	/**
	 * subjectName reads the SUBJECT key, while subjectId reads SUBJECT_ID.
	 */
	@SerializedName(value = "SUBJECT")
	private String subjectName;
	
	@SerializedName(value = "LESSON_NAME")
	private String lessonName;
	
	/**
	 * lessonId is filled from the LESSON_NO key.
	 */
	@SerializedName(value = "LESSON_NO")
	private String lessonId;
	
	@SerializedName(value = "TOPIC_NAME")
	private String topicName;
	
	@SerializedName(value = "TOPIC_ID")
	private String topicId;
	
	/**
	 * The eight fields from here to PROJECT_REVIEW are all plain strings, and their values are not
	 * checked or converted here.
	 */
	@SerializedName(value = "ASSESSMENT")
	private String assessment;
	
	@SerializedName(value = "ASSIGNMENT")
	private String assignment;
	
	@SerializedName(value = "CLASS_ROOM_TEACHING")
	private String classRoomTeaching;
	
	@SerializedName(value = "DIGITAL_CONTENT")
	private String digitalContent;
	
	@SerializedName(value = "LAB")
	private String lab;
	
	@SerializedName(value = "REVISION")
	private String revision;
	
	/**
	 * These two fields keep underscores in their Java names, so their accessors are
	 * getExposure_visit_field, getProject_review and the matching setters.
	 */
	@SerializedName(value = "EXPOSURE_VISIT_FIELD")
	private String exposure_visit_field;
	
	@SerializedName(value = "PROJECT_REVIEW")
	private String project_review;
	
	/**
	 * requiredPeriods reads the key REQUIRE_PERIODS and holds the count as text.
	 */
	@SerializedName(value = "REQUIRE_PERIODS")
	private String requiredPeriods;

	/**
	 * mediumId uses the same MEDIUM_ID key as the request classes.
	 */
	@SerializedName(value = "MEDIUM_ID")
	private String mediumId;

	
	public String getAssessment() {
		return assessment;
	}

	public String getAssignment() {
		return assignment;
	}

	public String getClassId() {
		return classId;
	}

	public String getClassRoomTeaching() {
		return classRoomTeaching;
	}

	public String getDigitalContent() {
		return digitalContent;
	}

	public String getExposure_visit_field() {
		return exposure_visit_field;
	}

	public String getLab() {
		return lab;
	}

	public String getLessonId() {
		return lessonId;
	}

	public String getLessonName() {
		return lessonName;
	}

	public String getMediumId() {
		return mediumId;
	}

	public String getProject_review() {
		return project_review;
	}

	public String getRequiredPeriods() {
		return requiredPeriods;
	}

	public String getRevision() {
		return revision;
	}

	public String getSubjectId() {
		return subjectId;
	}

	public String getSubjectName() {
		return subjectName;
	}

	public String getTopicId() {
		return topicId;
	}

	public String getTopicName() {
		return topicName;
	}

	public void setAssessment(String assessment) {
		this.assessment = assessment;
	}

	public void setAssignment(String assignment) {
		this.assignment = assignment;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}

	public void setClassRoomTeaching(String classRoomTeaching) {
		this.classRoomTeaching = classRoomTeaching;
	}

	public void setDigitalContent(String digitalContent) {
		this.digitalContent = digitalContent;
	}

	public void setExposure_visit_field(String exposure_visit_field) {
		this.exposure_visit_field = exposure_visit_field;
	}

	public void setLab(String lab) {
		this.lab = lab;
	}

	public void setLessonId(String lessonId) {
		this.lessonId = lessonId;
	}

	public void setLessonName(String lessonName) {
		this.lessonName = lessonName;
	}

	public void setMediumId(String mediumId) {
		this.mediumId = mediumId;
	}

	public void setProject_review(String project_review) {
		this.project_review = project_review;
	}

	public void setRequiredPeriods(String requiredPeriods) {
		this.requiredPeriods = requiredPeriods;
	}

	public void setRevision(String revision) {
		this.revision = revision;
	}

	public void setSubjectId(String subjectId) {
		this.subjectId = subjectId;
	}

	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}

	public void setTopicId(String topicId) {
		this.topicId = topicId;
	}

	public void setTopicName(String topicName) {
		this.topicName = topicName;
	}
	
}
