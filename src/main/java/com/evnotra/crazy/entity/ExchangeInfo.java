/*
 * Pairs a total count with a list of ExchangeItem entries; toString prints the list's size, not
 * its items.
 */
package com.evnotra.crazy.entity;

import java.util.List;

public class ExchangeInfo implements JsonTag {

	public int total;
	public List<ExchangeItem> list;

	@Override
	public String toString() {
		return "ExchangeInfo [total=" + total + ",list=" + (list == null ? "null" : String.valueOf(list.size())) + "]";
	}

}
