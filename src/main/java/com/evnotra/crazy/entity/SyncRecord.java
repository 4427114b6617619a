/*
 * Holds one sync record reference as five public ints and the rid string, unvalidated, with
 * toString printing every field.
 */
package com.evnotra.crazy.entity;

import androidx.annotation.NonNull;

public class SyncRecord {

	public int time;
	public int timeline;
	public int date;
	public int sid;
	public String rid;
	public int synctime;

	@NonNull
	@Override
	public String toString() {
		return "SyncRecord [time=" + time + ", timeline=" + timeline + ", date=" + date + ", sid=" + sid + ", rid="
				+ rid + ", synctime=" + synctime + "]";
	}

}
