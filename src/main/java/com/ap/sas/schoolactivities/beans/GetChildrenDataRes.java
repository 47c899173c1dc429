/*
 * Holds a reply carrying a response code, a response message and a list of student entries, bound
 * by Gson to RESPONSE_CODE, RESPONSE_MESSAGE and STUDENTS_LIST.
 */
package com.ap.sas.schoolactivities.beans;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class GetChildrenDataRes {

    @SerializedName("RESPONSE_CODE")
    private String RESPONSE_CODE;
    @SerializedName("RESPONSE_MESSAGE")
    private String RESPONSE_MESSAGE;
    /**
     * The JSON key is STUDENTS_LIST while the field is students_list, and the getter and setter
     * follow the field name, not the key.
     */
    @SerializedName("STUDENTS_LIST")
    private ArrayList<STUDENT_LIST> students_list;

    public String getRESPONSE_CODE() {
        return RESPONSE_CODE;
    }

    public String getRESPONSE_MESSAGE() {
        return RESPONSE_MESSAGE;
    }

    public ArrayList<STUDENT_LIST> getStudents_list() {
        return students_list;
    }

    public void setRESPONSE_CODE(String RESPONSE_CODE) {
        this.RESPONSE_CODE = RESPONSE_CODE;
    }

    public void setRESPONSE_MESSAGE(String RESPONSE_MESSAGE) {
        this.RESPONSE_MESSAGE = RESPONSE_MESSAGE;
    }

    public void setStudents_list(ArrayList<STUDENT_LIST> students_list) {
        this.students_list = students_list;
    }
}
