/*
 * Carries the values of a password change to Gson, which writes each field under its annotated
 * key. The class has setters and no getters, so callers fill it and it is only serialised.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

/**
 * Password change body. The secret answer and the new password are sent hashed; the keys follow
 * the other change-password requests.
 */
public class ChangePasswordRequest {

    /**
     * The Java field names are free to change. The annotation strings alone decide the JSON keys,
     * so changing USER_NAME or any camel-case key changes what the server receives.
     */
    @SerializedName("USER_NAME")
    private String userName;

    @SerializedName("Module")
    private String module;

    @SerializedName("Version")
    private String version;

    @SerializedName("FirstName")
    private String firstName;

    @SerializedName("LastName")
    private String lastName;

    @SerializedName("MobileNumber")
    private String mobileNumber;

    @SerializedName("EmailId")
    private String emailId;

    @SerializedName("DateOfBirth")
    private String dateOfBirth;

    @SerializedName("SecretQuestion")
    private String secretQuestion;

    /**
     * The setter stores the value exactly as given. Any hashing must happen before the call.
     */
    @SerializedName("SecretAnswer")
    private String secretAnswer;

    /**
     * Like the secret answer, this is stored as passed, with no transformation in this class.
     */
    @SerializedName("NewPassword")
    private String newPassword;

    /**
     * Sent under OTP. A field left unset is null, and Gson by default leaves null fields out of
     * the JSON.
     */
    @SerializedName("OTP")
    private String otp;

    @SerializedName("Application")
    private String application;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setSecretQuestion(String secretQuestion) {
        this.secretQuestion = secretQuestion;
    }

    public void setSecretAnswer(String secretAnswer) {
        this.secretAnswer = secretAnswer;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setApplication(String application) {
        this.application = application;
    }
}
