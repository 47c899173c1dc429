/*
 * Carries one agenda row through Gson: the item text, its id and the choice, each stored as a
 * string under the upper-case keys AGENDA_ITEM, AGENDA_ITEM_ID and CHOICE.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class AgendaItem {

    @SerializedName(value = "AGENDA_ITEM")
    private String agendaItem;
    @SerializedName(value = "AGENDA_ITEM_ID")
    private String agendaItemId;
    /**
     * Choice is free text, and no set of allowed values is enforced here, so whatever the caller
     * sets is serialized as it is.
     */
    @SerializedName(value = "CHOICE")
    private String choice;

    public AgendaItem() {

    }

    public String getAgendaItem() {
        return agendaItem;
    }

    public String getAgendaItemId() {
        return agendaItemId;
    }

    public String getChoice() {
        return choice;
    }

    public void setAgendaItem(String agendaItem) {
        this.agendaItem = agendaItem;
    }

    public void setAgendaItemId(String agendaItemId) {
        this.agendaItemId = agendaItemId;
    }

    public void setChoice(String choice) {
        this.choice = choice;
    }
}
