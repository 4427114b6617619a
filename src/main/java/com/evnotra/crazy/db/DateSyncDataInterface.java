package com.evnotra.crazy.db;

/**
 * Adds an int date, read and replaced, to the ISyncData contract.
 */
public interface DateSyncDataInterface extends ISyncData {

	int getDate();

	void setDate(int date);

}
