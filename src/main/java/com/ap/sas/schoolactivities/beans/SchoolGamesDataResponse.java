/*
 * Gson target for a school games reply. It holds a father name and a mobile number, a response
 * code and a message, and five option lists: age categories, games, game subcategories, shoe sizes
 * and dress sizes. Each list starts as an empty ArrayList, so a newly built object can be iterated
 * without null checks. The setters replace a whole list at once rather than adding to it.
 */
package com.ap.sas.schoolactivities.beans;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class SchoolGamesDataResponse {
    @SerializedName("FATHER_NAME")
    private String fatherName;

    @SerializedName("MOBILE_NUMBER")
    private String mobileNumber;

    @SerializedName("RESPONSE_CODE")
    private String responseCode;

    @SerializedName("RESPONSE_MESSAGE")
    private String responseMessage;

    /**
     * The class has an implicit no-arg constructor, so Gson runs these initializers before
     * reading. A key absent from the JSON leaves the empty list in place. An explicit JSON null
     * sets the field to null.
     */
    @SerializedName("AGE_DATA")
    private ArrayList<AgeCat> ageCategoryList = new ArrayList<>();

    @SerializedName("GAMES_DATA")
    private ArrayList<GamesDataSG> gamesData = new ArrayList<>();

    @SerializedName("GAMES_SUBCAT_DATA")
    private ArrayList<GamesSubCatData> gamesSubCatData = new ArrayList<>();

    @SerializedName("SHOE_SIZE_DATA")
    private ArrayList<ShoeSizeData> shoeSizeData = new ArrayList<>();

    @SerializedName("DRESS_SIZE_DATA")
    private ArrayList<DressSizeData> dressSizeData = new ArrayList<>();

    public ArrayList<AgeCat> getAgeCategoryList() {
        return ageCategoryList;
    }

    public ArrayList<DressSizeData> getDressSizeData() {
        return dressSizeData;
    }

    public String getFatherName() {
        return fatherName;
    }

    public ArrayList<GamesDataSG> getGamesData() {
        return gamesData;
    }

    public ArrayList<GamesSubCatData> getGamesSubCatData() {
        return gamesSubCatData;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public ArrayList<ShoeSizeData> getShoeSizeData() {
        return shoeSizeData;
    }

    /**
     * Passing null replaces the empty default, so later calls to getAgeCategoryList return null.
     */
    public void setAgeCategory(ArrayList<AgeCat> ageCategoryList) {
        this.ageCategoryList = ageCategoryList;
    }

    public void setDressSizeData(ArrayList<DressSizeData> dressSizeData) {
        this.dressSizeData = dressSizeData;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public void setGamesData(ArrayList<GamesDataSG> gamesData) {
        this.gamesData = gamesData;
    }

    public void setGamesSubCatData(ArrayList<GamesSubCatData> gamesSubCatData) {
        this.gamesSubCatData = gamesSubCatData;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    /**
     * Like the other list setters, this stores the given reference directly. Changes to the
     * caller's list therefore show through this object.
     */
    public void setShoeSizeData(ArrayList<ShoeSizeData> shoeSizeData) {
        this.shoeSizeData = shoeSizeData;
    }
}
