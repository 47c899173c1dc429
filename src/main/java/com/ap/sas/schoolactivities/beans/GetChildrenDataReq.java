/*
 * Request body for the children of one class and section. It has no getters or setters, so its
 * values are fixed at construction and reach JSON through the SerializedName keys on the fields.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class GetChildrenDataReq {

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
    @SerializedName("SECTION_ID")
    private String SECTION_ID;

    /**
     * All seven parameters are Strings, so passing them in the wrong order still compiles but
     * files values under the wrong keys. The order is user, module, version, session, school,
     * class, section.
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
