/*
 * Holds the baby and mother change texts plus a link, and toString prints all three quoted, e.g.
 * baby_change='x'.
 */
package com.evnotra.crazy.entity;

/**
 * 孕期宝宝 与 妈妈变化
 */
public class PregnancyChanges implements JsonTag {
	public static final long serialVersionUID = 1L;

	public String baby_change;
	public String mother_change;
	public String link;

	@Override
	public String toString() {
		return "PregnancyChange{" +
				"baby_change='" + baby_change + '\'' +
				", mother_change='" + mother_change + '\'' +
				", link='" + link + '\'' +
				'}';
	}
}
