/*
 * Request body for children data tied to a game: class, game id, school, user, session, module and
 * version strings, each bound to its JSON key by SerializedName. Most fields use upper-case Java
 * names that match their keys, while gameId is camel case. Only the annotation strings decide the
 * wire format, so Gson output is the same either way.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class GameRegChildernDataReq {

    /**
     * CLASS is a String, so class identifiers are sent as text without parsing.
     */
    @SerializedName("CLASS")
    private String CLASS;
    @SerializedName("MODULE")
    private String MODULE;
    @SerializedName("SCHOOL_ID")
    private String SCHOOL_ID;
    @SerializedName("SESSIONID")
    private String SESSIONID;
    @SerializedName("USER_NAME")
    private String USER_NAME;
    @SerializedName("VERSION")
    private String VERSION;
    @SerializedName("GAME_ID")
    private String gameId;

    public String getCLASS() {
        return CLASS;
    }

    public String getGameId() {
        return gameId;
    }

    public String getMODULE() {
        return MODULE;
    }

    public String getSCHOOL_ID() {
        return SCHOOL_ID;
    }

    public String getSESSIONID() {
        return SESSIONID;
    }

    public String getUSER_NAME() {
        return USER_NAME;
    }

    public String getVERSION() {
        return VERSION;
    }

    public void setCLASS(String CLASS) {
        this.CLASS = CLASS;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setMODULE(String MODULE) {
        this.MODULE = MODULE;
    }

    public void setSCHOOL_ID(String SCHOOL_ID) {
        this.SCHOOL_ID = SCHOOL_ID;
    }

    public void setSESSIONID(String SESSIONID) {
        this.SESSIONID = SESSIONID;
    }

    public void setUSER_NAME(String USER_NAME) {
        this.USER_NAME = USER_NAME;
    }

    public void setVERSION(String VERSION) {
        this.VERSION = VERSION;
    }
}
