/*
 * Lists prenatal check charts from PrenatalUtil in a ListView and opens the detail screen when a
 * row is tapped. onViewCreated loads the charts, builds the adapter over that same list, and then
 * refreshes it. A tap puts the chart into an intent under PrenatalChart's class name, the key the
 * detail screen reads back.
 */
package com.evnotra.crazy.ui.prenatalchart;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnotra.crazy.databinding.FragmentPrenatalChartBinding;
import com.evnotra.crazy.entity.PrenatalChart;
import com.evnotra.crazy.ui.base.BaseViewBindingFragment;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.AnalyticsEvents;

import java.util.List;

public class PrenatalChartFragment extends BaseViewBindingFragment<FragmentPrenatalChartBinding> {

    public static final String TITLE = "产检时间表";

    /**
     * This is the list handed to the adapter, and onChartClick indexes it with the tapped
     * position, so both must stay the same list.
     */
    public List<PrenatalChart> charts;
    public PrenatalChartAdapter adapter;

    private void loadCharts() {
        // 调用PrenatalUtil提供的方法加载PrenatalChart数据
        charts = PrenatalUtil.loadPrenatalCharts();
    }

    @SuppressLint("DefaultLocale")
    private void initList() {
        adapter = new PrenatalChartAdapter(requireContext(), charts);
        // 设置adapter
        getBinding().lv.setAdapter(adapter);

        // 点击整个条目进入详情
        getBinding().lv.setOnItemClickListener(this::onChartClick);
    }

    public final void onChartClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        PrenatalChart chart = charts.get(position);
        // The detail screen reads this extra with getSerializableExtra under the same class-name
        // key.
        intent.putExtra(PrenatalChart.class.getName(), chart);
        // 打开PrenatalChartDetailFragment详情页
        CommonActivity.startWithIntent(requireActivity(), PrenatalChartDetailFragment.class, intent);
        // position + 1 gives a 1-based label, so the first row reports "产检表1".
        AnalyticsEvents.reportEvent("产检表", "进入详情", "产检表" + (position + 1));
    }

    /*
     * 更新列表数据
     */
    @SuppressLint("DefaultLocale")
    public final void refreshList() {
        // Runs right after the adapter is set in onViewCreated, over the list it was built with.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 加载产检表数据
        loadCharts();
        // 初始化列表
        initList();
        // 更新列表数据
        refreshList();
    }
}
