/*
 * Mirrors AgendaItem field for field with the same three Gson keys, so the same JSON fills either
 * class, but the two are separate types and one cannot be passed where the other is expected.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class AgendaItem_STI {

    @SerializedName(value = "AGENDA_ITEM")
    private String agendaItem;
    @SerializedName(value = "AGENDA_ITEM_ID")
    private String agendaItemId;
    /**
     * A null choice is left out of the JSON when Gson runs with its default settings.
     */
    @SerializedName(value = "CHOICE")
    private String choice;

    public AgendaItem_STI() {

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
