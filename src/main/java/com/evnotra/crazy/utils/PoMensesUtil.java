/*
 * Predicts menstrual cycles, scores the chance of conception for a given day, and collects
 * suggested sex-plan days for a cycle-tracking screen. forecastNextPeriod rolls the last recorded
 * cycle forward in whole periods until it reaches a timestamp. calcConceptionScore starts from a
 * base chance given by LuaFunApi and adds at most one bonus: an ultrasound scan, then an ovulation
 * test strip, then a basal temperature rise, checked in that order. buildSexPlanMap merges plans
 * from scans, temperatures, test strips and the cycle itself into one date-keyed map through
 * addPlan. State is read from the PeriodStateManager singleton, the DbNormalUtils database and the
 * application's PoMenses, and getCurrentIntelligentAnalysis also writes the static analysisNumber.
 */
package com.evnotra.crazy.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.db.Bscan;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.db.Ovulation;
import com.evnotra.crazy.db.Temperature;
import com.evnotra.crazy.entity.DaySexPlans;
import com.evnotra.crazy.entity.PeriodInfo;
import com.evnotra.crazy.entity.PeriodInfoEx;
import com.evnotra.crazy.entity.PoMenses;
import com.evnotra.crazy.entity.PregnancyStage;
import com.evnotra.crazy.entity.SexPlan;
import com.evnotra.crazy.views.DateRange;

import util.DateUtils;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class PoMensesUtil {

    public static final String TAG = "PoMensesUtil";

    /**
     * 获取预产期
     */
    @Nullable
    public static DateTime getDueDate(@Nullable DateTime firstDate) {
        // Counts 279 days from firstDate and drops the time of day, so a first day counted as day
        // 0 gives a due date of day 279.
        return firstDate == null ? null : DateUtils.toDateOnly(firstDate.plusDays(279));
    }

    /**
     * 以pomenses为基准预测下一次月经开始，下一次排卵日
     *
     * @param menses 具有月经统计数据的对象:周期、经期长、历史月经记录
     */
    @NonNull
    public static PeriodInfo forecastNextPeriod(long timestamp, @NonNull PoMenses menses) {
        int bloodDays = menses.bloodDays;
        int periodDay = menses.period;
        int periodInfosCount = menses.periodInfoList.size();
        // One whole cycle in seconds; the loop below moves the forecast window forward by this
        // much on each pass.
        long periodInSec = menses.period * 86400L;

        // 为了方便：日期都转成当天 0点 主要为了和 月经初日，即当天0点一致
        // 从 月经列表(periodInfoCount 中的最后一个的月经结束日 endDate 的下一天开始 开始进行预测
        long startOfNextMonthDay = DateUtils.epochSecondsOf(menses.periodInfoList.get(menses.periodInfoList.size() - 1).endDate, true)
                + 86400L;
        // The last recorded cycle must exist, because get(size - 1) above throws on an empty list;
        // the forecast starts on the day after that cycle's endDate.
        long endOfNextMonthDay;
        // Each pass counts one more cycle. Example with period 28 and timestamp 40 days after
        // start: pass one ends at day 28, which is not past 40, so start moves to day 28; pass two
        // ends at day 56, which is past 40, so the forecast runs from day 28 to day 55 and the
        // count rises by 2.
        while (true) {
            periodInfosCount++;
            endOfNextMonthDay = startOfNextMonthDay + periodInSec;
            // 循环 从 startDate 开始加 1个周期，直到 大于 timestamp
            // 月经初日，月经末日，排卵日
            if (endOfNextMonthDay > timestamp) {
                // endOfNextMonthDay is the start of the following cycle; taking off one day makes
                // it the inclusive last day of the forecast cycle.
                endOfNextMonthDay = endOfNextMonthDay - 86400L;
                break;
            }
            startOfNextMonthDay = endOfNextMonthDay;
        }
        // 针对大姨妈中排卵日的处理
        DateTime ovalute = menses.periodInfoList.get(menses.periodInfoList.size() - 1).ovalute;
        // 目前的排卵日
        long ovulateDay = 0;
        // Keeps the ovulation day at the same offset from the first day as in the last recorded
        // cycle: 14 days after its first day gives 14 days after the forecast start.
        if (ovalute != null) {
            ovulateDay = DateUtils.epochSecondsOf(ovalute, true)
                    - DateUtils.epochSecondsOf(menses.periodInfoList.get(menses.periodInfoList.size() - 1).firstDate, true) + startOfNextMonthDay;
        }
        PeriodInfo periodInfo = new PeriodInfo();
        periodInfo.isForecastMens = true;
        periodInfo.isForecastOvulateDay = true;
        periodInfo.isLastPeriod = false;
        periodInfo.firstDate = DateUtils.toDateOnly(DateUtils.fromSecondsLocal(startOfNextMonthDay));
        periodInfo.endDate = DateUtils.toDateOnly(DateUtils.fromSecondsLocal(endOfNextMonthDay));
        // When the last cycle has no ovulation day, ovulateDay stays 0 and the forecast ovulation
        // is null.
        periodInfo.ovalute = ovulateDay > 0 ? DateUtils.toDateOnly(DateUtils.fromSecondsLocal(ovulateDay)) : null;
        periodInfo.periodDays = periodDay;
        periodInfo.bloodDays = bloodDays;
        // The list size plus the cycles stepped through, so the forecast continues the numbering
        // of the recorded cycles.
        periodInfo.number = periodInfosCount;
        return periodInfo;
    }

    public static double getBaseTemperature() {
        // While the smart temperature setting is off, the fixed value 36.6 is returned without
        // reading any cycles.
        if (!SPUtil.getInstance().isSmartHeightTempEnable()) {
            return 36.6;
        }
        double avgTemp = 0;
        double tempTemp = 0;
        List<PeriodInfoEx> allPeriods = PeriodStateManager.getInstance().getPeriodInfos();
        // Takes up to 12 cycles and leaves out the newest one. With 20 cycles this is indices 7 to
        // 18. With 0 or 1 cycles the list is empty, so the result is 36.6.
        List<PeriodInfoEx> periods = allPeriods.subList(Math.max(allPeriods.size() - 13, 0), Math.max(allPeriods.size() - 1, 0));
        ArrayList<Double> allTemps = new ArrayList<>();
        for (PeriodInfoEx p : periods) {
            // Only cycles that pass isValidCycle add readings. Every reading counts equally, so a
            // cycle with more readings weighs more in the mean.
            if (isValidCycle(p)) {
                allTemps.addAll(getValidTemperatures(p));
            }
        }
        DebugLog.logVerboseWithTag("test5", "all Temps count : " + allTemps.size());
        for (double d : allTemps) {
            avgTemp += d;
        }
        if (!allTemps.isEmpty()) {
            // The mean of all kept readings, rounded to 2 decimals.
            tempTemp = Tools.roundDecimal(2, avgTemp / allTemps.size());
        } else {
            tempTemp = 36.6;
        }
        return tempTemp;
    }

    /**
     * 有 bscan 且不在经期、未怀孕时，按成熟度推荐
     */
    @Nullable
    public static SexPlan buildBscanSexPlan(@Nullable PoMenses menses, @NonNull DbNormalUtils db) {
        // Only the first scan returned by the database is considered.
        Bscan bscan = db.getFirstBscan();
        if (bscan == null || menses == null) {
            return null;
        }
        // If the scan falls within bloodDays of menses.first_day, no plan is made.
        boolean inMenses = isWithinDays(new DateTime(menses.first_day), menses.bloodDays, DateUtils.fromSecondsLocal(bscan.getDate()));
        boolean pregnant = PeriodStateManager.getInstance().getState().isPregnant();
        if (inMenses || pregnant) {
            return null;
        }
        // Maturity above 1 gives a plan 6 hours after the scan. Maturity from 0.8 up to 1 gives
        // the start of the scan day. Lower maturity gives the start of the scan day only when the
        // scan status is 1. Every branch uses priority 4.
        if (menses.maturity > 1) {
            // 1 推荐：B超时间后六个小时
            return new SexPlan(bscan.getDate() + 21600,
                    false,
                    "根据B超测排预测",
                    4);
        } else if (menses.maturity >= 0.8) {
            // 2 推荐：当天
            return new SexPlan(DateUtils.startOfDayEpochSeconds(bscan.getDate()),
                    true,
                    "根据B超测排预测",
                    4);
        } else {
            if (bscan.getStatus() == 1) {
                return new SexPlan(DateUtils.startOfDayEpochSeconds(bscan.getDate()),
                        true,
                        "根据B超测排预测",
                        4);
            }
        }
        return null;
    }

    public static TreeMap<String, DaySexPlans> getSexPlans(@Nullable PoMenses menses, @NonNull DbNormalUtils dbUtils) {
        // Same as buildSexPlanMap, with the plans from the menstrual cycle always included.
        return buildSexPlanMap(menses, dbUtils, true);
    }

    /**
     * Sources are added in this order: scan, basal temperature, test strips, then the cycle. Plans
     * for the same date pile up in one DaySexPlans, and the TreeMap keeps the dates sorted by
     * their string key. With no period info at all, an empty map is returned.
     */
    public static TreeMap<String, DaySexPlans> buildSexPlanMap(@Nullable PoMenses menses, @NonNull DbNormalUtils dbUtils, boolean isShowWeek) {
        TreeMap<String, DaySexPlans> treeMap = new TreeMap<>();
        if (PeriodStateManager.getInstance().hasNoPeriodInfo()) {
            return treeMap;
        }

        SexPlan plan = buildBscanSexPlan(menses, dbUtils);
        if (plan != null) {
            addPlan(plan, treeMap, dbUtils);
        }

        for (SexPlan sexPlan : getBasalTempPlans(menses, dbUtils)) {
            addPlan(sexPlan, treeMap, dbUtils);
        }

        for (SexPlan sexPlan : getOvulationTestPlans(menses, dbUtils)) {
            addPlan(sexPlan, treeMap, dbUtils);
        }

        // isShowWeek controls only the plans from the menstrual cycle; the other sources are
        // always added.
        if (isShowWeek) {
            for (SexPlan sexPlan : getMenstrualCyclePlans(menses)) {
                addPlan(sexPlan, treeMap, dbUtils);
            }
        }
        return treeMap;
    }

    /**
     * 排卵期内各天受孕率的最大值；排卵期尚未开始时按排卵期长度返回固定值
     */
    public static double getMaxOvulationScore(@Nullable DateTime calcDate, @NonNull DateTime lastMensesStartDate, int bloodDays, int periodDays) {
        // Builds a throwaway PeriodInfo from the given cycle start only to ask it for the range of
        // the ovulation period.
        DateRange ovulaPeriodRange = new PeriodInfo(0, lastMensesStartDate, calcDate, DateUtils.today().plusDays(periodDays), bloodDays, periodDays, false)
                .getOvulaPeriodRange();
        double maxScore = 0.0;
        if (ovulaPeriodRange != null) {
            DateTime start = ovulaPeriodRange.getStart();
            DateTime end = ovulaPeriodRange.getEnd();
            // When the ovulation period starts after today, no days are scored: the result is a
            // fixed 35 for a range of more than one day and 32 for a single day.
            if (start.gt(DateUtils.today())) {
                if (ovulaPeriodRange.getDayCount(true) > 1) {
                    return 35.0;
                }
                return 32.0;
            }
            // Otherwise each day from start to end, both included, is scored with calcDayScore and
            // the highest score is kept. A null range leaves 0.
            for (int i = 0; start.plusDays(i).lteq(end); i++) {
                double score = calcDayScore(calcDate, start.plusDays(i), lastMensesStartDate, bloodDays, periodDays);
                if (score > maxScore) {
                    maxScore = score;
                }
            }
        }
        return maxScore;
    }

    @NonNull
    public static ArrayList<SexPlan> getMenstrualCyclePlans(@Nullable PoMenses menses) {
        ArrayList<SexPlan> plans = new ArrayList<>();
        boolean pregnant = PeriodStateManager.getInstance().getState().isPregnant();
        if (menses == null || pregnant) {
            return plans;
        }

        // If either result or first_day does not parse, no plans are made.
        DateTime result = DateTime.isParseable(menses.getResult())
                ? new DateTime(menses.getResult())
                : null;
        DateTime firstDay = DateTime.isParseable(menses.first_day)
                ? new DateTime(menses.first_day)
                : null;
        int period = menses.period;
        if (result != null && firstDay != null) {
            // Checks the `period` days starting from first_day, for example days 0 to 27 when
            // period is 28, and adds a priority-1 plan for each fertile day.
            for (int i = 0; i < period; i++) {
                DateTime date = firstDay.plusDays(i);
                if (isFertileDay(result, period, date)) {
                    plans.add(new SexPlan(DateUtils.toEpochSecondsOf(date), true, "根据月经周期预测", 1));
                }
            }
        }
        return plans;
    }

    public static int calcPeriodScore(@NonNull DateTime day, @NonNull PeriodInfo periodInfo, @Nullable PoMenses menses) {
        // Uses the cycle's own ovulation date as calcDate, so the scoring centres on that cycle.
        return calcConceptionScore(periodInfo.getOvlDate(), day, periodInfo.firstDate, periodInfo.bloodDays, periodInfo.periodDays, menses);
    }

    public static int calcDayScore(@Nullable DateTime calcDate, @NonNull DateTime day, @NonNull DateTime lastMensesStartDate, int bloodDays, int periodDays) {
        // Same scoring, taking the scan maturity from the PoMenses currently held by the
        // application.
        return calcConceptionScore(calcDate, day, lastMensesStartDate, bloodDays, periodDays, CrazyApplication.getInstance().getPoMenses());
    }

    /**
     * 计算某一天的受孕率
     * <p>
     * 基础分值为当天在预测排卵期内的概率值，经期内直接返回基础分值。
     * 以下几项同一天中分值不叠加：
     * 1. 当天在大排上的，分值 +15
     * 2. 当天排卵试纸显强阳或强阳转弱的，分值 +10
     * 3. BBT体温上升0.3度，分值 +5
     */
    public static int calcConceptionScore(@Nullable DateTime calcDate, @NonNull DateTime day, @NonNull DateTime lastMensesStartDate, int bloodDays, int periodDays, @Nullable PoMenses menses) {
        // Start-of-day timestamps of the day and of the day before; the previous day is needed
        // only for the temperature-rise check.
        long timeStamp = DateUtils.epochSecondsOf(day, true);
        long lastDayTimeStamp = DateUtils.epochSecondsOf(day.minusDays(1), true);

        lastMensesStartDate = DateUtils.toDateOnly(lastMensesStartDate);
        calcDate = calcDate == null ? null : DateUtils.toDateOnly(calcDate);
        // The cycle is taken to end periodDays after its start: a start on day 0 with periodDays
        // 28 ends on day 28. This end also bounds the search for test strips below.
        DateTime lastMensesEndDate = lastMensesStartDate.plusDays(periodDays);
        PeriodInfo periodInfo = new PeriodInfo(0, lastMensesStartDate, calcDate, lastMensesEndDate, bloodDays, periodDays, false);

        // 当天在下次预测排卵期内的基础分值
        int score = LuaFunApi.INSTANCE.getOvulationChance(timeStamp, periodInfo);
        DbNormalUtils db = DbNormalUtils.getInstance(CrazyApplication.getInstance());
        // With bloodDays 5, days 1 to 4 of the cycle return the base score only. Day 0 itself and
        // days before the cycle start go on to the bonus checks.
        int dayNumberInPeriod = lastMensesStartDate.numDaysFrom(day);
        if (dayNumberInPeriod < bloodDays && dayNumberInPeriod > 0) {
            return score;
        }

        // 以下几点是同一天中，分值不叠加

        boolean first = false;
        // 当天在大排上的，分值 +15
        if (!first && menses != null) {
            // The first scan in the database adds 15 only when maturity is at least 0.8 and the
            // scan falls on this day. Below 0.8 it is left to the next check.
            Bscan bscan = db.getFirstBscan();
            if (bscan != null) {
                DateTime bscanDate = DateUtils.fromSecondsLocal(bscan.getDate());
                if (menses.maturity > 1) {
                    if (day.isSameDayAs(bscanDate)) {
                        first = true;
                        score += 15;
                    }
                } else if (menses.maturity >= 0.8) {
                    // 推荐：当天
                    if (day.isSameDayAs(bscanDate)) {
                        first = true;
                        score += 15;
                    }
                }
            }
        }

        // 当天在大排上的，分值 +15
        if (!first) {
            // Any scan recorded on this day with status 1 adds 15, if the earlier check added
            // nothing.
            Bscan bscan = db.getBscanOnDay(timeStamp);
            if (bscan != null && bscan.getStatus() == 1) {
                if (DateUtils.fromSecondsLocal(bscan.getDate()).isSameDayAs(day)) {
                    first = true;
                    score += 15;
                }
            }
        }

        // 当天排卵试纸显强阳或强阳转弱的，分值 +10
        if (!first) {
            // Covers strips from the cycle start to the last second of the cycle's end day, which
            // is why 86399 is added.
            List<Ovulation> ovulations = db.getOvulationsBetween(
                    DateUtils.epochSecondsOf(lastMensesStartDate, true),
                    DateUtils.epochSecondsOf(lastMensesEndDate, true) + 86399L);
            // countPaperNotify returns record ids under the keys "ZhuanRuo" and "ZuiQiangYang";
            // the loop finds the matching records, and the later one wins if an id repeats.
            HashMap<String, Integer> map = LuaFunApi.INSTANCE.countPaperNotify(ovulations);
            Integer zhuanRuoId = map.get("ZhuanRuo");
            Integer zuiQiangId = map.get("ZuiQiangYang");
            Ovulation zhuanRuoOvuList = null;
            Ovulation zuiQiangOvuList = null;
            for (Ovulation o : ovulations) {
                if (zuiQiangId != null && o.getId() == zuiQiangId.intValue()) {
                    zuiQiangOvuList = o;
                }
                if (zhuanRuoId != null && o.getId() == zhuanRuoId.intValue()) {
                    zhuanRuoOvuList = o;
                }
            }
            // A "ZhuanRuo" record takes precedence. It counts on its own day, and also on the next
            // day when it was taken at 20:00 or later, so a reading at 21:00 gives +10 on both
            // days. When it exists but does not match, the "ZuiQiangYang" record is not checked.
            if (zhuanRuoOvuList != null) {
                DateTime dateTime = DateUtils.fromSecondsLocal(zhuanRuoOvuList.getDate());
                DateTime zhuanRuoOvuDate = dateTime;
                boolean after20 = dateTime.getHour() >= 20;
                boolean isSameDay = zhuanRuoOvuDate.isSameDayAs(day);
                boolean isNextDay = zhuanRuoOvuDate.plusDays(1).isSameDayAs(day);
                if (isSameDay || (after20 && isNextDay)) {
                    first = true;
                    score += 10;
                }
            } else if (zuiQiangOvuList != null) {
                if (DateUtils.fromSecondsLocal(zuiQiangOvuList.getDate()).isSameDayAs(day)) {
                    first = true;
                    score += 10;
                }
            }
        }

        // BBT体温上升0.3度，分值+5
        if (!first) {
            // A value of 0 or less counts as no reading. Both days need a reading, and the rise
            // must be more than 0.3: 36.4 followed by 36.8 adds 5.
            double lastTemperature = db.getTemperatureValue(lastDayTimeStamp);
            double tempTemperature = db.getTemperatureValue(timeStamp);
            // 体温上升 0.3
            if (lastTemperature > 0.0 && tempTemperature > 0.0) {
                if (tempTemperature - lastTemperature > 0.3) {
                    score += 5;
                }
            }
        }
        return score;
    }

    /**
     * 高：>= 25，中：>= 15，其余为低
     */
    public static String getLevelLabel(double rate) {
        // For example, 25 gives high, 24.9 gives medium and 14.9 gives low.
        if (rate >= 25) {
            return LEVEL_HIGH;
        } else if (rate < 25 && rate >= 15) {
            return LEVEL_MEDIUM;
        } else {
            return LEVEL_LOW;
        }
    }

    public static void addPlan(@NonNull SexPlan sexPlan, @NonNull Map<String, DaySexPlans> mp, @NonNull DbNormalUtils db) {
        // Plans are grouped by the formatted date of their timestamp. hasSexOnDay is queried only
        // when a date is first seen, and later plans for that date are appended to the same entry.
        String date = DateUtils.formatDateOfSeconds(sexPlan.planTimestamp);
        DaySexPlans daySexPlans = mp.get(date);
        if (daySexPlans == null) {
            daySexPlans = new DaySexPlans();
            daySexPlans.setHasDone(db.hasSexOnDay(sexPlan.planTimestamp));
        }
        daySexPlans.add(sexPlan);
        mp.put(date, daySexPlans);
    }

    @NonNull
    public static ArrayList<SexPlan> getOvulationTestPlans(@Nullable PoMenses menses, @NonNull DbNormalUtils db) {
        ArrayList<SexPlan> plans = new ArrayList<>();
        if (menses != null && DateTime.isParseable(menses.first_day)) {
            // Reads strips from the start of first_day to the end of today.
            List<Ovulation> allOvulations = db.getOvulationsBetween(DateUtils.toEpochSecondsOf(new DateTime(menses.first_day)), DateUtils.toEpochSecondsOf(DateUtils.today().getEndOfDay()));
            HashMap<String, Integer> stringIntegerHashMap = LuaFunApi.INSTANCE.countPaperNotify(allOvulations);
            Integer zuiQiangId = stringIntegerHashMap.get("ZuiQiangYang");
            Integer zhuanRuoId = stringIntegerHashMap.get("ZhuanRuo");
            Ovulation zhuanRuoOvuList = null;
            Ovulation zuiQiangOvuList = null;
            for (Ovulation o : allOvulations) {
                if (zuiQiangId != null && o.getId() == zuiQiangId.intValue()) {
                    zuiQiangOvuList = o;
                }
                if (zhuanRuoId != null && o.getId() == zhuanRuoId.intValue()) {
                    zhuanRuoOvuList = o;
                }
            }

            // Plans are made only when a "ZuiQiangYang" record exists; a "ZhuanRuo" plan is added
            // only alongside it.
            if (zuiQiangOvuList != null) {
                if (zhuanRuoOvuList != null) {
                    // 转弱时间后推四个小时
                    long zhuanRuoTimestamp = zhuanRuoOvuList.getDate() + 14400L;
                    plans.add(new SexPlan(roundToHour(zhuanRuoTimestamp),
                            false,
                            DateUtils.formatHourMinuteOfSeconds(zhuanRuoOvuList.getDate()) + "测排卵试纸显强阳转弱",
                            3));
                }

                // Both strip plans use priority 3.
                int level = 3;
                plans.add(new SexPlan(roundToHour(zuiQiangOvuList.getDate()),
                        true,
                        DateUtils.formatHourMinuteOfSeconds(zuiQiangOvuList.getDate()) + "测排卵试纸显强阳",
                        level));
            }
        }
        return plans;
    }

    @Deprecated
    public static int getPregnancyWeek(long date) {
        ArrayList<DateRange> ranges = getPregnancyStageRanges();
        DateRange findRange = findRange(DateUtils.startOfDayEpochSeconds(date), ranges);
        // Whole days from the range start divided by 7: 20 days gives week 2. A date inside no
        // range gives 0.
        return findRange != null ? findRange.getStart().numDaysFrom(DateUtils.fromSecondsLocal(date)) / 7 : 0;
    }

    @Deprecated
    @Nullable
    public static DateRange findRange(long seconds, @NonNull ArrayList<DateRange> periodInfoRanges) {
        // Compares dates without the time of day. A range matches on its start day or strictly
        // before its end, so the end day is excluded. A range with a null end matches only on its
        // start day, and the first match in list order wins.
        DateTime time = DateUtils.toDateOnly(DateUtils.fromSecondsLocal(seconds));
        for (DateRange r : periodInfoRanges) {
            if (time.equals(r.getStart())) {
                return r;
            } else if (time.gt(r.getStart()) && r.getEnd() != null && time.lt(r.getEnd())) {
                return r;
            }
        }
        return null;
    }

    @NonNull
    public static ArrayList<DateRange> getPregnancyStageRanges() {
        ArrayList<DateRange> ranges = new ArrayList<>();
        long time = DateUtils.toEpochSecondsOf(DateUtils.today());
        ArrayList<PregnancyStage> pregnancyStageList = PeriodStateManager.getInstance().getPregnancyStages();
        boolean isPregnancy = PeriodStateManager.getInstance().getState().isPregnant();
        for (PregnancyStage stage : pregnancyStageList) {
            DateRange range = new DateRange();
            range.setEnd(stage.getEndDate());
            // The stage that holds today, while pregnant, starts from getStartDate; every other
            // stage starts from getBloodFirstDate.
            range.setStart((isPregnancy && stage.contain(time)) ? stage.getStartDate() : stage.getBloodFirstDate());
            ranges.add(range);
        }
        return ranges;
    }

    public static long roundToHour(long date) {
        DateTime ti = DateUtils.fromSecondsLocal(date);
        // Minutes above 30 round up and 30 or fewer round down: 10:45 becomes 11:00 and 10:30
        // becomes 10:00. Seconds are left as they were.
        if (ti.getMinute() > 30) {
            date += 3600L;
        }
        return date - (ti.getMinute() * 60);
    }

    @NonNull
    public static ArrayList<SexPlan> getBasalTempPlans(@Nullable PoMenses menses, @NonNull DbNormalUtils db) {
        ArrayList<SexPlan> plans = new ArrayList<>();
        // 经期结束后至今天
        if (menses != null && DateTime.isParseable(menses.first_day)) {
            // Scans from the day after bleeding ends, first_day plus bloodDays, through today. If
            // that day is after today, days is negative and nothing is scanned.
            DateTime afterBloodStartDate = new DateTime(menses.first_day).plusDays(menses.bloodDays);
            DateTime endDate = DateUtils.today();
            DateTime pregnancyRecordDate = getPregnancyRecordDate();
            int days = afterBloodStartDate.numDaysFrom(endDate);
            for (int i = 0; i <= days; i++) {
                long current = DateUtils.epochSecondsOf(afterBloodStartDate.plusDays(i), true);
                // On the first pass this is the last bleeding day, so a rise on the very first day
                // after bleeding is caught too.
                long prev = DateUtils.epochSecondsOf(afterBloodStartDate.plusDays(i - 1), true);
                double currentTemp = db.getTemperatureValue(current);
                double prevTemp = db.getTemperatureValue(prev);

                // 体温上升 0.3 ， 如果有怀孕记录，在怀孕记录日期及之后的，不算
                if (currentTemp > 0 && prevTemp > 0 && currentTemp - prevTemp > 0.3
                        && (pregnancyRecordDate == null || pregnancyRecordDate.gt(afterBloodStartDate.plusDays(i)))) {
                    plans.add(new SexPlan(current, true, "基础体温预测24小时内排卵", 2));
                }


            }
        }
        return plans;
    }


    @Nullable
    public static DateTime getPregnancyRecordDate() {
        DateTime pregnancyRecordDate = null;
        boolean isPregnancy = PeriodStateManager.getInstance().getState().isPregnant();
        // There is a record date only while pregnant and when the current period info holds a
        // pregnancy stage; otherwise the result is null.
        PregnancyStage ps = isPregnancy ? PeriodStateManager.getInstance().getState().getPeriodInfo().pregnancyStage : null;
        if (ps != null) {
            pregnancyRecordDate = ps.getRecordDate();
        }
        return pregnancyRecordDate;
    }

    @NonNull
    public static List<Double> getValidTemperatures(@NonNull PeriodInfoEx p) {
        long startTimestamp = DateUtils.epochSecondsOf(p.firstDate, true);
        long endTimestamp = DateUtils.epochSecondsOf(p.endDate, true);
        List<Temperature> tempList = DbNormalUtils.getInstance(CrazyApplication.getInstance()).getTemperaturesInRange(startTimestamp, endTimestamp);
        ArrayList<Double> temps = new ArrayList<>();
        for (Temperature t : tempList) {
            // Keeps only readings that Tools places between 36.1 and 37.4 and drops null entries.
            if (t != null && Tools.isNotAbove(t.getTemperature(), 37.4) && Tools.isNotBelow(t.getTemperature(), 36.1)) {
                temps.add(t.getTemperature());
            }
        }
        return temps;
    }


    /**
     * @return 如果没有，就返回0
     */
    public static long getPregnancyEndTimestamp() {
        boolean isPregnancy = PeriodStateManager.getInstance().getState().isPregnant();
        // The end timestamp is read only while pregnant.
        PregnancyStage ps = isPregnancy ? PeriodStateManager.getInstance().getState().getPeriodInfo().pregnancyStage : null;
        DateTime endDate = ps != null ? ps.getEndDate() : null;
        return endDate != null ? DateUtils.toEpochSecondsOf(endDate) : 0;
    }

    /**
     * 如果此周期没有排卵日则为异常周期
     * 如果排卵日两侧各有至少10个体温记录，则为正常周期
     *
     * @return true 表示本周期为完整周期，可以参查基础体温
     */
    public static boolean isValidCycle(@NonNull PeriodInfoEx p) {
        if (p.ovalute == null) {
            return false;
        }
        // First window: from the end of bleeding up to the day before ovulation. Second window:
        // from the day after ovulation to the end of the cycle. The ovulation day itself is in
        // neither window.
        long endOfLastBlood = DateUtils.epochSecondsOf(p.optBloodEndDate(), true);
        long startOfOvuNext = DateUtils.epochSecondsOf(p.ovalute, true);
        long endOfThisPeriod = DateUtils.epochSecondsOf(p.endDate, true);
        // 月经结束日至本次排卵日前一天的体温个数
        DbNormalUtils helper = DbNormalUtils.getInstance(CrazyApplication.getInstance());
        long startTimestamp = endOfLastBlood;
        long endTimestamp = startOfOvuNext - 86400L;
        long count1 = helper.countTemperaturesInRange(startTimestamp, endTimestamp);
        // The second window is queried only after the first one has at least 10 readings.
        if (count1 < 10) {
            return false;
        }

        // 本次排卵日后一天至本次月经结束日的体温个数
        startTimestamp = startOfOvuNext + 86400L;
        endTimestamp = endOfThisPeriod;
        long count2 = helper.countTemperaturesInRange(startTimestamp, endTimestamp);

        return count2 >= 10;
    }

    public static boolean isFertileDay(DateTime lastPeriodEnd, int period, @Nullable DateTime date) {
        if (date == null) {
            return false;
        }
        // Builds a minimal PeriodInfo with `date` as the first date, lastPeriodEnd in the second
        // date slot and 0 bleeding days. LuaFunApi makes the decision.
        PeriodInfo periodInfo = new PeriodInfo(0, date, lastPeriodEnd, null, 0, period, false);
        return LuaFunApi.INSTANCE.isSuggestSexDay(DateUtils.epochSecondsOf(date, true), periodInfo);
    }

    /**
     * inputDate 是否在 startDate 起的 bleedDays 天内
     */
    public static boolean isWithinDays(@NonNull DateTime startDate, int bleedDays, @NonNull DateTime inputDate) {
        // With bleedDays 5, days 0 to 4 from startDate match and day 5 does not. Dates before the
        // start never match, and neither does anything when bleedDays is 0 or less.
        int days = startDate.numDaysFrom(inputDate);
        return days >= 0 && days < bleedDays;
    }


    public static final String LEVEL_HIGHEST = "最高";
    public static final String LEVEL_HIGH = "高";
    public static final String LEVEL_MEDIUM = "中";
    public static final String LEVEL_LOW = "低";

    /** The due date derived from the period data, in epoch seconds; 0 when no pregnancy start is known. */
    public static long getDueDate() {
        DateTime dueDate = getDueDate(PeriodStateManager.getPregnancyStartDate());
        return dueDate == null ? 0 : DateUtils.toEpochSeconds(dueDate);
    }

    /** A pregnancy day count as shown on screen: kept within 0 to 280 days. */
    public static int toDisplayDays(int days) {
        // For example, -3 gives 0 and 300 gives 280.
        return Math.max(0, Math.min(280, days));
    }

    /** The first day of the user's latest period, or null with no period recorded. */
    @Nullable
    public static DateTime getCurrentFirstDate() {
        PeriodInfoEx last = PeriodStateManager.getInstance().getLastPeriodInfo();
        return last != null ? last.firstDate : null;
    }

    /** A pregnancy rate as shown to the user: whole percent, e.g. 25 gives "25%"; 1 or less gives "<1%". */
    public static String formatRate(double rate) {
        return rate <= 1 ? "<1%" : Tools.formatNumber(rate, 0) + "%";
    }

    /** What the basal temperature record of today suggests, shown as the tip of the temperature chart. */
    public enum INTELLIGENT_ANALYSIS {
        OVULATION_NORMAL,
        SUGGESTIONS_OF_SEX,
        COMING_OF_MENSTRUATION,
        HIGH_OF_TEMPERATURE,
        CHANCE_OF_PREGNANT
    }

    /** Days in a row, up to today, whose temperature is above the base temperature (set by getCurrentIntelligentAnalysis). */
    public static int analysisNumber;

    /**
     * Today's analysis from the temperatures around today against getBaseTemperature: 18 or more
     * high days in a row suggest a pregnancy, 3 or more a high phase; a low reading today after at
     * least 10 high days suggests the period is coming; otherwise a suggested sex day of the
     * current cycle, or nothing particular.
     */
    public static INTELLIGENT_ANALYSIS getCurrentIntelligentAnalysis() {
        DbNormalUtils db = DbNormalUtils.getInstance(CrazyApplication.getInstance());
        double base = getBaseTemperature();
        long today = DateUtils.startOfDayEpochSeconds(DateUtils.nowSeconds());
        // The count of high days is stored in analysisNumber before any return, so callers can
        // read it after this call. The pregnancy threshold of 18 must be tested before the
        // threshold of 3.
        analysisNumber = countHighDays(db, today, base);
        if (analysisNumber >= 18) {
            return INTELLIGENT_ANALYSIS.CHANCE_OF_PREGNANT;
        }
        if (analysisNumber >= 3) {
            return INTELLIGENT_ANALYSIS.HIGH_OF_TEMPERATURE;
        }
        Temperature todayTemp = db.getTemperatureOnDay(today);
        // A count of 0 with a positive reading today means today is at or below base. Counting
        // then restarts from yesterday, so 12 high days ending yesterday give
        // COMING_OF_MENSTRUATION.
        if (analysisNumber == 0 && todayTemp != null && todayTemp.getTemperature() > 0
                && countHighDays(db, today - 86400, base) >= 10) {
            return INTELLIGENT_ANALYSIS.COMING_OF_MENSTRUATION;
        }
        PeriodInfo current = PeriodStateManager.getInstance().getPeriodInfoAt(today);
        if (current != null && LuaFunApi.INSTANCE.isSuggestSexDay(today, current)) {
            return INTELLIGENT_ANALYSIS.SUGGESTIONS_OF_SEX;
        }
        return INTELLIGENT_ANALYSIS.OVULATION_NORMAL;
    }

    /** Days in a row ending on the given day whose recorded temperature is above base. */
    private static int countHighDays(DbNormalUtils db, long day, double base) {
        int count = 0;
        // Walks back one day at a time from `day` and stops at the first missing reading or one at
        // or below base, or after 60 days. Readings above base today, yesterday and two days ago,
        // with none three days ago, give 3.
        for (long d = day; count < 60; d -= 86400) {
            Temperature t = db.getTemperatureOnDay(d);
            if (t == null || t.getTemperature() <= base) {
                break;
            }
            count++;
        }
        return count;
    }

    /** Weeks 0 to 12 of the pregnancy that holds date (epoch seconds), by getPregnancyWeek. */
    public static boolean isFirstTrimester(long date) {
        // A date inside no stage range gives week 0 and so counts as the first trimester.
        return getPregnancyWeek(date) < 13;
    }

    /** Weeks 13 to 27 of the pregnancy that holds date (epoch seconds). */
    public static boolean isSecondTrimester(long date) {
        int week = getPregnancyWeek(date);
        return week >= 13 && week < 28;
    }

    /** Week 28 on of the pregnancy that holds date (epoch seconds). */
    public static boolean isThirdTrimester(long date) {
        return getPregnancyWeek(date) >= 28;
    }

    /** The ovulation period: from 5 days before the ovulation day to 4 days after it. */
    public static boolean isOvulaPeriod(@Nullable DateTime ovulationDate, int periodDays, @Nullable DateTime date) {
        // periodDays is only checked to be positive. With ovulation on cycle day 14, days 9 to 18
        // are in the period.
        if (ovulationDate == null || date == null || periodDays <= 0) {
            return false;
        }
        int days = ovulationDate.numDaysFrom(date);
        return days >= -5 && days <= 4;
    }

    /**
     * Whether the day falls on a bleeding day of one of the menses' cycles (or, with no cycle
     * list, of the cycle starting on first_day).
     */
    public static boolean isYueJinQi(@NonNull PoMenses menses, @NonNull DateTime date) {
        for (PeriodInfo info : menses.periodInfoList) {
            // A cycle with 0 or fewer bleeding days falls back to menses.bloodDays, and cycles
            // without a first date are skipped.
            int bleedDays = info.bloodDays > 0 ? info.bloodDays : menses.bloodDays;
            if (info.firstDate != null && isWithinDays(info.firstDate, bleedDays, date)) {
                return true;
            }
        }
        // first_day is used only when the cycle list is empty.
        return menses.periodInfoList.isEmpty() && DateTime.isParseable(menses.first_day)
                && isWithinDays(new DateTime(menses.first_day), menses.bloodDays, date);
    }

    /** The day the current pregnancy is counted from, as "YYYY-MM-DD"; "" when the user isn't pregnant. */
    public static String getPregnancyDate() {
        DateTime date = getPregnancyRecordDate();
        // date4j's pattern for a year-month-day text; the empty string marks no record date.
        return date == null ? "" : date.format("YYYY-MM-DD");
    }
}
