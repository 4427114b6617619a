/*
 * Lists the SexPlan entries of a DaySexPlans passed as extra_data, one row per plan, sorted by the
 * plans' natural order. Each row shows the plan's time and description, and the entity's best plan
 * gets a recommend icon. The screen handles no clicks.
 */
package com.evnotra.crazy.activity;

import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.other.adapter.AbsListAdapter;
import com.evnotra.crazy.entity.DaySexPlans;
import com.evnotra.crazy.entity.SexPlan;
import util.DateUtils;
import app.util.ViewUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LuckPregnacyDetailActivity extends BaseFragmentActivity
{

    private ArrayList<SexPlan> planList;
    private SexPlan bestPlan;

    @Override
    public void initUI()
    {
        ListView lvSexPlan = (ListView) ViewUtils.findView(this, R.id.lv_detail_sexplan);

        // Without the extra the list gets no adapter and stays empty.
        if (planList != null)
        {
            lvSexPlan.setAdapter(new SexPlanAdapter(this, planList, bestPlan));
        }
    }

    class SexPlanAdapter extends AbsListAdapter<SexPlan>
    {

        /**
         * Matched by identity, so only the object returned by getBestPlan is marked, not an equal
         * copy.
         */
        private SexPlan bestPlan;

        public SexPlanAdapter(Context c, List<SexPlan> l, SexPlan bestPlan)
        {
            super(c, l);
            this.bestPlan = bestPlan;
        }

        @Override
        public View getView(int position, View contentView, ViewGroup parent)
        {
            // The time line shows only the date, taken from the start of that day, when
            // isOnlyDatePart is set; otherwise it shows the full date and time of planTimestamp.
            final SexPlan plan = listData.get(position);

            // Reuses a recycled row and inflates only when none is given.
            if (contentView == null)
            {
                contentView = LayoutInflater.from(context).inflate(R.layout.l_item_luck_pregnancy, parent, false);
            }

            ((TextView) ViewUtils.findView(contentView, R.id.tv_luck_pregnancy_datetime)).setText(plan.isOnlyDatePart ? DateUtils.formatDayOnly(DateUtils.toDayStart(DateUtils
                    .fromTimestamp(plan.planTimestamp))) : DateUtils.formatDateTime(plan.planTimestamp));

            TextView tvContent = ((TextView) ViewUtils.findView(contentView, R.id.tv_luck_pregnancy_content));
            tvContent.setText(plan.description);

            // Rows other than the best one set no end drawable, which clears an icon left on a
            // recycled row.
            tvContent
                    .setCompoundDrawablesWithIntrinsicBounds(0, 0, plan == bestPlan ? R.drawable.rate_wife_icon_recommend : 0, 0);

            return contentView;
        }

    }

    @Override
    public void onClick(View v)
    {
        // No Click Event.
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_luck_pregnacy_detail);

        setTopBar();
        setTopBarTitle("详细同房计划");

        DaySexPlans entity = (DaySexPlans) getIntent().getSerializableExtra("extra_data");
        if (entity != null)
        {
            planList = entity.getPlanList();
            // Sorts the list from getPlanList in place, by SexPlan's natural order, before the
            // adapter sees it.
            Collections.sort(planList);
            bestPlan = entity.getBestPlan();
        }

        // Runs after the extras are read, because initUI needs planList and bestPlan.
        initUI();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
