/*
 * Holds one pregnancy period's dates, all cut to date-only in the constructor so that comparisons
 * ignore the time of day. contain tests a given day against the period's window, and
 * getUseForCalculateStartDate gives the shifted start used for calculation.
 */
package com.evnotra.crazy.entity;

import util.WeightMainStatus;

import hirondelle.date4j.DateTime;

/**
 * 孕期数据类
 * 
 * 
 */
public class PregnancyStage {
	/**
	 * 孕期开始日期（计算时使用）
	 */
	public DateTime startDate;

	public DateTime actStartDate;

	/**
	 * 孕期结束日期（活动等推广使用）
	 */
	public DateTime endDate;

	/**
	 * 孕期具体日期记录：某周第一天
	 */
	public DateTime recordDate;


	public PregnancyStage(DateTime start, DateTime actStart, DateTime end, DateTime record) {
		this.startDate = WeightMainStatus.toDateOnly(start);
		this.actStartDate = WeightMainStatus.toDateOnly(actStart);
		this.endDate = WeightMainStatus.toDateOnly(end);
		this.recordDate = WeightMainStatus.toDateOnly(record);
	}


	/** 给出一天的时间，确定是否在孕期内 */
	public boolean contain(int dateTime) {
		DateTime date = WeightMainStatus.toDateOnly(WeightMainStatus.fromEpochSeconds(dateTime));
		// The window is half-open and starts at actStartDate, not startDate: a day equal to
		// actStartDate is inside, and a day equal to endDate is outside.
		boolean result = date.gteq(this.actStartDate) && date.lt(this.endDate);
		return result;
	}

	/** 返回用于计算真实意义上开始计算时间 */
	public DateTime getUseForCalculateStartDate() {
		// Returns a new DateTime one day before startDate; startDate itself is left unchanged.
		return startDate.minusDays(1);
	}

	@Override
	public String toString() {
		return "PregnancyStage{" +
				"startDate=" + startDate +
				"actStartDate=" + actStartDate +
				", endDate=" + endDate +
				", recordDate=" + recordDate +
				'}';
	}








	public DateTime getStartDate() {
		return startDate;
	}

	public DateTime getEndDate() {
		return endDate;
	}

	public DateTime getRecordDate() {
		return recordDate;
	}

	/** Same window as contain(int), for a time in epoch seconds given as a long. */
	public boolean contain(long dateTime) {
		return contain((int) dateTime);
	}

	/** Days counted from getUseForCalculateStartDate (startDate is day 1); -1 outside the pregnancy. */
	public int getDayIndexInPregnancy(long seconds) {
		if (!contain(seconds)) {
			return -1;
		}
		int numDay = getUseForCalculateStartDate().numDaysFrom(WeightMainStatus.fromEpochSeconds(seconds));
		return Math.max(numDay, 0);
	}
}
