package com.evnotra.crazy.ui.pregnantcheckreport;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/**
 * Holder of the antenatal record chart inside AntenatalArchiveChartWrapView. No caller sets data on it yet, so it adds no members of its own.
 */
public class ReportRecordChartView extends FrameLayout {

    public ReportRecordChartView(Context context) {
        super(context);
    }

    public ReportRecordChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReportRecordChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
