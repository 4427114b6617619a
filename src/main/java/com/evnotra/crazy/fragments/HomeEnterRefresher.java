/*
 * Refreshes the status shown on the home-screen entries for dipstick, B-scan (bchao), record, note
 * and temperature alerts. Each public refresh method builds a Single whose query step reads
 * PoMenses, SPUtil, PeriodManager or DbNormalUtils and emits a Bundle, or a Boolean for notes.
 * The query runs on the scheduler from Schedulers.io(), and the matching apply step runs on the
 * Android main thread, where it sets flags on the given HomeEnterBean and calls
 * notifyDataSetChanged on the adapter. Query and apply share only the Bundle keys "Status",
 * "ShowTime", "ShowPoint" and "AlertTime". Apply falls back to defaults for any key the query left
 * out.
 */
package com.evnotra.crazy.fragments;

import android.content.Context;
import android.os.Bundle;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.db.Bscan;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.entity.HomeEnterEntity.HomeEnterBean;
import com.evnotra.crazy.entity.PoMenses;
import com.evnotra.crazy.entity.ProStage;
import com.evnotra.crazy.entity.ToDoTask;
import com.evnotra.crazy.utils.SPUtil;
import util.DateUtils;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.crazy.utils.AlarmNotifier;
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public class HomeEnterRefresher {

    // --------------- 试纸提醒入口 ---------------

    public static void refreshDipstickEntry(Context context, ProStage proStage,
                                            HomeEnterBean bean, SimpleRecyclerviewAdapter adapter) {
        // Nothing runs until subscribe. The bean and adapter are changed only later, in the
        // main-thread callback, so a caller cannot rely on them being updated when this method
        // returns.
        Single.create((SingleOnSubscribe<Object>) emitter ->
                queryDipstickStatus(proStage, context, emitter))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(bundle ->
                        applyDipstickStatus(bean, adapter, (Bundle) bundle));
    }

    /**
     * Status becomes 1 only when an unexpired dipstick task exists and at least one ovulation
     * record is stored for today. ShowTime follows the paper alarm preference, and AlertTime
     * carries that alarm's formatted time.
     */
    private static void queryDipstickStatus(ProStage proStage, Context context, SingleEmitter emitter) throws Exception {
        // today
        int today = DateUtils.getDayStartSeconds(DateUtils.getToday());

        // 状态
        int doneStatus = 0;
        // 是否显示时间
        boolean isShowTime = false;
        // 闹钟时间（格式化的）
        String alertTime = "";

        final PoMenses poMenses = CrazyApplication.getInstance().getPoMenses();
        // A null PoMenses or the HuaiYun stage skips the loop entirely, so the entry is emitted
        // with Status 0, ShowTime false and an empty alert time.
        if (poMenses != null && proStage != ProStage.HuaiYun) {
            if (poMenses.todoList != null) {
                // Every task in the list, whatever its type, gets its alarm applied by id and
                // expiry. If several dipstick tasks exist, each one overwrites the values set by
                // the previous one, and an expired one resets only isShowTime.
                for (ToDoTask toDoTask : poMenses.todoList) {
                    if ("dipstick".equals(toDoTask.type)) {
                        if (!toDoTask.isExpired()) {
                            // 完成状态
                            doneStatus = !DbNormalUtils.getInstance(context).getOvulationsOnDay(today).isEmpty() ? 1 : 0;
                            // 如果本地设置了排卵唤醒功能 则显示时间
                            if (SPUtil.getInstance().isPaperAlarmStatus()) {
                                isShowTime = true;
                                alertTime = SPUtil.getInstance().getPaperAlarm();
                            } else {
                                isShowTime = false;
                            }
                        } else {
                            isShowTime = false;
                        }
                    }
                    // 应用到闹钟
                    AlarmNotifier.setTaskAlarm(context, toDoTask.getTaskID(), toDoTask.isExpired());
                }
            }
        }

        // Capacity 3 matches the three keys that applyDipstickStatus reads back.
        Bundle bundle = new Bundle(3);
        bundle.putInt("Status", doneStatus);
        bundle.putBoolean("ShowTime", isShowTime);
        bundle.putString("AlertTime", alertTime);
        emitter.onSuccess(bundle);
    }

    /**
     * Runs on the main thread. Status 1 shows the finish tip and 0 hides it; any other value would
     * leave the tip as it was.
     */
    private static void applyDipstickStatus(HomeEnterBean bean, SimpleRecyclerviewAdapter adapter, Bundle bundle) throws Exception {
        int status = bundle.getInt("Status", 0);
        if (status == 0) {
            bean.setShowFinishTip(false);
        } else if (status == 1) {
            bean.setShowFinishTip(true);
        }

        bean.setShowTime(bundle.getBoolean("ShowTime", false));
        // 取消点
        bean.setShowRedPoint(false);
        bean.setAlertTime(bundle.getString("AlertTime", ""));

        // notifyDataSetChanged redraws the whole list, since no adapter position for the bean is
        // passed in.
        adapter.notifyDataSetChanged();
    }

    // --------------- 超声入口 ---------------

    public static void refreshBchaoEntry(Context context, ProStage proStage, HomeEnterBean bean,
                                         SimpleRecyclerviewAdapter adapter) {
        // Same pipeline as the dipstick entry, but it emits Status and ShowPoint for the B-scan
        // entry.
        Single.create((SingleOnSubscribe<Object>) emitter ->
                queryBchaoStatus(proStage, context, emitter))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(bundle ->
                        applyBchaoStatus(bean, adapter, (Bundle) bundle));
    }

    private static void queryBchaoStatus(ProStage proStage, Context context, SingleEmitter emitter) throws Exception {
        // today
        int today = DateUtils.getDayStartSeconds(DateUtils.getToday());
        // 状态
        int doneStatus = 0;
        // 是否显示红点
        boolean isShowPoint = false;

        final PoMenses poMenses = CrazyApplication.getInstance().getPoMenses();
        if (poMenses != null && proStage != ProStage.HuaiYun) {
            if (poMenses.todoList != null) {
                for (ToDoTask toDoTask : poMenses.todoList) {
                    if ("bchao".equals(toDoTask.type)) {
                        if (!toDoTask.isExpired()) {
                            // 显示红点
                            isShowPoint = true;
                            final Bscan bscan = DbNormalUtils.getInstance(context).getBscanOnDayE(today);
                            // 完成状态
                            doneStatus = bscan != null ? 1 : 0;
                            // The point shows only for an unexpired task that is not yet done, and
                            // only while the B-scan alarm preference is on. For example, a Bscan
                            // found for today gives doneStatus 1, which makes isShowPoint false
                            // regardless of the alarm.
                            isShowPoint &= doneStatus != 1 && SPUtil.getInstance().isBscanAlarmStatus();
                        } else {
                            isShowPoint = false;
                        }
                    }
                    // 应用到闹钟
                    AlarmNotifier.setTaskAlarm(context, toDoTask.getTaskID(), toDoTask.isExpired());
                }
            }
        }

        // No time keys are put here, so applyBchaoStatus never touches ShowTime or AlertTime on
        // the bean.
        final Bundle b = new Bundle(2);
        b.putInt("Status", doneStatus);
        b.putBoolean("ShowPoint", isShowPoint);
        emitter.onSuccess(b);
    }

    /**
     * Status maps to the finish tip as in the dipstick entry. The red point follows ShowPoint
     * exactly, so a missing key hides it.
     */
    private static void applyBchaoStatus(HomeEnterBean bean, SimpleRecyclerviewAdapter adapter, Bundle bundle) throws Exception {
        int status = bundle.getInt("Status", 0);
        if (status == 0) {
            bean.setShowFinishTip(false);
        } else if (status == 1) {
            bean.setShowFinishTip(true);
        }

        bean.setShowRedPoint(bundle.getBoolean("ShowPoint", false));

        adapter.notifyDataSetChanged();
    }

    // --------------- 记录入口 ---------------

    public static void refreshRecordEntry(Context context, HomeEnterBean bean, SimpleRecyclerviewAdapter adapter) {
        Single.create((SingleOnSubscribe<Object>) emitter ->
                queryRecordStatus(context, emitter))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(bundle ->
                        applyRecordStatus(bean, adapter, (Bundle) bundle));
    }

    /**
     * The bundle is filled only while today is inside a period; otherwise it is emitted empty.
     */
    private static void queryRecordStatus(Context context, SingleEmitter emitter) throws Exception {
        final Bundle bundle = new Bundle(2);
        if (PeriodStateManager.getInstance().getState().getPeriodInfo() != null) {
            int todayInt = DateUtils.getDayStartSeconds(DateUtils.getToday());
            // Status is 1 when any sex record exists for today. The red point is shown exactly
            // when today has no such record.
            int status = !DbNormalUtils.getInstance(context).getSexesOnDayInclusive(todayInt).isEmpty() ? 1 : 0;
            bundle.putInt("Status", status);
            bundle.putBoolean("ShowPoint", status != 1);
        }
        emitter.onSuccess(bundle);
    }

    /**
     * The defaults 0 and false cover the empty out-of-period bundle, hiding both the finish tip
     * and the red point.
     */
    private static void applyRecordStatus(HomeEnterBean bean, SimpleRecyclerviewAdapter adapter, Bundle bundle) throws Exception {
        int status = bundle.getInt("Status", 0);
        if (status == 0) {
            bean.setShowFinishTip(false);
        } else if (status == 1) {
            bean.setShowFinishTip(true);
        }

        bean.setShowRedPoint(bundle.getBoolean("ShowPoint", false));

        adapter.notifyDataSetChanged();
    }

    // --------------- 内分泌入口 ---------------

    public static void refreshNoteEntry(Context context, HomeEnterBean bean, SimpleRecyclerviewAdapter adapter) {
        // Emits a plain Boolean rather than a Bundle, which reaches applyNoteStatus after the
        // cast.
        Single.create((SingleOnSubscribe<Object>) emitter ->
                queryNoteStatus(context, emitter))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(b ->
                        applyNoteStatus(bean, adapter, (Boolean) b));
    }

    private static void queryNoteStatus(Context context, SingleEmitter emitter) throws Exception {
        final DbNormalUtils dbManager = DbNormalUtils.getInstance(context);
        // The || chain stops at the first active report type, so later DbNormalUtils queries run only
        // when all earlier ones return false.
        final boolean status = dbManager.hasActiveHormone()
                || dbManager.hasActiveOvarianReserve()
                || dbManager.hasActiveSemen()
                || dbManager.hasActiveThyroid()
                || dbManager.hasActiveEarlyPregnancy()
                || dbManager.hasActiveRestReport();
        emitter.onSuccess(status);
    }

    private static void applyNoteStatus(HomeEnterBean bean, SimpleRecyclerviewAdapter adapter, Boolean status) throws Exception {
        // The red point is the only flag this entry sets; the finish tip and time are left as they
        // were.
        bean.setShowRedPoint(status);

        adapter.notifyDataSetChanged();
    }

    // --------------- 体温提醒入口 ---------------

    public static void refreshAlertEntry(Context context, HomeEnterBean bean, SimpleRecyclerviewAdapter adapter) {
        Single.create((SingleOnSubscribe<Object>) emitter ->
                queryAlertStatus(context, emitter))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(bundle ->
                        applyAlertStatus(bean, adapter, (Bundle) bundle));
    }

    /**
     * ShowTime is always written and equals the temperature alarm preference. AlertTime and Status
     * are added only when that alarm is on.
     */
    private static void queryAlertStatus(Context context, SingleEmitter emitter) throws Exception {
        final Bundle bundle = new Bundle(3);
        final int todayInt = DateUtils.getDayStartSeconds(DateUtils.getToday());
        // 体温提示
        final boolean isTempAlarmStatus = SPUtil.getInstance().isTempAlarmStatus();
        bundle.putBoolean("ShowTime", isTempAlarmStatus);
        if (isTempAlarmStatus) {
            bundle.putString("AlertTime", SPUtil.getInstance().getTempAlarm());
            // A temperature above 0.0 for today counts as done. For example, a stored 36.5 gives
            // Status 1, while 0.0 gives 0.
            int status = DbNormalUtils.getInstance(context).getTemperatureValue(todayInt) > 0.0 ? 1 : 0;
            bundle.putInt("Status", status);
        }
        emitter.onSuccess(bundle);
    }

    /**
     * With the alarm off, the bundle lacks AlertTime and Status, so the bean gets an empty alert
     * time and a hidden finish tip; the red point is not touched here.
     */
    private static void applyAlertStatus(HomeEnterBean bean, SimpleRecyclerviewAdapter adapter, Bundle bundle) throws Exception {
        String alertTime = bundle.getString("AlertTime", "");
        int status = bundle.getInt("Status", 0);
        boolean isShowTime = bundle.getBoolean("ShowTime", false);


        if (status == 0) {
            bean.setShowFinishTip(false);
        } else if (status == 1) {
            bean.setShowFinishTip(true);
        }

        bean.setShowTime(isShowTime);
        // 应用到view上
        bean.setAlertTime(alertTime);

        adapter.notifyDataSetChanged();
    }
}
