/*
 * Holds the code and message that Gson reads from RESPONSE_CODE and RESPONSE_MESSAGE; the fields
 * and accessors keep the upper-case key names, so callers use getRESPONSE_CODE and
 * setRESPONSE_CODE.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class SubmitChildrenRegistrationRes {
    @SerializedName("RESPONSE_CODE")

    private String RESPONSE_CODE;
    @SerializedName("RESPONSE_MESSAGE")

    private String RESPONSE_MESSAGE;

    public String getRESPONSE_CODE() {
        return RESPONSE_CODE;
    }

    public String getRESPONSE_MESSAGE() {
        return RESPONSE_MESSAGE;
    }

    public void setRESPONSE_CODE(String RESPONSE_CODE) {
        this.RESPONSE_CODE = RESPONSE_CODE;
    }

    public void setRESPONSE_MESSAGE(String RESPONSE_MESSAGE) {
        this.RESPONSE_MESSAGE = RESPONSE_MESSAGE;
    }
}
