/*
 * Holds a reply that Gson reads from JSON: a response code and message and a list of Students
 * entries under STUDENTS_LIST.
 */
package com.ap.sas.schoolactivities.beans;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class TFStudentsListResponse {

	@SerializedName("RESPONSE_CODE")

	private String responseCode;
	@SerializedName("RESPONSE_MESSAGE")

	private String responseMessage;
	/**
	 * Stays null when the JSON has no STUDENTS_LIST key, so code reading getStudentsList must
	 * handle null as well as an empty list.
	 */
	@SerializedName("STUDENTS_LIST")

	private ArrayList<Students> studentsList = null;

	public String getResponseCode() {
		return responseCode;
	}

	public String getResponseMessage() {
		return responseMessage;
	}

	public ArrayList<Students> getStudentsList() {
		return studentsList;
	}

	public void setResponseCode(String responseCode) {
		this.responseCode = responseCode;
	}

	public void setResponseMessage(String responseMessage) {
		this.responseMessage = responseMessage;
	}

	public void setStudentsList(ArrayList<Students> studentsList) {
		this.studentsList = studentsList;
	}
}
