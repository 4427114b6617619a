package com.evnotra.crazy.ui.hcgtrend.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Tip block of the hCG trend page. No caller fills it yet, so it adds no members of its own.
 */
public class HcgTrendReportTipView extends LinearLayout {

    public HcgTrendReportTipView(Context context) {
        super(context);
    }

    public HcgTrendReportTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HcgTrendReportTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
