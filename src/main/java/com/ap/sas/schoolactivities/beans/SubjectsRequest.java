/*
 * Pairs a subject id with a list of TeacherRequest entries, serialized under SUBJECT_ID and
 * Teachers, and prints both through toString.
 */
package com.ap.sas.schoolactivities.beans;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class SubjectsRequest {

	@SerializedName("SUBJECT_ID")

	private String subjectId;
	@SerializedName("Teachers")

	private ArrayList<TeacherRequest> teachers;

	public String getSubjectId() {
		return subjectId;
	}

	public ArrayList<TeacherRequest> getTeachers() {
		return teachers;
	}

	public void setSubjectId(String subjectId) {
		this.subjectId = subjectId;
	}

	public void setTeachers(ArrayList<TeacherRequest> teachers) {
		this.teachers = teachers;
	}

	/**
	 * Builds the text by joining the fields, quoting subjectId and printing teachers through
	 * ArrayList.toString; with subjectId "5" and no teachers it gives
	 * SubjectsRequest{subjectId='5', teachers=null}.
	 */
	@Override
	public String toString() {
		return "SubjectsRequest{" +
				"subjectId='" + subjectId + '\'' +
				", teachers=" + teachers +
				'}';
	}
}
