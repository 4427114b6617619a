/*
 * Shows the recorded periods newest-first and lets the user either hand one back to the calling
 * screen for editing or delete it. The list comes from the shared PeriodStateManager, is reversed,
 * and feeds PeriodAdapter, whose rows report button taps to onButtonClick. Deletion runs through
 * doDelPeriod (confirm dialog), doDelRecord (network check and payload) and submitTask (server
 * PUT), and local calendar rows change only after the server succeeds. Rows that displayed an
 * error tip are gathered while binding and written to preferences in onDestroy.
 */
package com.evnotra.crazy.activity;

import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.collection.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.other.adapter.AbsListAdapter;
import com.evnotra.crazy.db.Calendar;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.entity.PeriodInfo;
import com.evnotra.crazy.entity.PeriodInfoEx;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.https.HttpCallback2;
import com.evnotra.crazy.https.HttpClientUtils;
import com.evnotra.crazy.https.HttpRequestTask;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.PeriodStateManager;
import util.DateUtils;
import com.evnotra.crazy.utils.DialogUtils;
import app.util.AppInfoUtil;
import com.evnotra.crazy.utils.AnalyticsEvents;
import app.util.ViewUtils;
import com.evnotra.crazy.views.PeriodManagerItemViewHelper;
import com.umeng.analytics.MobclickAgent;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 经期报表
 **/
public class PeriodListActivity extends BaseFragmentActivity implements PeriodManagerItemViewHelper.OnButtonClickListener {

    /**
     * Kept as a field so submitTask can push the reloaded list into the same adapter after a
     * delete attempt.
     */
    private PeriodAdapter adapter;
    private DbNormalUtils dbUtils;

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
        ListView lv_period = ViewUtils.findView(this, R.id.lv_period);
        // Reversed so the ListView shows the periods in the opposite order to the one the state
        // manager returns; onFinally repeats the same reversal so the order stays consistent after
        // a delete.
        ArrayList<PeriodInfoEx> mydataList = PeriodStateManager.getInstance().getPeriodInfos();
        Collections.reverse(mydataList);
        adapter = new PeriodAdapter(this, mydataList);
        lv_period.setAdapter(adapter);
    }

    @Override
    public void onButtonClick(PeriodInfo extra_data, boolean isEdit) {
        // Edit does not open an editor here: the chosen period goes back to the caller under the
        // key "extra_data" with RESULT_OK and this screen closes, so the caller must read that
        // extra.
        if (isEdit) {
            Intent retData = new Intent();
            retData.putExtra("extra_data", extra_data);
            setResult(RESULT_OK, retData);
            finish();
        } else {
            doDelPeriod(extra_data);
        }
    }

    private void doDelPeriod(final PeriodInfo info) {
        CommonDialogFragment cdf = new CommonDialogFragment();
        cdf.setTitle("删除本经期").setMessage("确定删除本经期吗?")
                .setLeftButtonText("取消").setLeftTextColorRes(R.color.text_gary)
                .setRightButtonText("删除")
                .setOnDialogButtonClickListener(new CommonDialogFragment.onDialogButtonClickListener() {
                    @Override
                    public void onButtonClick(CommonDialogFragment dlg, boolean isLeftButton) {
                        // Only the right-hand delete button acts; the left button, or a null
                        // period, just lets the dialog close.
                        if (!isLeftButton && info != null) {
                            doDelRecord(info);
                            AnalyticsEvents.onEvent("经期管理", "经期日历", "删除本经期");
                        }
                    }
                });

        Tools.showDialogFragment(getSupportFragmentManager(), cdf, "DEL_dialog");
    }

    private void doDelRecord(PeriodInfo info) {
        // Deletion is server-first, so without a network it stops with a message and nothing local
        // is touched.
        if (!AppInfoUtil.isNetworkAvailable(application)) {
            DialogUtils.showMessageDialog(getSupportFragmentManager(), "信息提示", "删除月经周期需要连接网络，请检查您的网络连接后重试");
            return;
        }

        // The period's days as serialised by the entity itself; the ovulation entry with ovulate 0
        // is appended below so the server clears that day as well.
        final JSONArray jArr = info.toJinQiJsonArray(true);

        //处理排卵
        DateTime ovalute = info.getOvlDate();
        if (null != ovalute) {
            JSONObject o = new JSONObject();
            try {
                o.put("date", DateUtils.formatDate(ovalute));
                o.put("ovulate", 0);
                jArr.put(o);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (null != jArr) {
            final List<Calendar> calendarList = new ArrayList<>();

            // Local rows to reset once the server agrees: the first day and the day bloodDays
            // later each get status 0, e.g. a 5-day period starting on day D resets D and D+5. The
            // rows are only collected here; updateCalendars writes them in onSuccess.
            Calendar calendarFirstDate = dbUtils.getCalendar(DateUtils.toDateKey(info.firstDate));
            calendarFirstDate.setStatus(0);
            calendarList.add(calendarFirstDate);

            Calendar calendarEndDate = dbUtils.getCalendar(DateUtils.toDateKey(info.firstDate.plusDays(info.bloodDays)));
            calendarEndDate.setStatus(0);
            calendarList.add(calendarEndDate);

            // The ovulation day, when set, has its ovulate flag cleared locally to mirror the JSON
            // entry added above.
            if (info.ovalute != null) {
                Calendar calendarOValute = dbUtils.getCalendar(DateUtils.toDateKey(info.ovalute));
                calendarOValute.setOvulate(0);
                calendarList.add(calendarOValute);
            }

            final String params = jArr.toString();

            submitTask(params, calendarList);
        }
    }

    private void submitTask(final String params, final List<Calendar> calendars) {
        new HttpRequestTask(null).execute(this, new HttpCallback2() {

            @Override
            public String requestHttp() {
                // The whole JSON array travels as one string under the single key "params".
                ArrayMap<String, String> paramMap = new ArrayMap<>(1);
                paramMap.put("params", params);
                return HttpClientUtils.getInstance(getContext()).doPut(ApiUrls.CALENDAR_RECORDS, paramMap);
            }

            @Override
            public void onSuccess(String json) {
                // Local rows are written and the period state recomputed only on success, so a
                // failed PUT leaves the device data unchanged.
                dbUtils.updateCalendars(calendars);
                PeriodStateManager.getInstance().refreshState();
            }

            @Override
            public void onFinally() {
                // Runs after success and failure alike, reloading and re-reversing the list so the
                // screen matches whatever state the manager now holds.
                super.onFinally();
                ArrayList<PeriodInfoEx> mydataList = PeriodStateManager.getInstance().getPeriodInfos();
                Collections.reverse(mydataList);
                adapter.setData(mydataList);
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    class PeriodAdapter extends AbsListAdapter<PeriodInfoEx> {
        /**
         * Formatted first dates of periods whose row showed an error tip; since it is a set,
         * rebinding the same row while scrolling stores its date once.
         */
        HashSet<String> errTipsDates = new HashSet<String>();

        PeriodAdapter(Context context, List<PeriodInfoEx> mydataList) {
            super(context, mydataList);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PeriodManagerItemViewHelper holder = null;
            PeriodInfoEx p = listData.get(position);

            // New rows get a helper wired to this activity's onButtonClick; recycled rows reuse
            // the helper fetched from the view's tag.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.l_period_manager_item, parent, false);

                holder = new PeriodManagerItemViewHelper(convertView);
                holder.setButtonClickListener(PeriodListActivity.this);

            } else {
                holder = (PeriodManagerItemViewHelper) convertView.getTag();
            }
            // bindData decides errorTipsShown, which is read right after, so binding must come
            // before the check.
            holder.bindData(p, true);

            if (holder.errorTipsShown) {
                errTipsDates.add(DateUtils.formatDate(p.firstDate));
            }

            return convertView;
        }

        public void setData(List<PeriodInfoEx> mydataList) {
            // Replaces the contents in place rather than swapping the list object, then notifies
            // the ListView to redraw.
            this.listData.clear();
            this.listData.addAll(mydataList);
            notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Persists the collected dates before the activity goes away; adapter is created in
        // initUI, so this relies on onCreate having run.
        spfUtil.setErrTipsDates(adapter.errTipsDates);

        super.onDestroy();
    }
}
