/*
 * Plugs thyroid records into the IdSync base under the module name "thyroid". Each hook only
 * forwards to one DbNormalUtils call: lookup by record id, key or a list of ids, single and batch
 * writes, server-id assignment and the query for pending records. The base class decides when each
 * one runs. All of them share the base's dbUtils.
 */
package com.evnotra.crazy.sync;
import com.evnotra.crazy.db.DbNormalUtils;

import android.content.Context;

import com.evnotra.crazy.db.IDSyncDataInterface;
import com.evnotra.crazy.db.Thyroid;
import com.evnotra.crazy.entity.BaseFiled;
import com.evnotra.crazy.entity.SyncDownloadData;

import java.util.ArrayList;
import java.util.List;

public class ThyroidSyncHelper extends IdSync {

	@Override
	protected void saveRecord(IDSyncDataInterface data) {
		saveThyroidRecord((Thyroid)data);
	}

	@Override
	protected IDSyncDataInterface findBySid(int recordID) {
		return findThyroidByRecordId(recordID);
	}
	
	@Override
	protected IDSyncDataInterface findByRid(String key) {
		return findThyroidByKey(key);
	}

	@Override
	protected void applyRecord(IDSyncDataInterface data) {
		updateThyroidRecord((Thyroid)data);
	}
	
	public ThyroidSyncHelper(Context mContext) {
		super(mContext, "thyroid");
	}
	
	@Override
	protected void saveBatch(List arr) {
		dbUtils.updateThyroids(arr);
	}
	
	protected void saveThyroidRecord(Thyroid back) {
		dbUtils.updateThyroid(back);
	}
	
	protected Thyroid findThyroidByRecordId(int recordID) {
		return dbUtils.getThyroidBySid(recordID);
	}
	
	protected Thyroid findThyroidByKey(String key) {
		return dbUtils.getThyroidByRid(key);
	}
	
	@Override
	protected void assignSids(List arr, List failArr) {
		// Exceptions are printed and swallowed, so a failed id assignment does not stop the rest
		// of the sync.
		try {
			dbUtils.setThyroidSids(arr, failArr);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected List findByIds(List arr) {
		return dbUtils.getThyroidsBySids(arr);
	}
	
	protected void updateThyroidRecord(Thyroid back) {
		dbUtils.updateThyroid(back);
	}
	
	@Override
	protected List extractRecords(BaseFiled<SyncDownloadData> data) {
		// Always returns a new list, which is empty when the response, its data or its thyroid
		// list is null.
		ArrayList ret = new ArrayList();
		if (data != null && data.data != null && data.data.thyroid != null) {
			ret.addAll(data.data.thyroid);
		}
		return ret;
	}
	
	@Override
	protected List<Thyroid> loadAll() {
		return dbUtils.getPendingThyroids();
	}
	
}
