/*
 * Builds a registration request for a list of StudentIds under one school, class and game, which
 * Gson writes using the annotated keys. Every field is set once through the constructor, and there
 * are no getters or setters, so the values are reached only through Gson's field access.
 */
package com.ap.sas.schoolactivities.beans;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SubmitChildrenRegistrationReq {

    @SerializedName("USER_NAME")

    private String USER_NAME;
    @SerializedName("MODULE")

    private String MODULE;
    @SerializedName("VERSION")

    private String VERSION;
    @SerializedName("SESSIONID")

    private String SESSIONID;
    @SerializedName("SCHOOL_ID")

    private String SCHOOL_ID;
    @SerializedName("CLASS")

    private String CLASS;
    @SerializedName("GAME_ID")

    private String gameId;
    @SerializedName("STUDENTS_LIST")

    private List<StudentIds> studentsList;

    /**
     * Copies each argument into the field of the same name; the list is stored as given, not
     * copied, so later changes to it show up when the object is serialized.
     */
    public SubmitChildrenRegistrationReq(String USER_NAME, String MODULE, String VERSION, String SESSIONID, String SCHOOL_ID, String CLASS,
                                         String gameId, List<StudentIds> studentsList) {
        this.USER_NAME = USER_NAME;
        this.MODULE = MODULE;
        this.VERSION = VERSION;
        this.SESSIONID = SESSIONID;
        this.SCHOOL_ID = SCHOOL_ID;
        this.CLASS = CLASS;
        this.gameId = gameId;
        this.studentsList = studentsList;
    }
}
