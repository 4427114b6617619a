/*
 * Keeps a parent from taking over sideways drags. It records the X of each touch event, and once a
 * move travels farther sideways than the system touch slop, it asks the parent not to intercept
 * the rest of the gesture. Every event is then passed on normally.
 */
package com.evnotra.crazy.views;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 解决RecyclerView与父布局横向滑动冲突的问题。
 */

public class DealEventRecyclerView extends RecyclerView {

    private float mLastX;
    private int touchSlop;

    public DealEventRecyclerView(Context context) {
        this(context, null);
    }

    public DealEventRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DealEventRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Scaled touch slop is the pixel distance under which movement counts as jitter rather
        // than a drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        float currentX = event.getX();
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                mLastX = currentX;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                // Compares against the previous event's X, not the down point, so steps are
                // measured one at a time. With a slop of 8, a drag made of 5 px steps never
                // triggers the request.
                if (Math.abs(event.getX() - mLastX) > touchSlop) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                mLastX = currentX;
            }
        }
        return super.dispatchTouchEvent(event);
    }
}
