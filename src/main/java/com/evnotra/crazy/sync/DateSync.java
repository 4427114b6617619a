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
 * Base of the modules keyed by day (one record a date). sync() uploads the local changes
 * (loadAll, marked 2 = uploading, uploadExtras for files, one post; the rows re-read by findByDates
 * that are still at 2 are marked synced), lets cleanup drop what is no longer needed, then stores
 * the downloaded records: a new day through saveRecord, an existing one through deleteRecord,
 * which writes the server's copy over the local row (a deleted record arrives with isdelete 1).
 */
public abstract class DateSync implements Syncable {

    protected final Context mContext;
    protected final DbNormalUtils dbUtils;
    protected final String module;
    private int syncTime;

    public DateSync(Context context, String module) {
        this.mContext = context;
        this.module = module;
        this.dbUtils = DbNormalUtils.getInstance(context);
    }

    /** Local records not yet synced. */
    protected abstract List loadAll();

    protected abstract List extractRecords(BaseFiled<SyncDownloadData> data);

    /** Local records on the given days (Integer list). */
    protected abstract List findByDates(List dates);

    protected abstract void saveBatch(List records);

    /** Removes the local rows that are synced and no longer needed. */
    protected abstract void cleanup();

    /** Stores a downloaded record for a day that has none locally. */
    protected abstract void saveRecord(DateSyncDataInterface record);

    /** Writes a downloaded record over the local row of its day (its id is already set). */
    protected abstract void deleteRecord(DateSyncDataInterface record);

    protected abstract DateSyncDataInterface findByDate(int date);

    protected SyncResult uploadExtras(List records) {
        return new SyncResult();
    }

    @Override
    public SyncResult sync(BaseFiled<SyncDownloadData> data) {
        syncTime = IdSync.pullTime(data);
        SyncResult result = upload();
        if (!result.syncSuccess) return result;
        cleanup();
        List downloads = extractRecords(data);
        if (downloads != null) {
            for (Object o : downloads) {
                DateSyncDataInterface record = (DateSyncDataInterface) o;
                record.setSync_status(ISyncData.SYNC_STATUS_UPLOADED);
                DateSyncDataInterface local = findByDate(record.getDate());
                if (local == null) {
                    record.setId(null);
                    saveRecord(record);
                } else if (local.getSync_status() == ISyncData.SYNC_STATUS_UPLOADED) {
                    // A day with unsent local changes keeps them; they go up on the next run.
                    record.setId(local.getId());
                    deleteRecord(record);
                }
            }
        }
        return result;
    }

    @Override
    public int getSyncTime() {
        return syncTime;
    }

    private SyncResult upload() {
        List pending = loadAll();
        if (pending == null || pending.isEmpty()) return new SyncResult();
        for (Object o : pending) ((ISyncData) o).setSync_status(ISyncData.SYNC_STATUS_UPLOADING);
        saveBatch(pending);
        SyncResult result = uploadExtras(pending);
        if (!result.syncSuccess || pending.isEmpty()) return result;
        result = IdSync.postRecords(mContext, module, pending, null);
        if (!result.syncSuccess) return result;
        List<Integer> dates = new ArrayList<>();
        for (Object o : pending) dates.add(((DateSyncDataInterface) o).getDate());
        List uploaded = findByDates(dates);
        if (uploaded != null && !uploaded.isEmpty()) {
            for (Object o : uploaded) {
                ISyncData record = (ISyncData) o;
                if (record.getSync_status() == ISyncData.SYNC_STATUS_UPLOADING)
                    record.setSync_status(ISyncData.SYNC_STATUS_UPLOADED);
            }
            saveBatch(uploaded);
        }
        return result;
    }
}
