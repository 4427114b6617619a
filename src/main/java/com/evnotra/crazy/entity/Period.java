/*
 * Holds one day's cycle record: a date, a status, several int fields and a temperature, plus two
 * time-keyed maps of sub-records, read from the "aa" and "page" arrays. fromJson builds a day from
 * its JSON object. Each field setter stores the value and returns a small patch of the form
 * {"date": day, key: value}. The map put and delete methods return the whole updated array under
 * its key. The menstruation, ovulation and suggestion flags are kept only in memory and copied by
 * getClone, which also deep-copies both maps. compareTo sorts days newest first.
 */
package com.evnotra.crazy.entity;

import android.text.TextUtils;

import util.DateUtils;
import app.util.JsonUtils;
import com.evnotra.crazy.utils.Tools;

import hirondelle.date4j.DateTime;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 经期<br>
 */
public class Period implements Serializable, Comparable<Period> {
	public static final String TAG = "Period";
	private static final long serialVersionUID = 1L;
	public static final int PERIOD_START = 1;// status,经期开始
	private DateTime dateTime;// date,日期
	private int status;// status,状态
	/**
	 * Keyed by each record's time string, so a TreeMap keeps records in time order and a record
	 * with the same time replaces the earlier one.
	 */
	public TreeMap<String, SexRecord> sexMap;// aa-JSONArray 性生活记录aa-JSONArray
	public TreeMap<String, PaperData> pageMap;// page-JSONArray 经期记录page-JSONArray
	private int ovulate;// ovulate,排卵
	private double temperature;// temperature,体温
	private int drup;// drug,服药
	private int night;// night,熬夜
	private int baidai;// baidai,白带
	private String remarks;
	public int index = 0;// 序号
	private int tongJin;// 经期疼痛 0 无疼痛 1一级 2二级 3三级
	/**
	 * Read from the "forecast" key in fromJson. No setter patch ever writes it.
	 */
	public boolean isForecast = false;

	/**
	 * These four flags are not read from JSON or written to any patch. They change only through
	 * their setters.
	 */
	private boolean isYueJing = false;// 月经期
	private boolean isOvulateCycle = false;// 排卵期
	private boolean isOvulateDay = false;// 排卵日
	private boolean isSuggestSex = false;// 建议同房

	public Period(DateTime dateTime) {
		this.dateTime = dateTime;
		sexMap = new TreeMap<String, SexRecord>();
		pageMap = new TreeMap<String, PaperData>();
	}

	public Period getClone() {
		// dateTime is shared with the clone, because date4j DateTime values are immutable. Both
		// maps are rebuilt, with each record cloned.
		Period cloneObj = new Period(this.dateTime);
		cloneObj.pageMap = Period.clonePageMap(this.pageMap);
		cloneObj.sexMap = Period.cloneSexMap(this.sexMap);
		cloneObj.baidai = this.baidai;
		cloneObj.drup = this.drup;
		cloneObj.isOvulateCycle = this.isOvulateCycle;
		cloneObj.isOvulateDay = this.isOvulateDay;
		cloneObj.isYueJing = this.isYueJing;
		cloneObj.night = this.night;
		cloneObj.ovulate = this.ovulate;
		cloneObj.status = this.status;
		cloneObj.temperature = this.temperature;
		cloneObj.index = this.index;
		cloneObj.tongJin = this.tongJin;
		cloneObj.remarks = this.remarks;
		cloneObj.isForecast = this.isForecast;
		cloneObj.isSuggestSex = this.isSuggestSex;
		return cloneObj;
	}

	public boolean isSuggestSexDay() {
		return isSuggestSex;
	}

	public void setSuggestSexDay(boolean isSuggestSexDay) {
		// A menstruation day can never be a suggested day. setYueJing also clears the suggestion,
		// so it must be called before this setter, not after.
		this.isSuggestSex = this.isYueJing() ? false : isSuggestSexDay;
	}

	public boolean isovulateCycle() {
		return isOvulateCycle;
	}

	public void setOvulateCycle(boolean is_ovulate_cycle) {
		this.isOvulateCycle = is_ovulate_cycle;
	}

	public boolean isOvulateDay() {
		return isOvulateDay;
	}

	public void setOvulateDay(boolean is_ovulate_day) {
		this.isOvulateDay = is_ovulate_day;
	}

	public boolean isYueJing() {
		return isYueJing;
	}

	public void setYueJing(boolean is_yuejing) {
		isSuggestSex = false;
		this.isYueJing = is_yuejing;
	}

	/**
	 * 获取此条记录的日期<br>
	 * 
	 * @return 给定(文本)日期
	 */
	public String getDate() {
		return DateUtils.getJsonDate(dateTime);
	}

	public void setDate(String date) {
		// A date that does not parse leaves the current dateTime unchanged.
		if (DateTime.isParseable(date)) {
			this.dateTime = new DateTime(date);
		}
	}

	public int getStatus() {
		return status;
	}

	public JSONObject setStatus(int status) {
		this.status = status;
		// Returns a patch such as {"date": day, "status": 1} for saving the change.
		return getJsonObj("status", status);
	}

	public JSONObject setRemarks(String remarks) {
		this.remarks = remarks;
		return getJsonObj("remarks", remarks);
	}

	public String getRemarks() {
		return this.remarks;
	}

	public void setAa(JSONArray aa) {
		// Replaces any existing records. The try wraps the whole loop, so the first bad element
		// stops reading and the records read before it are kept.
		sexMap = new TreeMap<String, SexRecord>();
		try {
			if (aa != null) {
				int len = aa.length();
				for (int i = 0; i < len; i++) {
					SexRecord r = SexRecord.fromJSON(DateUtils.getJsonDate(this.dateTime), aa.getJSONObject(i));
					sexMap.put(r.getJsonTime(), r);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public boolean hasPaperRecord() {
		return !pageMap.isEmpty();
	}

	public boolean hasSexRecord() {
		return !sexMap.isEmpty();
	}

	public void setPage(String date, JSONArray page) {
		this.pageMap = new TreeMap<String, PaperData>();
		if (page != null) {
			int len = page.length();
			// Unlike setAa, the try is per element, so one bad element is skipped and reading goes
			// on with the rest.
			for (int i = 0; i < len; i++) {
				try {
					JSONObject jo = page.getJSONObject(i);
					PaperData p = PaperData.fromJson(date, jo);
					pageMap.put(p.getTime(), p);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public int getOvulate() {
		return ovulate;
	}

	public JSONObject setOvulate(int ovulate) {
		this.ovulate = ovulate;
		return getJsonObj("ovulate", ovulate);
	}

	public double getTemperature() {
		return temperature;
	}

	public JSONObject setTemperature(double temperature) {
		this.temperature = temperature;
		return getJsonObj("temperature", temperature);
	}

	public int getDrup() {
		return drup;
	}

	public JSONObject setDrup(int drup) {
		this.drup = drup;
		// The field is named drup but is stored under the JSON key "drug".
		return getJsonObj("drug", drup);
	}

	public int getNight() {
		return night;
	}

	public JSONObject setNight(int night) {
		this.night = night;
		return getJsonObj("night", night);
	}

	public int getBaidai() {
		return baidai;
	}

	public JSONObject setTongJin(int tongJin) {
		this.tongJin = tongJin;
		// Stored under "dysmenorrhea". The field comment gives 0 for no pain and 1 to 3 for the
		// grades.
		return getJsonObj("dysmenorrhea", tongJin);
	}

	public int getTongJin() {
		return tongJin;
	}

	public static String getTongJinName(int tongJin) {
		String s = "";
		// 0, or any value outside 1 to 3, gives an empty string.
		switch (tongJin) {
		case 1:
			s = "一级(轻度) 痛经";
			break;
		case 2:
			s = "二级(中度) 痛经";
			break;
		case 3:
			s = "三级(重度) 痛经";
			break;
		}
		return s;
	}

	public String getTongJinName() {
		return Period.getTongJinName(tongJin);
	}

	public JSONObject setBaidai(int baidai) {
		this.baidai = baidai;
		return getJsonObj("baidai", baidai);
	}

	/**
	 * Returns null for a null or empty array, and also for an index that makes getJSONObject throw
	 * JSONException.
	 */
	public static JSONObject getAAObject(JSONArray aaArray, int index) {
		JSONObject object = null;
		if (aaArray != null && aaArray.length() > 0) {
			try {
				object = aaArray.getJSONObject(index);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return object;
	}

	public static Period fromJson(String date, JSONObject menses) {
		// Unlike setDate, the date string is not checked for parseability here. The patches the
		// setters return are discarded.
		Period po = new Period(new DateTime(date));
		int status = JsonUtils.getJsonInt(menses, "status");
		po.setStatus(status);
		// setAa labels each record with this.dateTime formatted by DateUtils, while setPage
		// receives the raw date string.
		po.setAa(JsonUtils.getJsonArray(menses, "aa"));
		po.setPage(date, JsonUtils.getJsonArray(menses, "page"));
		po.setTemperature(JsonUtils.getJsonDouble(menses, "temperature"));
		po.setDrup(JsonUtils.getJsonInt(menses, "drug"));
		po.setNight(JsonUtils.getJsonInt(menses, "night"));
		po.setBaidai(JsonUtils.getJsonInt(menses, "baidai"));
		po.setOvulate(JsonUtils.getJsonInt(menses, "ovulate"));
		po.setRemarks(JsonUtils.getJsonString(menses, "remarks"));
		po.setTongJin(JsonUtils.getJsonInt(menses, "dysmenorrhea"));
		po.isForecast = JsonUtils.getJsonBol(menses, "forecast");
		return po;
	}

	public static void editTempRecord(TreeMap<String, Period> allPeriod, String date, JSONObject jo) {
		// A null map makes this a no-op. A missing day is created and then put back into the map.
		if (allPeriod != null) {
			Period period = allPeriod.get(date);
			if (period == null) {
				period = new Period(new DateTime(date));
			}
			// opt defaults apply: a missing int becomes 0 and a missing temperature becomes NaN,
			// overwriting the earlier values.
			period.setDrup(jo.optInt("drug"));
			period.setNight(jo.optInt("night"));
			period.setTemperature(jo.optDouble("temperature"));
			period.setStatus(jo.optInt("status"));
			allPeriod.put(date, period);
		}
	}

	public JSONObject putPaperRecord(PaperData paperRecord) {
		if (paperRecord != null) {
			pageMap.put(paperRecord.getTime(), paperRecord);
		}
		// Returns the full page array rather than only the change, so whoever stores the patch
		// replaces the whole list.
		JSONArray ja = Tools.mapToJsonArray(pageMap);
		return getJsonObj("page", ja);
	}

	public JSONObject delPaperRecord(PaperData paperRecord) {
		// A null record gives an empty time, so nothing is removed, but the current array is still
		// returned.
		String time = "";
		if (paperRecord != null) {
			time = paperRecord.getTime();
		}
		return delPaperRecord(time);
	}

	public JSONObject delPaperRecord(String time) {
		if (!TextUtils.isEmpty(time)) {
			pageMap.remove(time);
		}
		JSONArray ja = Tools.mapToJsonArray(pageMap);
		return getJsonObj("page", ja);
	}

	public JSONObject putSexRecord(SexRecord sexRecord) {
		if (sexRecord != null) {
			sexMap.put(sexRecord.getJsonTime(), sexRecord);
		}
		JSONArray ja = Tools.mapToJsonArray(sexMap);
		return getJsonObj("aa", ja);
	}

	public JSONObject delSexRecord(SexRecord sexRecord) {
		String time = "";
		if (sexRecord != null) {
			time = sexRecord.getJsonTime();
		}
		return delSexRecord(time);
	}

	public JSONObject delSexRecord(String time) {
		if (!TextUtils.isEmpty(time)) {
			// An empty or null time removes nothing, and the unchanged array is still returned.
			sexMap.remove(time);
		}
		JSONArray ja = Tools.mapToJsonArray(sexMap);
		return getJsonObj("aa", ja);
	}

	/**
	 * 
	 * 获取日期
	 */
	public DateTime getDateTime() {
		return dateTime;
	}

	public void setDateTime(DateTime dateTime) {
		this.dateTime = dateTime;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "Period [date=" + (dateTime != null ? dateTime.toString() : "null") + ", status=" + status + ",  sexMap="
				+ sexMap + ", pageMap=" + pageMap + ", ovulate=" + ovulate + ", temperature=" + temperature + ", drup="
				+ drup + ", night=" + night + ", baidai=" + baidai + ", is_yuejing=" + isYueJing + ", is_cycle="
				+ ", is_ovulate_cycle=" + isOvulateCycle + ", is_ovulate_day=" + isOvulateDay + "]";
	}

	@Override
	public int compareTo(Period another) {
		// Negating the comparison gives descending order, so later dates sort first and equal
		// dates compare as 0.
		return 0 - this.dateTime.compareTo(another.dateTime);
	}

	/**
	 * Builds the patch layout that every setter returns: the day's date plus one key.
	 */
	private JSONObject getJsonObj(String key, Object obj) {
		JSONObject jo = new JSONObject();
		try {
			// A null dateTime is passed to DateUtils.getJsonDate here.
			jo.put("date", DateUtils.getJsonDate(dateTime));
			jo.put(key, obj);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jo;
	}

	public static TreeMap<String, SexRecord> cloneSexMap(Map<String, SexRecord> sexMap) {
		TreeMap<String, SexRecord> clone = new TreeMap<String, SexRecord>();
		Iterator<String> it = sexMap.keySet().iterator();
		while (it.hasNext()) {
			String key = it.next();
			// Each value is copied through its own getClone. A null value or a null map throws
			// NullPointerException.
			clone.put(key, sexMap.get(key).getClone());
		}
		return clone;
	}

	public static TreeMap<String, PaperData> clonePageMap(Map<String, PaperData> pageMap) {
		TreeMap<String, PaperData> clone = new TreeMap<String, PaperData>();
		Iterator<String> it = pageMap.keySet().iterator();
		while (it.hasNext()) {
			String key = it.next();
			// Each value is copied through its own getClone, in the same way as cloneSexMap.
			clone.put(key, pageMap.get(key).getClone());
		}
		return clone;
	}

}
