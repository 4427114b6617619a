package com.evnotra.crazy.ui.pregnantcheckreport;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evnotra.crazy.databinding.AntenatalArchiveChartWrapViewBinding;

/**
 * The fetal growth chart of the antenatal archive home with its frame: chart type, week axis,
 * standard legend and five y-axis scale labels around a ReportRecordChartView
 * (antenatal_archive_chart_wrap_view). No caller sets data on it yet.
 */
public class AntenatalArchiveChartWrapView extends ConstraintLayout {

    private final AntenatalArchiveChartWrapViewBinding binding;

    public AntenatalArchiveChartWrapView(Context context) {
        this(context, null);
    }

    public AntenatalArchiveChartWrapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AntenatalArchiveChartWrapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = AntenatalArchiveChartWrapViewBinding.inflate(LayoutInflater.from(context), this);
    }
}
