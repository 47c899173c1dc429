package com.ap.sas.schoolactivities.beans;

import unnamed.FieldKey;

/**
 * Every value, including the period count, is a String. Nothing is parsed or checked here, and
 * unset fields read as null.
 */
public class LessonDetails 
{
	/**
	 * The key is Class in mixed case, not CLASS or CLASS_ID as in the request beans.
	 */
	@FieldKey(value = "Class")
	private String classId;
	
	@FieldKey(value = "SUBJECT_ID")
	private String subjectId;
	
	/**
	 * SUBJECT carries the subject name, and the ID comes separately under SUBJECT_ID.
	 */
	@FieldKey(value = "SUBJECT")
	private String subjectName;
	
	@FieldKey(value = "LESSON_NAME")
	private String lessonName;
	
	/**
	 * lessonId is bound to LESSON_NO, unlike GetTeachingMethodsRequest, which uses LESSON_ID.
	 */
	@FieldKey(value = "LESSON_NO")
	private String lessonId;
	
	@FieldKey(value = "TOPIC_NAME")
	private String topicName;
	
	@FieldKey(value = "TOPIC_ID")
	private String topicId;
	
	@FieldKey(value = "ASSESSMENT")
	private String assessment;
	
	@FieldKey(value = "ASSIGNMENT")
	private String assignment;
	
	@FieldKey(value = "CLASS_ROOM_TEACHING")
	private String classRoomTeaching;
	
	@FieldKey(value = "DIGITAL_CONTENT")
	private String digitalContent;
	
	@FieldKey(value = "LAB")
	private String lab;
	
	@FieldKey(value = "REVISION")
	private String revision;
	
	/**
	 * These two fields use underscores in their Java names, so their accessors are
	 * getExposure_visit_field and getProject_review.
	 */
	@FieldKey(value = "EXPOSURE_VISIT_FIELD")
	private String exposure_visit_field;
	
	@FieldKey(value = "PROJECT_REVIEW")
	private String project_review;
	
	/**
	 * The key is REQUIRE_PERIODS without a D, while the field is requiredPeriods; keep the key as
	 * written.
	 */
	@FieldKey(value = "REQUIRE_PERIODS")
	private String requiredPeriods;

	@FieldKey(value = "MEDIUM_ID")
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
