package com.evnotra.crazy.entity;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.db.Ovulation;

import hirondelle.date4j.DateTime;
import util.DateUtils;

/**
 * One row of the ovulation test-paper list: either a period header (its date range, the
 * "保存到相册"/"无记录" label and the period index used for the export) or one reading of a day.
 * Only a day's first reading carries the date and the cycle-day label.
 */
public class OvulationItem {

    /** Header row fields. */
    private String dateDuration;
    private String remeberPicture;
    private int periodIndex;

    /** Reading row fields; ovulation is null for a header. */
    private Ovulation ovulation;
    private DateTime date;
    private String nums;
    private String lh;
    private String time;
    /** 0: an ordinary reading, 1: the strongest positive of the period, 2: turning weak. */
    private int qiangRuoSetting;

    public OvulationItem(String dateDuration, String remeberPicture, int periodIndex) {
        this.dateDuration = dateDuration;
        this.remeberPicture = remeberPicture;
        this.periodIndex = periodIndex;
    }

    public OvulationItem(Ovulation ovulation, DateTime date, String nums, String lh, String time, int qiangRuoSetting) {
        this.ovulation = ovulation;
        this.date = date;
        this.nums = nums;
        this.lh = lh;
        this.time = time;
        this.qiangRuoSetting = qiangRuoSetting;
    }

    public boolean isHeader() {
        return ovulation == null;
    }

    public String getDateDuration() {
        return dateDuration;
    }

    public String getRemeberPicture() {
        return remeberPicture;
    }

    public int getPeriodIndex() {
        return periodIndex;
    }

    public Ovulation getOvulation() {
        return ovulation;
    }

    /** The day of month as two digits ("05"), or "" for a later reading of the same day. */
    public String getDay() {
        return date == null ? "" : String.format("%02d", date.getDay());
    }

    /** The month ("5月"), or "" for a later reading of the same day. */
    public String getMonth() {
        return date == null ? "" : date.getMonth() + "月";
    }

    /** The cycle-day label ("第3天"), or "". */
    public String getNums() {
        return nums;
    }

    public String getLh() {
        return lh;
    }

    public String getTime() {
        return time;
    }

    /** For a day's first reading: whether sex is recorded on that day (the list marks it). */
    public boolean isSex() {
        return date != null && DbNormalUtils.getInstance(CrazyApplication.getInstance())
                .hasSexOnDay(DateUtils.getDayStartSeconds(date));
    }

    /**
     * The tip shown under the reading: 0 the strongest positive, 2 turning weak, 1 another
     * positive reading (LH 40 or more, the adapter's positive band), -1 none.
     */
    public int getStatus() {
        if (qiangRuoSetting == 1) {
            return 0;
        }
        if (qiangRuoSetting == 2) {
            return 2;
        }
        return ovulation != null && ovulation.getLHValue() >= 40 ? 1 : -1;
    }
}
