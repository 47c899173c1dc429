/*
 * Holds a reply that Gson reads from JSON: a response code and message and a list of Teams under
 * TEAMS_LIST, declared as List rather than the ArrayList used by TFStudentsListResponse.
 */
package com.ap.sas.schoolactivities.beans;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TFTeamsListResponse {

	@SerializedName("RESPONSE_CODE")

	private String responseCode;
	@SerializedName("RESPONSE_MESSAGE")

	private String responseMessage;
	/**
	 * Null unless the JSON holds TEAMS_LIST or setTeamsList is called; the getter hands back the
	 * stored list itself, not a copy.
	 */
	@SerializedName("TEAMS_LIST")

	private List<Teams> teamsList = null;

	public String getResponseCode() {
		return responseCode;
	}

	public String getResponseMessage() {
		return responseMessage;
	}

	public List<Teams> getTeamsList() {
		return teamsList;
	}

	public void setResponseCode(String responseCode) {
		this.responseCode = responseCode;
	}

	public void setResponseMessage(String responseMessage) {
		this.responseMessage = responseMessage;
	}

	public void setTeamsList(List<Teams> teamsList) {
		this.teamsList = teamsList;
	}
}
