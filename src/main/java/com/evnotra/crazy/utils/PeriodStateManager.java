/*
 * Caches cycles and pregnancy stages built from one PoMenses and answers per-day questions against
 * them: stage, day indexes, ovulation, scores and the postpartum recovery range. It also keeps
 * today's TodayStatus. setMenses rebuilds both copy-on-write lists and recomputes the state.
 * getState recomputes it again when the day changes, and every recompute is posted to the
 * LiveData. Most queries go through getPeriodInfoAt and getPregnancyStageAt, and a pregnancy stage
 * takes precedence over cycle status wherever both are checked. Timestamps are epoch seconds
 * turned into local dates.
 */
package com.evnotra.crazy.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.db.Baby;
import com.evnotra.crazy.db.Pregnancy;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.entity.PeriodInfo;
import com.evnotra.crazy.entity.PeriodInfoEx;
import com.evnotra.crazy.entity.PoMenses;
import com.evnotra.crazy.entity.PregnancyStage;
import com.evnotra.crazy.entity.ProStage;
import com.evnotra.crazy.views.DateRange;

import util.DateUtils;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 经期状态的缓存
 */
public class PeriodStateManager {

    /**
     * Copy-on-write, so iterating readers work on a snapshot while setMenses replaces the
     * contents; the last element is treated as the last cycle.
     */
    public final CopyOnWriteArrayList<PeriodInfoEx> periodInfos = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<PregnancyStage> pregnancyStages = new CopyOnWriteArrayList<>();

    /**
     * 9 * 31 = 279 days. It is counted back from a final due date to get a pregnancy start, and
     * forward from the start to get the expected end on the last cycle.
     */
    public static final int PREGNANT_DAYS = 9 * 31;

    /**
     * Created lazily by getInstance and never reset here.
     */
    public static PeriodStateManager instance;

    /**
     * Cached TodayStatus; getState replaces it once its date is no longer today.
     */
    public TodayStatus state;

    /**
     * Source of both lists; also passed to forecastNextPeriod and calcPeriodScore, so it must stay
     * in step with the lists.
     */
    public PoMenses menses;
    public final MutableLiveData<TodayStatus> stateLiveData = new MutableLiveData<>();

    /**
     * Day statuses 2, 4 and 8 count as YueJin; getProStage checks this group first.
     */
    public static boolean isYueJinStatus(int status) {
        return status == 2 || status == 4 || status == 8;
    }

    /**
     * Day statuses 16, 32, 64 and 128 count as PaiLuan.
     */
    public static boolean isPaiLuanStatus(int status) {
        return status == 16 || status == 64 || status == 128 || status == 32;
    }

    /**
     * Day statuses 1, 256 and 512 count as AnQuan; a value outside all three groups makes
     * getProStage return UNKNOW.
     */
    public static boolean isAnQuanStatus(int status) {
        return status == 512 || status == 1 || status == 256;
    }

    public static PeriodStateManager getInstance() {
        if (instance == null) {
            instance = new PeriodStateManager();
        }
        return instance;
    }

    /**
     * 当前怀孕的开始日期。
     */
    @Nullable
    public static DateTime getPregnancyStartDate() {
        // Only the last cycle is checked, so an earlier pregnancy never counts as current.
        PeriodInfoEx info = getInstance().getLastPeriodInfo();
        if (info != null && info.hasPregnancyStage()) {
            return info.pregnancyStage.getStartDate();
        }
        return null;
    }

    /**
     * 最后一个月经周期的开始日期
     */
    @Nullable
    public static DateTime getFirstPeriodDate() {
        PeriodInfo info = getInstance().getLastPeriodInfo();
        return info != null ? info.firstDate : null;
    }

    /**
     * A null menses empties both lists. Otherwise each PeriodInfo is wrapped in the order of
     * periodInfoList, and those with a pregnantDay also get a stage, which is added to both the
     * wrapper and the stage list. The new lists are built in full before the shared ones are
     * replaced.
     */
    public void setMenses(@Nullable PoMenses menses) {
        long time = System.currentTimeMillis();
        List<PeriodInfoEx> periods = new ArrayList<>();
        List<PregnancyStage> stages = new ArrayList<>();

        this.menses = menses;
        if (this.menses != null) {
            DbNormalUtils db = DbNormalUtils.getInstance(CrazyApplication.getContext());
            for (PeriodInfo info : this.menses.periodInfoList) {
                PeriodInfoEx ex = new PeriodInfoEx(info);
                if (ex.pregnantDay != null) {
                    PregnancyStage stage = createPregnancyStage(db, ex);
                    ex.setPregnancy(stage);
                    stages.add(stage);
                }
                periods.add(ex);
            }
        }
        this.periodInfos.clear();
        this.periodInfos.addAll(periods);
        this.pregnancyStages.clear();
        this.pregnancyStages.addAll(stages);
        // Recomputed here and posted, so observers see the new data without waiting for the next
        // day.
        state = refreshState();
        DebugLog.logVerboseWithTag("GrilLife", (System.currentTimeMillis() - time) + "ms");
    }

    @NonNull
    public final PregnancyStage createPregnancyStage(@NonNull DbNormalUtils db, @NonNull PeriodInfoEx info) {
        DateTime expectedEndDate;
        DateTime expectedStartDate = info.firstDate;

        // 1. adjust start date
        Pregnancy pregnancy = db.getPregnancyOnDay(DateUtils.epochSecondsOf(info.pregnantDay, true));
        if (pregnancy != null) {
            List<Pregnancy.DateHistory> list = pregnancy.dateHistoryToList();
            // A null history counts as empty, so the size check below fails and the start is kept.
            if (list == null) {
                list = Collections.emptyList();
            }
            // Example: a final due date D gives D minus 279 days. The value is computed even when
            // the due date is 0 but only used when it is positive.
            DateTime startDate = DateUtils.toDateOnly(DateUtils.fromSecondsLocal(pregnancy.getDue_date_final()))
                    .minusDays(PREGNANT_DAYS);
            // The start moves only when there is a final due date, the derived start differs from
            // the cycle's first date, and the date history has more than one entry.
            if (pregnancy.getDue_date_final() > 0 && !expectedStartDate.isSameDayAs(startDate) && list.size() > 1) {
                expectedStartDate = startDate;
            }
        }

        // 2. adjust end date
        if (info.pregnantEndDay != null) {
            expectedEndDate = info.pregnantEndDay;
        } else if (info.isLastPeriod) {
            expectedEndDate = expectedStartDate.plusDays(PREGNANT_DAYS);
            DateTime today = DateUtils.today();
            // Example: a start 300 days ago projects an end 21 days ago, which is not after today,
            // so the end becomes tomorrow and the pregnancy still covers today.
            if (expectedEndDate.lteq(today)) {
                expectedEndDate = today.plusDays(1);
            }
        } else {
            expectedEndDate = info.endDate;
        }
        return new PregnancyStage(DateUtils.toDateOnly(expectedStartDate), DateUtils.toDateOnly(info.firstDate),
                DateUtils.toDateOnly(expectedEndDate), DateUtils.toDateOnly(info.pregnantDay));
    }

    /**
     * Only the stage list is emptied; cycles keep their own pregnancyStage, and the state is not
     * recomputed.
     */
    public void clearPregnancyStages() {
        if (!pregnancyStages.isEmpty()) {
            pregnancyStages.clear();
        }
    }

    /**
     * 判断给定日期是否在恢复期
     */
    public boolean isInRecovery(long timestamp) {
        return isInRange(getBabyRange(), timestamp);
    }

    public boolean isInRange(@Nullable DateRange range, long timestamp) {
        // A null range gives false; both range ends count as inside.
        return range != null && range.containsDateInclusive(DateUtils.toDateOnly(DateUtils.fromSecondsLocal(timestamp)));
    }

    /**
     * 给定日期是否处于怀孕阶段
     */
    public boolean isPregnant(long timestamp) {
        return getPregnancyStageAt(timestamp) != null;
    }

    /**
     * 判断给定日期是否在建档日期之后
     */
    public boolean isAfterRecordDate(long timestamp) {
        PregnancyStage stage = getPregnancyStageAt(timestamp);
        if (stage == null) return false;

        // True only strictly after the record date; the record day itself gives false.
        return DateUtils.toDateOnly(DateUtils.fromSecondsLocal(timestamp))
                .gt(stage.getRecordDate());
    }

    /**
     * 判断是否还没有经期数据
     */
    public boolean hasNoPeriodInfo() {
        return periodInfos.isEmpty();
    }

    /**
     * 是否是排卵日
     */
    public boolean isOvulationDay(long timestamp) {
        // Pregnant days are never reported as ovulation days, whatever the cycle says.
        if (isPregnant(timestamp)) {
            return false;
        }
        PeriodInfoEx info = getPeriodInfoAt(timestamp);
        return info != null && LuaFunApi.INSTANCE.isSuggestSexDay(timestamp, info);
    }

    /**
     * 获取给定时间的PeriodInfoEx，若不存在，且给定时间在最后一个周期之后、
     * 最后一个周期的怀孕阶段没有延续到今天之后，则返回预测的PeriodInfoEx
     */
    @Nullable
    public PeriodInfoEx getPeriodInfoAt(long timestamp) {
        // Stored cycles are checked first. A date before the first cycle or in a gap between
        // cycles gives null.
        for (PeriodInfoEx info : periodInfos) {
            if (info.contain(timestamp)) {
                return info;
            }
        }
        if (!hasNoPeriodInfo()) {
            PeriodInfoEx info = periodInfos.get(periodInfos.size() - 1);
            if (DateUtils.toDateOnly(DateUtils.fromSecondsLocal(timestamp)).gt(info.endDate)) {
                // A forecast is made only for dates after the last cycle's end, and only if that
                // cycle has no pregnancy or its pregnancy ends on or before today. The forecast is
                // built anew on each call and never stored.
                if (info.pregnancyStage == null ||
                        !info.pregnancyStage.getEndDate().gt(DateUtils.today())) {
                    PeriodInfo forecast = PoMensesUtil.forecastNextPeriod(timestamp, menses);
                    return new PeriodInfoEx(forecast);
                }
            }
        }
        return null;
    }

    /**
     * 获取给定时间所在的怀孕阶段
     */
    @Nullable
    public PregnancyStage getPregnancyStageAt(long timestamp) {
        for (PregnancyStage stage : pregnancyStages) {
            if (stage.contain(timestamp)) {
                return stage;
            }
        }
        return null;
    }

    @NonNull
    public TodayStatus refreshState() {
        DateTime today = DateUtils.today();
        // Everything below is evaluated at the start of today, in seconds.
        long now = DateUtils.epochSecondsOf(today, true);
        PeriodInfoEx periodInfo = getPeriodInfoAt(now);
        ProStage proStage = getProStage(now);
        int pregnantDay = getPregnancyDayIndex(now);
        int periodDay = getPeriodDayIndex(now);
        boolean ovulationDay = isOvulationDay(now);
        int periodDayCode = getPeriodDayCode(now);
        boolean isInRecovery = proStage == ProStage.RECOVERY;
        TodayStatus status = new TodayStatus(today, proStage, periodInfo,
                periodDay, ovulationDay, pregnantDay, periodDayCode, isInRecovery);
        // postValue lets this run off the main thread; observers get the value later on the main
        // thread.
        stateLiveData.postValue(status);
        return status;
    }

    /**
     * 返回经期信息，复制一份。保证调用安全
     */
    @NonNull
    public ArrayList<PeriodInfoEx> getPeriodInfos() {
        return new ArrayList<>(periodInfos);
    }

    /**
     * 返回怀孕信息，复制一份。保证调用安全
     */
    @NonNull
    public ArrayList<PregnancyStage> getPregnancyStages() {
        return new ArrayList<>(pregnancyStages);
    }

    /**
     * Pregnancy wins over recovery: 3 for pregnant, 2 for recovery, 1 otherwise. getState may
     * recompute the state first.
     */
    public int getCurrentStateType() {
        int selectState = 1;

        if (getState().isPregnantState())
            selectState = 3;
        else if (getState().isRecoveryState())
            selectState = 2;

        return selectState;
    }

    /**
     * 经期第n天
     */
    public int getPeriodDayIndex(long timestamp) {
        PeriodInfo periodInfo = getPeriodInfoAt(timestamp);
        // -1 when no stored or forecast cycle covers the day.
        return periodInfo != null ? periodInfo.getDayIndexInPeriod(timestamp) : -1;
    }

    public int getPregnancyDayIndex(long timestamp) {
        PregnancyStage stage = getPregnancyStageAt(timestamp);
        return stage != null ? stage.getDayIndexInPregnancy(timestamp) : -1;
    }

    @NonNull
    public String formatPregnancyWeeks(long timestamp) {
        int pregnantDay = getPregnancyDayIndex(timestamp);
        if (pregnantDay >= 0) {
            // Integer division and remainder by 7: day index 45 gives 6 weeks and 3 days; not
            // pregnant gives an empty string.
            return "孕" + pregnantDay / 7 + "周" + pregnantDay % 7 + "天";
        } else {
            return "";
        }
    }

    /**
     * 周期时期，月经，排卵，安全期，怀孕等
     */
    @NonNull
    public ProStage getProStage(long timestamp) {
        // Checked in a fixed order: pregnancy, then recovery, then the cycle's day status;
        // anything not covered gives UNKNOW.
        if (isPregnant(timestamp)) {
            return ProStage.HuaiYun;
        }
        if (isInRecovery(timestamp)) {
            return ProStage.RECOVERY;
        }
        PeriodInfo info = getPeriodInfoAt(timestamp);
        if (info != null) {
            int dayStatus = info.getDayStatus(timestamp);
            if (isYueJinStatus(dayStatus)) return ProStage.YueJin;
            if (isPaiLuanStatus(dayStatus)) return ProStage.PaiLuan;
            if (isAnQuanStatus(dayStatus)) return ProStage.AnQuan;
        }
        return ProStage.UNKNOW;
    }

    public int getDayStatus(long timestamp) {
        // Normalized to the start of the day before the lookup; 0 when no cycle covers it.
        timestamp = DateUtils.startOfDayEpochSeconds(timestamp);
        PeriodInfo info = getInstance().getPeriodInfoAt(timestamp);
        return info != null ? info.getDayStatus(timestamp) : 0;
    }

    /**
     * 获取最后一个周期信息，没有时返回null
     */
    @Nullable
    public PeriodInfoEx getLastPeriodInfo() {
        if (!periodInfos.isEmpty()) {
            return periodInfos.get(periodInfos.size() - 1);
        }
        return null;
    }

    @Nullable
    public PregnancyStage getLastPregnancyStage() {
        // The last stage in setMenses order.
        if (pregnancyStages.size() > 0) {
            return pregnancyStages.get(pregnancyStages.size() - 1);
        }
        return null;
    }

    @Nullable
    public DateRange getBabyRange() {
        // Only the first baby counts, and its birthday must fall in a cycle with a pregnancy
        // stage; otherwise there is no range. The range runs from the birthday to that cycle's
        // end.
        Baby baby = DbNormalUtils.getInstance(CrazyApplication.getContext()).getFirstBaby();
        if (baby != null) {
            PeriodInfoEx periodInfo = getPeriodInfoAt(baby.getBirthday());
            if (periodInfo != null && periodInfo.hasPregnancyStage()) {
                DateTime startDate = DateUtils.toDateOnly(DateUtils.fromSecondsLocal(baby.getBirthday()));
                DateTime endDate = periodInfo.endDate;
                // 对于最后一阶段周期，修正产后恢复阶段结束信息以确保产后恢复期最少有3个月。
                if (periodInfo.isLastPeriod) {
                    int diffDays = startDate.numDaysFrom(endDate);
                    // today.numDaysFrom(birthday) is negative for a past birthday, so negating it
                    // gives the days elapsed since birth.
                    int todayDiff = -DateUtils.today().numDaysFrom(startDate);// 取负值
                    if (diffDays < 90) {
                        // On the last cycle a span under 90 days is stretched. Example: birthday
                        // 30 days ago with the cycle ending 10 days later gives max(30, 89) = 89
                        // days after birth; birthday 120 days ago gives 120 days, which is today.
                        endDate = startDate.plusDays(Math.max(todayDiff, 89));
                    }
                }
                return new DateRange(startDate, endDate);
            }
        }
        return null;
    }

    @NonNull
    public TodayStatus getState() {
        // support new day
        DateTime today = DateUtils.today();
        // A null state or a state from an earlier date is rebuilt, which also posts it to the
        // LiveData.
        if (state == null || !state.getDate().isSameDayAs(today)) {
            state = refreshState();
        }
        return state;
    }

    @NonNull
    public LiveData<TodayStatus> getStateLiveData() {
        // Makes sure a state has been computed and posted before the caller starts observing.
        getState();
        return stateLiveData;
    }

    /**
     * 获取给定时间的周期分数
     */
    public int getPeriodDayCode(long timestamp) {
        // Returns 1 on pregnant days, unlike getPregnancyRate, which returns 0 there; otherwise it
        // returns the same score, or 0 when no cycle covers the day.
        if (isPregnant(timestamp)) {
            return 1;
        }
        PeriodInfoEx periodInfo = getPeriodInfoAt(timestamp);
        if (periodInfo != null) {
            return PoMensesUtil.calcPeriodScore(DateUtils.fromSecondsLocal(timestamp), periodInfo, menses);
        }
        return 0;
    }

    /**
     * Rebuilds the period and pregnancy lists and today's state from the menses data held now, for
     * callers that changed records these are derived from.
     */
    public void refreshCache() {
        setMenses(menses);
    }

    /**
     * The pregnancy rate of a day (a percentage score): the conception score of the day within the
     * cycle it falls in (PoMensesUtil.calcPeriodScore); 0 while pregnant or when no cycle covers it.
     */
    public int getPregnancyRate(long timestamp) {
        if (isPregnant(timestamp)) return 0;
        PeriodInfoEx info = getPeriodInfoAt(timestamp);
        if (info == null) return 0;
        return PoMensesUtil.calcPeriodScore(DateUtils.fromSecondsLocal(timestamp), info, menses);
    }

    /** Whether sex is suggested on that day: a fertile day of the cycle it falls in, when not pregnant. */
    public boolean isSexRecommended(long timestamp) {
        if (isPregnant(timestamp)) return false;
        PeriodInfoEx info = getPeriodInfoAt(timestamp);
        // Uses the same logic as isOvulationDay.
        return info != null && LuaFunApi.INSTANCE.isSuggestSexDay(timestamp, info);
    }

    /** Whether the cycle prediction has its own base: a computed cycle length from the user's data. */
    @NonNull
    public CycleStatus getCycleStatus() {
        // Ready only when menses exists and reports a cycle length above zero.
        return new CycleStatus(menses != null && menses.getPeriod() > 0);
    }

    /** The readiness of the cycle prediction, see getCycleStatus. */
    public static final class CycleStatus {
        private final boolean ready;

        public CycleStatus(boolean ready) {
            this.ready = ready;
        }

        public boolean isReady() {
            return ready;
        }
    }
}
