/*
 * Works out the scroll direction for either an AbsListView or a RecyclerView and reports each
 * change through onScrollDirectionChange, using 1 for down and 2 for up as the inline comments
 * mark them. The direction field holds the last value reported, so a change is reported only once
 * until the direction flips. The threshold is the system touch slop, read lazily from the first
 * view that calls back. Subclasses override onScrollDirectionChange to react.
 */
package com.evnotra.crazy.utils;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;

public class RlDirectionOnScrollListener extends RecyclerView.OnScrollListener
        implements AbsListView.OnScrollListener, OnScrollDirectionChangeListener {

    /**
     * Zero until the first callback, then the scaled touch slop in pixels.
     */
    private int minScrollPixel = 0;
    private int oldFirstVisibleItemViewTop = 0;
    private int oldFirstVisibleItem = 0;
    private int direction = 0;
    /**
     * The last state from the RecyclerView's onScrollStateChanged; it starts at 0, which is
     * SCROLL_STATE_IDLE, so onScrolled reports nothing before the first state change.
     */
    private int recyclerViewState;

    @Override
    @CallSuper
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (minScrollPixel == 0) {
            ViewConfiguration configuration = ViewConfiguration.get(view.getContext());
            minScrollPixel = configuration.getScaledTouchSlop();
        }
        // With no child, for example an empty list, nothing is compared and the stored positions
        // stay as they were.
        View firstVisibleItemView = view.getChildAt(0);
        if (firstVisibleItemView != null) {
            int firstVisibleItemViewTop = firstVisibleItemView.getTop();
            // Example with a slop of 8 and the same first item: if its top moves from 0 to -10,
            // then old minus new is 10, which is at least 8, so the else branch reports 2. If the
            // top moves from 0 to 5, the outer test holds, but new minus old is 5, below 8, so
            // nothing is reported. Moving to an earlier item always reports 1.
            if (firstVisibleItem < oldFirstVisibleItem || firstVisibleItem == oldFirstVisibleItem
                    && oldFirstVisibleItemViewTop - firstVisibleItemViewTop < minScrollPixel) {
                if (firstVisibleItem < oldFirstVisibleItem || firstVisibleItem == oldFirstVisibleItem
                        && firstVisibleItemViewTop - oldFirstVisibleItemViewTop >= minScrollPixel) { //向下
                    if (direction != 1) {
                        direction = 1;
                        onScrollDirectionChange(direction);
                    }
                }
            } else {
                // 向上
                if (direction != 2) {
                    direction = 2;
                    onScrollDirectionChange(direction);
                }
            }
            // Stored on every call that has a child, even when nothing is reported, so movement is
            // measured between consecutive callbacks and not added up across them.
            oldFirstVisibleItemViewTop = firstVisibleItemViewTop;
            oldFirstVisibleItem = firstVisibleItem;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        // The slop is computed here too, because onScrolled compares against it and may be the
        // only RecyclerView path that runs.
        if (minScrollPixel == 0) {
            ViewConfiguration configuration = ViewConfiguration.get(recyclerView.getContext());
            minScrollPixel = configuration.getScaledTouchSlop();
        }

        recyclerViewState = newState;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Each callback's dy alone must exceed the slop, and only during a drag. For example, with
        // a slop of 8, dy of 9 reports 2 and dy of -9 reports 1, while flings and programmatic
        // scrolls are ignored.
        if (Math.abs(dy) > minScrollPixel) {
            if (recyclerViewState == RecyclerView.SCROLL_STATE_DRAGGING) {
                // 2: 向上, 1: 向下
                int newDirection = dy > 0 ? 2 : 1;
                if (newDirection != direction) {
                    direction = newDirection;
                    onScrollDirectionChange(direction);
                }
            }
        }
    }

    /**
     * Empty hook that subclasses override; it receives 1 or 2.
     */
    @Override
    public void onScrollDirectionChange(int direction) {

    }
}
