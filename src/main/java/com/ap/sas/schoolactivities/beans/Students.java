/*
 * One student entry read by Gson: an id, a name and a FLAG text, all Strings with plain accessors;
 * TFStudentsListResponse in this package holds a list of these.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class Students {

	@SerializedName("FLAG")

	private String flag;
	@SerializedName("STUDENT_ID")

	private String studentId;
	@SerializedName("STUDENT_NAME")

	private String studentName;

	public String getFlag() {
		return flag;
	}

	public String getStudentId() {
		return studentId;
	}

	public String getStudentName() {
		return studentName;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public void setStudentId(String studentId) {
		this.studentId = studentId;
	}

	public void setStudentName(String studentName) {
		this.studentName = studentName;
	}
}
