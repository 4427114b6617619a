/*
 * Syncs pregnancy records for the "pregnancy" module through the date-keyed DateSync base,
 * providing loading, lookup by a list of dates or a single int date, batch saving, cleanup and
 * payload extraction. Records are cast to Pregnancy and every call is delegated to the inherited
 * dbUtils.
 */
package com.evnotra.crazy.sync;

import android.content.Context;

import com.evnotra.crazy.db.DateSyncDataInterface;
import com.evnotra.crazy.db.Pregnancy;
import com.evnotra.crazy.entity.BaseFiled;
import com.evnotra.crazy.entity.SyncDownloadData;

import java.util.ArrayList;
import java.util.List;

/**
 * 孕期同步
 */
public class PregnacySyncHelper extends DateSync {

    public PregnacySyncHelper(Context context) {
        super(context, "pregnancy");
    }

    @Override
    protected void saveBatch(List dates) {
        dbUtils.updatePregnancies(dates);
    }

    @Override
    protected List<Pregnancy> loadAll() {
        return dbUtils.getPregnanciesPendingSync();
    }

    @Override
    protected List extractRecords(BaseFiled filed) {
        // Returns a new list, empty when the payload, its data or the pregnancy field is null; the
        // cast assumes data is a SyncDownloadData.
        ArrayList<Pregnancy> list = new ArrayList<>();
        if (filed != null && filed.data != null && ((SyncDownloadData) filed.data).pregnancy != null)
            list.addAll(((SyncDownloadData) filed.data).pregnancy);
        return list;
    }

    @Override
    protected List findByDates(List dates) {
        return dbUtils.getPregnanciesBySids(dates);
    }

    @Override
    protected void cleanup() {
        // Cleanup is left wholly to dbUtils.cleanupPregnancies; when it runs is decided by the
        // base class.
        dbUtils.purgeSyncedPregnancies();
    }

    @Override
    protected void saveRecord(DateSyncDataInterface dateSyncDataInterface) {
        insertPregnancy((Pregnancy) dateSyncDataInterface);
    }

    @Override
    protected void deleteRecord(DateSyncDataInterface dateSyncDataInterface) {
        // The record handed over for deletion goes to updatePregnancy; no row is removed here.
        updatePregnancy((Pregnancy) dateSyncDataInterface);
    }

    @Override
    protected DateSyncDataInterface findByDate(int date) {
        return findPregnancyById(date);
    }

    protected Pregnancy findPregnancyById(int date) {
        return dbUtils.getPregnancyOnDay(date);
    }

    protected void insertPregnancy(Pregnancy pregnancy) {
        dbUtils.updatePregnancy(pregnancy);
    }

    protected void updatePregnancy(Pregnancy pregnancy) {
        dbUtils.updatePregnancy(pregnancy);
    }
}
