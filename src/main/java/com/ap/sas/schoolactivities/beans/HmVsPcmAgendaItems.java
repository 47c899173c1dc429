/*
 * Holds one agenda entry with its id and the choice made for it, each bound to an upper-case JSON
 * key by @SerializedName, with plain getters and setters.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class HmVsPcmAgendaItems {

	@SerializedName(value = "AGENDA_ITEM")
	private String agendaitem;
	@SerializedName(value = "AGENDA_ITEM_ID")
	private String agendaitemId;
	/**
	 * The choice is a free string, and no allowed values are checked here.
	 */
	@SerializedName(value = "CHOICE")
	private String choice;
	
	public String getAgendaitem() {
		return agendaitem;
	}
	public String getAgendaitemId() {
		return agendaitemId;
	}
	public String getChoice() {
		return choice;
	}
	public void setAgendaitem(String agendaitem) {
		this.agendaitem = agendaitem;
	}
	public void setAgendaitemId(String agendaitemId) {
		this.agendaitemId = agendaitemId;
	}
	public void setChoice(String choice) {
		this.choice = choice;
	}

}
