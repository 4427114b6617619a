/*
 * Holds one point of a percentage line chart: a date, its x-axis label and a y value. When
 * isPeriodEmpty is true, getYText shows "?%" instead of the value (42 gives "42%"). Past and
 * future checks use the device time zone, and isToday only looks for 今天 in the label.
 */
package com.evnotra.crazy.entity;

import hirondelle.date4j.DateTime;

import java.util.TimeZone;

public class LuckLineData {

    public DateTime dateTime;
    public String xLabel;
    public int yValue;
    public boolean isPeriodEmpty;

    public LuckLineData(DateTime dateTime, String xLabel, int yValue, boolean isPeriodEmpty) {
        this.dateTime = dateTime;
        this.xLabel = xLabel;
        this.yValue = yValue;
        this.isPeriodEmpty = isPeriodEmpty;
    }

    public String getYText() {
        return isPeriodEmpty ? "?%" : yValue + "%";
    }

    public boolean isInTheFuture() {
        return dateTime.isInTheFuture(TimeZone.getDefault());
    }

    public boolean isInThePast() {
        return dateTime.isInThePast(TimeZone.getDefault());
    }

    public boolean isToday() {
        return xLabel.contains("今天");
    }

}
