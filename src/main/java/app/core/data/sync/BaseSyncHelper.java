package app.core.data.sync;

import android.content.Context;
import android.text.TextUtils;

import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.db.IDSyncDataInterface;
import com.evnotra.crazy.db.ISyncData;
import com.evnotra.crazy.entity.BaseFiled;
import com.evnotra.crazy.entity.SyncDownloadData;
import com.evnotra.crazy.sync.IdSync;
import com.evnotra.crazy.sync.SyncResult;
import com.evnotra.crazy.sync.Syncable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of a list module whose records get server ids. sync() posts getLocalList (the unsynced
 * records); each one is re-read by its local id and, if untouched meanwhile, gets its sid and is
 * marked synced (updateLocalList), or removed when it was a deletion (deleteItem). The download is
 * then matched by sid (queryByIds) or by its start time (queryByTimeStart): known records are
 * written over (saveItem) or removed (deleteItem), the new ones go to insertDownloadList together
 * with the sids of the downloaded deletions.
 */
public abstract class BaseSyncHelper<T extends IDSyncDataInterface> implements Syncable {

    protected final Context mContext;
    protected final DbNormalUtils dbUtils;
    protected final String module;
    private int syncTime;

    public BaseSyncHelper(Context context, String module) {
        this.mContext = context;
        this.module = module;
        this.dbUtils = DbNormalUtils.getInstance(context);
    }

    public abstract List<T> getDownloadList(BaseFiled<SyncDownloadData> data);

    public abstract List<T> getLocalList();

    public abstract void insertDownloadList(List<T> insertList, List<Integer> insertDeleteList);

    public abstract void updateLocalList(List<T> list);

    public abstract List<T> queryByIds(List<Integer> idList);

    public abstract void deleteItem(T item);

    public abstract void saveItem(T item);

    public abstract T queryByTimeStart(String timestartString);

    public abstract T queryByLocalId(int localid);

    /** The start time that identifies a record before it has a sid. */
    protected String getTimeStart(T item) {
        return item instanceof com.evnotra.crazy.db.Todo ? ((com.evnotra.crazy.db.Todo) item).getClockTime() : null;
    }

    @Override
    public SyncResult sync(BaseFiled<SyncDownloadData> data) {
        syncTime = data != null && data.data != null ? data.data.pulltime : 0;
        SyncResult result = upload();
        if (result.syncSuccess && data != null) download(getDownloadList(data));
        return result;
    }

    @Override
    public int getSyncTime() {
        return syncTime;
    }

    private SyncResult upload() {
        List<T> pending = getLocalList();
        if (pending == null || pending.isEmpty()) return new SyncResult();
        List<Integer> sids = new ArrayList<>();
        SyncResult result = IdSync.postRecords(mContext, module, pending, sids);
        if (!result.syncSuccess) return result;
        List<T> synced = new ArrayList<>();
        for (int i = 0; i < pending.size(); i++) {
            T sent = pending.get(i);
            T saved = sent.getId() == null ? null : queryByLocalId(sent.getId().intValue());
            // A record edited after it was read for upload keeps its changes for the next run.
            if (saved == null || saved.getSync_status() != sent.getSync_status()) continue;
            if (saved.getIsdelete() == 1) {
                deleteItem(saved);
            } else {
                saved.setSid(sids.get(i));
                saved.setSync_status(ISyncData.SYNC_STATUS_UPLOADED);
                synced.add(saved);
            }
        }
        if (!synced.isEmpty()) updateLocalList(synced);
        return result;
    }

    private void download(List<T> downloads) {
        if (downloads == null || downloads.isEmpty()) return;
        List<Integer> sids = new ArrayList<>();
        for (T item : downloads) sids.add(item.getSid());
        Map<Integer, T> locals = new HashMap<>();
        List<T> found = queryByIds(sids);
        if (found != null) for (T item : found) locals.put(item.getSid(), item);
        List<T> insertList = new ArrayList<>();
        List<Integer> insertDeleteList = new ArrayList<>();
        for (T item : downloads) {
            item.setSync_status(ISyncData.SYNC_STATUS_UPLOADED);
            T local = locals.get(item.getSid());
            String timeStart = getTimeStart(item);
            if (local == null && !TextUtils.isEmpty(timeStart)) {
                local = queryByTimeStart(timeStart);
                if (local != null && local.getSid() > 0) local = null;
            }
            if (local == null) {
                item.setId(null);
                if (item.getIsdelete() == 1) insertDeleteList.add(item.getSid());
                else insertList.add(item);
            } else if (local.getSync_status() == ISyncData.SYNC_STATUS_UPLOADED
                    || local.getSid() == 0) {
                if (item.getIsdelete() == 1) {
                    deleteItem(local);
                } else {
                    item.setId(local.getId());
                    saveItem(item);
                }
            }
        }
        if (!insertList.isEmpty() || !insertDeleteList.isEmpty())
            insertDownloadList(insertList, insertDeleteList);
    }
}
