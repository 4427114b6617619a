package com.evnotra.crazy.views;

import androidx.annotation.Nullable;

import hirondelle.date4j.DateTime;
import util.DateUtils;

/**
 * A span of days from start up to end, the end day not included (as PeriodInfo's bleeding end and
 * PeroidManageView take it). A range without an end is still open: it runs up to today.
 */
public class Range {

    private DateTime start;
    @Nullable
    private DateTime end;

    public Range() {
    }

    public Range(DateTime start, @Nullable DateTime end) {
        this.start = start;
        this.end = end;
    }

    /** A range of the given number of days from start. */
    public Range(DateTime start, int days) {
        this(start, start.plusDays(Math.max(days, 1)));
    }

    public Range(Range other) {
        this(other.start, other.end);
    }

    public DateTime getStart() {
        return start;
    }

    public void setStart(DateTime start) {
        this.start = start;
    }

    @Nullable
    public DateTime getEnd() {
        return end;
    }

    public void setEnd(@Nullable DateTime end) {
        this.end = end;
    }

    /** Whether the day lies in the range (ends included). */
    public boolean contains(DateTime date) {
        if (start == null || date == null) {
            return false;
        }
        DateTime last = end != null ? end : DateUtils.today();
        return !date.lt(start.getStartOfDay()) && !date.gt(last.getEndOfDay());
    }

    /** The number of days in the range, the end day not counted. */
    public int getLength() {
        return getLength(false);
    }

    /** The number of days from start to end; with includeEnd the end day is counted too. */
    public int getLength(boolean includeEnd) {
        if (start == null) {
            return 0;
        }
        DateTime last = end != null ? end : DateUtils.today();
        int days = start.getStartOfDay().numDaysFrom(last.getStartOfDay());
        return includeEnd ? days + 1 : days;
    }

    @Override
    public String toString() {
        return "Range[" + start + " - " + end + "]";
    }

    /**
     * The two day changes that the period address takes for this range, as PeriodInfo.toJinQiJsonArray
     * writes them: the start day with status 1 and the end day with status 2, or both with status 0
     * when the range is being removed. An open range ends today. Null when the range has no start.
     */
    @Nullable
    public org.json.JSONArray toSubmitJson(boolean isRemove) throws org.json.JSONException {
        if (start == null) {
            return null;
        }
        DateTime last = end != null ? end : DateUtils.today();
        org.json.JSONObject first = new org.json.JSONObject();
        first.put("date", DateUtils.formatDateYmd(start));
        first.put("status", isRemove ? 0 : 1);
        org.json.JSONObject second = new org.json.JSONObject();
        second.put("date", DateUtils.formatDateYmd(last));
        second.put("status", isRemove ? 0 : 2);
        org.json.JSONArray array = new org.json.JSONArray();
        array.put(first);
        array.put(second);
        return array;
    }

    /**
     * Whether the day lies in the range with the end day left out, e.g. a day that starts the
     * next range. An open range has no end day to leave out and behaves as contains.
     */
    public boolean isInRangeExcludeEnd(@Nullable DateTime date) {
        if (end == null) {
            return contains(date);
        }
        if (start == null || date == null) {
            return false;
        }
        return !date.lt(start.getStartOfDay()) && date.lt(end.getStartOfDay());
    }
}
