/*
 * Describes one cell of a report: its order, size, font style, column span and row span as ints,
 * and its text as a String, all mapped by Gson from the annotated keys.
 */
package com.ap.sas.schoolactivities.beans;

import com.google.gson.annotations.SerializedName;

public class ReportCellData {

    /**
     * These fields are primitive ints, so they read as 0 when their key is absent. A cell with no
     * ColSpan or RowSpan therefore has a span of 0, not 1, and a fractional JSON number here makes
     * Gson fail.
     */
    @SerializedName("OrderId")
    private int orderId;

    @SerializedName("Size")
    private int size;

    @SerializedName("FontStyle")
    private int fontStyle;

    @SerializedName("ColSpan")
    private int colSpan;

    @SerializedName("RowSpan")
    private int rowSpan;

    @SerializedName("Value")
    private String value;

    public int getColSpan() {
        return colSpan;
    }

    public int getFontStyle() {
        return fontStyle;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getRowSpan() {
        return rowSpan;
    }

    public int getSize() {
        return size;
    }

    public String getValue() {
        return value;
    }

    public void setColSpan(int colSpan) {
        this.colSpan = colSpan;
    }

    public void setFontStyle(int fontStyle) {
        this.fontStyle = fontStyle;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setRowSpan(int rowSpan) {
        this.rowSpan = rowSpan;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
