/*
 * Request body carrying a date, a list of AgendaItem_STI entries, and the school, session, user,
 * module and version details. Gson writes each field under its annotated key, so UdiseCode goes
 * out as SCHOOL_ID and userId as USER_NAME.
 */
package com.ap.sas.schoolactivities.beans;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class STISubmissionRequest {
    @SerializedName("AGENDA_ITEMS")
    private ArrayList<AgendaItem_STI> agendaItems;

    /**
     * The date is kept as a String. No format is imposed here, so the caller decides its layout.
     */
    @SerializedName("DATE")
    private String date;

    @SerializedName("MODULE")
    private String module;

    /**
     * schoolType maps to SCHOOL_CATEGORY, which is the same key the other request classes use for
     * schoolCategory.
     */
    @SerializedName("SCHOOL_CATEGORY")
    private String schoolType;

    /**
     * The key is SESSIONID with no underscore, unlike SESSION_ID in the lesson plan and school
     * games requests.
     */
    @SerializedName("SESSIONID")
    private String sessionId;

    @SerializedName("SCHOOL_ID")
    private String UdiseCode;

    @SerializedName("USER_NAME")
    private String userId;

    @SerializedName("VERSION")
    private String version;

    public ArrayList<AgendaItem_STI> getAgendaItems() {
        return agendaItems;
    }

    public String getDate() {
        return date;
    }

    public String getModule() {
        return module;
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

    public void setAgendaItems(ArrayList<AgendaItem_STI> agendaItems) {
        this.agendaItems = agendaItems;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setSchoolType(String schoolType) {
        this.schoolType = schoolType;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * The assignment needs no this. prefix because the parameter udiseCode differs in case from
     * the field UdiseCode.
     */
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
