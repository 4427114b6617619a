package com.evnotra.lib.utilandview.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Spinning wheel shown on an image cell while it uploads; it is the library's ProgressWheel,
 * which spins until a progress is set.
 */
public class TProgressWheel extends ProgressWheel {

    public TProgressWheel(Context context) {
        super(context);
    }

    public TProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
