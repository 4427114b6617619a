/*
 * Holds one calendar cell: a date, which may be null for an empty cell, and an int status set by
 * callers.
 */
package com.evnotra.crazy.views;

import hirondelle.date4j.DateTime;

public class CalDayItem {

    private DateTime date;
    private int status; //状态

    public CalDayItem(DateTime date) {
        super();
        this.date = date;
    }

    /**
     * 显示的日期,从1号开始
     */
    public String getDayText() {
        // A null date yields a single space so empty cells still render text.
        return date != null ? String.valueOf(date.getDay()) : " ";
    }

    public DateTime getDate() {
        return date;
    }

    public int getStatus() {
        return status;
    }


    /**
     * 设置日期状态
     */
    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "CalDayItem [date=" + date + ", status=" + status + "]";
    }


}
