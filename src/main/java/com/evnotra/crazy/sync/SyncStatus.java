package com.evnotra.crazy.sync;

import com.evnotra.crazy.CrazyApplication;

/**
 * Whether local data still waits for NewSyncService (CrazyApplication.checkSync counts it).
 */
public final class SyncStatus {

    private SyncStatus() {
    }

    /** 0 when everything is synced, 1 while local data waits for upload. */
    public static int getStatus() {
        return CrazyApplication.getInstance().checkSync() > 0 ? 1 : 0;
    }

    /**
     * Forgets when the signed-out account last synced, so the next account's first sync is a
     * full one.
     */
    public static void clear() {
        com.evnotra.crazy.utils.SPUtil.getInstance().setSyncTime("");
    }
}
