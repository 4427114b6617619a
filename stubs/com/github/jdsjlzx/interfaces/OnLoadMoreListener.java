/* Stand-in for LRecyclerView (com.github.jdsjlzx): load-more callback, called when the list reaches its end. */
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
