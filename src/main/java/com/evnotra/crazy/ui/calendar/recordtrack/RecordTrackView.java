package com.evnotra.crazy.ui.calendar.recordtrack;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Holder of the record track table of the calendar. No caller sets its data yet, so it adds no members of its own.
 */
public class RecordTrackView extends LinearLayout {

    public RecordTrackView(Context context) {
        super(context);
    }

    public RecordTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordTrackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
