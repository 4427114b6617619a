package com.evnotra.crazy.sync;

import android.content.Context;
import android.text.TextUtils;

import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.db.IDSyncDataInterface;
import com.evnotra.crazy.db.ISyncData;
import com.evnotra.crazy.entity.BaseFiled;
import com.evnotra.crazy.entity.SyncDownloadData;
import com.evnotra.crazy.https.HttpClientUtils;
import com.evnotra.crazy.https.UrlConfig;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.JsonUtil;

/**
 * Base of the modules whose records carry a server id (sid) and a local unique key (rid).
 * sync() first uploads the local changes (loadAll, marked 2 = uploading, uploadExtras for files,
 * then one post; the server answers the sids in the order of the records, handed to assignSids,
 * and the rows still at 2 are marked synced), then stores each downloaded record through
 * saveRecord (over the local row found by sid or rid, else as a new row) and hands it to
 * applyRecord.
 */
public abstract class IdSync implements Syncable {

    protected final Context mContext;
    protected final DbNormalUtils dbUtils;
    protected final String module;
    private int syncTime;

    public IdSync(Context context, String module) {
        this.mContext = context;
        this.module = module;
        this.dbUtils = DbNormalUtils.getInstance(context);
    }

    /** Local records not yet synced (sync_status other than 1). */
    protected abstract List loadAll();

    /** Writes a list of records in one transaction. */
    protected abstract void saveBatch(List records);

    /** The records of this module in the download. */
    protected abstract List extractRecords(BaseFiled<SyncDownloadData> data);

    /** Local records with the given server ids. */
    protected abstract List findByIds(List sids);

    /** Gives the uploaded records the server ids answered for them, in the same order. */
    protected abstract void assignSids(List records, List sids);

    /** Stores a downloaded record; its id is the local row's, or null for a new record. */
    protected abstract void saveRecord(IDSyncDataInterface record);

    /** Called with each downloaded record once saveRecord has stored it. */
    protected abstract void applyRecord(IDSyncDataInterface record);

    protected abstract IDSyncDataInterface findByRid(String rid);

    protected abstract IDSyncDataInterface findBySid(int sid);

    /** Uploads the files of the pending records before the records themselves; none by default. */
    protected SyncResult uploadExtras(List records) {
        return new SyncResult();
    }

    @Override
    public SyncResult sync(BaseFiled<SyncDownloadData> data) {
        syncTime = pullTime(data);
        SyncResult result = upload();
        if (result.syncSuccess) {
            download(extractRecords(data));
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
        List<Integer> sids = new ArrayList<>();
        result = postRecords(mContext, module, pending, sids);
        if (!result.syncSuccess) return result;
        assignSids(pending, sids);
        // Only the rows still at 2 are marked synced; one reset to 0 meanwhile stays pending.
        List uploaded = findByIds(sids);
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

    private void download(List records) {
        if (records == null) return;
        for (Object o : records) {
            IDSyncDataInterface record = (IDSyncDataInterface) o;
            record.setSync_status(ISyncData.SYNC_STATUS_UPLOADED);
            IDSyncDataInterface local = findBySid(record.getSid());
            if (local == null && !TextUtils.isEmpty(record.getRid()))
                local = findByRid(record.getRid());
            if (local != null && local.getSync_status() != ISyncData.SYNC_STATUS_UPLOADED)
                continue; // a local row with unsent changes wins; it goes up on the next run
            record.setId(local == null ? null : local.getId());
            saveRecord(record);
            applyRecord(record);
        }
    }

    /** The server time of the download, kept as the next sync time. */
    static int pullTime(BaseFiled<SyncDownloadData> data) {
        return data != null && data.data != null ? data.data.pulltime : 0;
    }

    /**
     * Posts the records of one module as JSON to the sync url; the answer's data.sids are added to
     * sidsOut in the order of the records (date-keyed modules pass null and get no ids).
     */
    public static SyncResult postRecords(Context context, String module, List records, List<Integer> sidsOut) {
        SyncResult result = new SyncResult();
        Map<String, String> params = new HashMap<>(2);
        params.put("module", module);
        params.put("data", new Gson().toJson(records));
        String response = HttpClientUtils.getInstance(context).doPost(UrlConfig.syncUrl, params);
        result.syncSuccess = JsonUtil.getErrorCode(response) == 0;
        result.errMsg = JsonUtil.getErrorMessage(response);
        if (!result.syncSuccess || sidsOut == null) return result;
        try {
            JSONArray sids = new JSONObject(JsonUtil.getData(response)).optJSONArray("sids");
            for (int i = 0; sids != null && i < sids.length(); i++) sidsOut.add(sids.getInt(i));
        } catch (Exception e) {
            result.syncSuccess = false;
            result.errMsg = "bad sync answer: " + e.getMessage();
        }
        if (result.syncSuccess && sidsOut.size() != records.size()) {
            result.syncSuccess = false;
            result.errMsg = "sync answer holds " + sidsOut.size() + " ids for " + records.size() + " records";
        }
        return result;
    }
}
