/*
 * Reports changes of a ScrollView's scroll direction through the view tree's scroll callback. Each
 * callback compares the current scroll Y with the value from the previous callback. A move larger
 * than the touch slop sets the direction to 1 when Y fell or 2 when Y rose, and the listener hears
 * only changes of direction.
 */
package com.evnotra.crazy.utils;

import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 监听 ScrollView的上下滚动事件
 */
public class ScrollDirectionListener implements ViewTreeObserver.OnScrollChangedListener {
    public float lastScrollY = 0;
    public final View scrollView;
    public int touchSlop = 0;
    /**
     * Stays 0 until the first move past the slop, so the first such move is always reported.
     */
    public int scrollDirection = 0;
    public final OnScrollDirectionListener listener;

    public ScrollDirectionListener(@NonNull ScrollView scrollView, @Nullable OnScrollDirectionListener listener) {
        this.scrollView = scrollView;
        this.touchSlop = ViewConfiguration.get(scrollView.getContext()).getScaledTouchSlop(); // 判断为滑动的阈值
        this.listener = listener;
    }

    public static void attach(@NonNull ScrollView scrollView, @Nullable OnScrollDirectionListener listener) {
        ScrollDirectionListener scrollDirectionListener = new ScrollDirectionListener(scrollView, listener);
        scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollDirectionListener);
    }

    @Override
    public void onScrollChanged() {
        // The slop applies to each callback step, because lastScrollY is updated on every
        // callback. Example: slop 16, last 100, now 80 gives 20 > 16, so the direction becomes 1.
        if (lastScrollY - scrollView.getScrollY() > touchSlop) {
            // 向上滑动
            if (scrollDirection != 1) {
                scrollDirection = 1;
                if (listener != null) {
                    listener.onScrollDirectionChange(scrollDirection);
                }
            }
        } else if (scrollView.getScrollY() - lastScrollY > touchSlop) {
            // 向下滑动
            if (scrollDirection != 2) {
                scrollDirection = 2;
                if (listener != null) {
                    listener.onScrollDirectionChange(scrollDirection);
                }
            }
        }
        lastScrollY = scrollView.getScrollY();
    }

}
