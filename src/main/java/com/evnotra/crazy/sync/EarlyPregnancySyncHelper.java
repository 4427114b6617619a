/*
 * Syncs early-pregnancy records for the "earlypregnancy" module through the IdSync base, which
 * matches records by an int server id and a string unique key and calls these overrides to load,
 * find, batch-save and assign server ids. Each override casts the generic IDSyncDataInterface or
 * raw List to EarlyPregnancy and delegates to the inherited dbUtils.
 */
package com.evnotra.crazy.sync;

import android.content.Context;

import com.evnotra.crazy.db.EarlyPregnancy;
import com.evnotra.crazy.db.IDSyncDataInterface;
import com.evnotra.crazy.entity.BaseFiled;
import com.evnotra.crazy.entity.SyncDownloadData;

import java.util.ArrayList;
import java.util.List;

/**
 * 早孕同步
 */
public class EarlyPregnancySyncHelper extends IdSync {
    public EarlyPregnancySyncHelper(Context context) {
        // Hands the base the application context rather than the context passed in.
        super(context.getApplicationContext(), "earlypregnancy");
    }

    @Override
    protected void saveBatch(List list) {
        dbUtils.updateEarlyPregnancies(list);
    }

    @Override
    public List<EarlyPregnancy> loadAll() {
        return dbUtils.getEarlyPregnanciesPendingSync();
    }

    @Override
    protected List extractRecords(BaseFiled filed) {
        ArrayList<EarlyPregnancy> list = new ArrayList<>();
        // Returns a new, possibly empty list; a null payload, data or earlypregnancy field all
        // give an empty result, and the cast assumes data is a SyncDownloadData.
        if (filed != null && filed.data != null && ((SyncDownloadData) filed.data).earlypregnancy != null)
            list.addAll(((SyncDownloadData) filed.data).earlypregnancy);
        return list;
    }

    /**
     * 根据sid查找
     */
    public EarlyPregnancy findEarlyPregnancyById(int date) {
        return dbUtils.getEarlyPregnancyBySid(date);
    }

    /**
     * 根据唯一id查找
     */
    public EarlyPregnancy findEarlyPregnancyByKey(String uniqueId) {
        return dbUtils.getEarlyPregnancyByRid(uniqueId);
    }

    protected void insertEarlyPregnancy(EarlyPregnancy earlyPregnancy) {
        dbUtils.updateEarlyPregnancyOnly(earlyPregnancy);
    }

    protected void updateEarlyPregnancy(EarlyPregnancy earlyPregnancy) {
        dbUtils.updateEarlyPregnancyOnly(earlyPregnancy);
    }

    @Override
    protected List findByIds(List ids) {
        return dbUtils.getEarlyPregnanciesBySids(ids);
    }

    @Override
    public void assignSids(List ids, List sids) {
        // Any exception from the sid assignment is printed and swallowed, so the sync carries on
        // past it.
        try {
            dbUtils.setEarlyPregnancySids(ids, sids);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void saveRecord(IDSyncDataInterface idSyncDataInterface) {
        insertEarlyPregnancy((EarlyPregnancy) idSyncDataInterface);
    }

    @Override
    protected void applyRecord(IDSyncDataInterface idSyncDataInterface) {
        // The stored download goes to updateEarlyPregnancy once more (insertOrReplace of the
        // same row); nothing is removed from the table here.
        updateEarlyPregnancy((EarlyPregnancy) idSyncDataInterface);
    }

    @Override
    public IDSyncDataInterface findByRid(String uniqueId) {
        return findEarlyPregnancyByKey(uniqueId);
    }

    @Override
    public IDSyncDataInterface findBySid(int id) {
        return findEarlyPregnancyById(id);
    }
}
