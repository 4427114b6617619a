package com.evnotra.crazy.views.pregnancy_home_line_chart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Baby height curve of the pregnancy home chart. No caller gives it data yet, so it adds no members of its own.
 */
public class HeightLineChartView extends View {

    public HeightLineChartView(Context context) {
        super(context);
    }

    public HeightLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeightLineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
