/*
 * Holds one game row: its id, its name and four strings keyed UNDER_11, UNDER_14, UNDER_17 and
 * UNDER_19. SerializedName maps all of them, and the id and name come from mixed-case keys such as
 * Game_Id and Game_name.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class GamesDataSG {

    @SerializedName("Game_Id")
    private String gameId;
    /**
     * The key is Game_name with a lower-case n, unlike Game_Id, and Gson matches key names
     * case-sensitively, so the annotation must match the incoming JSON exactly.
     */
    @SerializedName("Game_name")
    private String gameName;
    /**
     * The four UNDER_ fields are separate strings with no shared logic, so adding another bracket
     * means adding a new field, annotation, getter and setter.
     */
    @SerializedName("UNDER_11")
    private String under11;
    @SerializedName("UNDER_14")
    private String under14;
    @SerializedName("UNDER_17")
    private String under17;
    @SerializedName("UNDER_19")
    private String under19;

    public String getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public String getUnder11() {
        return under11;
    }

    public String getUnder14() {
        return under14;
    }

    public String getUnder17() {
        return under17;
    }

    public String getUnder19() {
        return under19;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setUnder11(String under11) {
        this.under11 = under11;
    }

    public void setUnder14(String under14) {
        this.under14 = under14;
    }

    public void setUnder17(String under17) {
        this.under17 = under17;
    }

    public void setUnder19(String under19) {
        this.under19 = under19;
    }
}
