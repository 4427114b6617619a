/*
 * One day's point on a temperature chart: date, temperature and day flags. Points are built from a
 * Period record or as placeholders for days without data. Only the record factory sets the sick,
 * sex and late-night flags; the suggestion, standard, menses and ovulation flags stay false unless
 * other package code writes these package-private fields.
 */
package com.evnotra.crazy.fragments;

import com.evnotra.crazy.entity.Period;

import hirondelle.date4j.DateTime;

class ChartDataObject {
	DateTime date;// 日期
	/**
	 * Default kept by placeholder points from getNullObj, which set no temperature.
	 */
	float temp = 35.6f;// 体温
	boolean hasSick = false;// 是否生病
	boolean hasSex = false;// 是否同房
	boolean suggestSex = false;// 是否提示同房
	boolean isNull = false;// 是否无数据
	boolean hasNight = false;// 是否熬夜
	boolean isStander = false;// 是否标准受孕
	boolean isYueJinQi = false;// 是否月经期
	boolean isPaiLuoQi = false;// 是否排卵期

	public ChartDataObject() {

	};

	public ChartDataObject(DateTime date, float temp) {
		this.date = date;
		this.temp = temp;
	}

	/**
	 * Returns 0 when no date is set, as with an object from the empty constructor.
	 */
	public int getMonth() {
		return date == null ? 0 : date.getMonth();
	}

	public int getDay() {
		return date == null ? 0 : date.getDay();
	}

	public static ChartDataObject fromPeroid(Period p) {
		ChartDataObject obj = new ChartDataObject();
		obj.date = p.getDateTime();
		obj.temp = (float) p.getTemperature();
		// Only a value of exactly 1 counts as sick; getNight follows the same rule for late
		// nights.
		obj.hasSick = p.getDrup() == 1;
		obj.hasSex = p.hasSexRecord();
		obj.hasNight = p.getNight() == 1;
		return obj;
	}

	public static ChartDataObject getNullObj(DateTime itemDate) {
		ChartDataObject obj = new ChartDataObject();
		obj.date = itemDate;
		obj.isNull = true;
		return obj;
	}

	@Override
	public String toString() {
		// Lists only the date, temperature and three flags; isNull and the period flags are left
		// out.
		return "ChartDataObject [date=" + date + ", temp=" + temp + ", hasSick="
				+ hasSick + ", hasSex=" + hasSex + ", suggestSex="
				+ suggestSex + "]";
	}

}
