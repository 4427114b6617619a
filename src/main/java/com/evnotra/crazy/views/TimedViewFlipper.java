package com.evnotra.crazy.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * Flipper of the luck pregnancy card's level texts; the flipping on a timer is ViewFlipper's own (flipInterval, autoStart).
 */
public class TimedViewFlipper extends ViewFlipper {

    public TimedViewFlipper(Context context) {
        super(context);
    }

    public TimedViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
