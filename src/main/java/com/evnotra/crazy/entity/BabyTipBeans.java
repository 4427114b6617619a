/*
 * Holds per-day baby entries, each with a day number, head-to-foot length and weight.
 */
package com.evnotra.crazy.entity;

import java.util.List;

public class BabyTipBeans implements JsonTag {
	public List<BabyTip> list;

	public static class BabyTip {
		public int day;
		public float head_foot_length;
		public float baby_weight;
	}
}
