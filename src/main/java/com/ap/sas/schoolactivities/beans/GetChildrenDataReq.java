package com.ap.sas.schoolactivities.beans;

import unnamed.JsonKey;

public class GetChildrenDataReq {

    @JsonKey("USER_NAME")
    private String USER_NAME;
    @JsonKey("MODULE")
    private String MODULE;
    @JsonKey("VERSION")
    private String VERSION;
    @JsonKey("SESSIONID")
    private String SESSIONID;
    @JsonKey("SCHOOL_ID")
    private String SCHOOL_ID;
    @JsonKey("CLASS")
    private String CLASS;
    @JsonKey("SECTION_ID")
    private String SECTION_ID;

    /**
     * All seven arguments are Strings taken by position, so swapping two of them still compiles.
     * There are no setters, so the values stay as passed.
     */
    public GetChildrenDataReq(final String username, final String module, final String version, final String session_id, final String school_id, final String cls, final String sec) {
        this.USER_NAME = username;
        this.MODULE = module;
        this.VERSION = version;
        this.SESSIONID = session_id;
        this.SCHOOL_ID = school_id;
        this.CLASS = cls;
        this.SECTION_ID = sec;
    }
}
