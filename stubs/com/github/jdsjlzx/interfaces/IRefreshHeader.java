/*
 * Stand-in for LRecyclerView (com.github.jdsjlzx): the pull-to-refresh header that LRecyclerView
 * drives while the finger drags (onMove), lifts (onRelease) and when loading ends (refreshComplete).
 */
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface IRefreshHeader {
    void onReset();

    void onPrepare();

    void onRefreshing();

    void onMove(float offSet, float sumOffSet);

    /** Returns true when the release starts a refresh. */
    boolean onRelease();

    void refreshComplete();

    View getHeaderView();

    int getVisibleHeight();

    int getVisibleWidth();

    int getType();
}
