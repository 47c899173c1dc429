package com.ap.sas.schoolactivities.beans;

import java.util.List;

import unnamed.FieldKey;

/**
 * Built once through the constructor. It has no getters or setters, so its private fields can only
 * be read by reflection.
 */
public class SubmitChildrenRegistrationReq {

    @FieldKey("USER_NAME")

    private String USER_NAME;
    @FieldKey("MODULE")

    private String MODULE;
    @FieldKey("VERSION")

    private String VERSION;
    @FieldKey("SESSIONID")

    private String SESSIONID;
    @FieldKey("SCHOOL_ID")

    private String SCHOOL_ID;
    @FieldKey("CLASS")

    private String CLASS;
    @FieldKey("GAME_ID")

    private String gameId;
    @FieldKey("STUDENTS_LIST")

    private List<StudentIds> studentsList;

    /**
     * Arguments are stored as given, with no null checks. The student list is kept by reference,
     * not copied.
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
