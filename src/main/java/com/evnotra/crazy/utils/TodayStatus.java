package com.evnotra.crazy.utils;

import androidx.annotation.Nullable;

import com.evnotra.crazy.entity.PeriodInfoEx;
import com.evnotra.crazy.entity.ProStage;

import hirondelle.date4j.DateTime;

/**
 * The user's state on one day, as {@link PeriodStateManager} works it out: the day's cycle stage,
 * the period it falls in, the day indexes in the period and in a pregnancy, whether it is an
 * ovulation day, the period day code, and whether it is in the recovery after a birth.
 */
public class TodayStatus {

    private final DateTime date;
    private final ProStage proStage;
    @Nullable
    private final PeriodInfoEx periodInfo;
    private final int periodDay;
    private final boolean ovulationDay;
    private final int pregnantDay;
    private final int periodDayCode;
    private final boolean inRecovery;

    public TodayStatus(DateTime date, ProStage proStage, @Nullable PeriodInfoEx periodInfo, int periodDay,
                       boolean ovulationDay, int pregnantDay, int periodDayCode, boolean inRecovery) {
        this.date = date;
        this.proStage = proStage;
        this.periodInfo = periodInfo;
        this.periodDay = periodDay;
        this.ovulationDay = ovulationDay;
        this.pregnantDay = pregnantDay;
        this.periodDayCode = periodDayCode;
        this.inRecovery = inRecovery;
    }

    public DateTime getDate() {
        return date;
    }

    public ProStage getProStage() {
        return proStage;
    }

    /** The period the day falls in, or null. */
    @Nullable
    public PeriodInfoEx getPeriodInfo() {
        return periodInfo;
    }

    /** The user's latest period. */
    @Nullable
    public PeriodInfoEx getLastPeriodInfo() {
        return PeriodStateManager.getInstance().getLastPeriodInfo();
    }

    /** Day index of the day in its period. */
    public int getPeriodDay() {
        return periodDay;
    }

    /** Day index of the day in a pregnancy. */
    public int getPregnantDay() {
        return pregnantDay;
    }

    public int getPeriodDayCode() {
        return periodDayCode;
    }

    public boolean isOvulationDay() {
        return ovulationDay;
    }

    public boolean isPregnant() {
        return proStage == ProStage.HuaiYun;
    }

    public boolean isPregnantState() {
        return isPregnant();
    }

    public boolean isRecoveryState() {
        return inRecovery;
    }

    public boolean isPostpartum() {
        return inRecovery;
    }

    /** Preparing for a pregnancy: neither pregnant nor recovering after a birth. */
    public boolean isPrepareStage() {
        return !isPregnant() && !inRecovery;
    }

    /** The AI chat greets with the config's welcome text here; while preparing it shows the record tasks instead. */
    public boolean isAiWelcome() {
        return !isPrepareStage();
    }

    /** The day's chance-of-pregnancy score from the cycle it falls in; 0 outside any cycle. */
    public int getRateScore() {
        return periodInfo != null
                ? PoMensesUtil.calcPeriodScore(date, periodInfo, com.evnotra.crazy.CrazyApplication.getInstance().getPoMenses())
                : 0;
    }

    /** The day is a period day or a pregnancy day, when cycle advice such as ovulation does not apply. */
    public boolean isPeriodOrPregnancy() {
        return proStage == ProStage.YueJin || isPregnant();
    }
}
