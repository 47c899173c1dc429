/*
 * Carries a nearby-schools lookup as a Gson-mapped object: each field is bound to an upper-case
 * JSON key by @SerializedName, and the getters and setters only read and assign those same fields,
 * with no checks or conversion.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class GetNearbySchoolsRequest 
{
	/**
	 * The fields are public, so code may skip the accessors entirely. The JSON key in each
	 * annotation, not the Java name, is what has to match the wire format.
	 */
	@SerializedName(value = "APPLICATION_REF_NO")
	public String applicationRefNo;
	@SerializedName(value = "MODULE")
	public String module;
	@SerializedName(value = "SESSION_ID")
	public String sessionId;
	/**
	 * The three location values are primitive doubles. If a JSON body omits ACCURACY,
	 * USER_LATITUDE or USER_LONGITUDE, that field stays 0.0 rather than null, so a missing
	 * coordinate looks the same as a real zero.
	 */
	@SerializedName(value = "ACCURACY")
	public double userAccuracy;
	@SerializedName(value = "USER_LATITUDE")
	public double userLatitude;
	@SerializedName(value = "USER_LONGITUDE")
	public double userLongitude;
	@SerializedName(value = "USER_NAME")
	public String userName;
	@SerializedName(value = "VERSION")
	public String version;
	
	public String getApplicationRefNo() {
		return applicationRefNo;
	}
	public String getModule() {
		return module;
	}
	public String getSessionId() {
		return sessionId;
	}
	public double getUserAccuracy() {
		return userAccuracy;
	}
	public double getUserLatitude() {
		return userLatitude;
	}
	public double getUserLongitude() {
		return userLongitude;
	}
	public String getUserName() {
		return userName;
	}
	public String getVersion() {
		return version;
	}
	public void setApplicationRefNo(String applicationRefNo) {
		this.applicationRefNo = applicationRefNo;
	}
	public void setModule(String module) {
		this.module = module;
	}
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
	public void setUserAccuracy(double userAccuracy) {
		this.userAccuracy = userAccuracy;
	}
	public void setUserLatitude(double userLatitude) {
		this.userLatitude = userLatitude;
	}
	public void setUserLongitude(double userLongitude) {
		this.userLongitude = userLongitude;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public void setVersion(String version) {
		this.version = version;
	}

}
