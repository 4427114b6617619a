/*
 * A ViewPager whose finger paging is switched by setScroll. isScroll starts false, so swiping
 * stays off until setScroll(true) is called.
 */
package com.evnotra.crazy.views;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollViewPager extends ViewPager {

    private boolean isScroll;

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While scrolling is off, touches are never taken away from the child pages.
        return isScroll ? super.onInterceptTouchEvent(ev) : false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When scrolling is off, returning true consumes the gesture so it does not bubble up to
        // the parents, and the pager still never moves.
        return isScroll ? super.onTouchEvent(ev) : true;
    }

    public void setScroll(boolean scroll) {
        isScroll = scroll;
    }
}
