/*
 * Describes one cycle by its start date and by optional blood-end, ovulation and cycle-end dates.
 * Each opt* method returns the stored date when one is set. Otherwise it predicts the date from
 * startDate plus a span taken from a PoMenses. getPeriodDays, getBloodDays and isInPeriod build on
 * these predictions, and all of them answer null, 0 or false when startDate or the PoMenses is
 * missing. A stored ovulation date can be marked as forecast, and hasRealOvulationDate then
 * refuses to count it.
 */
package com.evnotra.crazy.entity;

import hirondelle.date4j.DateTime;

public class CalPeriod {
	/** 经期开始时间-startDate */
	private DateTime startDate;
	/** 经期结束时间-bloodEndDate */
	private DateTime bloodEndDate;
	/** 排卵日-ovulationDate */
	private DateTime ovulationDate;
	/**
	 * Set through setOvulationDateForcated. A stored ovulation date counts as real only while this
	 * is false.
	 */
	private boolean isForcastedOvulationDate = false;
	/** 周期结束日-endDate */
	private DateTime endDate;

	/**
	 * @param startDate
	 */
	public CalPeriod(DateTime startDate) {
		super();
		this.startDate = startDate;
	}

	/**
	 * @param startDate
	 * @param bloodEndDate
	 * @param ovulationDate
	 * @param endDate
	 */
	public CalPeriod(DateTime startDate, DateTime bloodEndDate, DateTime ovulationDate, DateTime endDate) {
		super();
		this.startDate = startDate;
		this.bloodEndDate = bloodEndDate;
		this.ovulationDate = ovulationDate;
		this.endDate = endDate;
	}

	public void setStartDate(DateTime startDate) {
		this.startDate = startDate;
	}

	public DateTime getStartDate() {
		return startDate;
	}

	public boolean isForcastedOvulationDate() {
		return isForcastedOvulationDate;
	}

	public void setOvulationDateForcated(boolean is_forcated) {
		this.isForcastedOvulationDate = is_forcated;
	}

	public boolean hasRealOvulationDate() {
		return ovulationDate != null && !isForcastedOvulationDate;
	}

	public void setBloodEndDate(DateTime bloodEndDate) {
		this.bloodEndDate = bloodEndDate;
	}

	public DateTime getBloodEndDate() {
		return bloodEndDate;
	}

	public void setOvulationDate(DateTime ovulationDate) {
		this.ovulationDate = ovulationDate;
	}

	public DateTime getOvulationDate() {
		return ovulationDate;
	}

	public void setEndDate(DateTime endDate) {
		this.endDate = endDate;
	}

	public DateTime getEndDate() {
		return endDate;
	}

	/**
	 * The stored value wins when present. Otherwise it is predicted from startDate; for example, a
	 * start of the 1st with poMenses.bloodDays of 5 gives the 6th. Null is returned when startDate or
	 * poMenses is missing.
	 */
	public DateTime optBloodEndDate(PoMenses poMenses) {
		if (startDate == null || poMenses == null) {
			return null;
		}
		DateTime date = null;
		if (bloodEndDate == null) {
			date = startDate.plusDays(poMenses.bloodDays);

		} else {
			date = bloodEndDate;
		}

		return date;
	}

	public DateTime optOvulationDate(PoMenses poMenses) {
		if (startDate == null || poMenses == null) {
			return null;
		}
		// 排卵日距周期首日的天数
		DateTime ovulatDay = new DateTime(poMenses.getResult());
		DateTime startDay = new DateTime(poMenses.first_day);
		int dayBettwn = startDay.numDaysFrom(ovulatDay);

		DateTime date = null;
		if (ovulationDate == null) {
			date = startDate.plusDays(dayBettwn);
		} else {
			date = ovulationDate;
		}
		return date;
	}

	public DateTime optEndDate(PoMenses poMenses) {
		if (startDate == null || poMenses == null) {
			return null;
		}
		DateTime date = null;
		if (endDate == null) {
			// getPeriod is the cycle length in days: with 28, a start on the 1st gives an end on
			// the 29th.
			int nextPredictLen = poMenses.getPeriod();
			date = startDate.plusDays(nextPredictLen);

		} else {
			date = endDate;
		}

		return date;
	}

	public int getPeriodDays(PoMenses poMenses) {
		if (startDate == null || poMenses == null) {
			return 0;
		}
		// Counts the days from the start to the stored or predicted end. With no stored end and a
		// cycle length of 28, this returns 28.
		return getStartDate().numDaysFrom(optEndDate(poMenses));
	}

	public int getBloodDays(PoMenses poMenses) {
		if (startDate == null || poMenses == null) {
			return 0;
		}
		// Counts the days from the start to the stored or predicted blood end, for example 5 when
		// bloodDays is 5.
		return getStartDate().numDaysFrom(optBloodEndDate(poMenses));
	}

	public boolean isInPeriod(DateTime date, PoMenses poMenses) {
		if (startDate == null || poMenses == null) {
			return false;
		}
		// Uses a half-open range: the start day is inside and the end day is not. date must not be
		// null.
		return date.lt(optEndDate(poMenses)) && date.gteq(startDate);
	}

	@Override
	public String toString() {
		String txt = "";
		if (startDate == null) {
			txt += "startDate is NULL";
		} else {
			txt += "startDate is " + startDate.toString();
		}

		// Without a start date, the other dates are not printed.
		if (startDate == null) {
			return txt;
		}

		if (bloodEndDate == null) {
			txt += " bloodEndDate is NULL";
		} else {
			txt += " bloodEndDate is" + bloodEndDate.toString();
		}

		if (ovulationDate == null) {
			txt += " ovulationDate is NULL";
		} else {
			txt += " ovulationDate is" + ovulationDate.toString();
		}

		if (endDate == null) {
			txt += " endDate is NULL";
		} else {
			txt += " endDate is " + endDate.toString();
		}
		return txt;
	}

	public String toString(PoMenses poMenses) {
		String txt = "";
		if (startDate == null) {
			txt += "startDate is NULL";
		} else {
			txt += "startDate is " + startDate.toString();
		}

		if (startDate == null) {
			return txt;
		}

		if (bloodEndDate == null) {
			txt += " bloodEndDate is NULL";
			// poMenses must be non-null whenever one of the three dates is missing, because the
			// predicted value is then printed through toString.
			txt += " opt:" + optBloodEndDate(poMenses).toString();
		} else {
			txt += " bloodEndDate is" + bloodEndDate.toString();
		}

		if (ovulationDate == null) {
			txt += " ovulationDate is NULL";
			txt += " opt:" + optOvulationDate(poMenses).toString();
		} else {
			txt += " ovulationDate is" + ovulationDate.toString();
		}

		if (endDate == null) {
			txt += " endDate is NULL";
			txt += " opt:" + optEndDate(poMenses).toString();
		} else {
			txt += " endDate is " + endDate.toString();
		}
		return txt;
	}

}
