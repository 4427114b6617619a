/*
 * Lists the user's period records and lets each row either hand that period back to the caller or
 * delete it. PeriodManagerItemViewHelper draws each row and reports button presses through
 * onButtonClick. A delete asks for confirmation, requires a network connection, builds a JSON
 * payload and the affected local Calendar rows, and sends the payload with HttpApi.putPeriod2. On
 * success it marks those rows unsynced, refreshes PeriodManager's cache and reloads the list.
 * Dates whose rows showed an error tip are gathered while drawing and saved to preferences on
 * destroy.
 */
package com.evnotra.crazy.ui.other.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.db.Calendar;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.entity.PeriodInfo;
import com.evnotra.crazy.entity.PeriodInfoEx;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.ui.other.adapter.AbsListAdapter;
import com.evnotra.crazy.utils.Tools;
import util.DateUtils;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.views.PeriodManagerItemViewHelper;
import app.util.AppInfoUtil;
import app.util.ViewUtils;
import com.google.gson.JsonElement;

import hirondelle.date4j.DateTime;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PeriodListActivity extends BaseFragmentActivity implements PeriodManagerItemViewHelper.OnButtonClickListener {

    private DbNormalUtils dbUtils;
    private PeriodAdapter adapter;

    /**
     * When a row is chosen, the caller gets RESULT_OK with the PeriodInfo under "extra_data".
     * Leaving by back returns the default result with no data.
     */
    public static void launchForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, PeriodListActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_period_list);
        dbUtils = DbNormalUtils.getInstance(this);
        initUI();
    }

    @Override
    public void initUI() {
        setTopBar();
        setTopBarTitle("经期报表");
        ListView lvPeriod = ViewUtils.findView(this, R.id.lv_period);
        ArrayList<PeriodInfoEx> periodInfoList = PeriodStateManager.getInstance().getPeriodInfos();
        // The list from PeriodManager is reversed in place before display. onComplete repeats the
        // same reversal after a delete, so the order stays consistent.
        Collections.reverse(periodInfoList);
        adapter = new PeriodAdapter(this, periodInfoList);
        lvPeriod.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onButtonClick(PeriodInfo periodInfo, boolean isChoose) {
        // The row helper sends isChoose true for picking a period and false for deleting it.
        if (isChoose) {
            Intent data = new Intent();
            data.putExtra("extra_data", periodInfo);
            this.setResult(Activity.RESULT_OK, data);
            finish();
        } else {
            doDelPeriod(periodInfo);
        }
    }

    private void doDelPeriod(PeriodInfo periodInfo) {
        CommonDialogFragment dialog = new CommonDialogFragment();
        dialog.setTitle("删除本经期")
                .setMessage("确定删除本经期吗?")
                .setLeftButtonText("取消")
                .setLeftTextColorRes(R.color.text_gary)
                .setRightButtonText("删除")
                .setOnDialogButtonClickListener(new CommonDialogFragment.onDialogButtonClickListener() {
                    @Override
                    public void onButtonClick(CommonDialogFragment dialogFragment, boolean isLeftBtn) {
                        // Only the right button deletes; the left "取消" button just closes the
                        // dialog.
                        if (!isLeftBtn) {
                            //删除记录
                            if (null != periodInfo) {
                                doDelRecord(periodInfo);
                                AnalyticsEvents.reportEvent("经期管理", "经期日历", "删除本经期");
                            }
                        }
                    }
                });
        Tools.showDialogFragmentSafely(getSupportFragmentManager(), dialog, "DEL_dialog");
    }

    private void doDelRecord(PeriodInfo periodInfo) {
        // Nothing is built or changed while offline; the user only sees a dialog asking them to
        // reconnect.
        if (!AppInfoUtil.isNetworkConnected(application)) {
            DialogUtils.showConfirmDialog(getSupportFragmentManager(), "信息提示", "删除月经周期需要连接网络，请检查您的网络连接后重试");
            return;
        }
        JSONArray jsonArray = periodInfo.toJinQiJsonArray(true);
        DateTime ovlDate = periodInfo.getOvlDate();
        if (null != ovlDate) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("date", DateUtils.formatDateYmd(ovlDate));
                // A separate entry with ovulate 0 is added for the period's ovulation date, so the
                // delete also clears that date on the server.
                jsonObject.put("ovulate", 0);
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                // If building that entry fails, the ovulation entry is dropped and the rest of the
                // payload is still sent.
                e.printStackTrace();
            }
        }
        if (null != jsonArray) {
            ArrayList<Calendar> calendars = new ArrayList<>();
            //开始时间
            Calendar calendarStart = dbUtils.getCalendar(DateUtils.startOfDayEpochSecondsOf(periodInfo.firstDate));
            calendarStart.setStatus(0);
            calendars.add(calendarStart);
            //结束时间
            Calendar calendarEnd = dbUtils.getCalendar(DateUtils.startOfDayEpochSecondsOf(periodInfo.firstDate.plusDays(periodInfo.bloodDays)));
            calendarEnd.setStatus(0);
            calendars.add(calendarEnd);
            //排卵日（可能）
            if (null != periodInfo.ovalute) {
                Calendar calendarOvl = dbUtils.getCalendar(DateUtils.startOfDayEpochSecondsOf(periodInfo.ovalute));
                calendarOvl.setOvulate(0);
                calendars.add(calendarOvl);
            }
            // The local rows are not marked here. They are passed along so they are marked only
            // after the server call succeeds.
            submitTask(jsonArray, calendars);
        }
    }

    private void submitTask(JSONArray jsonArray, final List<Calendar> calendarList) {
        HttpApi.putPeriod2(this, jsonArray)
                .subscribe(new ProgressSingleObserver<JsonElement>() {
                    @Override
                    public void onNext(@NonNull JsonElement value) {
                        // Saving the rows as unsynced and refreshing the cache both happen only
                        // after the server accepted the change, so a failed request leaves local
                        // data as it was.
                        dbUtils.saveCalendarsAndFlag(calendarList);
                        PeriodStateManager.getInstance().setMenses(application.updatePoMenses());
                    }

                    @Override
                    public void onComplete() {
                        // The list is rebuilt from the refreshed cache and reversed just as in
                        // initUI.
                        ArrayList<PeriodInfoEx> periodInfoList = PeriodStateManager.getInstance().getPeriodInfos();
                        Collections.reverse(periodInfoList);
                        adapter.setData(periodInfoList);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The collected error-tip dates are stored before the base class tears the activity down.
        spfUtil.setErrTipsDates(adapter.errTipsDates);
        super.onDestroy();
    }

    class PeriodAdapter extends AbsListAdapter<PeriodInfoEx> {

        /**
         * A HashSet keeps each date once even though scrolling redraws the same row many times.
         * Dates are added but never removed while the screen is open.
         */
        HashSet<String> errTipsDates = new HashSet<>();

        PeriodAdapter(Context context, List<PeriodInfoEx> listData) {
            super(context, listData);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PeriodInfoEx item = listData.get(position);
            PeriodManagerItemViewHelper helper;
            // A new row view and its helper are created only when there is no recycled view. A
            // recycled view reuses the helper read from its tag.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.l_period_manager_item, parent, false);
                helper = new PeriodManagerItemViewHelper(convertView);
                helper.setButtonClickListener(PeriodListActivity.this);
            } else {
                helper = (PeriodManagerItemViewHelper) convertView.getTag();
            }
            helper.bindData(item, true);
            if (helper.isErrorTipsShown())
                errTipsDates.add(DateUtils.formatDateYmd(item.firstDate));
            return convertView;
        }

        public void setData(List<PeriodInfoEx> periodInfoList) {
            // The adapter's list is replaced in place, and notifyDataSetChanged redraws the rows.
            listData.clear();
            listData.addAll(periodInfoList);
            notifyDataSetChanged();
        }
    }
}
