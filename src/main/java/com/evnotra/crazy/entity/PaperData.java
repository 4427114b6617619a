package com.evnotra.crazy.entity;

import hirondelle.date4j.DateTime;

import util.DateUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One ovulation test paper of a day (its time and the colour level read from it); a row with
 * isYueJinDay set only marks the start of a period in the history list.
 */
public class PaperData implements Jsonable, Serializable {
	private static final long serialVersionUID = 1L;

	public boolean isYueJinDay;
	public DateTime dateTime;
	public int color;

	public PaperData() {
	}

	public PaperData(boolean isYueJinDay, DateTime dateTime, int color) {
		this.isYueJinDay = isYueJinDay;
		this.dateTime = dateTime;
		this.color = color;
	}

	public String getDate() {
		return dateTime != null ? DateUtils.formatJsonDate(dateTime) : "";
	}

	public String getTime() {
		return dateTime != null ? DateUtils.formatTime(dateTime) : "";
	}

	public PaperData getClone() {
		return fromJson(getDate(), toJson());
	}

	@Override
	public JSONObject toJson() {
		JSONObject jObj = new JSONObject();
		try {
			jObj.put("time", getTime());
			jObj.put("color", color);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jObj;
	}

	public static PaperData fromJson(String dateStr, JSONObject jObj) {
		PaperData paperData = new PaperData();
		String dateTime = dateStr + " " + jObj.optString("time");
		if (DateTime.isParseable(dateTime)) {
			paperData.dateTime = new DateTime(dateTime);
		}
		paperData.color = jObj.optInt("color");
		return paperData;
	}
}
