/*
 * Turns AbsListView onScroll callbacks into direction events. On each call it compares the first
 * visible position and its child's top with the previous call's values. It calls
 * onScrollDirectionChange only when the direction differs from the last one reported. Subclasses
 * override onScrollDirectionChange, and because of @CallSuper they must call super.onScroll for
 * the tracking to happen.
 */
package com.evnotra.crazy.utils;

import androidx.annotation.CallSuper;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;

public class DirectionOnScrollListener implements AbsListView.OnScrollListener,
        OnScrollDirectionChangeListener {

    // 滑动距离调节变量
    private int minScrollPixel = 0;
    private int oldFirstVisibleItemViewTop = 0;
    private int oldFirstVisibleItem = 0;
    /**
     * The last reported direction starts as NONE, so the first detected movement always fires.
     */
    private int direction = DIRECTION_NONE;

    @Override
    @CallSuper
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {

        // The touch slop is loaded lazily because a Context is only reachable through the view.
        // Example: with slop 8, a top moving from -20 to -30 inside the same item differs by 10,
        // so it counts as DOWN.
        if (minScrollPixel == 0) {
            ViewConfiguration configuration = ViewConfiguration.get(view.getContext());
            minScrollPixel = configuration.getScaledTouchSlop();
        }

        View firstVisibleChild = view.getChildAt(0);
        // An empty list has no child, so the call returns without updating the stored values.
        if (firstVisibleChild == null) return;
        int firstVisibleItemViewTop = firstVisibleChild.getTop();
        if (firstVisibleItem > oldFirstVisibleItem ||
                (firstVisibleItem == oldFirstVisibleItem
                        && oldFirstVisibleItemViewTop - firstVisibleItemViewTop >= minScrollPixel)) {
            if (direction != DIRECTION_DOWN) {
                direction = DIRECTION_DOWN;
                onScrollDirectionChange(DIRECTION_DOWN);
            }
        } else if (firstVisibleItem < oldFirstVisibleItem
                || (firstVisibleItem == oldFirstVisibleItem
                && firstVisibleItemViewTop - oldFirstVisibleItemViewTop >= minScrollPixel)) {
            if (direction != DIRECTION_UP) {
                direction = DIRECTION_UP;
                onScrollDirectionChange(DIRECTION_UP);
            }
        }

        // These are overwritten on every call, so the slop is compared between consecutive
        // callbacks, not summed. Many small steps within one item may never change direction.
        oldFirstVisibleItemViewTop = firstVisibleItemViewTop;
        oldFirstVisibleItem = firstVisibleItem;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScrollDirectionChange(int direction) {
    }
}
