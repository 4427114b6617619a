/*
 * Holds two ranges, period_min to period_max and days_min to days_max, in private fields with
 * getters and setters. The setters do not check that each minimum stays at or below its maximum,
 * so callers must supply consistent pairs.
 */
package com.evnotra.crazy.entity;

public class PeriodExceptionSetting implements JsonTag {
    private int period_min;
    private int period_max;
    private int days_min;
    private int days_max;

    public int getDays_max() {
        return days_max;
    }

    public int getDays_min() {
        return days_min;
    }

    public int getPeriod_max() {
        return period_max;
    }

    public int getPeriod_min() {
        return period_min;
    }

    public void setDays_max(int days_max) {
        this.days_max = days_max;
    }

    public void setDays_min(int days_min) {
        this.days_min = days_min;
    }

    public void setPeriod_max(int period_max) {
        this.period_max = period_max;
    }

    public void setPeriod_min(int period_min) {
        this.period_min = period_min;
    }
}
