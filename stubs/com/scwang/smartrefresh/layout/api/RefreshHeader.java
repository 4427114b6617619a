/*
 * Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): the header shown above the
 * content while pulling and refreshing. It is told when a refresh starts and when it ends.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();

    default void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    /** Returns how long (ms) the header still needs before it is hidden. */
    default int onFinish(RefreshLayout refreshLayout, boolean success) {
        return 0;
    }
}
