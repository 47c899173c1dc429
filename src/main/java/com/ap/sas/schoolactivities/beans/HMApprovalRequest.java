package com.ap.sas.schoolactivities.beans;

import unnamed.FieldKey;

/**
 * Keys here are mixed case (Choice, Question, QuestionId, Remarks), unlike the upper-case keys
 * elsewhere. All fields stay null until set.
 */
public class HMApprovalRequest 
{
	@FieldKey(value = "Choice")
	private String choice;
	@FieldKey(value = "Question")
	private String question;
	@FieldKey(value = "QuestionId")
	private String questionId;
	@FieldKey(value = "Remarks")
	private String remarks;
	
	public String getChoice() {
		return choice;
	}
	public String getQuestion() {
		return question;
	}
	public String getQuestionId() {
		return questionId;
	}
	public String getRemarks() {
		return remarks;
	}
	public void setChoice(String choice) {
		this.choice = choice;
	}
	public void setQuestion(String question) {
		this.question = question;
	}
	public void setQuestionId(String questionId) {
		this.questionId = questionId;
	}
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

}
