/*
 * Models one row of the month query list. The row holds a Calendar record and a TestKit record for
 * a day, the day-of-month and weekday strings shown, the DateTime used for comparison, a
 * forecast-ovulation flag and a sort value. item_type starts as ITEM_MONTH and can be set to
 * ITEM_OTHERS to mark the kind of row. equals compares content rather than identity, so two
 * separately built rows for the same day and records count as equal.
 */
package com.evnotra.crazy.entity;

import com.evnotra.crazy.db.Calendar;
import com.evnotra.crazy.db.TestKit;

import hirondelle.date4j.DateTime;

/**
 * <Pre>
 * 月历查询界面需要展示的各个 Item
 * <p>
 * 在 JSON 中无对应字段
 * </Per>
 */
public class QueryItem {
    public static final int MAX_ITEM_COUNT = 2;

    // 列表条目标识
    public static final int ITEM_OTHERS = 1,
            ITEM_MONTH = 0;

    private Calendar calendar;
    // 展示列表使用的数据
    private TestKit testKit;    // 检测工具的记录

    private String date, day;

    // 上述列表条目的类型标识
    private int item_type = ITEM_MONTH;
    // 用于比较的日期
    private DateTime dateTime;

    private boolean isForecastOvulateDay;

    /**
     * sortType is not part of equals, so rows that differ only here compare equal.
     */
    private int sortType = 0;

    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    /**
     * @return 每月的 1-31
     */
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * @return 字体为周几，如 周一， 周日
     */

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public TestKit getTestKit() {
        return testKit;
    }

    public void setTestKit(TestKit testKit) {
        this.testKit = testKit;
    }

    public DateTime getDateTime() {
        return dateTime;
    }

    public void setDateTime(DateTime dateTime) {
        this.dateTime = dateTime;
    }

    public Calendar getCalendar() {
        return calendar;
    }

    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }

    public boolean isForecastOvulateDay() {
        return isForecastOvulateDay;
    }

    public void setForecastOvulateDay(boolean isForecastOvulateDay) {
        this.isForecastOvulateDay = isForecastOvulateDay;
    }

    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;
        if (object == null)
            return false;
        if (object instanceof QueryItem) {
            QueryItem otherObject = (QueryItem) object;
            // Each reference field matches when both sides are null, or when both are non-null and
            // equal. One null against one set value fails: day null against day 周一 gives false
            // even when the dates are equal.
            return (this.item_type == otherObject.item_type)
                    && ((this.date != null && otherObject.date != null && this.date.equals(otherObject.date)) || (this.date == null && otherObject.date == null))
                    && ((this.day != null && otherObject.day != null && this.day.equals(otherObject.day)) || (this.day == null && otherObject.day == null))
                    && ((this.testKit != null && otherObject.testKit != null && this.testKit.equals(otherObject.testKit)) || (this.testKit == null && otherObject.testKit == null))
                    && ((this.calendar != null && otherObject.calendar != null && this.calendar.equals(otherObject.calendar)) || (this.calendar == null && otherObject.calendar == null))
                    && (this.isForecastOvulateDay == otherObject.isForecastOvulateDay)
                    && ((this.dateTime != null && otherObject.dateTime != null && this.dateTime.equals(otherObject.dateTime)) || (this.dateTime == null && otherObject.dateTime == null));
        } else {
            // Reached only for objects that are not QueryItems. Object.equals is identity, already
            // ruled out above, so this returns false.
            return super.equals(object);
        }

    }

}
