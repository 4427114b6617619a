package com.evnotra.crazy.sync;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.db.DbNormalUtils;

import java.util.List;

/**
 * How much local data still waits for NewSyncService: the records of every synced module whose
 * sync_status is not 1.
 */
public final class SyncStatus {

    private SyncStatus() {
    }

    /** Number of local records not yet synced, over all modules. */
    public static int getUnsyncCount() {
        DbNormalUtils db = DbNormalUtils.getInstance(CrazyApplication.getInstance());
        List<?>[] pending = {db.getPrenatalsPendingSync(), db.getEarlyPregnanciesPendingSync(),
                db.getHormonesPendingSync(), db.getTestKitsPendingSync(), db.getPendingTemperatures(),
                db.getBscansPendingSync(), db.getOvulationsPendingSync(), db.getPendingTodos(),
                db.getSexPendingSync(), db.getCalendarsPendingSync(), db.getPregnanciesPendingSync(),
                db.getOvarianReservesPendingSync(), db.getSemenPendingSync(), db.getThyroidsPendingSync(),
                db.getRestReportsPendingSync(), db.getBabiesPendingSync()};
        int count = 0;
        for (List<?> list : pending) {
            if (list != null) count += list.size();
        }
        return count;
    }

    /** 0 when everything is synced, 1 while local data waits for upload. */
    public static int getStatus() {
        return getUnsyncCount() > 0 ? 1 : 0;
    }
}
