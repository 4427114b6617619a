/*
 * Holds one pregnancy period's dates, all cut to date-only in the constructor so that comparisons
 * ignore the time of day. contain tests a given day against the period's window, and
 * getUseForCalculateStartDate gives the shifted start used for calculation.
 */
package com.evnotra.crazy.entity;

import util.DateUtils;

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
		this.startDate = DateUtils.toDateOnly(start);
		this.actStartDate = DateUtils.toDateOnly(actStart);
		this.endDate = DateUtils.toDateOnly(end);
		this.recordDate = DateUtils.toDateOnly(record);
	}


	/** 给出一天的时间，确定是否在孕期内 */
	public boolean contain(int dateTime) {
		DateTime date = DateUtils.toDateOnly(DateUtils.fromEpochSeconds(dateTime));
		// The window is half-open and starts at actStartDate, not startDate: a day equal to
		// actStartDate is inside, and a day equal to endDate is outside.
		return date.gteq(this.actStartDate) && date.lt(this.endDate);
	}

	/** 返回用于计算真实意义上开始计算时间 */
	public DateTime getUseForCalculateStartDate() {
		// Returns a new DateTime one day before startDate; startDate itself is left unchanged.
		return startDate.minusDays(1);
	}

	public static final int PREGNANCY_EARLY_PERIOD = 12;
	public static final int PREGNANCY_LATER_PERIOD = 28;

	public DateTime getStartDate() {
		return startDate;
	}

	/** The first day of bleeding before the pregnancy, where the window of {@link #contain} starts. */
	public DateTime getBloodFirstDate() {
		return actStartDate;
	}

	public DateTime getEndDate() {
		return endDate;
	}

	public DateTime getRecordDate() {
		return recordDate;
	}

	/** 给出一天的时间（秒），确定是否在 [actStartDate, endDate) 之内 */
	public boolean contain(long seconds) {
		DateTime date = DateUtils.toDateOnly(DateUtils.fromEpochSeconds(seconds));
		return date.gteq(this.actStartDate) && date.lt(this.endDate);
	}

	/** 从 getUseForCalculateStartDate 起算的天数, 不在孕期内返回-1 */
	public int getDayIndexInPregnancy(long seconds) {
		if (!contain(seconds)) {
			return -1;
		}
		return Math.max(0, getUseForCalculateStartDate().numDaysFrom(DateUtils.fromEpochSeconds(seconds)));
	}

	/** 孕周, 不在孕期内返回-1 */
	public int getPregnancyWeek(long seconds) {
		int dayIndex = getDayIndexInPregnancy(seconds);
		return dayIndex >= 0 ? dayIndex / 7 : -1;
	}

	/** 妊娠早期: 孕周 <= 12 */
	public boolean isPregnantEarlyPeriod(long seconds) {
		int week = getPregnancyWeek(seconds);
		return week >= 0 && week <= PREGNANCY_EARLY_PERIOD;
	}

	/** 妊娠中期: 孕13-27周 */
	public boolean isPregnantMiddlePeriod(long seconds) {
		int week = getPregnancyWeek(seconds);
		return week > PREGNANCY_EARLY_PERIOD && week < PREGNANCY_LATER_PERIOD;
	}

	/** 妊娠后期: 孕周 >= 28 */
	public boolean isPregnantLaterPeriod(long seconds) {
		return getPregnancyWeek(seconds) >= PREGNANCY_LATER_PERIOD;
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
}
