/*
 * Holds one chart point: a date4j DateTime, an X-axis label and a Y value that getYText divides by
 * ten and shows in centimetres, so 523 gives 52.3cm.
 */
package com.evnotra.crazy.entity;

import hirondelle.date4j.DateTime;

import java.util.TimeZone;

public class HeightData{
    public DateTime dateTime;
    public String xLabel;// X轴标签
    public float yValue;//Y坐标数值

    public HeightData(DateTime dateTime, String xLabel, float yValue) {
        this.dateTime = dateTime;
        this.xLabel = xLabel;
        this.yValue = yValue;
    }

    public String getYText() {
        return yValue / 10f + "cm";
    }

    public boolean isInTheFuture() {
        // Judges "future" against the device's default time zone.
        return dateTime.isInTheFuture(TimeZone.getDefault());
    }

    /**
     * Matches by substring, so a label with the this-week marker anywhere in it counts.
     */
    public boolean isThisWeek() {
        return xLabel.contains("本周变化");
    }
}
