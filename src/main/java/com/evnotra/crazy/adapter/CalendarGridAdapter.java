package com.evnotra.crazy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnotra.crazy.entity.Period;

import java.util.TimeZone;
import java.util.TreeMap;

import hirondelle.date4j.DateTime;
import util.DateUtils;

/**
 * The month grid of the calendar page: seven columns from Sunday, blank cells before the 1st,
 * then one cell per day of the month set by setAdapterDateTime. Each day shows its number, coloured
 * from that day's Period in the map of setMonthPeriod: period days, the ovulation day, the rest
 * of the ovulation period, and days suggested for sex; today is bold and the selected day framed.
 * getItem gives the day's Period, or null for a blank cell.
 */
public class CalendarGridAdapter extends BaseAdapter {

	private static final int COLOR_PERIOD = Color.rgb(0xE5, 0x39, 0x5B);
	private static final int COLOR_OVULATE_DAY = Color.rgb(0x8E, 0x44, 0xAD);
	private static final int COLOR_OVULATE_CYCLE = Color.rgb(0xF3, 0xD6, 0xF7);
	private static final int COLOR_SUGGEST_SEX = Color.rgb(0x2E, 0x9E, 0x5B);
	private static final int COLOR_SELECTED = Color.rgb(0xFF, 0xC1, 0x07);

	private final Context context;
	private TreeMap<String, Period> monthPeriod = new TreeMap<String, Period>();
	private DateTime monthFirstDay = DateTime.today(TimeZone.getDefault()).getStartOfMonth().truncate(DateTime.Unit.DAY);
	private DateTime selectDate;

	public CalendarGridAdapter(Context context) {
		this.context = context;
	}

	/** The days of the month shown, keyed yyyy-MM-dd. */
	public void setMonthPeriod(TreeMap<String, Period> monthPeriod) {
		this.monthPeriod = monthPeriod == null ? new TreeMap<String, Period>() : monthPeriod;
	}

	/** Shows the month that holds the given day. */
	public void setAdapterDateTime(DateTime dateTime) {
		monthFirstDay = DateTime.forDateOnly(dateTime.getYear(), dateTime.getMonth(), 1);
	}

	public void setSelectDate(DateTime selectDate) {
		this.selectDate = selectDate;
	}

	/** Blank cells before the 1st: the 1st's weekday, Sunday first. */
	private int getBlankCount() {
		return monthFirstDay.getWeekDay() - 1;
	}

	@Override
	public int getCount() {
		return getBlankCount() + monthFirstDay.getNumDaysInMonth();
	}

	@Override
	public Period getItem(int position) {
		int day = position - getBlankCount();
		if (day < 0) {
			return null;
		}
		DateTime date = monthFirstDay.plusDays(day);
		Period po = monthPeriod.get(DateUtils.getJsonDate(date));
		return po != null ? po : new Period(date);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView cell = convertView instanceof TextView ? (TextView) convertView : newCell();
		Period po = getItem(position);
		if (po == null) {
			cell.setText("");
			cell.setBackgroundColor(Color.TRANSPARENT);
			return cell;
		}
		DateTime date = po.getDateTime();
		cell.setText(String.valueOf(date.getDay()));
		cell.setTypeface(null, date.isSameDayAs(DateTime.today(TimeZone.getDefault())) ? Typeface.BOLD : Typeface.NORMAL);

		int background = Color.TRANSPARENT;
		int textColor = Color.DKGRAY;
		if (po.isYueJing()) {
			background = COLOR_PERIOD;
			textColor = Color.WHITE;
		} else if (po.isOvulateDay()) {
			background = COLOR_OVULATE_DAY;
			textColor = Color.WHITE;
		} else if (po.isovulateCycle()) {
			background = COLOR_OVULATE_CYCLE;
		}
		if (po.isSuggestSexDay() && !po.isOvulateDay()) {
			textColor = COLOR_SUGGEST_SEX;
		}
		if (selectDate != null && date.isSameDayAs(selectDate)) {
			cell.setBackgroundColor(COLOR_SELECTED);
			cell.setTextColor(Color.BLACK);
		} else {
			cell.setBackgroundColor(background);
			cell.setTextColor(textColor);
		}
		return cell;
	}

	private TextView newCell() {
		TextView cell = new TextView(context);
		int height = (int) (44 * context.getResources().getDisplayMetrics().density);
		cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
		cell.setGravity(Gravity.CENTER);
		return cell;
	}
}
