/*
 * Lists stored B-scan records grouped under the menstrual periods they fall in, with a final
 * "周期：无" group for records that match no period. The list is rebuilt from the database and the
 * current PoMenses on every onResume, so edits made in BscanAddRecordsActivity appear on return.
 * mBscanItemList holds the flattened rows: type 0 is a period header and type 1 is a record. The
 * adapter is filled from the same list, so list positions and row indices line up.
 */
package com.evnotra.crazy.ui.bscan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.db.Bscan;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.entity.BscanItem;
import com.evnotra.crazy.entity.PeriodInfo;
import com.evnotra.crazy.entity.PoMenses;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import util.DateUtils;
import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class BscanListActivity extends BaseFragmentActivity {

    private ListView lv_list;
    private LinearLayout ll_empty;
    private BscanAdapter mAdapter;
    private DbNormalUtils mDbUtils;
    private PoMenses poMenses;

    public static void launch(Context context) {
        Intent intent = new Intent(context, BscanListActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_bscan_list);
        mDbUtils = DbNormalUtils.getInstance(this);
        poMenses = application.getPoMenses();
        initUI();
    }

    @Override
    public void initUI() {
        setTopBar();
        setTopBarTitle("过往记录");
        ll_empty = (LinearLayout) ViewUtils.findView(this, R.id.ll_empty);
        lv_list = (ListView) ViewUtils.findView(this, R.id.lv_list);
        mAdapter = new BscanAdapter(this);
        lv_list.setAdapter(mAdapter);
        // Header rows (type 0) ignore taps, and only record rows open the record for editing. The
        // position indexes mBscanItemList directly, which relies on the adapter holding exactly
        // that list.
        lv_list.setOnItemClickListener((parent, view, position, id) -> {
            BscanItem bean = mBscanItemList.get(position);
            if (bean.getItem_type() == 1) {
                BscanAddRecordsActivity.launch(view.getContext(), bean.getBscan(), null);
            }
        });
    }

    /**
     * An empty result shows the empty view instead of the list.
     */
    private void initData() {
        getBscanItemList();

        if (mBscanItemList == null || mBscanItemList.size() == 0) {
            ll_empty.setVisibility(View.VISIBLE);
            lv_list.setVisibility(View.GONE);
        } else {
            ll_empty.setVisibility(View.GONE);
            lv_list.setVisibility(View.VISIBLE);
            mAdapter.addAll(mBscanItemList, true);
        }
    }
    @Override
    public void onClick(View v) {


    }

    /**
     * Rebuilt in place by getBscanItemList; the click handler reads it, so it is never replaced
     * with a new list.
     */
    private List<BscanItem> mBscanItemList = new ArrayList<>();

    private void getBscanItemList() {
        mBscanItemList.clear();

        List<Bscan> bscans = mDbUtils.getBscansByDateAscending();
        // When there are no records at all, the method returns here with an empty list. Records
        // without any recorded period all go to the no-period group.
        if (bscans.size() == 0) {
            return;
        }

        List<PeriodInfo> periodInfoList = poMenses.periodInfoList;
        if (periodInfoList == null || periodInfoList.size() == 0) {
            periodInfoList = new ArrayList<>();
        }

        List<Bscan> matchedBscans = new ArrayList<>();
        // Periods are walked from the last index down to the first, so groups appear in the
        // reverse of periodInfoList order.
        for (int i = periodInfoList.size() - 1; i >= 0; i--) {
            PeriodInfo periodInfo = periodInfoList.get(i);
            boolean addPeriod = false;
            for (int j = 0; j < bscans.size(); j++) {
                Bscan bscan = bscans.get(j);
                // The start test uses the raw record timestamp, while the end test first truncates
                // the record to the start of its day. This means a record taken late on the
                // period's end day still matches when endDate converts to that day's start. A
                // record inside two overlapping periods is listed under both.
                if (bscan.getDate() >= DateUtils.startOfDayEpochSecondsOf(periodInfo.firstDate)
                        && DateUtils.getDayStartSeconds(DateUtils.fromEpochSeconds(bscan.getDate())) <= DateUtils.startOfDayEpochSecondsOf(periodInfo.endDate)) {

                    // period title (only one)
                    if (!addPeriod) {
                        addPeriod = true;

                        BscanItem bscanItem = new BscanItem();
                        bscanItem.setItem_type(0);
                        String period = "周期：" +
                                DateUtils.formatTimestamp("MM月dd日", DateUtils.startOfDayEpochSecondsOf(periodInfo.firstDate)) +
                                "~" +
                                DateUtils.formatTimestamp("MM月dd日", DateUtils.startOfDayEpochSecondsOf(periodInfo.endDate));
                        bscanItem.setPeriod(period);
                        mBscanItemList.add(bscanItem);
                    }

                    BscanItem bscanItem = new BscanItem();
                    bscanItem.setItem_type(1);
                    bscanItem.setBscan(bscan);
                    mBscanItemList.add(bscanItem);

                    matchedBscans.add(bscan);
                }
            }
        }

        // removeAll returns false when nothing was removed. With matches present, it drops every
        // matched record, and restBscans receives only those left over.
        List<Bscan> restBscans = new ArrayList<>();
        if (matchedBscans.isEmpty()) {
            restBscans.addAll(bscans);
        } else if (bscans.removeAll(matchedBscans)) {
            restBscans.addAll(bscans);
        }

        // 匹配不到周期的记录
        if (!restBscans.isEmpty()) {
            BscanItem bscanItem = new BscanItem();
            bscanItem.setItem_type(0);
            bscanItem.setPeriod("周期：无");
            mBscanItemList.add(bscanItem);

            for (Bscan bscan : restBscans) {
                BscanItem child = new BscanItem();
                child.setItem_type(1);
                child.setBscan(bscan);
                mBscanItemList.add(child);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

}
