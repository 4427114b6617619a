package com.evnotra.crazy.utils;

import android.view.View;

/**
 * Watches a scrolling view and tells the listener each time the vertical scroll direction
 * changes (content moving up or down), not on every scroll step.
 */
public final class ScrollDirectionDetector {

    private ScrollDirectionDetector() {
    }

    public static void attach(View view, final OnScrollDirectionChangeListener listener) {
        if (view == null || listener == null) {
            return;
        }
        view.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            private int lastDirection = OnScrollDirectionChangeListener.DIRECTION_NONE;

            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int dy = scrollY - oldScrollY;
                if (dy == 0) {
                    return;
                }
                int direction = dy > 0 ? OnScrollDirectionChangeListener.DIRECTION_UP
                        : OnScrollDirectionChangeListener.DIRECTION_DOWN;
                if (direction != lastDirection) {
                    lastDirection = direction;
                    listener.onScrollDirectionChange(direction);
                }
            }
        });
    }
}
