package com.evnotra.crazy.sync;

import android.content.Context;

import com.evnotra.crazy.db.DateSyncDataInterface;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.db.ISyncData;
import com.evnotra.crazy.entity.BaseFiled;
import com.evnotra.crazy.entity.SyncDownloadData;

import java.util.ArrayList;
import java.util.List;

/**
 * Typed base for a day-keyed module. sync() takes the unsynced records out of loadAllRecords
 * (filterUnsynced), lets uploadPending send their files, posts them, marks the rows still at 2 as
 * synced, clears what is no longer needed (clearRecords), then stores the download: a new day
 * through saveRecord, the others written over their local rows through saveAll.
 */
public abstract class SyncHelper<T extends DateSyncDataInterface> implements Syncable {

    protected final Context mContext;
    protected final DbNormalUtils dao;
    protected final String module;
    private int syncTime;

    public SyncHelper(Context context, String module) {
        this.mContext = context;
        this.module = module;
        this.dao = DbNormalUtils.getInstance(context);
    }

    /** Stores a downloaded record for a day that has none locally. */
    protected abstract void saveRecord(T record);

    /** The local record of a day (the int date), or null. */
    protected abstract T findById(int date);

    /** Writes one record over its local row. */
    protected abstract void updateRecord(T record);

    /** Marks the pending records as uploading and sends their files. */
    protected abstract SyncResult uploadPending(List<T> pending);

    protected abstract void saveAll(List<T> records);

    protected abstract List<T> filterUnsynced(List<T> all);

    protected abstract List<T> extractRecords(BaseFiled<SyncDownloadData> data);

    protected abstract List<T> loadAllRecords();

    /** Removes the local rows that are synced and no longer needed. */
    protected abstract void clearRecords();

    @Override
    public SyncResult sync(BaseFiled<SyncDownloadData> data) {
        syncTime = IdSync.pullTime(data);
        List<T> pending = filterUnsynced(loadAllRecords());
        SyncResult result = new SyncResult();
        if (pending != null && !pending.isEmpty()) {
            result = uploadPending(pending);
            if (!result.syncSuccess) return result;
            result = IdSync.postRecords(mContext, module, pending, null);
            if (!result.syncSuccess) return result;
            for (T record : pending) {
                T saved = findById(record.getDate());
                // A row edited while uploading was reset to 0 and stays pending.
                if (saved != null && saved.getSync_status() == ISyncData.SYNC_STATUS_UPLOADING) {
                    saved.setSync_status(ISyncData.SYNC_STATUS_UPLOADED);
                    updateRecord(saved);
                }
            }
        }
        clearRecords();
        List<T> downloads = extractRecords(data);
        List<T> updates = new ArrayList<>();
        for (T record : downloads) {
            record.setSync_status(ISyncData.SYNC_STATUS_UPLOADED);
            T local = findById(record.getDate());
            if (local == null) {
                record.setId(null);
                saveRecord(record);
            } else if (local.getSync_status() == ISyncData.SYNC_STATUS_UPLOADED) {
                record.setId(local.getId());
                updates.add(record);
            }
        }
        if (!updates.isEmpty()) saveAll(updates);
        return result;
    }

    @Override
    public int getSyncTime() {
        return syncTime;
    }
}
