package com.evnotra.crazy.views.pregnancy_home_line_chart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.evnotra.crazy.databinding.LineChartWrapBinding;

/**
 * Chart card of the pregnancy home page (line_chart_wrap): the weight curve and the height curve
 * share its place, the weight curve first; the switch icon shows the other one.
 */
public class LineChartWrap extends FrameLayout {

    private final LineChartWrapBinding binding;
    private boolean showingWeight = true;

    public LineChartWrap(Context context) {
        this(context, null);
    }

    public LineChartWrap(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChartWrap(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = LineChartWrapBinding.inflate(LayoutInflater.from(context), this);
        binding.ivSwitch.setOnClickListener(v -> showWeight(!showingWeight));
        showWeight(true);
    }

    private void showWeight(boolean weight) {
        showingWeight = weight;
        binding.weightChart.setVisibility(weight ? VISIBLE : GONE);
        binding.heightChart.setVisibility(weight ? GONE : VISIBLE);
    }
}
