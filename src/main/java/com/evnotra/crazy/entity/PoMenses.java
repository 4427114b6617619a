package com.evnotra.crazy.entity;

import androidx.annotation.NonNull;

import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.LuaUtils;

import util.DateUtils;

import java.io.Serializable;
import java.util.ArrayList;

import org.keplerproject.luajava.LuaException;
import org.keplerproject.luajava.LuaObject;

/**
 * 所有的生理周期信息
 *
 */
public class PoMenses implements Serializable {

	private static final long serialVersionUID = 1L;
	public double maturity;
	/**
	 * Cycle length in days; the Lua key is periodDays, and PeriodInfo.optPeriodLength falls back
	 * to this value.
	 */
	public int period;
	/**
	 * Date string that PeriodInfo.toBgEntry assigns as the last cycle's ovulation day and that
	 * optOvlDate uses for its offset.
	 */
	public String result;
	public String dipstick;
	public String temperature;
	public String bchao;
	public int bloodDays; // 经血天数
	public int mensesDelay;
	/**
	 * Date string of the first day; optOvlDate measures the offset to result from it.
	 */
	public String first_day;

	public ArrayList<PeriodInfo> periodInfoList = new ArrayList<PeriodInfo>();// 所有的生理周期信息
	public ArrayList<ToDoTask> todoList = new ArrayList<ToDoTask>(); // 待办列表

	public String getBchao() {
		return bchao;
	}

	public String getDipstick() {
		return dipstick;
	}

	public double getMaturity() {
		return maturity;
	}

	public int getPeriod() {
		return period;
	}

	public String getResult() {
		return result;
	}

	public String getTemperature() {
		return temperature;
	}

	public void setBchao(String bchao) {
		this.bchao = bchao;
	}

	public void setDipstick(String dipstick) {
		this.dipstick = dipstick;
	}

	public void setMaturity(double maturity) {
		this.maturity = maturity;
	}

	public void setPeriod(int period) {
		this.period = period;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setTemperature(String temperature) {
		this.temperature = temperature;
	}

	/**
	 * 从Lua表解析，非表时返回null
	 * @throws LuaException 
	 */
	public static PoMenses fromLuaObject(LuaObject luaObject) throws LuaException {
		PoMenses poMenses = null;
		// Anything other than a table yields null.
		if (luaObject != null && luaObject.isTable()){
			poMenses = new PoMenses();
			poMenses.bloodDays = LuaUtils.toInt(luaObject.getField("bloodDays"));
			poMenses.period = LuaUtils.toInt(luaObject.getField("periodDays"));
			poMenses.maturity = LuaUtils.toDouble(luaObject.getField("maturity"));
			poMenses.mensesDelay = LuaUtils.toInt(luaObject.getField("mensesDelay"));
			long startDay = LuaUtils.toLong(luaObject.getField("startDay"));
			DebugLog.logVerboseWithTag("test", "startday:" + startDay);
			// Formatted even when startDay is 0, unlike guessDay and result below.
			poMenses.first_day = DateUtils.formatDateOfSeconds(startDay);
			long guessDay = LuaUtils.toLong(luaObject.getField("guessDay"));
			if (guessDay != 0){
				poMenses.bchao = DateUtils.formatDateOfSeconds(guessDay);
			}
			// result is, like guessDay, only formatted when it is not 0. Callers check it with
			// DateTime.isParseable before using it.
			long resultDay = LuaUtils.toLong(luaObject.getField("result"));
			if (resultDay != 0){
				poMenses.result = DateUtils.formatDateOfSeconds(resultDay);
			}
			
			// 解析periodInfo
			LuaObject periodList = luaObject.getField("all_period");
			// The lists are replaced rather than appended to, and entries that parse to null are
			// dropped.
			poMenses.periodInfoList = new ArrayList<PeriodInfo>();
			for (LuaObject tmpObject : LuaUtils.toList(periodList)) {
				PeriodInfo periodInfo = PeriodInfo.fromLuaObject(tmpObject);
				if (periodInfo != null)
					poMenses.periodInfoList.add(periodInfo);
			}
			
			// 解析ToDoTask
			LuaObject todoLuaObj = luaObject.getField("todo");
			poMenses.todoList = new ArrayList<ToDoTask>();
			for (LuaObject tmp : LuaUtils.toList(todoLuaObj)) {
				ToDoTask todo = ToDoTask.fromluaObje(tmp);
				if (todo != null) {
					poMenses.todoList.add(todo);
				}
			}
		}
		// Logs the parsed object, or a note when the input was not a table.
		DebugLog.logVerboseWithTag("test", poMenses == null ? " poMenses is null" : poMenses.toString());
		return poMenses;
	}

	@NonNull
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		for (PeriodInfo p : periodInfoList) {
			sb.append("[").append(p.toString()).append("]");
		}
		sb.append(", todolist=");
		for (ToDoTask t : todoList) {
			sb.append("[").append(t.toString()).append("]");
		}

		return "PoMenses [maturity=" + maturity + ", period=" + period + ", result=" + result + ", days=" + bloodDays + ", first_day=" + first_day + ", periodInfoList=" + sb.toString() + "]";
	}

	/** The "all_period" rows of the server's menses data (first_day, end_day, days, ovulate). */
	public transient org.json.JSONArray all_period;

	/**
	 * Reads the menses settings from a server response: the "data" object of the envelope, or the
	 * object itself when there is no envelope. Null when the text holds no object.
	 */
	public static PoMenses getPoMenses(String json) {
		org.json.JSONObject data = app.util.JsonUtil.getJsonObject(json);
		// Falls back to parsing the whole text as one object when no envelope object is found.
		if (data == null && app.util.JsonUtil.isJsonObject(json)) {
			data = app.util.JsonUtil.parseJsonObject(json);
		}
		if (data == null) {
			return null;
		}
		PoMenses poMenses = new PoMenses();
		// Missing numbers default to 0 and missing strings to null; note that the JSON key "days"
		// fills bloodDays here, while the Lua path reads "bloodDays".
		poMenses.maturity = data.optDouble("maturity", 0);
		poMenses.period = data.optInt("period");
		poMenses.result = data.optString("result", null);
		poMenses.dipstick = data.optString("dipstick", null);
		poMenses.temperature = data.optString("temperature", null);
		poMenses.bchao = data.optString("bchao", null);
		poMenses.bloodDays = data.optInt("days");
		poMenses.mensesDelay = data.optInt("mensesDelay");
		poMenses.first_day = data.optString("first_day", null);
		poMenses.all_period = data.optJSONArray("all_period");
		return poMenses;
    }
}
