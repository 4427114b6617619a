/*
 * Extends a cycle with an optional pregnancy stage, built either from a plain PeriodInfo or by
 * copying another PeriodInfoEx.
 */
package com.evnotra.crazy.entity;

/**
 * 经期信息扩展类，支持Pregnancy
 */
public class PeriodInfoEx extends PeriodInfo {

    public PregnancyStage pregnancyStage; // 孕期

    public PeriodInfoEx() {
    }

    /**
     * Copies every PeriodInfo field; pregnancyStage starts null until setPregnancy is called, so
     * hasPregnancyStage is false for a fresh instance.
     */
    public PeriodInfoEx(PeriodInfo periodInfo) {
        bloodDays = periodInfo.bloodDays;
        endDate = periodInfo.endDate;
        firstDate = periodInfo.firstDate;
        isForecastMens = periodInfo.isForecastMens;
        isForecastOvulateDay = periodInfo.isForecastOvulateDay;
        isLastPeriod = periodInfo.isLastPeriod;
        number = periodInfo.number;
        ovalute = periodInfo.ovalute;
        periodDays = periodInfo.periodDays;
        pregnantDay = periodInfo.pregnantDay;
        pregnantEndDay = periodInfo.pregnantEndDay;
    }

    public boolean hasPregnancyStage() {
        return pregnancyStage != null;
    }

    public void setPregnancy(PregnancyStage pregnancyStage) {
        this.pregnancyStage = pregnancyStage;
    }

    /**
     * Field-by-field copy that also carries pregnancyStage; the DateTime and PregnancyStage
     * objects are shared with the source, not duplicated.
     */
    public PeriodInfoEx copy(){
        PeriodInfoEx dest = new PeriodInfoEx();
        dest.bloodDays = bloodDays;
        dest.endDate = endDate;
        dest.firstDate = firstDate;
        dest.isForecastMens = isForecastMens;
        dest.isForecastOvulateDay = isForecastOvulateDay;
        dest.isLastPeriod = isLastPeriod;
        dest.number = number;
        dest.ovalute = ovalute;
        dest.periodDays = periodDays;
        dest.pregnantDay = pregnantDay;
        dest.pregnantEndDay = pregnantEndDay;
        dest.pregnancyStage = pregnancyStage;
        return dest;
    }

}
