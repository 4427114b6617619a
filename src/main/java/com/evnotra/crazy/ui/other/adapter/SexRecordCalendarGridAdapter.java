/*
 * Fills a month grid of calendar cells for sex records. setAdapterDateTime stores the year and
 * month and builds the list of dates to show with CalendarGridBuilder. getView resets a reused
 * cell, looks up that date's Calendar data in monthCalendarData by day key, and render then draws
 * the background, the day number color and the position icon in that order. The position icon
 * comes from a DbNormalUtils query for each cell drawn. The per-day Calendar data and the selected
 * date come from outside through setMonthPeriod and setSelectDate.
 */
package com.evnotra.crazy.ui.other.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.db.Calendar;
import com.evnotra.crazy.db.Sex;

import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.utils.CalendarGridBuilder;
import util.DateUtils;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.TreeMap;

public class SexRecordCalendarGridAdapter extends BaseAdapter {

    public static final String TAG = "CaldroidGridAdapter";

    /**
     * The month shown, as given to setAdapterDateTime; renderBackground and renderText compare
     * each date's month against it.
     */
    public int month, year;

    /**
     * Read once in the constructor and used to pick the today background.
     */
    public DateTime today;

    public static final int NORMAL_TEXT_SIZE = 14;

    public Context context;

    // An ArrayList of datetime to display in the gridview
    public ArrayList<DateTime> datetimeList;

    public Resources resources;

    // User interaction
    public DateTime selectDate;

    // Start day of week, default is 1: Sunday
    public int startDayOfWeek = 1;

    // Days of week constants
    public static int SUNDAY = 1;
    public static int MONDAY = 2;
    public static int TUESDAY = 3;
    public static int WEDNESDAY = 4;
    public static int THURSDAY = 5;
    public static int FRIDAY = 6;
    public static int SATURDAY = 7;

    // Option to display 6 rows in month calendar. Default is false
    public boolean sixWeeksInCalendar = false;

    // Data can be passed into caldroid
    public TreeMap<String, Calendar> monthCalendarData = new TreeMap<>();

    public DbNormalUtils mDbUtils;
    /**
     * Set as a side effect of getItem to the date at the requested position, so callers read it
     * right after calling getItem.
     */
    public DateTime positionDate;

    public SexRecordCalendarGridAdapter(Context context, DbNormalUtils db) {
        this(context, 0, 0, db);
    }

    public SexRecordCalendarGridAdapter(Context context, int year, int month,
            DbNormalUtils db) {
        this.context = context;
        this.mDbUtils = db;
        this.resources = context.getResources();
        today = DateUtils.today();
        // A zero or negative year or month falls back to today's month. The two-argument
        // constructor relies on this by passing (0, 0), so it shows the current month.
        if (month <= 0 || year <= 0) {
            year = today.getYear();
            month = today.getMonth();
        }
        setAdapterDateTime(year, month);

    }

    private void renderBackground(CellViewHolder cellHolder, DateTime datetime,
            Calendar dayData) {
        // Without day data the cell keeps what resetViewHolder left, or the inflated layout's own
        // backgrounds for a new cell.
        if (dayData == null || datetime == null) {
            return;
        }
        if (datetime.isSameDayAs(today)) {
            cellHolder.rootLayout.setBackgroundColor(context.getResources().getColor
                    (R.color
                    .sex_calendar_bg_today));
        } else {
            // 默认背景
            cellHolder.rootLayout.setBackgroundColor(context.getResources().getColor(R.color
                    .white));
        }

        // 判断是不是本月
        if (isNotCurrentMoth(datetime)) {
            // Returning here keeps a selected date from an adjacent month from getting the
            // selection box.
            cellHolder.firstLayout
                    .setBackgroundResource(R.drawable.calendar_tx_bg__transparency);
            return;
        } else if (isSelectedDay(datetime)) {
            cellHolder.firstLayout
                    .setBackgroundResource(R.drawable.cld_bg_sltdaybox);
        } else {
            // 默认背景
            cellHolder.firstLayout
                    .setBackgroundResource(R.drawable.calendar_tx_bg__transparency);
        }

    }

    private boolean isSelectedDay(DateTime datetime) {
        return selectDate != null && selectDate.isSameDayAs(datetime);
    }

    private boolean isNotCurrentMoth(DateTime datetime) {
        // Only the month number is compared, not the year.
        return datetime.getMonth() != month;
    }

    private void renderPosition(CellViewHolder viewHolder, DateTime datetime,
            Calendar dayData) {
        // One database lookup per cell drawn, keyed the same way as monthCalendarData.
        Sex sex = mDbUtils.getSex(DateUtils.getDayKey(datetime));
        if (sex == null || sex.getId() == null) {
            viewHolder.positionIcon.setVisibility(View.INVISIBLE);
            return;
        }
        // getSexPositionPic is used directly as a drawable resource id; zero or less means no
        // icon.
        if (sex.getSexPositionPic() > 0) {
            viewHolder.positionIcon.setVisibility(View.VISIBLE);
            viewHolder.positionIcon.setImageResource(sex.getSexPositionPic());
        } else {
            viewHolder.positionIcon.setVisibility(View.INVISIBLE);
        }
    }

    private void renderText(TextView textView, DateTime datetime,
            Calendar dayData) {

        // Color precedence for current-month days with data runs as follows. The dontaa color
        // applies when isYueJing is true, status is 1, or the day is in a pregnancy period outside
        // its middle part. Otherwise the ovulation day gets painuanri, the ovulation cycle gets
        // painuanqi, and the rest get the safe color. Current-month days without data use the safe
        // color, and days outside the month use the not-current-month color.
        int textcolor = R.color.sex_calendar_safe;
        if (isNotCurrentMoth(datetime)) {
            // Set color of the dates in previous / next month
            textcolor = R.color.sex_calendar_not_current_month;
        } else {
            if (dayData != null) {
                if (dayData.isYueJing() || dayData.getStatus() == 1
                        || (dayData.isInPregnancyPeriod && !dayData
                        .isInPregnancyMiddlePeriod)) {
                    textcolor = R.color.sex_calendar_dontaa;
                } else {
                    if (dayData.isOvulateDay()) {
                        textcolor = R.color.sex_calendar_painuanri;
                    } else {
                        if (dayData.isovulateCycle()) {
                            textcolor = R.color.sex_calendar_painuanqi;
                        } else {
                            textcolor = R.color.sex_calendar_safe;
                        }
                    }
                }
            }
        }
        // The cell shows only the day of month, for example 7 for the seventh.
        String dayText = "" + datetime.getDay();
        textView.setText(dayText);
        textView.setTextColor(resources
                .getColor(textcolor));

    }

    public int getCount() {
        return datetimeList.size();
    }

    // 外部获得positionDate;
    public Calendar getItem(int position) {
        positionDate = datetimeList.get(position);
        DateTime dp = datetimeList.get(position);
        if (monthCalendarData != null && dp != null) {
            // Keys follow DateUtils.getDayKey as strings, the same lookup getView uses.
            return monthCalendarData.get("" + DateUtils.getDayKey(dp));
        }
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public DateTime getSelectDate() {
        return selectDate;
    }

    public View getView(int position, View convertView,
            ViewGroup parent) {
        CellViewHolder cellHolder = null;
        if (null == convertView) {
            cellHolder = new CellViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout
                    .calendar_sex_record_items, null);
            // 根布局
            cellHolder.rootLayout = (RelativeLayout) convertView
                    .findViewById(R.id.rl_all);
            //日期
            cellHolder.dateText = (TextView) convertView
                    .findViewById(R.id.tv_date);
            //体位背景
            cellHolder.positionIcon = (ImageView) convertView
                    .findViewById(R.id.iv_position);
            // 包裹体位的布局
            cellHolder.firstLayout = (RelativeLayout) convertView
                    .findViewById(R.id.rl_first);
            convertView.setTag(cellHolder);
        } else {
            cellHolder = (CellViewHolder) convertView.getTag();
            // Recycled cells return to their default look first, because renderBackground skips
            // cells without day data and would otherwise leave the previous date's colors.
            resetViewHolder(cellHolder);
        }

        // Displayed datetime in this cell
        DateTime datetime = datetimeList.get(position);

        // A null result is allowed here: each render step then falls back to its default.
        Calendar dayData = monthCalendarData
                .get("" + DateUtils.getDayKey(datetime));
        render(cellHolder, datetime, dayData);

        return convertView;
    }

    private void resetViewHolder(CellViewHolder cellHolder) {
        cellHolder.rootLayout.setBackgroundColor(resources.getColor(R.color.white));
        cellHolder.dateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, NORMAL_TEXT_SIZE);
        cellHolder.dateText.setTextColor(resources.getColor(R.color.sex_calendar_safe));

        cellHolder.positionIcon.setVisibility(View.INVISIBLE);
        cellHolder.firstLayout
                .setBackgroundResource(R.drawable.calendar_tx_bg__transparency);
    }

    // 每个 cell
    class CellViewHolder {
        public RelativeLayout rootLayout;
        public TextView dateText;
        public ImageView positionIcon;
        public RelativeLayout firstLayout;
    }

    /**
     * Render particular cell
     */
    public void render(CellViewHolder cellHolder, DateTime datetime,
            Calendar dayData) {

        renderBackground(cellHolder, datetime, dayData);

        renderText(cellHolder.dateText, datetime, dayData);

        renderPosition(cellHolder, datetime, dayData);
    }

    public void setAdapterDateTime(DateTime datetime) {
        if (datetime != null) {
            // A null date is ignored, leaving the current month and date list unchanged.
            setAdapterDateTime(datetime.getYear(), datetime.getMonth());
        }
    }

    public void setMonthPeriod(TreeMap<String, Calendar> calendarData) {

        // The new map replaces the previous one outright, and cells read it only when getView runs
        // again.
        monthCalendarData = calendarData;
    }

    public void setSelectDate(DateTime selectDate) {
        this.selectDate = selectDate;
    }

    public void setAdapterDateTime(int year, int month) {
        this.year = year;
        this.month = month;
        // The list is rebuilt on every call, and this is the only place that reads startDayOfWeek
        // and sixWeeksInCalendar. Changes to either show only after the next setAdapterDateTime
        // call. The builder takes month before year.
        datetimeList = CalendarGridBuilder.buildMonthDates(this.month, this.year, startDayOfWeek,
                sixWeeksInCalendar);
    }

}
