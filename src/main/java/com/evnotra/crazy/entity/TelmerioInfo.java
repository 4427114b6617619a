/*
 * A list of TelmerioItem records plus a total; toString prints the list's size, not its items.
 */
package com.evnotra.crazy.entity;

import java.util.List;

/**
 * 柯豆详细列表的类
 *
 */
public class TelmerioInfo implements JsonTag {
	public int total;
	public List<TelmerioItem> list;
	
	@Override
	public String toString() {
		return "TelmerioInfo [total=" + total + ",list=" + (list == null ? "null" : String.valueOf(list.size())) + "]";
	}
}
