/*
 * Plugs thyroid records into the IdSync base under the module name "thyroid". Each hook only
 * forwards to one DbNormalUtils call: lookup by record id, key or a list of ids, single and batch
 * writes, server-id assignment and the query for pending records. The base class decides when each
 * one runs. All of them share the base's dbManager.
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
	protected void saveItem(IDSyncDataInterface data) {
		saveThyroidRecord((Thyroid)data);
	}

	@Override
	protected IDSyncDataInterface getItemByRecordId(int recordID) {
		return findThyroidByRecordId(recordID);
	}
	
	@Override
	protected IDSyncDataInterface getItemByKey(String key) {
		return findThyroidByKey(key);
	}

	@Override
	protected void updateItem(IDSyncDataInterface data) {
		updateThyroidRecord((Thyroid)data);
	}
	
	public ThyroidSyncHelper(Context mContext) {
		super(mContext, "thyroid");
	}
	
	@Override
	protected void updateItems(List arr) {
		dbManager.updateThyroids(arr);
	}
	
	protected void saveThyroidRecord(Thyroid back) {
		dbManager.markThyroidUnsynced(back);
	}
	
	protected Thyroid findThyroidByRecordId(int recordID) {
		return dbManager.getThyroidById(recordID);
	}
	
	protected Thyroid findThyroidByKey(String key) {
		return dbManager.getThyroidByKey(key);
	}
	
	@Override
	protected void assignServerIds(List arr, List failArr) {
		// Exceptions are printed and swallowed, so a failed id assignment does not stop the rest
		// of the sync.
		try {
			dbManager.assignSidsToThyroids(arr, failArr);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected List getItemsByIds(List arr) {
		return dbManager.getThyroidsByIds(arr);
	}
	
	protected void updateThyroidRecord(Thyroid back) {
		dbManager.saveThyroid(back);
	}
	
	@Override
	protected List getDownloadedData(BaseFiled<SyncDownloadData> data) {
		// Always returns a new list, which is empty when the response, its data or its thyroid
		// list is null.
		ArrayList ret = new ArrayList();
		if (data != null && data.data != null && data.data.thyroid != null) {
			ret.addAll(data.data.thyroid);
		}
		return ret;
	}
	
	@Override
	protected List<Thyroid> getPendingData() {
		return dbManager.getPendingThyroids();
	}
	
}
