/* Stand-in for LRecyclerView (com.github.jdsjlzx): retry callback of a load-more footer in its network-error state. */
package com.github.jdsjlzx.interfaces;

public interface OnNetWorkErrorListener {
    void reload();
}
