/*
 * Carries a submission made of a date, an image string, a member count, other discussion text and
 * a list of AgendaItem entries, along with school, session and user fields. Each field is mapped
 * to a JSON key by @SerializedName, and the getters and setters only read and assign.
 */
package com.ap.sas.schoolactivities.beans;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class HMVsPcmRequest 
{
	/**
	 * The agenda list is kept by reference: setAgendaItems stores the caller's list and
	 * getAgendaItems returns it unchanged.
	 */
	@SerializedName(value = "AGENDA_ITEMS")
	private ArrayList<AgendaItem> agendaItems;
	@SerializedName(value = "Date")
	private String date;
	@SerializedName(value = "IMAGE")
	private String image;
	@SerializedName(value = "MODULE")
	private String module;
	/**
	 * The member count travels as a string, so any number parsing is left to whoever reads it. The
	 * key must be spelled exactly as written in the annotation for Gson to fill this field.
	 */
	@SerializedName(value = "NO_0F_PC_MEMBERS_COUNT")
	private String noOfPcMemCount;
	@SerializedName(value = "OTHER_DISCUSSION")
	private String otherDiscussion;
	@SerializedName(value = "SCHOOL_CATEGORY")
	private String schoolType;
	@SerializedName(value = "SESSIONID")
	private String sessionId;
	/**
	 * The JSON key SCHOOL_ID feeds the field UdiseCode, and userId likewise reads USER_NAME.
	 */
	@SerializedName(value = "SCHOOL_ID")
	private String UdiseCode;
	@SerializedName(value = "USER_NAME")
	private String userId;
	@SerializedName(value = "VERSION")
	private String version;
	
	public ArrayList<AgendaItem> getAgendaItems() {
		return agendaItems;
	}
	public String getDate() {
		return date;
	}
	public String getImage() {
		return image;
	}
	public String getModule() {
		return module;
	}
	public String getNoOfPcMemCount() {
		return noOfPcMemCount;
	}
	public String getOtherDiscussion() {
		return otherDiscussion;
	}
	public String getSchoolType() {
		return schoolType;
	}
	public String getSessionId() {
		return sessionId;
	}
	public String getUdiseCode() {
		return UdiseCode;
	}
	public String getUserId() {
		return userId;
	}
	public String getVersion() {
		return version;
	}
	public void setAgendaItems(ArrayList<AgendaItem> agendaItems) {
		this.agendaItems = agendaItems;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public void setModule(String module) {
		this.module = module;
	}
	public void setNoOfPcMemCount(String noOfPcMemCount) {
		this.noOfPcMemCount = noOfPcMemCount;
	}
	public void setOtherDiscussion(String otherDiscussion) {
		this.otherDiscussion = otherDiscussion;
	}
	public void setSchoolType(String schoolType) {
		this.schoolType = schoolType;
	}
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
	public void setUdiseCode(String udiseCode) {
		UdiseCode = udiseCode;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	
}
