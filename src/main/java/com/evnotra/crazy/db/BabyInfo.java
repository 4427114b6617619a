package com.evnotra.crazy.db;

/**
 * One entry of the baby's growth guide (table BABY_GROWTH_INFO): its position in the guide, the
 * age it is for (years, months, days), the age span it covers and its text.
 */
public class BabyInfo {

    private int index;
    private int year;
    private int month;
    private int day;
    private String description;
    private String period;

    public BabyInfo() {
    }

    public BabyInfo(int index, int year, int month, int day, String description, String period) {
        this.index = index;
        this.year = year;
        this.month = month;
        this.day = day;
        this.description = description;
        this.period = period;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }
}
