/*
 * Holds a reply that Gson reads from JSON: a response code and message, a mobile number, and a
 * flag for whether that number may be edited, each taken from the key in its annotation.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class SignUpResponse {

	/**
	 * A String, not a boolean, so Gson copies the JSON text as is and the flag's meaning is
	 * decided wherever it is read.
	 */
	@SerializedName("Is_Mobile_Number_Editable")

	private String isMobileNumberEditable;

	@SerializedName("Mobile_Number")

	private String mobileNumber;

	@SerializedName("RESPONSE_CODE")

	private String responseCode;

	@SerializedName("RESPONSE_MESSAGE")

	private String responseMessage;

	public String getIsMobileNumberEditable() {
		return isMobileNumberEditable;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public String getResponseCode() {
		return responseCode;
	}

	public String getResponseMessage() {
		return responseMessage;
	}

	public void setIsMobileNumberEditable(String isMobileNumberEditable) {
		this.isMobileNumberEditable = isMobileNumberEditable;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public void setResponseCode(String responseCode) {
		this.responseCode = responseCode;
	}

	public void setResponseMessage(String responseMessage) {
		this.responseMessage = responseMessage;
	}
}
