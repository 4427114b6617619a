/*
 * Holds community head counts and the last time they changed.
 */
package com.evnotra.crazy.entity;

public class StatisticsNumbers implements JsonTag {

	/**
	 * 创圈里的妈妈总数
	 */
	public int total;
	public int yt_total;
	public long last_time;


}
