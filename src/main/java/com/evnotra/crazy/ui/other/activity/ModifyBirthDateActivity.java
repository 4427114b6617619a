/*
 * Shows and edits the pregnancy's final due date and keeps a short list of past due-date changes.
 * onCreate runs initData, then initUI, then loadDueDate: initData derives the period-based due
 * date and builds the adapter, initUI attaches that adapter and the date-picker click, and
 * loadDueDate reads the stored pregnancy, reconciles its history with syncDateHistory and fills
 * the list. Each date picked through showDatePicker goes to onDateSelected, which updates the
 * pregnancy and the newest-first history and persists both through saveHistory. The history list,
 * the pregnancy and the selected entry are shared fields that these methods change in place.
 */
package com.evnotra.crazy.ui.other.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.evnotra.crazy.utils.DebugLog;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.databinding.AModifyBirthdateBinding;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.db.Pregnancy;
import com.evnotra.crazy.db.Pregnancy.DateHistory;
import com.evnotra.crazy.ui.base.BaseViewBindingActivity;
import com.evnotra.crazy.ui.dialog.DialogDatePickerFragment;
import com.evnotra.crazy.ui.other.adapter.ModifyPregnacyHistoryAdapter;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.crazy.utils.PoMensesUtil;
import com.evnotra.crazy.utils.PregnancyHelper;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.UserfieldSyncHelper;

import util.DateUtils;
import app.util.JsonUtils;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ModifyBirthDateActivity extends BaseViewBindingActivity<AModifyBirthdateBinding> {

    /**
     * The same list instance is given to the adapter in initData; every change to it is followed
     * by notifyDataSetChanged.
     */
    public List<DateHistory> dateHistories = null;
    public ModifyPregnacyHistoryAdapter historyAdapter = null;
    public Pregnancy pregnancy = null;
    public DbNormalUtils pregnancyDb;
    public DateHistory selectedHistory = null;
    /**
     * Epoch seconds of the due date derived from the last period; stays 0 when PoMensesUtil
     * returns no due date.
     */
    public long expectBirthMillis;
    public DateTime lastPeriodDate;
    public DateTime dueDate;
    /**
     * History entry for the period-based due date, with the last period date as its modifyDate;
     * syncDateHistory uses it as the reference value.
     */
    public DateHistory initialHistory = null;

    public static void start(Context context) {
        Intent intent = new Intent(context, ModifyBirthDateActivity.class);
        // A non-Activity context has no task to start into, so Android needs
        // FLAG_ACTIVITY_NEW_TASK there.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private void initData() {
        lastPeriodDate = PeriodStateManager.getFirstPeriodDate();
        DateTime due = PoMensesUtil.getDueDate(lastPeriodDate);
        if (due != null) {
            expectBirthMillis = DateUtils.epochSecondsOf(due, true);
        }
        initialHistory = new DateHistory();
        initialHistory.expectBirthDate = expectBirthMillis;
        initialHistory.modifyDate = DateUtils.epochSecondsOf(lastPeriodDate, true);

        pregnancyDb = DbNormalUtils.getInstance(this);
        dateHistories = new ArrayList<>();
        historyAdapter = new ModifyPregnacyHistoryAdapter(this, dateHistories);
        // The last period date is passed as epoch seconds cast to int.
        historyAdapter.setLastYuejing((int) DateUtils.epochSecondsOf(lastPeriodDate, true));
    }

    private void loadDueDate() {
        pregnancy = PregnancyHelper.getOrCreatePregnancy();
        // A stored final due date of 0 means none was set, so the period-based date becomes the
        // default and is written at once.
        if (pregnancy.getDue_date_final() == 0) {
            pregnancy.setDue_date_final(expectBirthMillis);
            pregnancyDb.updatePregnancySync(pregnancy);
        }
        dueDate = DateUtils.fromSecondsLocal(pregnancy.getDue_date_final());
        List<DateHistory> histories = pregnancy.dateHistoryToList();
        if (histories != null) {
            dateHistories.addAll(histories);
        }
        syncDateHistory();
        Collections.sort(dateHistories, new Pregnancy.DateHistoryComparator());
        // The list cannot be empty here: if nothing was loaded, syncDateHistory appends
        // initialHistory because the size is below 5.
        selectedHistory = dateHistories.get(0);
        // due_date_final is in epoch seconds, so it is scaled to milliseconds for formatting.
        binding.tvModifyBirthday.setText(DateUtils.formatMillis(pregnancy.getDue_date_final() * 1000L, "yyyy-MM-dd"));
        historyAdapter.notifyDataSetChanged();
    }

    private void showDatePicker() {
        DialogDatePickerFragment fragment = DialogDatePickerFragment.newInstance("\u9009\u62e9\u65e5\u671f");
        if (dueDate != null) {
            fragment.setInitDate(dueDate);
        }
        fragment.setOnDateSetListener(this::onDateSelected);
        Tools.showDialogFragment(ModifyBirthDateActivity.this, fragment, "DialogDatePickerFragment");
    }

    @Override
    public void initUI() {
        setTopBar();
        setTopBarTitle("\u4fee\u6539\u9884\u4ea7\u671f");
        binding.rlModifyBirthday.setOnClickListener(view -> showDatePicker());
        binding.lvModifyHistory.setAdapter(historyAdapter);
    }

    public final void onDateSelected(DialogFragment dialogFragment, int year, int month, int day) {
        DateTime dateTime = DateTime.forDateOnly(year, month, day);
        DateTime now = DateUtils.now();
        // numDaysFrom is positive when lastPeriodDate falls after the picked date, so a due date
        // before the last period is rejected; the same day gives 0 and is accepted.
        if (dateTime.numDaysFrom(lastPeriodDate) > 0) {
            showToast("\u9884\u4ea7\u671f\u4e0d\u80fd\u65e9\u4e8e\u672b\u6b21\u6708\u7ecf\uff0c\u786e\u8ba4\u662f\u5426\u64cd\u4f5c\u6b63\u786e!");
            return;
        }
        binding.tvModifyBirthday.setText(DateUtils.formatYmd(year, month, day));

        long modifyDate = DateUtils.epochSecondsOf(now, true);
        long expectBirthDate = DateUtils.toEpochSecondsOf(dateTime);
        dueDate = dateTime;
        // The entry is reused only when it has the same modifyDate as now; otherwise a new entry
        // is made, so earlier history entries are not overwritten.
        if (selectedHistory == null || selectedHistory.modifyDate != modifyDate) {
            selectedHistory = new DateHistory();
        }
        selectedHistory.modifyDate = modifyDate;
        selectedHistory.expectBirthDate = expectBirthDate;

        if (pregnancy == null) {
            pregnancy = new Pregnancy();
            pregnancy.setDate(PregnancyHelper.getCurrentRecordDayIndex());
        }
        pregnancy.setDue_date_final((int) expectBirthDate);
        // 是否存在
        boolean hasExists = false;
        for (DateHistory item : dateHistories) {
            if (item.modifyDate == selectedHistory.modifyDate) {
                hasExists = true;
                break;
            }
        }
        DebugLog.logDebug("hasExists: " + hasExists + ", datasize: " + dateHistories.size());
        // Entries match by modifyDate, so a second pick with the same timestamp updates the
        // existing entry in place instead of adding one.
        if (!hasExists) {
            DebugLog.logDebug("add item ");
            dateHistories.add(0, selectedHistory);
        }
        // 保留5个
        if (dateHistories.size() > 5) {
            // Drops only the oldest entry, one per pick. For example, a sixth entry added at the
            // front removes the fifth.
            dateHistories.remove(dateHistories.size() - 1);
        }
        historyAdapter.notifyDataSetChanged();
        saveHistory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run first: initUI attaches historyAdapter, and loadDueDate needs
        // pregnancyDb, the list and the binding.
        initData();
        initUI();
        loadDueDate();
    }

    // 检测末次月经或预产期是否改变了，改了的保存到记录里面
    public final void syncDateHistory() {
        // due_date_period records the period-based due date last seen. When it differs from the
        // current one, history entries carrying the old value are removed and the new value is
        // stored. For example, stored 100 and current 200 removes every entry whose
        // expectBirthDate is 100.
        if (pregnancy.getDue_date_period() != initialHistory.expectBirthDate) {
            List<DateHistory> removeList = new ArrayList<>();
            for (DateHistory item : dateHistories) {
                if (item.expectBirthDate == pregnancy.getDue_date_period()) {
                    removeList.add(item);
                }
            }
            dateHistories.removeAll(removeList);
            pregnancy.setDue_date_period((int)initialHistory.expectBirthDate);
            pregnancyDb.updatePregnancySync(pregnancy);
        }
        // The period-based entry is added at the end only while fewer than five entries exist, so
        // the limit of five is kept.
        if (!dateHistories.contains(initialHistory) && dateHistories.size() < 5) {
            dateHistories.add(initialHistory);
            saveHistory();
        }
    }

    public final void saveHistory() {
        // The whole list is written as JSON into due_date_history, replacing the stored history.
        String historyObject = JsonUtils.toJsonString(dateHistories);
        if (pregnancy != null) {
            pregnancy.setDue_date_history(historyObject);
            pregnancyDb.updatePregnancySync(pregnancy);
            // Clears the application's cached data so the changed pregnancy record is not served
            // from an old cache.
            CrazyApplication.getInstance().setCachedData(null);
        }
        // Runs even when no pregnancy exists yet.
        UserfieldSyncHelper.syncUserfield();
    }
}
