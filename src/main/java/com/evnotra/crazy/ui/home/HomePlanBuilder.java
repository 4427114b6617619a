package com.evnotra.crazy.ui.home;

import android.content.Context;

import com.evnotra.crazy.R;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.db.Todo;
import com.evnotra.crazy.entity.PeriodInfo;
import com.evnotra.crazy.entity.PlanDataEntity;
import com.evnotra.crazy.entity.PoMenses;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.views.DateRange;

import app.core.base.ui.home.TodoScheduleUtil;
import hirondelle.date4j.DateTime;
import util.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds the home screen's plan list. The period start and end plans are shown once per main
 * screen: these flags record that they were shown, and MainActivity clears them when it is created.
 */
public class HomePlanBuilder {

    public static boolean periodStartShown;
    public static boolean periodEndShown;

    /** The period is late: the cycle data reports days of delay past the expected start. */
    public static boolean isMensesDelayed(PoMenses menses) {
        return menses != null && menses.mensesDelay > 0;
    }

    /**
     * The plan rows of one day, each under the label that the server's plan lists name: the cycle
     * (period coming or ending), basal temperature (its value once recorded), ovulation strips and
     * B-scan in the fertile window, the sex suggestion on a suggested day, folic acid every day,
     * and with includeTodos the user's to-dos that fall on that day.
     */
    public static List<PlanDataEntity> buildPlans(Context context, PoMenses menses, boolean includeTodos, DateTime day) {
        List<PlanDataEntity> plans = new ArrayList<>();
        DbNormalUtils db = DbNormalUtils.getInstance(context);
        PeriodStateManager manager = PeriodStateManager.getInstance();
        long sec = DateUtils.getDayStartSeconds(day);
        PeriodInfo info = manager.getPeriodInfoAt(sec);
        if (info != null && info.firstDate != null) {
            int index = info.firstDate.numDaysFrom(day) + 1;
            if (index <= info.bloodDays) {
                if (!periodEndShown) {
                    periodEndShown = true;
                    plans.add(plan(PlanDataEntity.TYPE_MENSES_GO, "月经第" + index + "天，结束时记得记录",
                            PlanDataEntity.LABEL_MENSES_CYCLE, "", R.drawable.cld_icon_mstrtn_stop));
                }
            } else if (periodStartShown) {
                // The period-start row was shown already on this main screen.
            } else if (isMensesDelayed(menses)) {
                periodStartShown = true;
                plans.add(plan(PlanDataEntity.TYPE_MENSES_COME, "月经推迟" + menses.mensesDelay + "天，来了记得记录",
                        PlanDataEntity.LABEL_MENSES_CYCLE, "", R.drawable.cld_icon_mstrtn));
            } else if (info.endDate != null && day.numDaysFrom(info.endDate) < 3) {
                periodStartShown = true;
                plans.add(plan(PlanDataEntity.TYPE_MENSES_COME, "月经即将来潮，来了记得记录",
                        PlanDataEntity.LABEL_MENSES_CYCLE, "", R.drawable.cld_icon_mstrtn));
            }
        }
        double temperature = db.getTemperatureValue(sec);
        String tempValue = "";
        if (temperature > 0) {
            double shown = SPUtil.getInstance().isDegreesCelsius() ? temperature : Tools.celsiusToFahrenheit(temperature);
            tempValue = shown + Tools.getTemperatureUnit();
        }
        plans.add(plan(PlanDataEntity.TYPE_TEMPERATURE, "测量基础体温", PlanDataEntity.LABEL_TEMPERATURE,
                tempValue, R.drawable.home_btn_bbt_selector));
        DateRange fertile = info == null ? null : info.getOvulaPeriodRange();
        if (fertile != null && fertile.getStart() != null && fertile.getEnd() != null
                && fertile.getStart().minusDays(3).lteq(day) && day.lteq(fertile.getEnd())) {
            plans.add(plan(PlanDataEntity.TYPE_OVULATION_PAGER, "测排卵试纸", PlanDataEntity.LABEL_OVULATION_PAGER,
                    "", R.drawable.home_btn_ovulation_selector));
            plans.add(plan(PlanDataEntity.TYPE_BSCAN, "B超监测卵泡", PlanDataEntity.LABEL_BSCAN,
                    "", R.drawable.home_btn_bscan_selector));
        }
        if (manager.isSexRecommended(sec)) {
            plans.add(plan(PlanDataEntity.TYPE_SEX_SUGGESTION, "今天建议同房", PlanDataEntity.LABEL_SEX_SUGGESTION,
                    "", R.drawable.cld_icon_intercourse));
        }
        plans.add(plan(PlanDataEntity.TYPE_EAT_FOLIC, "吃叶酸", PlanDataEntity.LABEL_EAT_FOLIC,
                "", R.drawable.cld_icon_folicacid));
        if (includeTodos) {
            DateTime cycleStart = info != null ? info.firstDate : null;
            List<Todo> todos = db.getTodosOrderedAsc();
            Collections.reverse(todos);
            for (Todo todo : todos) {
                if (todo.getDerail() == 1 && TodoScheduleUtil.isTodoInCycle(cycleStart, todo, day)) {
                    plans.add(new PlanDataEntity().setTitle(todo.getTitle())
                            .setType(PlanDataEntity.TYPE_CUSTOM_TODO)
                            .setLabel(PlanDataEntity.LABEL_CUSTOM_TODO)
                            .setIconRes(R.drawable.cld_icon_memo)
                            .setToDo(todo)
                            .setTime(todo.getClockTime())
                            .setValue(todo.isCompleted() ? "已打卡" : ""));
                }
            }
        }
        return plans;
    }

    private static PlanDataEntity plan(int type, String title, String label, String value, int iconRes) {
        return new PlanDataEntity().setType(type).setTitle(title).setLabel(label).setValue(value)
                .setIconRes(iconRes).setTodayData(true);
    }
}
