/*
 * Pairs a module name with a record of any type T; toString relies on T's own toString.
 */
package com.evnotra.crazy.entity;

import androidx.annotation.NonNull;

public class SyncUploadData<T> {

	public String module;
	public T record;

	@NonNull
	@Override
	public String toString() {
		return "SyncUploadData [module=" + module + ", record=" + record + "]";
	}

}
