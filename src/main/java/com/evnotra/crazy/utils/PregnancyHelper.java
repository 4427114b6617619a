/*
 * Finds the Pregnancy record for the stage that covers today, or creates one, saves it, and
 * triggers a PoMenses update. The new record is seeded with a due date worked out from the last
 * cycle's first day. getPregnancy simply delegates, so it also never returns null.
 * getCurrentRecordDayIndex gives the covering stage's record date in start-of-day seconds, or 0
 * when none covers today.
 */
package com.evnotra.crazy.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.db.Pregnancy;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.entity.PregnancyStage;

import util.DateUtils;
import app.util.JsonUtils;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 该Helper用来获取怀孕信息
 */
public class PregnancyHelper {
    public static String TAG = "PregnancyHelper";

    /**
     * 获取当前怀孕记录，没有时创建一条并保存到数据库
     *
     * @return 怀孕信息
     */
    @Deprecated
    @NonNull
    public static Pregnancy getOrCreatePregnancy() {
        DbNormalUtils db = DbNormalUtils.getInstance(CrazyApplication.getContext());
        long now = DateUtils.todaySeconds();
        Pregnancy pregnancy = null;
        // Looked up by the record date of the stage covering today.
        PregnancyStage stage = PeriodStateManager.getInstance().getPregnancyStageAt(now);
        if (stage != null) {
            pregnancy = db.getPregnancyOnDay(
                    DateUtils.epochSecondsOf(stage.getRecordDate(), true));
        }
        if (pregnancy == null) {
            int date = getCurrentRecordDayIndex();
            // A 0 index means no stage covers today, so the record on the day of epoch second 0 is
            // tried next.
            if (date == 0) {
                pregnancy = db.getPregnancyOnDay(
                        DateUtils.startOfDayEpochSeconds(0));
            }
            if (pregnancy == null) {
                DateTime pregnancyDueDate = PoMensesUtil.getDueDate(PeriodStateManager.getFirstPeriodDate());
                // 0 when there is no cycle start or no due date can be worked out from it.
                long dueDatePeriod = pregnancyDueDate != null ? DateUtils.epochSecondsOf(pregnancyDueDate, true) : 0;

                pregnancy = new Pregnancy();
                pregnancy.setDate(getCurrentRecordDayIndex());
                pregnancy.setDue_date_period(dueDatePeriod);
                // The history starts with a single entry: the due date and the first cycle day in
                // seconds, or 0, stored as JSON.
                Pregnancy.DateHistory dateHistory = new Pregnancy.DateHistory();
                dateHistory.expectBirthDate = dueDatePeriod;
                dateHistory.modifyDate = PeriodStateManager.getFirstPeriodDate() != null
                        ? DateUtils.epochSecondsOf(PeriodStateManager.getFirstPeriodDate(), true) : 0;
                List<Pregnancy.DateHistory> pregnancyList = new ArrayList<>();
                pregnancyList.add(0, dateHistory);
                pregnancy.setDue_date_history(JsonUtils.toJsonString(pregnancyList));

                // Saved first, and only then is the application-wide PoMenses update triggered.
                DbNormalUtils.getInstance(CrazyApplication.getContext()).updatePregnancySync(pregnancy);
                CrazyApplication.getInstance().updatePoMenses();
            }
        }
        return pregnancy;
    }

    /**
     * 获取当前记录的怀孕信息
     */
    @Nullable
    public static Pregnancy getPregnancy() {
        return getOrCreatePregnancy();
    }

    /**
     * 得到当前建档日期
     */
    public static int getCurrentRecordDayIndex() {
        DateTime today = DateUtils.today();
        long dateSec = DateUtils.toEpochSecondsOf(today);
        PregnancyStage stage = PeriodStateManager.getInstance()
                .getPregnancyStageAt(dateSec);
        // An int result; 0 when no stage covers today.
        return stage != null ? DateUtils.startOfDayEpochSecondsOf(stage.getRecordDate()) : 0;
    }

}
