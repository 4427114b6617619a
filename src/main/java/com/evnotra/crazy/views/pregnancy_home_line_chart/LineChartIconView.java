package com.evnotra.crazy.views.pregnancy_home_line_chart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Icon strip beside the pregnancy home chart. No caller gives it data yet, so it adds no members of its own.
 */
public class LineChartIconView extends View {

    public LineChartIconView(Context context) {
        super(context);
    }

    public LineChartIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChartIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
