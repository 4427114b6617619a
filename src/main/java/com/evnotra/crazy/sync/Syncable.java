/*
 * Declares the server sync contract: sync takes a downloaded payload and returns a SyncResult, and
 * getSyncTime reports an int.
 */
package com.evnotra.crazy.sync;

import com.evnotra.crazy.entity.SyncDownloadData;
import com.evnotra.crazy.entity.BaseFiled;

/**
 * 与服务器同步接口类。
 */

public interface Syncable {
    /**
     * 与服务端同步数据
     */
    public SyncResult sync(BaseFiled<SyncDownloadData> data);

    public int getSyncTime();
}
