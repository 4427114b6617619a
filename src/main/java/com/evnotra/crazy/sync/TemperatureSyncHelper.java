/*
 * Plugs temperature records into the DateSync base under the module name "temperature", where
 * records are keyed by day number. Each hook only forwards to one DbNormalUtils call: save, update,
 * lookup by day, batch update, lookup by ids, pending records and deletion of invalid records.
 * Calls arrive in the order the DateSync base chooses, and they all share that base's dbUtils.
 */
package com.evnotra.crazy.sync;
import com.evnotra.crazy.db.DbNormalUtils;

import android.content.Context;

import com.evnotra.crazy.db.DateSyncDataInterface;
import com.evnotra.crazy.db.Temperature;
import com.evnotra.crazy.entity.BaseFiled;
import com.evnotra.crazy.entity.SyncDownloadData;

import java.util.ArrayList;
import java.util.List;

public class TemperatureSyncHelper extends DateSync{
	
	@Override
	protected void saveRecord(DateSyncDataInterface data) {
		saveTemperatureRecord((Temperature)data);
	}

	@Override
	protected DateSyncDataInterface findByDate(int day) {
		return getTemperatureOnDay(day);
	}

	@Override
	protected void deleteRecord(DateSyncDataInterface data) {
		updateTemperatureRecord((Temperature)data);
	}

	public TemperatureSyncHelper(Context mContext) {
		super(mContext, "temperature");
	}
	
	protected Temperature getTemperatureOnDay(int day) {
		return dbUtils.getTemperatureOnDay(day);
	}
	
	@Override
	protected void saveBatch(List arr) {
		dbUtils.updateTemperatures(arr);
	}

	protected void updateTemperatureRecord(Temperature t) {
		dbUtils.updateTemperature(t);
	}
	
	protected void saveTemperatureRecord(Temperature t) {
		dbUtils.updateTemperature(t);
	}
	
	@Override
	protected List findByDates(List arr) {
		return dbUtils.getTemperaturesByDates(arr);
	}
	
	@Override
	protected List extractRecords(BaseFiled<SyncDownloadData> data) {
		// Always returns a new list, which is empty when the response, its data or its temperature
		// list is null, so callers need no null checks.
		ArrayList ret = new ArrayList();
		if (data != null && data.data != null && data.data.temperature != null) {
			ret.addAll(data.data.temperature);
		}
		return ret;
	}
	
	@Override
	protected List<Temperature> loadAll() {
		return dbUtils.getPendingTemperatures();
	}

	@Override
	protected void cleanup() {
		dbUtils.purgeSyncedTemperatures();
	}
	
}
