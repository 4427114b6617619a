/*
 * A date span whose start and end are normalized through DateUtils.toDateOnly when set by the
 * constructors. It offers half-open and inclusive containment tests, day counting and a two-entry
 * JSON form. The public setters store values as given, without that normalization.
 */
package com.evnotra.crazy.views;

import util.DateUtils;

import hirondelle.date4j.DateTime;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DateRange {
    private DateTime start;
    private DateTime end;

    public DateRange(DateTime start, DateTime end) {
        setRange(start, end);
    }

    public DateRange() {

    }


    /**
     * Copies the other range's dates and normalizes them again.
     */
    public DateRange(DateRange other) {
        this.start = other.start;
        this.end = other.end;
        setRange(start, end);
    }

    /**
     * 从哪天开始算起forToday天
     */
    public DateRange(DateTime start, int forToday) {
        // start must be non-null, since plusDays is called on it; forToday 7 from the 1st gives an
        // end on the 8th.
        this.start = start;
        this.end = start.plusDays(forToday);
        setRange(start, end);
    }

    private void setRange(DateTime start, DateTime end) {
        // A null argument leaves the field as it was.
        if (start != null) {
            this.start = DateUtils.toDateOnly(start);
        }
        if (end != null) {
            this.end = DateUtils.toDateOnly(end);
        }
    }

    /**
     * Package-private. Treats the range as [start, end), while containsDateInclusive treats it as
     * [start, end]; any null gives false.
     */
    boolean containsDate(DateTime day) {
        if (start == null || day == null || end == null) return false;
        if (day.gteq(start) && day.lt(end)) /* include the first day but not the last */
            return true;

        return false;
    }

    public boolean containsDateInclusive(DateTime day) {
        if (start == null || day == null || end == null) return false;
        if (day.gteq(start) && day.lteq(end)) /* include the first and last day */
            return true;
        return false;

    }

    public int getDayCount() {
        if (start == null || end == null) {
            return 0;
        }
        // From the 1st to the 5th gives 4; a start after the end gives a negative count.
        return start.numDaysFrom(end);
    }

    public int getDayCount(boolean includeEnd) {
        // includeEnd counts both endpoints: the 1st to the 5th gives 5.
        return includeEnd ? getDayCount() + 1 : getDayCount();
    }

    public DateTime getStart() {
        return start;
    }

    public void setStart(DateTime start) {
        this.start = start;
    }

    public DateTime getEnd() {
        return end;
    }

    public void setEnd(DateTime end) {
        this.end = end;
    }

    /**
     * Returns null when either date is missing. The start entry gets status 1 and the end entry 2,
     * or both get 0 when isToday.
     */
    public JSONArray toJsonArray(boolean isToday) {
        JSONArray array = new JSONArray();
        if (start == null || end == null) {
            return null;
        }
        JSONObject startEntry = new JSONObject();
        JSONObject endEntry = new JSONObject();
        try {
            startEntry.put("date", DateUtils.formatDateYmd(start));
            startEntry.put("status", isToday ? 0 : 1);
            endEntry.put("date", DateUtils.formatDateYmd(end));
            endEntry.put("status", isToday ? 0 : 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        array.put(startEntry);
        array.put(endEntry);
        return array;
    }


    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Combines end, then start, with the usual 31 multiplier.
        result = prime * result + ((end == null) ? 0 : end.hashCode());
        result = prime * result + ((start == null) ? 0 : start.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        DateRange other = (DateRange) obj;
        if (start == null) {
            if (other.start != null) return false;
        } else if (!start.equals(other.start)) return false;
        if (end == null) {
            if (other.end != null) return false;
        } else if (!end.equals(other.end)) return false;
        return true;
    }

    @Override
    public String toString() {
        return "Range [起始:" + DateUtils.formatTimestamp("yyyy-MM-dd HH:mm:ss", DateUtils.toEpochSeconds(start)) + ", 结束:"
                + DateUtils.formatTimestamp("yyyy-MM-dd HH:mm:ss", DateUtils.toEpochSeconds(end)) + "]";
    }

}
