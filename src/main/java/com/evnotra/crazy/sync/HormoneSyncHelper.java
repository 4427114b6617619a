/*
 * Syncs hormone records for the "hormone" module through the IdSync base, supplying loading,
 * lookup by a list of local ids, by int server id and by unique key, batch saving and sid
 * assignment, each delegated to the inherited dbUtils. Unlike its sibling helpers it reads the
 * download payload through the typed parseDownloadList, which needs no cast of data.
 */
package com.evnotra.crazy.sync;

import android.content.Context;

import com.evnotra.crazy.db.Hormone;
import com.evnotra.crazy.db.IDSyncDataInterface;
import com.evnotra.crazy.entity.BaseFiled;
import com.evnotra.crazy.entity.SyncDownloadData;

import java.util.ArrayList;
import java.util.List;

/**
 * 激素同步
 */
public class HormoneSyncHelper extends IdSync {
    public HormoneSyncHelper(Context context) {
        super(context, "hormone");
    }

    @Override
    protected void saveBatch(List list) {
        dbUtils.updateHormones(list);
    }

    @Override
    protected List<Hormone> loadAll() {
        return dbUtils.getHormonesPendingSync();
    }

    @Override
    protected List extractRecords(BaseFiled filed) {
        // The raw BaseFiled is accepted by parseDownloadList as BaseFiled<SyncDownloadData>
        // without any check.
        return parseDownloadList(filed);
    }

    /**
     * 解析下载数据
     *
     * @param filed 下载数据
     */
    protected ArrayList<Hormone> parseDownloadList(BaseFiled<SyncDownloadData> filed) {
        // Returns a fresh list, empty when filed, its data or the hormone field is null.
        ArrayList<Hormone> list = new ArrayList<>();
        if (filed != null && filed.data != null && filed.data.hormone != null)
            list.addAll(filed.data.hormone);
        return list;
    }

    /**
     * 查找本地同步列表
     *
     * @param ids 本地数据id列表
     */
    @Override
    protected List findByIds(List ids) {
        return dbUtils.getHormonesBySids(ids);
    }

    /**
     * 根据sids查找本地mid赋值给ids
     *
     * @param ids  本地id集合
     * @param sids 服务器下载的id集合
     */
    @Override
    protected void assignSids(List ids, List sids) {
        // Exceptions from assigning sids are printed and swallowed, so a failed assignment does
        // not stop the sync.
        try {
            dbUtils.setHormoneSids(ids, sids);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据服务器id查找本地数据
     *
     * @param date sid
     */
    protected Hormone findHormoneById(int date) {
        return dbUtils.getHormoneBySid(date);
    }

    /**
     * 根据唯一id查找
     *
     * @param uniqueId uniqueId
     */
    protected Hormone findHormoneByKey(String uniqueId) {
        return dbUtils.getHormoneByRid(uniqueId);
    }

    protected void insertHormone(Hormone hormone) {
        dbUtils.updateHormone(hormone);
    }

    protected void updateHormone(Hormone hormone) {
        dbUtils.updateHormone(hormone);
    }

    @Override
    protected void saveRecord(IDSyncDataInterface idSyncDataInterface) {
        insertHormone((Hormone) idSyncDataInterface);
    }

    @Override
    protected void applyRecord(IDSyncDataInterface idSyncDataInterface) {
        // The stored download is written once more through updateHormone; no row is removed here.
        updateHormone((Hormone) idSyncDataInterface);
    }

    @Override
    protected IDSyncDataInterface findByRid(String uniqueId) {
        return findHormoneByKey(uniqueId);
    }

    @Override
    protected IDSyncDataInterface findBySid(int id) {
        return findHormoneById(id);
    }
}
