/*
 * Describes one game subcategory: its id and name, the parent game id, and an age category, read
 * from the keys Game_Subcat_Id, Game_Subcat_Name, Game_Id and AgeCategory.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class GamesSubCatData {

    @SerializedName("AgeCategory")
    private String ageCategory;
    /**
     * Game_Id links a subcategory to its parent game, and it is the same key GamesDataSG uses for
     * its id.
     */
    @SerializedName("Game_Id")
    private String gameId;
    @SerializedName("Game_Subcat_Id")
    private String gameSubcatId;
    @SerializedName("Game_Subcat_Name")
    private String gameSubcatName;

    public String getAgeCategory() {
        return ageCategory;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGameSubcatId() {
        return gameSubcatId;
    }

    public String getGameSubcatName() {
        return gameSubcatName;
    }

    public void setAgeCategory(String ageCategory) {
        this.ageCategory = ageCategory;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGameSubcatId(String gameSubcatId) {
        this.gameSubcatId = gameSubcatId;
    }

    public void setGameSubcatName(String gameSubcatName) {
        this.gameSubcatName = gameSubcatName;
    }
}
