/*
 * Holds a reminder task: an id, a type, a value, a title, a 1/0 on-off switcher and a time-only
 * clock time. It converts to and from JSON, where the switcher is stored under "switch". Tasks
 * sort by clock time, and getClone copies a task by writing it to JSON and reading it back.
 */
package com.evnotra.crazy.entity;

import util.DateUtils;

import hirondelle.date4j.DateTime;

import java.io.Serializable;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerToDoTask implements Jsonable, Serializable, Comparable<CustomerToDoTask> {
	private static final long serialVersionUID = 1L;
	public static String EXTRA_KEY = "CustomerToDoTask";

	// 任务的唯一标识
	public String id;
	// 任务与记录的类型
	public String type = "mensDay";
	// 此任务记录的内容
	public String value;
	// 任务的标题
	public String title;
	// 开启状态
	public int switcher = 1;
	// 任务的提醒时间
	public DateTime clockTime;

	public CustomerToDoTask() {
		DateTime now = DateTime.now(TimeZone.getDefault());
		// 初始化任务提醒时间为当前系统时间
		clockTime = DateTime.forTimeOnly(now.getHour(), now.getMinute(), 0, 0);
	}

	public static CustomerToDoTask fromJson(JSONObject jo) throws JSONException {
		CustomerToDoTask task = new CustomerToDoTask();
		task.id = jo.isNull("id") ? null : jo.getString("id");
		task.type = jo.getString("type");
		task.value = jo.isNull("value") ? null : jo.getString("value");
		task.title = jo.isNull("title") ? null : jo.getString("title");
		String clockTimeStr = jo.getString("clockTime");
		// An unparseable clock time keeps the current-time default set by the constructor.
		if (DateTime.isParseable(clockTimeStr)) {
			task.clockTime = new DateTime(clockTimeStr);
		}
		// The JSON key is "switch", not "switcher". A missing id, value or title stays null; any
		// other missing key makes getString or getInt throw JSONException.
		task.switcher = jo.getInt("switch");
		return task;
	}

	@Override
	public JSONObject toJson() {
		JSONObject jo = new JSONObject();
		try {
			jo.put("id", id);
			jo.put("type", type);
			jo.put("value", value);
			jo.put("title", title);
			// When clockTime is null the key is omitted. fromJson then fails on
			// getString("clockTime"), so getClone returns null for such a task.
			if (clockTime != null) {
				jo.put("clockTime", DateUtils.getJsonTime(clockTime));
			}
			jo.put("switch", switcher);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jo;
	}

	public void setTaskOpen(boolean isOpen) {
		switcher = isOpen ? 1 : 0;
	}

	@Override
	public int compareTo(CustomerToDoTask another) {
		// Orders tasks by ascending clock time. A null clockTime on either side throws
		// NullPointerException.
		return this.clockTime.compareTo(another.clockTime);
	}

	public CustomerToDoTask getClone() {
		CustomerToDoTask clone = null;
		try {
			// A JSONException is only printed, so callers must handle a null clone.
			clone = CustomerToDoTask.fromJson(this.toJson());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return clone;
	}

}
