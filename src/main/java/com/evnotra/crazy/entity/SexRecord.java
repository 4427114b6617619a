/*
 * Records one dated entry with a like level, a type code and a post code, and stores it as JSON.
 * toJson writes only the time along with like, type and post; the date is kept outside the JSON
 * and passed back to fromJSON, which is how getClone copies a record. compareTo orders records
 * newest first.
 */
package com.evnotra.crazy.entity;

import hirondelle.date4j.DateTime;

import util.DateUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class SexRecord implements Jsonable, Serializable, Comparable<SexRecord> {
	private static final long serialVersionUID = 1L;
	public static final String EXTRA_KEY = "SexRecord";
	/**
	 * Code values for type, like and post; getSexPostionName maps the post codes to display names.
	 */
	public final static int TYPE_DEFAULT = 0;
	public final static int TYPE_DOEN = 1;
	public final static int TYPE_SUGGEST = 2;
	public final static int LIKE_NO = 0;
	public final static int LIKE_YES = 1;
	public final static int POST_OTHER = 0;
	public final static int POST_XQ = 1;
	public final static int POST_YW = 2;

	public DateTime dateTime;
	public int like;// 0-默契 1-非常默契
	public int type;// 0-默认状态 1-已完成 2-伴侣推荐
	public int post;// 0-其他 1-胸膝位 2-仰卧位

	public String getJsonDate() {
		return dateTime != null ? DateUtils.formatJsonDate(dateTime) : "";
	}

	public String getJsonTime() {
		return dateTime != null ? DateUtils.formatTime(dateTime) : "";
	}

	/**
	 * Any post value other than POST_XQ or POST_YW, including unknown codes, falls back to the
	 * default name.
	 */
	public String getSexPostionName() {
		String name = "其他";
		if (post == POST_XQ) {
			name = "胸膝位";
		} else if (post == POST_YW) {
			name = "仰卧位";
		} else if(post == POST_OTHER) {
			name = "其他";
		}
		return name;
	}

	/**
	 * dateTime is replaced only when the string passes DateTime.isParseable; otherwise the earlier value is kept.
	 */
	public void setDateTime(String date) {
		if (DateTime.isParseable(date)) {
			dateTime = new DateTime(date);
		}
	}

	/**
	 * Date and time are joined with one space before parsing; if the result cannot be parsed,
	 * dateTime keeps its earlier value.
	 */
	public void setDateTime(String date, String time) {
		if (DateTime.isParseable(date + " " + time)) {
			dateTime = new DateTime(date + " " + time);
		}
	}

	/**
	 * Copies by round trip: the time and codes go through toJson, the date through getJsonDate,
	 * and fromJSON builds a new record from both.
	 */
	public SexRecord getClone() {
		JSONObject json = toJson();
		return fromJSON(getJsonDate(), json);
	}
	@Override
	public JSONObject toJson() {
		JSONObject jObj = new JSONObject();
		try {
			jObj.put("time", getJsonTime());
			jObj.put("like", like);
			jObj.put("type", type);
			jObj.put("post", post);

		} catch (JSONException e) {
			jObj = null;
			e.printStackTrace();
		}
		return jObj;
	}

	public static SexRecord fromJSON(String dateStr, String jsonStr) {
		JSONObject json = null;
		try {
			json = new JSONObject(jsonStr);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return fromJSON(dateStr, json);
	}

	public static SexRecord fromJSON(String dateStr, JSONObject jObj) {
		SexRecord sexRecord = new SexRecord();
		// optString and optInt return "" and 0 for missing keys, so a missing time is appended as
		// an empty string, and missing codes fall back to LIKE_NO, TYPE_DEFAULT and POST_OTHER.
		sexRecord.setDateTime(dateStr, jObj.optString("time"));
		sexRecord.like = jObj.optInt("like");
		sexRecord.type = jObj.optInt("type");
		sexRecord.post = jObj.optInt("post");
		return sexRecord;
	}

	@Override
	public int compareTo(SexRecord another) {
		// A record with no dateTime sorts before one that has a dateTime; two records with
		// none compare as equal.
		if (dateTime == null) {
			return another.dateTime == null ? 0 : -1;
		} else if (another.dateTime == null) {
			return 1;
		} else {
			// Negating the natural order puts later dateTimes first: when this record is earlier,
			// dateTime.compareTo is negative and the returned value is positive.
			int time = dateTime.compareTo(another.dateTime);
			return 0 - time;// 逆序排列：time升序,则最终返回的结果降序
		}
	}
}
