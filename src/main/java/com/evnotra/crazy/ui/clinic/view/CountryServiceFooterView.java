/*
 * Builds a vertical footer with a one-line ticker and a horizontal list of health items with an
 * optional "all" link. The ticker cycles through the latest messages every 3 seconds. setData
 * feeds both parts: it appends the latest messages and starts the ticker on a main-thread handler,
 * and it passes the health block to the adapter. The Runnable schedules itself again only while
 * there are messages, so an empty list stops the rotation.
 */
package com.evnotra.crazy.ui.clinic.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.Clinic;
import com.evnotra.crazy.ui.clinic.adapter.HealthAdapter;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.lib.utilandview.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class CountryServiceFooterView extends LinearLayout {

    private TextSwitcher ts1;
    private List<String> txts;
    private Handler uiHandler;
    private int currentTipsIndex = 0;
    /**
     * Each run shows the next message and schedules itself 3000 ms later. Removing pending
     * callbacks first keeps only one copy queued, even when setData posts it again.
     */
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            CharSequence msg = getNextMsg();
            if (!TextUtils.isEmpty(msg)) {
                ts1.setText(msg);
                uiHandler.removeCallbacks(runnable);
                uiHandler.postDelayed(this, 3000);
            }
        }
    };
    private TextView tvTitle;
    private TextView tvAll;
    private RecyclerView rv;
    private HealthAdapter healthAdapter;

    public CountryServiceFooterView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // Bound to the main looper, so posted ticks always run on the UI thread.
        uiHandler = new Handler(Looper.getMainLooper());
        txts = new ArrayList<>();
        inflate(context, R.layout.l_country_service_footer, this);
        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ts1 = (TextSwitcher) findViewById(R.id.ts_1);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvAll = (TextView) findViewById(R.id.tv_all);
        rv = (RecyclerView) findViewById(R.id.rv);
        setupTextSwitch(context);
        healthAdapter = new HealthAdapter(context, new ArrayList<>());
        rv.setAdapter(healthAdapter);
        rv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // Overrides the inflated list height with 80 dp converted to pixels.
        rv.getLayoutParams().height = DensityUtil.dip2px(80);
    }

    private void setupTextSwitch(Context context) {
        ts1.setInAnimation(context, R.anim.trans_bottom_to_top_in_fast);
        ts1.setOutAnimation(context, R.anim.trans_bottom_to_top_out_fast);
        // The factory builds each of the switcher's child text views: 12 sp black text on one
        // centred line, ending in an ellipsis and filling the switcher.
        ts1.setFactory(() -> {
            TextView tvAD = new TextView(getContext());
            tvAD.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tvAD.setTextColor(Color.BLACK);
            tvAD.setMaxLines(1);
            tvAD.setGravity(Gravity.CENTER);
            tvAD.setEllipsize(TextUtils.TruncateAt.END);
            tvAD.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return tvAD;
        });
    }

    private void setupHealthInfo(@NonNull Clinic.Health health) {
        // With no link the all button is hidden; the title is set only when a link exists.
        if (TextUtils.isEmpty(health.getLink())) {
            tvAll.setVisibility(GONE);
        } else {
            tvAll.setVisibility(VISIBLE);
            tvTitle.setText(health.getName());
            tvAll.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsEvents.reportEvent("诊所", "高端医疗", "全部");
                    CommonActivity.openUrl(getContext(), health.getLink());
                }
            });
        }

        healthAdapter.addAll(health.getList(), true);
    }

    /**
     * The index advances before it is read, so the first tick shows index 1, not 0: with three
     * messages the ticks show 1, 2, 0, 1 and so on. With one message the index wraps to 0 each
     * time. An empty list returns null, which stops the runnable.
     */
    private CharSequence getNextMsg() {
        if (txts == null || txts.isEmpty()) return null;
        currentTipsIndex += 1;
        if (currentTipsIndex >= txts.size()) {
            currentTipsIndex = 0;
        }
        return txts.get(currentTipsIndex);
    }

    public void setData(@NonNull Clinic clinic) {
        if (clinic.getLatest() != null) {
            // Messages are appended rather than replaced, so calling setData twice puts both
            // batches into the rotation.
            txts.addAll(clinic.getLatest());
            // A footer not yet in a window starts its ticker when it is attached.
            if (isAttachedToWindow()) {
                uiHandler.post(runnable);
            }
        }

        if (clinic.getHealth() != null) {
            setupHealthInfo(clinic.getHealth());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        uiHandler.removeCallbacks(runnable);
        if (!txts.isEmpty()) {
            uiHandler.post(runnable);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        uiHandler.removeCallbacks(runnable);
        super.onDetachedFromWindow();
    }
}
