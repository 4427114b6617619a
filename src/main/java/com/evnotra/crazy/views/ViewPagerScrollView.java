/*
 * A ScrollView that lets mostly horizontal drags pass instead of taking them for vertical
 * scrolling, and that never scrolls itself to follow focus or a child's requested rectangle.
 */
package com.evnotra.crazy.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 如何使嵌套在Viewpager里面的ListView或者ScrollView滚动流畅
 */
public class ViewPagerScrollView extends ScrollView {
    private float xDistance, yDistance, xLast, yLast;

    public ViewPagerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                xDistance = yDistance = 0f;
                xLast = ev.getX();
                yLast = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = ev.getX();
                final float curY = ev.getY();

                // The distances add up absolute moves since ACTION_DOWN, so a zigzag still counts
                // its full travel on each axis.
                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                xLast = curX;
                yLast = curY;

                // When horizontal travel leads, this view declines to capture the gesture.
                if (xDistance > yDistance) {
                    return false;
                }
        }
        return super.onInterceptTouchEvent(ev);

    }

    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        // Returning zero means a focused child or a request for a child rectangle never makes this
        // view scroll.
        return 0;
    }

    @Override
    protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        // Reports focus as handled without handing it to any child, so no descendant takes focus
        // on its own.
        return true;
    }

}
