/*
 * Holds a count and a list of string ids, with a getter that never returns null.
 */
package com.evnotra.crazy.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

public class GroupChatDeleteMarks implements JsonTag {

	/**
	 * count : 1
	 * list : ["5b24981814291","5b3b58711556c"]
	 */

	public int count;
	private List<String> list;

	@NonNull
	public List<String> getList() {
		// Null becomes an immutable empty list, so calling add on the result throws when no list
		// was set.
		return list == null ? Collections.emptyList() : list;
	}

	public void setList(@Nullable List<String> list) {
		this.list = list;
	}
}
