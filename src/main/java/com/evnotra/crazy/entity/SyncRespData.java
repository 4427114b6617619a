/*
 * Pairs a module name with the SyncRecord returned for it; either field may be null.
 */
package com.evnotra.crazy.entity;

import androidx.annotation.NonNull;

public class SyncRespData {

	public String module;
	public SyncRecord record;

	@NonNull
	@Override
	public String toString() {
		return "SyncRespData [module=" + module + ", record=" + record + "]";
	}
}
