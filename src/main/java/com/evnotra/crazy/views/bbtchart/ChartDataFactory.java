/*
 * Builds fixed reference lines and phase bands for the temperature chart. Each curve method turns
 * its two dates into day numbers with DateUtils.daysSinceEpoch and splits the span into 28 equal
 * steps. It then places points at chosen step indexes with fixed Celsius values, converted to
 * Fahrenheit when the Celsius preference is off. The phase methods wrap a day range in a BbtEntry
 * with a fixed fill color, label, label color and size.
 */
package com.evnotra.crazy.views.bbtchart;

import app.chart.MarkerStyle;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.Tools;
import util.DateUtils;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;

/**
 * 数据集生成工厂
 *
 */
public class ChartDataFactory {

	/**
	 * Flat line at 36.2 °C (or its Fahrenheit value), from the start day to the end day, with
	 * smoothing off.
	 */
	public static LineDataSet createSimpleLine(DateTime start, DateTime end) {
		int startDay = DateUtils.daysSinceEpoch(start);
		int endDay = DateUtils.daysSinceEpoch(end);
		double bbt = SPUtil.getInstance().isDegreesCelsius() ? 36.2 : Tools.celsiusToFahrenheit(36.2);
		LineDataEntry startEntry = new LineDataEntry(startDay, (float)bbt);
		LineDataEntry endEntry = new LineDataEntry(endDay, (float)bbt);
		ArrayList<LineDataEntry> entries = new ArrayList<>();
		entries.add(startEntry);
		entries.add(endEntry);
		
		return new LineDataSet(entries, 0x8af781ab, false);
	}
	
	/**
	 * Holds 36.2 up to step 12, dips to 36.0 at step 13, rises to 36.8 by step 15, stays there to
	 * step 27 and returns to 36.2 at the end day.
	 */
	public static LineDataSet createBlueCurve(DateTime start, DateTime end) {
		int startDay = DateUtils.daysSinceEpoch(start);
		int endDay = DateUtils.daysSinceEpoch(end);
		// The step is fractional and each point's x is truncated by the int cast. A 28-day span
		// gives step 1 and points at +12, +13, +15, +27. A 30-day span gives step about 1.07, so
		// 12*step is 12.86, which truncates to +12.
		float step = (endDay - startDay)/28f;
		ArrayList<LineDataEntry> entries = new ArrayList<>();
		boolean isCeisus = SPUtil.getInstance().isDegreesCelsius();
		entries.add(new LineDataEntry(startDay, (float)(isCeisus ? 36.2 : Tools.celsiusToFahrenheit(36.2))));
		entries.add(new LineDataEntry((int) (startDay + 12 * step), (float)(isCeisus ? 36.2 : Tools.celsiusToFahrenheit(36.2))));
		entries.add(new LineDataEntry((int) (startDay + 13 * step), (float)(!isCeisus ? Tools.celsiusToFahrenheit(36.0) : 36.0)));
		entries.add(new LineDataEntry((int) (startDay + 15 * step), (float)(isCeisus ? 36.8 : Tools.celsiusToFahrenheit(36.8))));
		entries.add(new LineDataEntry((int) (startDay + 27 * step), (float)(!isCeisus ? Tools.celsiusToFahrenheit(36.8) : 36.8)));
		entries.add(new LineDataEntry(endDay, (float)(!isCeisus ? Tools.celsiusToFahrenheit(36.2) : 36.2)));
		
		return new LineDataSet(entries, 0x8a42b6dc, false);
	}
	
	/**
	 * Same rise as the blue curve up to 36.8 at step 15, but it stays at 36.8 through the end day
	 * with no final drop.
	 */
	public static LineDataSet createGreenCurve(DateTime start, DateTime end) {
		int startDay = DateUtils.daysSinceEpoch(start);
		int endDay = DateUtils.daysSinceEpoch(end);
		float step = (endDay - startDay)/28f;
		ArrayList<LineDataEntry> entries = new ArrayList<>();
		boolean isCeisus = SPUtil.getInstance().isDegreesCelsius();
		entries.add(new LineDataEntry(startDay, (float)(isCeisus ? 36.2 : Tools.celsiusToFahrenheit(36.2))));
		entries.add(new LineDataEntry((int) (startDay + 12 * step), (float)(!isCeisus ? Tools.celsiusToFahrenheit(36.2) : 36.2)));
		entries.add(new LineDataEntry((int) (startDay + 13 * step), (float)(!isCeisus ? Tools.celsiusToFahrenheit(36.0) : 36.0)));
		entries.add(new LineDataEntry((int) (startDay + 15 * step), (float)(isCeisus ? 36.8 : Tools.celsiusToFahrenheit(36.8))));
		entries.add(new LineDataEntry(endDay, (float)(!isCeisus ? Tools.celsiusToFahrenheit(36.8) : 36.8)));
		
		return new LineDataSet(entries, 0x8a42bd41, false);
	}
	
	/**
	 * Dips at step 13 like the others, then climbs slowly through 36.65 and 36.75 to 36.8 at step
	 * 20. It holds that value until step 23, steps down through 36.75 and 36.65 at steps 24 and
	 * 25, and returns to 36.2 at the end day.
	 */
	public static LineDataSet createOrangeCurve(DateTime start, DateTime end) {
		int startDay = DateUtils.daysSinceEpoch(start);
		int endDay = DateUtils.daysSinceEpoch(end);
		float step = (endDay - startDay)/28f;
		ArrayList<LineDataEntry> entries = new ArrayList<>();
		boolean isCeisus = SPUtil.getInstance().isDegreesCelsius();
		entries.add(new LineDataEntry(startDay, (float)(isCeisus ? 36.2 : Tools.celsiusToFahrenheit(36.2))));
		entries.add(new LineDataEntry((int) (startDay + 12 * step), (float)(isCeisus ? 36.2 : Tools.celsiusToFahrenheit(36.2))));
		entries.add(new LineDataEntry((int) (startDay + 13 * step), (float)(!isCeisus ? Tools.celsiusToFahrenheit(36.0) : 36.0)));
		entries.add(new LineDataEntry((int) (startDay + 18 * step), (float)(isCeisus ? 36.65 : Tools.celsiusToFahrenheit(36.65))));
		entries.add(new LineDataEntry((int) (startDay + 19 * step), (float)(isCeisus ? 36.75 : Tools.celsiusToFahrenheit(36.75))));
		entries.add(new LineDataEntry((int) (startDay + 20 * step), (float)(isCeisus ? 36.8 : Tools.celsiusToFahrenheit(36.8))));
		entries.add(new LineDataEntry((int) (startDay + 23 * step), (float)(!isCeisus ? Tools.celsiusToFahrenheit(36.8) : 36.8)));
		entries.add(new LineDataEntry((int) (startDay + 24 * step), (float)(!isCeisus ? Tools.celsiusToFahrenheit(36.75) : 36.75)));
		entries.add(new LineDataEntry((int) (startDay + 25 * step), (float)(!isCeisus ? Tools.celsiusToFahrenheit(36.65) : 36.65)));
		entries.add(new LineDataEntry(endDay, (float)(isCeisus ? 36.2 : Tools.celsiusToFahrenheit(36.2))));
		return new LineDataSet(entries, 0x8af8a700, false);
	}

	/**
	 * Passes the day range unchanged, together with the menstrual-phase label and its colors and
	 * size of 14.
	 */
	public static MarkerStyle createMenstrualPhase(int startDay, int endDay) {

		return new MarkerStyle(startDay, endDay, 0x26f34972, "月经期", 0xfff48fb1, 14);
	}

	public static MarkerStyle createOvulationPhase(int startDay, int endDay) {
		// Unlike createMenstrualPhase, the end argument passed on is endDay + 1.
		return new MarkerStyle(startDay, endDay + 1, 0x2678b82f, "排卵期", 0xff72d572, 14);
	}
}
