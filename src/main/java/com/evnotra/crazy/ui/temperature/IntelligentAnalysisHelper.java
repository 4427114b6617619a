package com.evnotra.crazy.ui.temperature;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.db.Temperature;
import com.evnotra.crazy.entity.PeriodInfo;
import com.evnotra.crazy.utils.PoMensesUtil;

import java.util.EnumSet;
import java.util.List;

import util.DateUtils;

/**
 * The basal temperature analysis that TemperatureAnalyser shows. The current period is analysed
 * by PoMensesUtil.getCurrentIntelligentAnalysis (today's reading against the base temperature);
 * a past period is checked for its low and high phases around its ovulation day.
 */
public class IntelligentAnalysisHelper {

    public static final IntelligentAnalysisHelper instance = new IntelligentAnalysisHelper();

    /** Readings needed on each side of the ovulation day to judge a past period. */
    private static final int MIN_READINGS = 10;
    /** A normal luteal phase keeps the high temperature at least this many days. */
    private static final int MIN_HIGH_DAYS = 12;
    /** The rise of the high phase over the low phase, in degrees Celsius, that counts as enough. */
    private static final double MIN_RISE = 0.3;
    /** Below this rise the curve shows no distinct low and high phases. */
    private static final double MIN_VISIBLE_RISE = 0.1;

    public enum IntelligentAnalysis {
        OVULATION_NORMAL,
        SUGGESTIONS_OF_SEX,
        COMING_OF_MENSTRUATION,
        HIGH_OF_TEMPERATURE,
        CHANCE_OF_PREGNANT,
        LACK_DATA,
        NO_OVULATION,
        LUTEUM_LACK_OF_TEMPERATURE,
        LUTEUM_TEMPERATURE_INCREASE_INSUFFICINET,
        LUTEUM_NONE_ROSE_HIHG_TEMPERATURE
    }

    /** Today's analysis of the current period. */
    public IntelligentAnalysis getLastPeriodAnalysis() {
        return IntelligentAnalysis.valueOf(PoMensesUtil.getCurrentIntelligentAnalysis().name());
    }

    /** High days in a row up to today, as counted by the last getLastPeriodAnalysis. */
    public int getHighTempDays() {
        return PoMensesUtil.analysisNumber;
    }

    /** One bit a result, so that a set of results fits in one code. */
    public int getAnalysisCode(IntelligentAnalysis result) {
        return 1 << result.ordinal();
    }

    public int getAnalysisTypeCode(EnumSet<IntelligentAnalysis> results) {
        int code = 0;
        for (IntelligentAnalysis r : results) {
            code |= getAnalysisCode(r);
        }
        return code;
    }

    /**
     * The findings of a past period: LACK_DATA with fewer than 10 readings before or after the
     * ovulation day, NO_OVULATION when the days after ovulation are not clearly warmer than the
     * days before, else the luteal findings (under 12 high days, a rise under 0.3 degrees, no
     * reading above the base temperature); OVULATION_NORMAL when none applies.
     */
    public EnumSet<IntelligentAnalysis> buildAnalysisSet(PeriodInfo period) {
        EnumSet<IntelligentAnalysis> set = EnumSet.noneOf(IntelligentAnalysis.class);
        if (period.ovalute == null || period.endDate == null) {
            set.add(IntelligentAnalysis.LACK_DATA);
            return set;
        }
        DbNormalUtils db = DbNormalUtils.getInstance(CrazyApplication.getInstance());
        long bloodEnd = DateUtils.epochSecondsOf(period.optBloodEndDate(), true);
        long ovulation = DateUtils.epochSecondsOf(period.ovalute, true);
        long end = DateUtils.epochSecondsOf(period.endDate, true);
        List<Temperature> low = db.getTemperaturesInRange(bloodEnd, ovulation - 86400L);
        List<Temperature> high = db.getTemperaturesInRange(ovulation + 86400L, end);
        double lowAvg = average(low);
        double highAvg = average(high);
        if (count(low) < MIN_READINGS || count(high) < MIN_READINGS) {
            set.add(IntelligentAnalysis.LACK_DATA);
            return set;
        }
        double rise = highAvg - lowAvg;
        if (rise < MIN_VISIBLE_RISE) {
            set.add(IntelligentAnalysis.NO_OVULATION);
            return set;
        }
        int highDays = 0;
        double max = 0;
        for (Temperature t : high) {
            if (t.getTemperature() >= lowAvg + MIN_RISE) {
                highDays++;
            }
            max = Math.max(max, t.getTemperature());
        }
        if (highDays < MIN_HIGH_DAYS) {
            set.add(IntelligentAnalysis.LUTEUM_LACK_OF_TEMPERATURE);
        }
        if (rise < MIN_RISE) {
            set.add(IntelligentAnalysis.LUTEUM_TEMPERATURE_INCREASE_INSUFFICINET);
        }
        if (max <= PoMensesUtil.getBaseTemperature()) {
            set.add(IntelligentAnalysis.LUTEUM_NONE_ROSE_HIHG_TEMPERATURE);
        }
        if (set.isEmpty()) {
            set.add(IntelligentAnalysis.OVULATION_NORMAL);
        }
        return set;
    }

    private static int count(List<Temperature> temps) {
        int n = 0;
        for (Temperature t : temps) {
            if (t.getTemperature() > 0) {
                n++;
            }
        }
        return n;
    }

    /** The mean of the recorded (above zero) readings, 0 with none. */
    private static double average(List<Temperature> temps) {
        double sum = 0;
        int n = 0;
        for (Temperature t : temps) {
            if (t.getTemperature() > 0) {
                sum += t.getTemperature();
                n++;
            }
        }
        return n == 0 ? 0 : sum / n;
    }
}
