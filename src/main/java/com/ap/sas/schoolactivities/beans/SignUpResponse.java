package com.ap.sas.schoolactivities.beans;

import unnamed.FieldKey;

/**
 * Carries a response code and message along with the mobile number. Is_Mobile_Number_Editable is
 * text rather than a boolean, so deciding which values mean editable is left to the reader.
 */
public class SignUpResponse {

	@FieldKey("Is_Mobile_Number_Editable")

	private String isMobileNumberEditable;

	@FieldKey("Mobile_Number")

	private String mobileNumber;

	@FieldKey("RESPONSE_CODE")

	private String responseCode;

	@FieldKey("RESPONSE_MESSAGE")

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
