package com.evnotra.crazy.ui.periodanalysis;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.evnotra.crazy.databinding.PeriodAnalysisActivityBinding;
import com.evnotra.crazy.entity.BBSUserInfo;
import com.evnotra.crazy.entity.PeriodInfoEx;
import com.evnotra.crazy.ui.base.BaseViewBindingActivity;
import com.evnotra.crazy.ui.vip2.VipBuyActivity;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.crazy.utils.SPUtil;

import java.util.List;

import kotlin.Unit;

/**
 * The period analysis screen: the average period and bleeding lengths of the recorded (finished)
 * periods, whether the periods are regular, and the analysis views of the layout. The detailed
 * analyses are for members; the views show their unlock cover to others, which opens the
 * membership page.
 */
public class PeriodAnalysisActivity extends BaseViewBindingActivity<PeriodAnalysisActivityBinding> {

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
        initUI();
    }

    @Override
    public void initUI() {
        binding.tvTitle.setText("经期分析");
        binding.btnBack.setOnClickListener(v -> finish());
        showSummary(PeriodStateManager.getInstance().getPeriodInfos());

        BBSUserInfo info = SPUtil.getInstance().getBbsUserInfo();
        boolean hasVipPrivilege = SPUtil.isUserVip() || (info != null && info.isCycleAnalysisVip());
        binding.bloodAnalysisView.setOnClickPay(this::openVipPage);
        binding.symptomAnalysisView.setOnClickPay(this::openVipPage);
        binding.bloodAnalysisView.setData(hasVipPrivilege, null, null);
    }

    private Unit openVipPage() {
        VipBuyActivity.start(this);
        return Unit.INSTANCE;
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
        binding.tvAvaPeriodDaysLabel.setText("平均周期(天)");
        binding.tvAvaBloodDaysLabel.setText("平均经期(天)");
        if (count == 0) {
            binding.tvAvaPeriodDays.setText("--");
            binding.tvAvaBloodDays.setText("--");
            binding.tvPeriodIsLaw.setVisibility(View.GONE);
            return;
        }
        binding.tvAvaPeriodDays.setText(String.valueOf(Math.round(periodDaysSum / (float) count)));
        binding.tvAvaBloodDays.setText(String.valueOf(Math.round(bloodDaysSum / (float) count)));
        binding.tvPeriodIsLaw.setVisibility(View.VISIBLE);
        binding.tvPeriodIsLaw.setText(max - min <= REGULAR_SPREAD_DAYS ? "周期规律" : "周期不规律");
    }
}
