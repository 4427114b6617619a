/*
 * Section indexer whose sections can be rebuilt, rebuilt from new items, or cleared.
 */
package com.alibaba.mobileim.kit.chat.adapter;

import android.widget.SectionIndexer;

public interface IAdapterIndexer<T> extends SectionIndexer {
    public void updateIndexer();
    public void updateIndexer(T items);
    public void clearIndexr();
}
