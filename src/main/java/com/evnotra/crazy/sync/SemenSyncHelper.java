/*
 * Syncs Semen records under the "semen" key by mapping each IdSync hook to a dbUtils call, with no
 * image upload step. saveRecord writes through dbUtils.updateSemen, while applyRecord goes through
 * deleteRecord, which calls dbUtils.updateSemen. findBySid and findByRid look records up through
 * loadById and loadByKey.
 */
package com.evnotra.crazy.sync;

import android.content.Context;

import com.evnotra.crazy.db.IDSyncDataInterface;
import com.evnotra.crazy.db.Semen;
import com.evnotra.crazy.entity.BaseFiled;
import com.evnotra.crazy.entity.SyncDownloadData;

import java.util.ArrayList;
import java.util.List;

public class SemenSyncHelper extends IdSync {

	@Override
	protected void saveRecord(IDSyncDataInterface rec) {
		updateRecord((Semen) rec);
	}

	@Override
	protected IDSyncDataInterface findBySid(int sid) {
		return loadById(sid);
	}

	@Override
	protected IDSyncDataInterface findByRid(String rid) {
		return loadByKey(rid);
	}

	@Override
	protected void applyRecord(IDSyncDataInterface rec) {
		deleteRecord((Semen) rec);
	}

	public SemenSyncHelper(Context mContext) {
		super(mContext, "semen");
	}

	@Override
	protected List<Semen> loadAll(){
		return dbUtils.getSemenPendingSync();
	}

	@Override
	protected void saveBatch(List datas){
		dbUtils.updateSemens(datas);
	}
	protected void updateRecord(Semen rec){
		dbUtils.updateSemen(rec);
	}
	protected Semen loadById (int pkId){
		return dbUtils.getSemenBySid2(pkId);
	}
	protected Semen loadByKey(String tempKey){
		return dbUtils.getSemenByRid(tempKey);
	}
	@Override
	protected void assignSids (List datas, List sids){
		// Errors from assigning server ids are printed and swallowed, so the caller can't tell
		// whether the ids were stored.
		try {
			dbUtils.setSemenSids(datas,sids);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	protected List findByIds (List tempkeys){
		return dbUtils.getSemenBySids(tempkeys);
	}
	protected void deleteRecord (Semen record){
		dbUtils.updateSemen(record);
	}
	@Override
	protected List extractRecords(BaseFiled baseFiled) {
		List<Semen> datas=new ArrayList<>();
		// Returns a new list, empty when the response, its data or its semen list is null.
		if(baseFiled!=null && baseFiled.data!=null && ((SyncDownloadData)baseFiled.data).semen!=null){
			datas.addAll(((SyncDownloadData)baseFiled.data).semen);
		}
		return datas;
	}
}
