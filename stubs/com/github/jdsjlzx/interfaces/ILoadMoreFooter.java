/*
 * Stand-in for LRecyclerView (com.github.jdsjlzx): the load-more footer that LRecyclerView switches
 * between its states (loading, finished, no more data, network error).
 */
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface ILoadMoreFooter {
    enum State {
        Normal, NoMore, Loading, NetWorkError
    }

    void onReset();

    void onLoading();

    void onComplete();

    void onNoMore();

    View getFootView();

    default void setNetworkErrorViewClickListener(OnNetWorkErrorListener listener) {
    }

    default void setOnClickLoadMoreListener(OnLoadMoreListener listener) {
    }
}
