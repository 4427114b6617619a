/*
 * Public-field holder for series of day/value points: one blood_volume list, plus two pairs of
 * lists split by the suffixes _gt_35 and _lt_35, and an int dateline.
 */
package com.evnotra.crazy.entity;

import java.util.List;

public class AnalysisPeriodBean implements JsonTag {
    public List<DayValueBean> blood_volume;
    public BloodDaysBean blood_days;
    public PeriodDaysBean period_days;
    public int dateline;

    public static class DayValueBean {
        public int day;
        public float val;

        public DayValueBean() {
        }

        /**
         * A convenience constructor; the no-argument one leaves day at 0 and val at 0.
         */
        public DayValueBean(int day, float val) {
            this.day = day;
            this.val = val;
        }
    }
    public static class PeriodDaysBean {

        public List<DayValueBean> age_gt_35;
        public List<DayValueBean> age_lt_35;
    }

    public  static class BloodDaysBean {
        public List<DayValueBean> blood_gt_35;
        public List<DayValueBean> blood_lt_35;
    }
}
