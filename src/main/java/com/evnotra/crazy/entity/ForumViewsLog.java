/*
 * Records view counts and time spent for a forum and type, and turns itself into a JSON string
 * through JsonUtils.
 */
package com.evnotra.crazy.entity;

import app.util.JsonUtils;

public class ForumViewsLog implements JsonTag {

	/**
	 * times : 1
	 * date : 1562857200
	 * fid : 10
	 * typeid : 0
	 * duration_time : 10
	 */

	public int times;
	public long date;
	public int fid;
	public int typeid;
	public long duration_time;

	/**
	 * Arguments run date, fid, typeid, times, duration_time, not the field order; fid and times
	 * are both ints, so swapping them still compiles.
	 */
	public ForumViewsLog(long date, int fid, int typeid, int times, long duration_time) {
		this.date = date;
		this.fid = fid;
		this.typeid = typeid;
		this.times = times;
		this.duration_time = duration_time;
	}

	public ForumViewsLog() {}

	public String toJsonStr(){
		return JsonUtils.toJsonString(this);
	}
}
