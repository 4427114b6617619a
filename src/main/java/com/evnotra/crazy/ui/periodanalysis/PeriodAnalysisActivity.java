package com.evnotra.crazy.ui.periodanalysis;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.BBSUserInfo;
import com.evnotra.crazy.entity.PeriodInfoEx;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.vip2.VipBuyActivity;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.crazy.utils.SPUtil;

import java.util.List;

import kotlin.Unit;

/**
 * The period analysis screen (period_analysis_activity): the average period and bleeding lengths
 * of the recorded (finished) periods and whether the periods are regular, then the analysis views
 * of the layout (period lengths, blood, symptoms, emotions). The detailed analyses are for members;
 * the views show their unlock cover to others, which opens the membership page.
 */
public class PeriodAnalysisActivity extends BaseFragmentActivity {

    /** Period lengths that differ by at most this many days count as regular. */
    private static final int REGULAR_SPREAD_DAYS = 7;

    public static void launch(Context context) {
        Intent intent = new Intent(context, PeriodAnalysisActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void start(Context context) {
        launch(context);
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.period_analysis_activity);
        initUI();
    }

    @Override
    public void initUI() {
        text(R.id.tvTitle).setText("经期分析");
        findViewById(R.id.btnBack).setOnClickListener(this);
        showSummary(PeriodStateManager.getInstance().getPeriodInfos());

        BBSUserInfo info = SPUtil.getInstance().getBbsUserInfo();
        boolean hasVipPrivilege = SPUtil.isUserVip() || (info != null && info.isCycleAnalysisVip());
        PeriodLengthAnalysisView periodLength = findViewById(R.id.periodLengthAnalysisView);
        BloodAnalysisView blood = findViewById(R.id.bloodAnalysisView);
        EmotionAnalysisView emotion = findViewById(R.id.emotionAnalysisView);
        periodLength.setOnClickPay(this::openVipPage);
        blood.setOnClickPay(this::openVipPage);
        ((SymptomAnalysisView) findViewById(R.id.symptomAnalysisView)).setOnClickPay(this::openVipPage);
        emotion.setOnClickPay(this::openVipPage);
        periodLength.setData(hasVipPrivilege);
        blood.setData(hasVipPrivilege, null, null);
        emotion.setData(hasVipPrivilege);
    }

    private Unit openVipPage() {
        VipBuyActivity.start(this);
        return Unit.INSTANCE;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnBack) {
            finish();
        }
    }

    private TextView text(int id) {
        return findViewById(id);
    }

    /** Averages over the periods that have an end; with none, the numbers show "--". */
    private void showSummary(List<PeriodInfoEx> periods) {
        int count = 0;
        int periodDaysSum = 0;
        int bloodDaysSum = 0;
        int min = Integer.MAX_VALUE;
        int max = 0;
        for (PeriodInfoEx p : periods) {
            int days = p.getPeriodActDays();
            if (days <= 0) {
                continue;
            }
            count++;
            periodDaysSum += days;
            bloodDaysSum += p.bloodDays;
            min = Math.min(min, days);
            max = Math.max(max, days);
        }
        text(R.id.tvAvaPeriodDaysLabel).setText("平均周期(天)");
        text(R.id.tvAvaBloodDaysLabel).setText("平均经期(天)");
        if (count == 0) {
            text(R.id.tvAvaPeriodDays).setText("--");
            text(R.id.tvAvaBloodDays).setText("--");
            text(R.id.tvPeriodIsLaw).setVisibility(View.GONE);
            return;
        }
        text(R.id.tvAvaPeriodDays).setText(String.valueOf(Math.round(periodDaysSum / (float) count)));
        text(R.id.tvAvaBloodDays).setText(String.valueOf(Math.round(bloodDaysSum / (float) count)));
        text(R.id.tvPeriodIsLaw).setVisibility(View.VISIBLE);
        text(R.id.tvPeriodIsLaw).setText(max - min <= REGULAR_SPREAD_DAYS ? "周期规律" : "周期不规律");
    }
}
