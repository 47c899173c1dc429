/*
 * Holds one question with its id, the chosen answer and remarks, each mapped by @SerializedName to
 * a JSON key such as QuestionId. The accessors only read and assign the fields.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class HMApprovalRequest 
{
	/**
	 * Keys in this class are capitalised words rather than upper-case snake case, and Gson matches
	 * them case-sensitively.
	 */
	@SerializedName(value = "Choice")
	private String choice;
	@SerializedName(value = "Question")
	private String question;
	@SerializedName(value = "QuestionId")
	private String questionId;
	@SerializedName(value = "Remarks")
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
