/*
 * Syncs ovarian-reserve records for the "ovarianreserve" module through the IdSync base, which
 * finds records by int server id and string unique key and calls these overrides for loading,
 * batch saving, lookup by a list of local ids and sid assignment. Every override casts to
 * OvarianReserve and delegates to the inherited dbUtils, so the class keeps no state of its own.
 */
package com.evnotra.crazy.sync;

import android.content.Context;

import com.evnotra.crazy.db.IDSyncDataInterface;
import com.evnotra.crazy.db.OvarianReserve;
import com.evnotra.crazy.entity.BaseFiled;
import com.evnotra.crazy.entity.SyncDownloadData;

import java.util.ArrayList;
import java.util.List;

/**
 * 卵巢储备
 */
public class OvarianReserveSyncHelper extends IdSync {
    public OvarianReserveSyncHelper(Context context) {
        super(context, "ovarianreserve");
    }

    @Override
    protected void saveBatch(List list) {
        dbUtils.updateOvarianReserves(list);
    }

    @Override
    protected List extractRecords(BaseFiled filed) {
        // Returns a new list, empty when the payload, its data or its ovarianreserve field is
        // null; the cast assumes data holds a SyncDownloadData.
        ArrayList<OvarianReserve> list = new ArrayList<>();
        if (filed != null && filed.data != null && ((SyncDownloadData) filed.data).ovarianreserve != null)
            list.addAll(((SyncDownloadData) filed.data).ovarianreserve);
        return list;
    }

    @Override
    protected List<OvarianReserve> loadAll() {
        return dbUtils.getOvarianReservesPendingSync();
    }

    /**
     * 根据sid查找
     */
    protected OvarianReserve findOvarianReserveById(int date) {
        return dbUtils.getOvarianReserveBySid(date);
    }

    /**
     * 根据唯一id查找
     */
    protected OvarianReserve findOvarianReserveByKey(String uniqueId) {
        return dbUtils.getOvarianReserveByRid(uniqueId);
    }

    /**
     * 更新
     */
    protected void updateOvarianReserve(OvarianReserve ovarianReserve) {
        dbUtils.updateOvarianReserve(ovarianReserve);
    }

    /**
     * 插入
     */
    protected void insertOvarianReserve(OvarianReserve ovarianReserve) {
        dbUtils.updateOvarianReserve(ovarianReserve);
    }

    @Override
    protected void saveRecord(IDSyncDataInterface idSyncDataInterface) {
        updateOvarianReserve((OvarianReserve) idSyncDataInterface);
    }

    @Override
    protected void applyRecord(IDSyncDataInterface idSyncDataInterface) {
        insertOvarianReserve((OvarianReserve) idSyncDataInterface);
    }

    /**
     * findByRid matches on the string unique key, while findBySid below matches on the int server
     * id.
     */
    @Override
    protected IDSyncDataInterface findByRid(String uniqueId) {
        return findOvarianReserveByKey(uniqueId);
    }

    @Override
    protected IDSyncDataInterface findBySid(int id) {
        return findOvarianReserveById(id);
    }

    /**
     * 根据本地id查找本地同步列表
     *
     * @param ids 本地数据id列表
     */
    @Override
    protected List findByIds(List ids) {
        return dbUtils.getOvarianReservesBySids(ids);
    }

    /**
     * 根据sids查找本地mid赋值给ids
     *
     * @param ids  本地id集合
     * @param sids 服务器下载的id集合
     */
    @Override
    protected void assignSids(List ids, List sids) {
        // Exceptions from assigning sids are printed and swallowed, so the sync carries on past
        // them.
        try {
            dbUtils.setOvarianReserveSids(ids, sids);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
