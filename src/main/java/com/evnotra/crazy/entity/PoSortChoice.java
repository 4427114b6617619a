/*
 * A selectable sort choice with a checked flag; toString leaves the flag out.
 */
package com.evnotra.crazy.entity;

import androidx.annotation.NonNull;

public class PoSortChoice implements JsonTag {

	private static final long serialVersionUID = 1L;
	public String k;
	public String v;
	public boolean isChecked;

	public PoSortChoice(String k, String v, boolean isChecked) {
		this.k = k;
		this.v = v;
		this.isChecked = isChecked;
	}

	@NonNull
	@Override
	public String toString() {
		return "PoSortChoice [k=" + k + ", v=" + v + "]";
	}
}
