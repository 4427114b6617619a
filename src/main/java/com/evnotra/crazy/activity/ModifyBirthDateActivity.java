/*
 * Shows and edits the expected due date of a pregnancy, with a history of due-date changes in a
 * list. initData computes a forecast due date from the first period date, and initUI binds the
 * list to the adapter. loadData then fills the history from the stored Pregnancy, or creates a new
 * one, and merges in the forecast entry. Picking a date updates the final due date and adds or
 * reuses a history entry. saveModifyBirthDate persists everything by writing the history as JSON
 * onto the Pregnancy record and refreshing the period cache; dates are held as seconds.
 */
package com.evnotra.crazy.activity;

import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.adapter.ModifyPregnacyHistoryAdapter;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.db.Pregnancy;
import com.evnotra.crazy.db.Pregnancy.DateHistory;
import com.evnotra.crazy.ui.dialog.DialogDatePickerFragment;
import com.evnotra.crazy.ui.dialog.DialogDatePickerFragment.onDateSetListener;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.PeriodStateManager;
import util.DateUtils;
import app.util.JsonUtils;
import com.evnotra.crazy.utils.PoMensesUtil;
import com.evnotra.crazy.utils.PregnancyHelper;
import app.util.ViewUtils;
import com.umeng.analytics.MobclickAgent;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 修改预产期
 */
public class ModifyBirthDateActivity extends BaseFragmentActivity {
    /**
     * History entries shown by the adapter; the same list is written as JSON on each save, so its
     * order and contents are what gets stored.
     */
    private List<Pregnancy.DateHistory> dataList = null;
    private ModifyPregnacyHistoryAdapter mAdapter = null;
    private int yuChanQi;
    /**
     * Forecast due date in seconds, derived from the first period date in initData.
     */
    private int yuChanQiHoleDay;
    /**
     * Date the picker opens on: the stored final due date, the forecast, or the last accepted
     * pick.
     */
    private DateTime selectDate;
    private DateTime lastYuejing;
    private Pregnancy mPregnancy = null;
    /**
     * Entry that a pick on the same day overwrites; after loadData it is the first entry of the
     * sorted list.
     */
    private Pregnancy.DateHistory mDateHistory = null;
    private Pregnancy.DateHistory mForeCastPre = null;// 最初计算出来的预产期
    private RelativeLayout rl_modify_birthday;
    private TextView tv_modify_birthday;
    private ListView lv_modify_history;
    private DbNormalUtils mDbUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_modify_birthdate);
        // Order matters: initData creates the adapter that initUI attaches, and loadData needs
        // both the list and the text view.
        initData();
        initUI();
        loadData();
    }

    /**
     * If getDueDate returns null, yuChanQiHoleDay stays 0, and that 0 is used as the forecast due
     * date everywhere below.
     */
    private void initData() {
        lastYuejing = PeriodStateManager.getFirstPeriodDate();

        DateTime dueDate = PoMensesUtil.getDueDate(lastYuejing);
        if (dueDate != null) {
            yuChanQiHoleDay = DateUtils.toSeconds(dueDate);
        }
        mForeCastPre = new Pregnancy.DateHistory();
        mForeCastPre.expectBirthDate = yuChanQiHoleDay;
        // The forecast entry is stamped with the first period date rather than with the day of an
        // edit.
        mForeCastPre.modifyDate = DateUtils.toSeconds(lastYuejing);

        mDbUtils = DbNormalUtils.getInstance(this);
        dataList = new ArrayList<Pregnancy.DateHistory>();
        mAdapter = new ModifyPregnacyHistoryAdapter(this, dataList);
        mAdapter.setLastYuejing(DateUtils.toSeconds(lastYuejing));
    }

    @Override
    public void initUI() {
        setTopBar();
        setTopBarTitle("修改预产期");
        rl_modify_birthday = (RelativeLayout) ViewUtils.findViewOnClick(this, R.id.rl_modify_birthday, this);
        tv_modify_birthday = (TextView) ViewUtils.findView(this, R.id.tv_modify_birthday);
        lv_modify_history = (ListView) ViewUtils.findView(this, R.id.lv_modify_history);
        lv_modify_history.setAdapter(mAdapter);
    }

    private void loadData() {
        mPregnancy = PregnancyHelper.getPregnancy();
        if (mPregnancy != null) {
            // 预产期存的为0时，用计算出的预产期更改。
            if (mPregnancy.getDue_date_final() == 0) {
                mPregnancy.setDue_date_final(yuChanQiHoleDay);
                mDbUtils.updatePregnancy(mPregnancy);
            }
            selectDate = DateUtils.fromSeconds(mPregnancy.getDue_date_final());
            List<DateHistory> list = mPregnancy.dateHistoryToList();
            // The stored history is added as it is, without the five-entry cap that picks apply.
            if (list != null) dataList.addAll(list);
        } else {
            // With no stored pregnancy, a new record starts with the forecast as both final and
            // period-based due date, and one history entry for it is saved at once.
            selectDate = DateUtils.fromSeconds(yuChanQiHoleDay);
            mPregnancy = new Pregnancy();
            mPregnancy.setDate(PregnancyHelper.getCurrentRecordDayIndex());
            mPregnancy.setDue_date_final(yuChanQiHoleDay);
            mPregnancy.setDue_date_period(yuChanQiHoleDay);
            mDateHistory = new DateHistory();
            mDateHistory.expectBirthDate = yuChanQiHoleDay;
            mDateHistory.modifyDate = DateUtils.toSeconds(lastYuejing);
            dataList.add(0, mDateHistory);
            saveModifyBirthDate();
        }
        // Runs in both branches, so a forecast that changed since the last visit replaces the
        // entries of the old one.
        needAddOrUpdateForecastPreg();
        Collections.sort(dataList, new Pregnancy.DateHistoryComparator());
        // The first entry after sorting with DateHistoryComparator becomes the one a same-day pick
        // overwrites.
        mDateHistory = dataList.get(0);// 排序后的第一条数据
        tv_modify_birthday.setText(DateUtils.formatMillis(
                mPregnancy.getDue_date_final() * 1000L, "yyyy-MM-dd"));
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Keeps the stored period-based due date in step with the forecast; e.g. stored 1000 and
     * forecast 2000 removes entries whose expectBirthDate is 1000 and saves 2000 as the new
     * period-based date.
     */
    private void needAddOrUpdateForecastPreg() {
        if (mPregnancy.getDue_date_period() != mForeCastPre.expectBirthDate) {
            // 跟第一次计算的预产期不一样时，移除旧的计算记录
            List<DateHistory> list = new ArrayList<Pregnancy.DateHistory>();
            for (DateHistory dateHistory : dataList) {
                if (dateHistory.expectBirthDate == mPregnancy.getDue_date_period()) {
                    list.add(dateHistory);
                }
            }
            dataList.removeAll(list);
            mPregnancy.setDue_date_period(mForeCastPre.expectBirthDate);
            mDbUtils.updatePregnancy(mPregnancy);
        }

        // The forecast entry is added only if absent and the list holds fewer than five entries;
        // contains depends on DateHistory equality.
        if (!dataList.contains(mForeCastPre) && dataList.size() < 5) {
            // 修改预产期最多记录5条
            dataList.add(mForeCastPre);
            saveModifyBirthDate();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_modify_birthday:
                showPickerDateDialog();
                break;

            default:
                break;
        }
    }

    private void showPickerDateDialog() {
        DialogDatePickerFragment yuejingPickerdDialog = new DialogDatePickerFragment("选择日期");
        if (selectDate != null) yuejingPickerdDialog.setInitDate(selectDate);
        yuejingPickerdDialog.setOnDateSetListener(new onDateSetListener() {
            @Override
            public void onDateSet(DialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {
                DateTime pickerDateTime = DateTime.forDateOnly(year, monthOfYear, dayOfMonth);
                DateTime origDateTime = DateUtils.today();
                // numDaysFrom counts days from the picked date to the last period date, so a
                // positive value means the pick lies before the last period; the same day gives 0
                // and is accepted.
                int diff = pickerDateTime.numDaysFrom(lastYuejing);
                if (diff > 0) {
                    showToast("预产期不能早于末次月经，确认是否操作正确!");
                } else {
                    String date = DateUtils.formatDate(year, monthOfYear, dayOfMonth);
                    tv_modify_birthday.setText(date);
                    // The modify date is today in seconds, while the due date uses toDateSeconds
                    // for the picked day.
                    int modifyDate = DateUtils.toSeconds(origDateTime);
                    int expectBirthDate = DateUtils.toDateSeconds(pickerDateTime);
                    selectDate = pickerDateTime;
                    // A pick made on the same day as mDateHistory's modify date reuses that entry,
                    // so one day leaves one entry; a pick on another day starts a new one.
                    if (mDateHistory == null || mDateHistory.modifyDate != modifyDate) {
                        mDateHistory = new DateHistory();
                    }
                    mDateHistory.modifyDate = modifyDate;
                    mDateHistory.expectBirthDate = expectBirthDate;
                    if (mPregnancy == null) {
                        mPregnancy = new Pregnancy();
                        mPregnancy.setDate(PregnancyHelper.getCurrentRecordDayIndex());
                    }
                    mPregnancy.setDue_date_final(expectBirthDate);
                    if (!dataList.contains(mDateHistory)) {
                        dataList.add(0, mDateHistory);
                    }
                    // Caps the history at five: with five entries, a new one at the front makes
                    // six and the last is dropped.
                    if (dataList.size() > 5) {
                        dataList.remove(dataList.size() - 1);
                    }
                    mAdapter.notifyDataSetChanged();
                    saveModifyBirthDate();
                }
            }
        });
        Tools.showDialog(this, yuejingPickerdDialog, "DialogDatePickerFragment");
    }

    /**
     * Nothing is saved while mPregnancy is null.
     */
    private void saveModifyBirthDate() {
        String historyJson = JsonUtils.toJson(dataList);
        if (mPregnancy != null) {
            mPregnancy.setDue_date_history(historyJson);
            mDbUtils.updatePregnancy(mPregnancy);
            PeriodStateManager.getInstance().refreshCache();
        }
    }
}
