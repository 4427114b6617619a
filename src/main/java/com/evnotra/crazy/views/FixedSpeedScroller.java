package com.evnotra.crazy.views;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * A Scroller that always takes the same time for a scroll, whatever the distance; put into a ViewPager it
 * makes every page change last {@link #FIXED_DURATION} milliseconds with the given interpolator.
 */
public class FixedSpeedScroller extends Scroller {

    /** Duration of every scroll, in milliseconds. */
    public static final int FIXED_DURATION = 600;

    public FixedSpeedScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, FIXED_DURATION);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, FIXED_DURATION);
    }
}
