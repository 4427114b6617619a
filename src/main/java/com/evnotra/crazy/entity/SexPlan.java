/*
 * Describes one planned timestamp with a description, a date-only flag and a suggestLevel. The
 * four SEXPLAN constants are the suggestLevel values that getToolsName maps to a tool label.
 * compareTo orders plans by planTimestamp alone, so a sorted list of plans runs from the earliest
 * timestamp to the latest.
 */
package com.evnotra.crazy.entity;

import androidx.annotation.NonNull;

import util.DateUtils;

public class SexPlan implements JsonTag, Comparable<SexPlan> {

    private static final long serialVersionUID = 1L;
    /**
     * These values are the cases handled by getToolsName when matched against suggestLevel.
     */
    public final static int SEXPLAN_PERIOD = 1;
    public final static int SEXPLAN_TEMPERATURE = 2;
    public final static int SEXPLAN_OVULATION = 3;
    public final static int SEXPLAN_BSCAN = 4;


    /**
     * Sets suggestLevel to 0, which matches none of the constants, so getToolsName returns ""
     * until a level is set.
     */
    public SexPlan() {
        isOnlyDatePart = false;
        suggestLevel = 0;
    }

    /**
     * Stores the values as given; suggestLevel is not checked against the four constants.
     */
    public SexPlan(long planTimestamp, boolean isOnlyDatePart, String description, int suggestLevel) {
        this.planTimestamp = planTimestamp;
        this.description = description;
        this.isOnlyDatePart = isOnlyDatePart;
        this.suggestLevel = suggestLevel;
    }

    public long planTimestamp;
    public String description;
    /**
     * 表示只有日期信息部分有效
     */
    public boolean isOnlyDatePart;

    public int suggestLevel;

    public String getDescription() {
        return description;
    }

    public long getPlanTimestamp() {
        return planTimestamp;
    }

    public int getSuggestLevel() {
        return suggestLevel;
    }

    @NonNull
    public String getToolsName() {
        // For example, a suggestLevel of 3 yields 排卵试纸 and 4 yields B超测排.
        switch (suggestLevel) {
            case SexPlan.SEXPLAN_PERIOD:
                return "周期";
            case SexPlan.SEXPLAN_BSCAN:
                return "B超测排";
            case SexPlan.SEXPLAN_OVULATION:
                return "排卵试纸";
            case SexPlan.SEXPLAN_TEMPERATURE:
                return "基础体温";
            default:
                // Covers 0, the default-constructor value, and any other number outside 1 to 4.
                return "";
        }
    }

    public boolean isOnlyDatePart() {
        return isOnlyDatePart;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setOnlyDatePart(boolean isOnlyDatePart) {
        this.isOnlyDatePart = isOnlyDatePart;
    }

    public void setPlanTimestamp(long planTimestamp) {
        this.planTimestamp = planTimestamp;
    }

    public void setSuggestLevel(int suggestLevel) {
        this.suggestLevel = suggestLevel;
    }

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    @NonNull
    @Override
    public String toString() {
        // The timestamp is passed to DateUtils.formatDateOfSeconds, so this output reads it as
        // seconds.
        return "SexPlan [planTimestamp=" + DateUtils.formatDateOfSeconds(planTimestamp)
                + ", description=" + description + ", isOnlyDatePart=" + isOnlyDatePart + ", suggestLevel=" + suggestLevel + "]";
    }

    @Override
    public int compareTo(@NonNull SexPlan sexPlan) {
        // Ascending by timestamp: a plan at 100 compared with one at 200 gives a negative result.
        // Equal timestamps give 0 even when the descriptions differ.
        return Long.valueOf(this.planTimestamp).compareTo(sexPlan.planTimestamp);
    }
}
