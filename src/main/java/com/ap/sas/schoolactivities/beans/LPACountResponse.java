/*
 * Holds a count response: three lists of pending counts (by class, by subject and by medium) and a
 * response code with its message, each mapped from a JSON key by @SerializedName.
 */
package com.ap.sas.schoolactivities.beans;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class LPACountResponse 
{
	/**
	 * Each list is null when its key is missing from the JSON, and each getter returns the stored
	 * list itself, not a copy.
	 */
	@SerializedName(value = "PENDING_COUNT_CLASS")
	private ArrayList<PendingCountClass> pendingCountClass;
	
	@SerializedName(value = "PENDING_COUNT_SUBJECT")
	private ArrayList<PendingCountSubject> pendingCountSubject;
	
	/**
	 * The Java name pendingMediumCount uses a different word order from its siblings, so its
	 * accessors are getPendingMediumCount and setPendingMediumCount, while the key is
	 * PENDING_COUNT_MEDIUM.
	 */
	@SerializedName(value = "PENDING_COUNT_MEDIUM")
	private ArrayList<PendingCountMedium> pendingMediumCount;
	
	@SerializedName(value = "RESPONSE_CODE")
	private String responseCode;
	
	@SerializedName(value = "RESPONSE_MESSAGE")
	private String responseMessage;

	
	
	public ArrayList<PendingCountClass> getPendingCountClass() {
		return pendingCountClass;
	}

	public ArrayList<PendingCountSubject> getPendingCountSubject() {
		return pendingCountSubject;
	}

	
	public ArrayList<PendingCountMedium> getPendingMediumCount() {
		return pendingMediumCount;
	}

	public String getResponseCode() {
		return responseCode;
	}

	public String getResponseMessage() {
		return responseMessage;
	}

	public void setPendingCountClass(ArrayList<PendingCountClass> pendingCountClass) {
		this.pendingCountClass = pendingCountClass;
	}

	public void setPendingCountSubject(
			ArrayList<PendingCountSubject> pendingCountSubject) {
		this.pendingCountSubject = pendingCountSubject;
	}


	public void setPendingMediumCount(
			ArrayList<PendingCountMedium> pendingMediumCount) {
		this.pendingMediumCount = pendingMediumCount;
	}

	public void setResponseCode(String responseCode) {
		this.responseCode = responseCode;
	}

	public void setResponseMessage(String responseMessage) {
		this.responseMessage = responseMessage;
	}

}
