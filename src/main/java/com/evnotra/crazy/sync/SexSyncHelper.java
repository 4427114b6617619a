/*
 * Syncs Sex records under the key "aa" by mapping each IdSync hook to a dbUtils call, with no
 * image upload step. The key is the same name as the SyncDownloadData field read in
 * extractRecords. saveRecord writes through dbUtils.updateSex and applyRecord through
 * dbUtils.insertSex.
 */
package com.evnotra.crazy.sync;

import android.content.Context;

import com.evnotra.crazy.db.IDSyncDataInterface;
import com.evnotra.crazy.db.Sex;
import com.evnotra.crazy.entity.BaseFiled;
import com.evnotra.crazy.entity.SyncDownloadData;

import java.util.ArrayList;
import java.util.List;

public class SexSyncHelper extends IdSync {

	@Override
	protected void saveRecord(IDSyncDataInterface rec) {
		updateRecord((Sex) rec);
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
		insertRecord((Sex) rec);
	}

	public SexSyncHelper(Context mContext) {
		super(mContext, "aa");
	}

	protected Sex loadById (int pkId){
		return dbUtils.getSexBySid(pkId);
	}
	protected Sex loadByKey(String tempKey){
		return dbUtils.getSexByRid(tempKey);
	}
	@Override
	protected void assignSids (List datas, List sids){
		// Errors from assigning server ids are printed and swallowed, so the caller can't tell
		// whether the ids were stored.
		try {
			dbUtils.setSexSids(datas,sids);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	protected List findByIds (List tempkeys){
		return dbUtils.getSexesBySids(tempkeys);
	}
	protected void insertRecord (Sex record){
		dbUtils.insertSex(record);
	}

	protected void updateRecord (Sex record){
		dbUtils.updateSex(record);
	}

	@Override
	protected void saveBatch(List datas){
		dbUtils.updateSexes(datas);
	}

	@Override
	protected List extractRecords(BaseFiled baseFiled) {
		List<Sex>datas=new ArrayList<>();
		// Returns a new list, empty when the response, its data or its aa list is null.
		if(baseFiled!=null && baseFiled.data!=null&&((SyncDownloadData)baseFiled.data).aa!=null){
			datas.addAll(((SyncDownloadData)baseFiled.data).aa);
		}
		return datas;
	}

	@Override
	protected List<Sex> loadAll(){
		return dbUtils.getSexPendingSync();
	}

}
