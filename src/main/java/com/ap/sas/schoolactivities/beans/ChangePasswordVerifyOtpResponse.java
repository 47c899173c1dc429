package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to the OTP request, the OTP verification and the password change: code and message.
 */
public class ChangePasswordVerifyOtpResponse {

    @SerializedName("RESPONSE_CODE")
    private String responseCode;

    @SerializedName("RESPONSE_MESSAGE")
    private String responseMessage;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }
}
