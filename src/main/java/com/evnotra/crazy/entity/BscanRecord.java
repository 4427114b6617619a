/*
 * Holds one scan record: a date, three double measurements and an int status. It converts to and
 * from JSON, where the date is eight-digit yyyyMMdd text, and it formats the date for list and
 * dialog display. fromJson(String) parses the text and hands the object to fromJson(JSONObject).
 * Text that is not JSON and a date that does not parse both yield null. toJSON leaves out any
 * measurement that is NaN, which is what optDouble gives for a missing key, so an absent
 * measurement stays absent after a round trip.
 */
package com.evnotra.crazy.entity;

import util.DateUtils;

import hirondelle.date4j.DateTime;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class BscanRecord implements Serializable{

	private static final long serialVersionUID = 1L;
	public static final int NO_OVULATION = 0;
	public static final int HAS_OVULATION = 1;
	public static final String EXTRA_KEY = "BscanRecord";
	/** 日期-date */
	private DateTime date;
	/** 左卵泡大小-follicleleft */
	public double follicleleft;
	/** 右卵泡大小-follicleright */
	public double follicleright;
	/** 子宫内膜厚度-endothelium */
	public double endothelium;
	/** 排卵标记-status */
	public int status;

	/**
	 * A parse failure is only printed, and jo stays null, so the overload below returns null
	 * instead of throwing.
	 */
	public static BscanRecord fromJson(String json) {
		JSONObject jo = null;
		try {
			jo = new JSONObject(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return fromJson(jo);
	}

	public static BscanRecord fromJson(JSONObject jo) {
		if (jo == null) {
			return null;
		} else {
			BscanRecord record = new BscanRecord();
			record.setJsonFormatDate(jo.optString("date"));
			// optDouble gives NaN for a missing or non-numeric value, and optInt at the status
			// line gives 0 (NO_OVULATION) for a missing status.
			record.follicleleft = jo.optDouble("follicleleft");
			record.follicleright = jo.optDouble("follicleright");
			record.endothelium = jo.optDouble("endothelium");
			record.status = jo.optInt("status");
			// A record whose date did not parse is no record, as text that is not JSON is none.
			return record.date != null ? record : null;
		}
	}

	public JSONObject toJSON() {
		JSONObject jo = new JSONObject();
		try {
			// date must be set before this call: getJsonDate on a null date throws
			// NullPointerException, which the JSONException catch does not stop.
			jo.put("date", getJsonDate());
			// The JSONObject.put(String, double) used here throws JSONException for NaN, and that
			// would skip every key after it, so NaN fields are simply omitted.
			if (!Double.isNaN(follicleleft)) jo.put("follicleleft", follicleleft);
			if (!Double.isNaN(follicleright)) jo.put("follicleright", follicleright);
			if (!Double.isNaN(endothelium)) jo.put("endothelium", endothelium);
			jo.put("status", status);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jo;
	}

	/**
	 * 
	 * 日期-对话框格式
	 */
	public void setDialogFormatDate(String dateString) {
		date = new DateTime(dateString);
	}
	
	public String getListFormatDate() {
		// Uses date4j tokens: MM is the two-digit month and DD the two-digit day, so the third day
		// of the fifth month prints as 05月03日.
		return date.format("MM月DD日");
	}

	/**
	 * 格式化日期-对话框格式
	 */
	public String getDialogFormatDate() {
		return DateUtils.getJsonDate(date);
	}

	/**
	 * 
	 * 日期-JSON标准格式
	 */
	public void setJsonFormatDate(String dateString) {
		// SimpleDateFormat is lenient by default, so an out-of-range month or day rolls over into
		// the next one instead of failing. The parsed instant is midnight in the default zone.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
		Date date = null;
		try {
			date = sdf.parse(dateString);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// If the string does not parse as yyyyMMdd (an empty "date" field from fromJson), the
		// record is left without a date.
		this.date = date == null ? null : DateTime.forInstant(date.getTime(), TimeZone.getDefault());
	}

	/**
	 * 
	 * 日期-JSON标准格式
	 */
	public String getJsonDate() {
		// Uses date4j tokens for year, month and day, so the output is the same eight-digit form
		// that setJsonFormatDate parses.
		return date.format("YYYYMMDD");
	}

	public int getYear() {
		return date.getYear();
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "BscanRecord [date=" + date + ", follicleleft=" + follicleleft + ", follicleright=" + follicleright
				+ ", endothelium=" + endothelium + ", status=" + status + "]";
	}

}
