/*
 * Holds one menstrual cycle as day-precision dates and day counts, and moves it between the Lua
 * scripting layer and Java. fromLuaObject reads a Lua table of epoch seconds into a PeriodInfo,
 * and toLuaTable writes the same keys back. bloodDays travels as a bloodEndDay date and is turned
 * back into a count on the way in. The date queries work from firstDate, bloodDays, endDate and
 * ovalute. The opt* methods fall back to the PoMenses settings when the cycle has no end date or
 * ovulation day. For the last cycle, toBgEntry first overwrites ovalute, endDate and periodDays
 * from the application's PoMenses, then builds chart markers.
 */
package com.evnotra.crazy.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.utils.DateFormatUtil;
import com.evnotra.crazy.utils.LuaFunApi;
import com.evnotra.crazy.utils.LuaUtils;
import com.evnotra.crazy.views.DateRange;

import util.DateUtils;

import app.chart.ChartDataFactory;
import app.chart.MarkerStyle;

import hirondelle.date4j.DateTime;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.keplerproject.luajava.LuaException;
import org.keplerproject.luajava.LuaObject;
import org.keplerproject.luajava.LuaState;

/**
 * 经期信息
 */
public class PeriodInfo implements Serializable {

	private static final long serialVersionUID = 1652401484702124016L;

	/**
	 * Cycle index; it travels as the Lua key "index".
	 */
	public int number;
	public DateTime firstDate; // 例假的开始时间
	public DateTime endDate; // 结束时间
	public DateTime ovalute; // 排卵日
	public int bloodDays;// 经血天数
	public int periodDays; // 周期天数
	/**
	 * When true, toBgEntry replaces the ovulation day, end date and length with values from the
	 * application's PoMenses.
	 */
	public boolean isLastPeriod = false;
	public boolean isForecastMens = true;// 是否为预测
	public boolean isForecastOvulateDay = true;// 排卵日是否为预测

	public DateTime pregnantDay; // 怀孕日
	public DateTime pregnantEndDay; // 流产日

	/**
	 * A null firstDay becomes today in the default time zone, so the date methods that call
	 * numDaysFrom or plusDays on firstDate have a start; periodDays stays 0 here.
	 */
	public PeriodInfo(int number, DateTime firstDay, DateTime ovalute, DateTime end, int bloodDays, boolean isLastPeriod) {
		this.number = number;
		this.firstDate = firstDay != null ? firstDay : DateTime.today(TimeZone.getDefault());
		this.endDate = end;
		this.ovalute = ovalute;
		this.bloodDays = bloodDays;
		this.isLastPeriod = isLastPeriod;
	}

	public PeriodInfo(int number, DateTime firstDay, DateTime ovalute, DateTime end, int bloodDays, int periodDays , boolean isLastPeriod) {
		this.number = number;
		this.firstDate = firstDay != null ? firstDay : DateTime.today(TimeZone.getDefault());
		this.endDate = end;
		this.ovalute = ovalute;
		this.bloodDays = bloodDays;
		this.isLastPeriod = isLastPeriod;
		this.periodDays = periodDays;
	}

	/**
	 * Leaves every field at its default, firstDate included, so firstDate must be set before any
	 * date method is used.
	 */
	public PeriodInfo() {
	}

	public static PeriodInfo fromLuaObject(LuaObject luaObject) throws LuaException {
		if (luaObject == null || !luaObject.isTable())
			return null;

		// Each date arrives as epoch seconds; a value of 0 or less leaves the matching field null
		// below.
		long startDay = LuaUtils.toLong(luaObject.getField("startDay"));
		long endDay = LuaUtils.toLong(luaObject.getField("endDay"));
		long ovulateDay = LuaUtils.toLong(luaObject.getField("ovulateDay"));
		int index = LuaUtils.toInt(luaObject.getField("index"));
		int bloodDays = LuaUtils.toInt(luaObject.getField("bloodDays"));
		// Flags go through toFlag because toLuaTable writes them as 1 or 0 rather than as Lua
		// booleans.
		boolean isLastPeriod = toFlag(luaObject.getField("isLastPeriod"));
		int periodDays = LuaUtils.toInt(luaObject.getField("periodDays"));
		long bloodEndDay = LuaUtils.toLong(luaObject.getField("bloodEndDay")); // 血结束时间
		boolean isForecastMens = toFlag(luaObject.getField("isForecastMens")); // 是否为预测
		boolean isForecastOvulateDay = toFlag(luaObject.getField("isForecastOvulateDay")); // 排卵日是否为预测
		long pregnantDay = LuaUtils.toLong(luaObject.getField("pregnantDay")); // 怀孕日
		long pregnantEndDay = LuaUtils.toLong(luaObject.getField("pregnantEndDay")); // 流产日

		PeriodInfo pi = new PeriodInfo();
		pi.bloodDays = bloodDays;
		pi.number = index;
		pi.isLastPeriod = isLastPeriod;
		pi.periodDays = periodDays;

		if (startDay > 0) {
			pi.firstDate = DateUtils.toDateOnly(DateUtils.fromSecondsLocal(startDay));
		}
		if (endDay > 0) {
			pi.endDate = DateUtils.toDateOnly(DateUtils.fromSecondsLocal(endDay));
		}
		if (ovulateDay > 0) {
			pi.ovalute = DateUtils.toDateOnly(DateUtils.fromSecondsLocal(ovulateDay));
		}
		if (pregnantDay > 0) {
			pi.pregnantDay = DateUtils.toDateOnly(DateUtils.fromSecondsLocal(pregnantDay));
		}
		if (pregnantEndDay > 0) {
			pi.pregnantEndDay = DateUtils.toDateOnly(DateUtils.fromSecondsLocal(pregnantEndDay));
		}
		// Must run after firstDate is set, because the count is measured from it. A start on day 1
		// and a bloodEndDay on day 6 give bloodDays 5, which undoes the firstDate plus bloodDays
		// that toLuaTable writes.
		if (bloodEndDay > 0) {
			DateTime bed = DateUtils.toDateOnly(DateUtils.fromSecondsLocal(bloodEndDay));
			pi.bloodDays = pi.firstDate.numDaysFrom(bed);
		}
		pi.isForecastMens = isForecastMens;
		pi.isForecastOvulateDay = isForecastOvulateDay;

		return pi;
	}

	/**
	 * Any nonzero number counts as true, so both the 1/0 form and a real Lua boolean are read
	 * correctly.
	 */
	private static boolean toFlag(LuaObject value) {
		if (value.isNumber())
			return value.getNumber() != 0;
		return value.getBoolean();
	}

	/**
	 * 现在这个日期是否在这个时间段内
	 *
	 */
	public boolean contain(long seconds) {
		// Both sides are reduced to the start of their day, so any time within firstDate or
		// endDate counts and both ends are inclusive; a null firstDate falls back to today.
		long day = DateUtils.startOfDayEpochSeconds(seconds);
		long start = DateUtils.epochSecondsOf(firstDate != null ? firstDate : DateTime.today(TimeZone.getDefault()), true);
		long end = DateUtils.epochSecondsOf(endDate, true);
		return day >= start && day <= end;
	}

	/**
	 * 现在是经期的第几天
	 * 
	 * @return 若非经期返回-1
	 */
	public int getDayIndexInPeriod(long time) {
		DateTime curDay = DateFormatUtil.INSTANCE.toDateTime(time, true);
		if (curDay.lt(firstDate))
			return -1;
		// With no endDate only the lower bound applies, so any day on or after firstDate gets an
		// index.
		if (endDate != null && curDay.gt(endDate))
			return -1;
		// The index is 1-based: with firstDate on day 1 and a time on day 3, numDaysFrom gives 2,
		// and adding 1 gives 3.
		return firstDate.numDaysFrom(curDay) + 1;
	}


	/**
	 * The bleeding marker always comes first, followed by an ovulation marker only when
	 * getOvulaPeriodRange finds a range.
	 */
	public ArrayList<MarkerStyle> toBgEntry() {
		ArrayList<MarkerStyle> list = new ArrayList<>();
		int bloodDays = this.bloodDays;
		DateFormatUtil dateFormatUtil = DateFormatUtil.INSTANCE;
		list.add(ChartDataFactory.createMenstruationMarker(DateUtils.toDayNumber(firstDate), bloodDays));
		// These assignments stay on the object. endDate is set before periodDays so that
		// optPeriodLength measures from the new endDate. With no endDate and a settings period of
		// 28, endDate becomes firstDate plus 27 and periodDays becomes 28.
		if(isLastPeriod){
			PoMenses poMenses = CrazyApplication.getInstance().getPoMenses();
			if(poMenses != null && DateTime.isParseable(poMenses.result)){
				DateTime res = new DateTime(poMenses.result);
				ovalute = res;
				endDate = optEndDate(poMenses);
				periodDays = optPeriodLength(poMenses);
			}
		}
		// Runs after the overrides, so LuaFunApi receives this object with the updated fields.
		DateRange ovRange = getOvulaPeriodRange();
		if (ovRange != null) {
			list.add(ChartDataFactory.createOvulationMarker(DateUtils.toDayNumber(ovRange.getStart()), ovRange.getDayCount()));
		}
		return list;
	}

	/**
	 * Returns two entries: the first day, and the day bloodDays after it. Their status is 1 and 2
	 * for recorded data, or 0 for both when isForecast is set. Returns null when firstDate is
	 * null.
	 */
	public JSONArray toJinQiJsonArray(boolean isForecast) {
		JSONArray jsonArray = new JSONArray();
		if (firstDate == null)
			return null;
		DateTime bleedEnd = firstDate.plusDays(bloodDays);
		JSONObject start = new JSONObject();
		JSONObject bend = new JSONObject();
		try {
			start.put("date", DateUtils.formatDateYmd(firstDate));
			start.put("status", isForecast ? 0 : 1);
			bend.put("date", DateUtils.formatDateYmd(bleedEnd));
			bend.put("status", isForecast ? 0 : 2);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		jsonArray.put(start);
		jsonArray.put(bend);

		return jsonArray;
	}

	/**
	 * Fills the table from LuaUtils.newGlobalTable under the keys that fromLuaObject reads;
	 * optional dates are left out when null, and flags are written as 1 or 0.
	 */
	public LuaObject toLuaTable(LuaState L) {
		LuaObject periodTable = LuaUtils.newGlobalTable(L, "periodInfo");
		try {
			LuaUtils.setFieldValue(periodTable, "startDay", DateUtils.epochSecondsOf(firstDate, true));
			if (endDate != null) {
				LuaUtils.setFieldValue(periodTable, "endDay", DateUtils.epochSecondsOf(endDate, true));
			}
			if (ovalute != null) {
				LuaUtils.setFieldValue(periodTable, "ovulateDay", DateUtils.epochSecondsOf(ovalute, true));
			}
			LuaUtils.setFieldValue(periodTable, "index", number);
			LuaUtils.setFieldValue(periodTable, "bloodDays", bloodDays);
			LuaUtils.setFieldValue(periodTable, "periodDays", periodDays);
			LuaUtils.setFieldValue(periodTable, "isLastPeriod", isLastPeriod ? 1 : 0);
			// bloodDays is also sent as this date, firstDate plus bloodDays, which fromLuaObject
			// turns back into a count.
			LuaUtils.setFieldValue(periodTable, "bloodEndDay", DateUtils.epochSecondsOf(optBloodEndDate(), true));
			LuaUtils.setFieldValue(periodTable, "isForecastMens", isForecastMens ? 1 : 0);
			LuaUtils.setFieldValue(periodTable, "isForecastOvulateDay", isForecastOvulateDay ? 1 : 0);

			if (pregnantDay != null){
				LuaUtils.setFieldValue(periodTable, "pregnantDay", DateUtils.epochSecondsOf(pregnantDay, true));
			}
			if (pregnantEndDay != null){
				LuaUtils.setFieldValue(periodTable, "pregnantEndDay", DateUtils.epochSecondsOf(pregnantEndDay, true));
			}
		} catch (LuaException e) {
			e.printStackTrace();
		}
		return periodTable;
	}

	@NonNull
	@Override
	public String toString() {
		return "PeriodInfo{" +
				"number=" + number +
				", firstDate=" + firstDate +
				", endDate=" + endDate +
				", ovalute=" + ovalute +
				", bloodDays=" + bloodDays +
				", periodDays=" + periodDays +
				", isLastPeriod=" + isLastPeriod +
				", isForecastMens=" + isForecastMens +
				", isForecastOvulateDay=" + isForecastOvulateDay +
				", pregnantDay=" + pregnantDay +
				", pregnantEndDay=" + pregnantEndDay +
				'}';
	}

	/**
	 * @return 经血结束日到排卵日前一天的区间，若排卵日未知或区间为空，则返回null
	 */
	@Nullable
	public DateRange getLuanPaoQi() {
		// With firstDate on day 1 and bloodDays 5, the range starts on day 6. Ovulation on day 14
		// gives days 6 to 13. Ovulation on day 6 puts the end on day 5, before the start, so the
		// result is null.
		if (ovalute != null) {
			DateTime bleedDate = optBloodEndDate();
			DateTime ovlPlus = ovalute.minusDays(1);
			if (bleedDate.lteq(ovlPlus)) {
				return new DateRange(bleedDate, ovlPlus);
			}
		}
		return null;
	}

	@Nullable
	public DateTime getOvlDate() {
		return ovalute;
	}

	@Nullable
	public DateRange getOvulaPeriodRange() {
		return LuaFunApi.INSTANCE.getOvulationRange(this);
	}

	/**
	 * @return 若没有则返回-1
	 */
	public int getPeriodActDays() {
		// Both ends are counted: firstDate on day 1 and endDate on day 28 give 27 + 1 = 28.
		if (endDate != null) {
			return firstDate.numDaysFrom(endDate) + 1;
		}
		return -1;
	}

	public boolean isInLuanPaoQi(long time) {
		// Converts the seconds to a date and tests it against getLuanPaoQi with both ends
		// included; the result is false whenever that range is null.
		DateTime date = DateUtils.fromSeconds(time, true);
		DateRange ovulQi = getLuanPaoQi();
		return ovulQi != null && ovulQi.containsDateInclusive(date);
	}

	/**
	 * Needs firstDate set; firstDate on day 1 with bloodDays 5 gives day 6.
	 */
	public DateTime optBloodEndDate() {
		return firstDate.plusDays(bloodDays);
	}

	public DateTime optEndDate(PoMenses poMenses) {
		// Without endDate, the end is firstDate plus the length minus 1, so a 28-day length
		// starting on day 1 ends on day 28.
		return endDate == null ? firstDate.plusDays(optPeriodLength(poMenses) - 1) : endDate;
	}

	public DateTime optOvlDate(PoMenses poMenses) {
		// When the cycle has no ovulation day, the offset from the settings' first_day to their
		// result date is applied to this cycle's start. first_day on day 1 and result on day 15
		// give an offset of 14, so a cycle starting on day 29 gets day 43. Both PoMenses strings
		// must be parseable dates.
		DateTime ov = getOvlDate();
		if (ov == null){
			DateTime resultDate = new DateTime(poMenses.getResult());
			int days = new DateTime(poMenses.first_day).numDaysFrom(resultDate);
			ov = firstDate.plusDays(days);
		}
		return ov;
	}

	public int optPeriodLength(PoMenses poMenses) {
		// Prefers the inclusive length from firstDate to endDate; the -1 returned without an
		// endDate falls back to the settings' period.
		int periodDays = getPeriodActDays();
		return periodDays <= 0 ? poMenses.getPeriod() : periodDays;
	}

	public int getDayStatus(long time) {
		return LuaFunApi.INSTANCE.getDayStatus(time, this);
	}

	/** Whether the day falls in this cycle: from its first day through the cycle length that the settings give. */
	public boolean isInPeriod(DateTime date, PoMenses poMenses) {
		// The end is exclusive: a length of 28 starting on day 1 covers days 1 to 28, and day 29
		// is already outside.
		return !date.lt(firstDate) && date.lt(firstDate.plusDays(optPeriodLength(poMenses)));
	}
}
