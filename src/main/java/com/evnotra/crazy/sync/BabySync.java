package com.evnotra.crazy.sync;

import android.content.Context;

import com.evnotra.crazy.db.Baby;
import com.evnotra.crazy.db.IDSyncDataInterface;
import com.evnotra.crazy.entity.BaseFiled;
import com.evnotra.crazy.entity.SyncDownloadData;

import java.util.ArrayList;
import java.util.List;

/**
 * 宝宝记录同步: the "baby" module through the IdSync base, every hook one DbNormalUtils call.
 */
public class BabySync extends IdSync {

    public BabySync(Context context) {
        super(context, "baby");
    }

    @Override
    protected List<Baby> loadAll() {
        return dbUtils.getBabiesPendingSync();
    }

    @Override
    protected void saveBatch(List records) {
        dbUtils.updateBabies(records);
    }

    @Override
    protected List extractRecords(BaseFiled<SyncDownloadData> data) {
        List<Baby> list = new ArrayList<>();
        if (data != null && data.data != null && data.data.baby != null) list.addAll(data.data.baby);
        return list;
    }

    @Override
    protected List findByIds(List sids) {
        return dbUtils.getBabiesBySids(sids);
    }

    @Override
    protected void assignSids(List records, List sids) {
        try {
            dbUtils.setBabySids(records, sids);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void saveRecord(IDSyncDataInterface record) {
        dbUtils.saveBaby((Baby) record);
    }

    @Override
    protected void applyRecord(IDSyncDataInterface record) {
        dbUtils.saveBaby((Baby) record);
    }

    @Override
    protected IDSyncDataInterface findByRid(String rid) {
        return dbUtils.getBabyByRid(rid);
    }

    @Override
    protected IDSyncDataInterface findBySid(int sid) {
        return dbUtils.getBabyBySid(sid);
    }
}
