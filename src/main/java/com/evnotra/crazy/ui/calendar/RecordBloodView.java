package com.evnotra.crazy.ui.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Holder of the calendar's period blood record block. No caller drives it yet, so it adds no members of its own.
 */
public class RecordBloodView extends LinearLayout {

    public RecordBloodView(Context context) {
        super(context);
    }

    public RecordBloodView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordBloodView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
