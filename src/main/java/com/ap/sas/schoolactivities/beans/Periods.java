/*
 * Describes one timetable period: the period, its time and the class it belongs to.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class Periods {

    /**
     * The value under PERIOD_ID is stored in periodName and returned by getPeriodName, so the id
     * and the name are the same String here.
     */
    @SerializedName("PERIOD_ID")
    private String periodName;

    @SerializedName("PERIOD_TIME")
    private String periodTime;

    /**
     * Bound to the upper-case key CLASS, unlike the mixed-case Class key in
     * LessonPlanSubmitRequest.
     */
    @SerializedName("CLASS")
    private String classId;

    public String getClassId() {
        return classId;
    }

    public String getPeriodName() {
        return periodName;
    }

    public String getPeriodTime() {
        return periodTime;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setPeriodName(String periodName) {
        this.periodName = periodName;
    }

    public void setPeriodTime(String periodTime) {
        this.periodTime = periodTime;
    }
}
