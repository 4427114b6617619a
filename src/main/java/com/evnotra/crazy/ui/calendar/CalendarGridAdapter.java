/*
 * Supplies the cells of a one-month calendar grid: datetimeList holds the date of each cell and
 * monthCalendarData holds the per-day Calendar records, keyed by the string from
 * DateUtils.toDateKey. getView inflates or reuses a cell, clears it, and then runs four render
 * steps: the cell layout background, the date-text background, the text, and the icons. The flags
 * and fields set from outside (the selected date, isCurrentInRecover, the click listener) are read
 * only when cells are next rendered. Some render steps also query DbNormalUtils for babies and sex
 * records.
 */
package com.evnotra.crazy.ui.calendar;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.PaintDrawable;
import androidx.core.content.ContextCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.db.Baby;
import com.evnotra.crazy.db.Calendar;
import com.evnotra.lib.utilandview.utils.DensityUtil;

import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.CalendarGridBuilder;
import util.DateUtils;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * 日历每月的格子对应的 Adapter.
 */
public class CalendarGridAdapter extends BaseAdapter {
    public static final String TAG = "CaldroidGridAdapter";

    public final static int NORMAL_TEXT_SIZE = 15;
    public final static int CHINESE_TEXT_SIZE = 10;

    /**
     * Sunday is 1 and Saturday is 7; startDayOfWeek takes one of these and is passed to
     * CalendarGridBuilder.buildMonthDates.
     */
    public static final int SUNDAY = 1;
    public static final int MONDAY = 2;
    public static final int TUESDAY = 3;
    public static final int WEDNESDAY = 4;
    public static final int THURSDAY = 5;
    public static final int FRIDAY = 6;
    public static final int SATURDAY = 7;

    public Activity activity;

    public ArrayList<DateTime> datetimeList;

    public Resources resources;

    public DateTime today;

    public int month;
    public int year;

    /**
     * Overwritten by every getItem call, so it holds the date of the last position asked for.
     */
    public DateTime positionDate;

    public int startDayOfWeek = SUNDAY;

    /**
     * Read only when setAdapterDateTime rebuilds the list.
     */
    public boolean sixWeeksInCalendar = false;

    // 处于恢复期时，今天之后的日期不显示经期背景
    public boolean isCurrentInRecover = false;
    // 以日期为 key 的当月记录
    public TreeMap<String, Calendar> monthCalendarData = new TreeMap<>();

    public DbNormalUtils mDbUtils;
    /**
     * Captured once at construction and compared with calendar.getDate() in canShowBg.
     */
    public long current = System.currentTimeMillis() / 1000;

    /**
     * Half of the calendar_text_bg_height dimension in pixels, so a pill of that height with this
     * radius has fully rounded ends.
     */
    public int cornerRadius;

    interface OnCellClickListener {
        void onCellClick(View view, int position);
    }

    public OnCellClickListener onClickListener;

    public DateTime selectDate;

    /**
     * Passing 0 for year and month makes the other constructor fall back to today's month.
     */
    public CalendarGridAdapter(Activity activity, DbNormalUtils dbUtils) {
        this(activity, 0, 0, dbUtils);
    }

    public CalendarGridAdapter(Activity activity, int year, int month, DbNormalUtils dbUtils) {
        this.activity = activity;
        mDbUtils = dbUtils;
        resources = activity.getResources();

        // 2.获得当前日期
        today = DateUtils.today();
        // 2.1使用传递过来的日期(要显示的日期）
        if (month <= 0 || year <= 0) {
            year = today.getYear();
            month = today.getMonth();
        }
        // 3.初始化每月的日历格子并装载
        setAdapterDateTime(year, month);

        cornerRadius = activity.getResources().getDimensionPixelSize(R.dimen.calendar_text_bg_height)/2;
    }


    /**
     * Keeps the caller's map reference, so later changes the caller makes to that map show up on
     * the next render.
     */
    private void setMonthPeriod(TreeMap<String, Calendar> monthCalendarData) {
        this.monthCalendarData = monthCalendarData;
    }

    public void setSelectDate(DateTime date) {
        this.selectDate = date;
    }

    public DateTime getSelectDate() {
        return selectDate;
    }


    @Override
    public int getCount() {
        // The constructor builds datetimeList, so the list is non-null unless setDatas is later
        // passed a null list.
        return datetimeList.size();
    }

    @Override
    public Calendar getItem(int position) {
        // The date key is turned into a String with + "" to match the map's keys. The result is
        // null when the day has no record.
        positionDate = datetimeList.get(position);
        if (monthCalendarData != null && positionDate != null) {
            return monthCalendarData.get(DateUtils.toDateKey(positionDate) + "");
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // 1.Declare date between months
        CellViewHolder holder;
        // The holder is stored under the tag_view_holder key. A reused view is reset because the
        // render steps change some attributes only when a condition holds.
        if (convertView == null) {
            holder = new CellViewHolder();
            View cellView = LayoutInflater.from(activity).inflate(R.layout.calendar_items, parent, false);
            holder.cellLayout = cellView.findViewById(R.id.ll_calendar_cell);
            holder.dateText = cellView.findViewById(R.id.tv_date);
            holder.roomIcon = cellView.findViewById(R.id.iv_room);
            holder.noteIcon = cellView.findViewById(R.id.iv_note);
            cellView.setTag(R.integer.tag_view_holder, holder);

            convertView = cellView;
        } else {
            holder = (CellViewHolder) convertView.getTag(R.integer.tag_view_holder);
            resetViewHolder(holder);
        }

        DateTime dateTime = datetimeList.get(position);
        // Stores the cell's date on the view so click handlers can read it back from the view.
        convertView.setTag(R.integer.tag_date_time, dateTime);
        // The order of the render steps matters: renderText chooses white text whenever
        // renderBackground has left a background on dateText.
        render(holder, dateTime, monthCalendarData.get(DateUtils.toDateKey(dateTime)));


        // A new listener is attached on every bind so that it captures the current position.
        convertView.setOnClickListener(v -> {
            if (onClickListener != null) onClickListener.onCellClick(v, position);
        });

        return convertView;
    }

    /**
     * Restores the cell's default state: 15sp black text, no text background, and both icons
     * invisible.
     */
    private void resetViewHolder(CellViewHolder holder) {
        holder.dateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, NORMAL_TEXT_SIZE);
        holder.dateText.setTextColor(getResourceColor(R.color.calendar_tx_black));
        holder.dateText.setBackgroundResource(0);
        holder.roomIcon.setVisibility(View.INVISIBLE);
        holder.noteIcon.setVisibility(View.INVISIBLE);
    }

    private void render(CellViewHolder holder, DateTime dateTime, Calendar calendar) {
        renderLayoutBackground(holder.cellLayout, dateTime, calendar);
        renderBackground(holder.dateText, dateTime, calendar);
        renderText(holder.dateText, dateTime, calendar);
        renderIcons(holder, dateTime, calendar);
    }

    /**
     * Picks one of eight drawables from three facts: whether the day is selected, whether it is
     * today, and whether its record is in the recovery stage. Recovery overrides the base choice.
     * For example, a selected day that is not today and is in recovery uses
     * bg_calendar_cell_otherday_baby_select.
     */
    private void renderLayoutBackground(View cellLayout, DateTime dateTime, Calendar calendar) {
        int res;
        if (isSelectedDay(dateTime)) {
            res = dateTime.isSameDayAs(today)? R.drawable.cld_bg_sltday_today : R.drawable.cld_bg_sltday_otherday;
            if (isRecover(calendar)) {
                res = dateTime.isSameDayAs(today) ? R.drawable.bg_calendar_cell_today_baby_select : R.drawable.bg_calendar_cell_otherday_baby_select;
            }
        } else {
            res = dateTime.isSameDayAs(today) ? R.drawable.bg_calendar_cell_today_nor : R.drawable.bg_calendar_date_item;
            if (isRecover(calendar)) {
                res = dateTime.isSameDayAs(today) ? R.drawable.bg_calendar_cell_today_baby : R.drawable.bg_calendar_baby;
            }
        }

        cellLayout.setBackgroundResource(res);
    }

    /**
     * A day with no record counts as not in recovery.
     */
    private boolean isRecover(Calendar calendar) {
        return calendar != null && calendar.isInRecoveryStage;
    }

    private boolean isSelectedDay(DateTime datetime) {
        return selectDate != null && selectDate.isSameDayAs(datetime);
    }

    /**
     * 渲染日历小单元文字部分.
     *
     * @param dateText 日历小单元的TextView
     * @param dateTime 此日期
     * @param calendar 存在此日期的记录（可能为空）
     */
    private void renderText(TextView dateText, DateTime dateTime, Calendar calendar) {
        // The text is gray for days outside the shown month and black otherwise, and white
        // whenever a background is set. Days of the shown month can instead get a two-line label
        // at 10sp. The checks run in this order: pregnancy 1 first; then pregnancy 2, only when
        // the user mode is 1; then a matching baby birthday.
        int textSize = NORMAL_TEXT_SIZE;
        int textColorRes = isNotCurrentMoth(dateTime) ? R.color.calendar_tx_gary : R.color.calendar_tx_black;
        if (dateText.getBackground() != null) {
            textColorRes = R.color.calendar_tx_white;
        }
        String dateTxt = dateTime.getDay() + "";

        if (!isNotCurrentMoth(dateTime)) {
            if (calendar != null && calendar.getPregnancy() == 1) {
                dateTxt = "恭喜\n怀孕";
                textColorRes = R.color.calendar_huaiyun;
                textSize = CHINESE_TEXT_SIZE;
            } else if (calendar != null && calendar.getPregnancy() == 2 && SPUtil.getInstance().getUserMode() == 1) {
                dateTxt = "结束\n怀孕";
                textColorRes = R.color.light_white;
                textSize = CHINESE_TEXT_SIZE;
            } else {
                // Babies are checked only when getInitPersonal is non-null. The loop does not stop
                // at a match, and every match sets the same values.
                if (DbNormalUtils.getInstance(activity).getInitPersonal() != null) {
                    for (Baby baby : DbNormalUtils.getInstance(activity).getBabies()) {
                        DateTime birthday = DateUtils.toDateTime(baby.getBirthday());
                        if (dateTime.isSameDayAs(birthday)) {
                            dateTxt = "宝宝\n来啦";
                            textColorRes = R.color.calendar_huaiyun;
                            textSize = CHINESE_TEXT_SIZE;
                        }
                    }
                }
            }
        }

        dateText.setText(dateTxt);
        dateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        dateText.setTextColor(getResourceColor(textColorRes));
    }

    /**
     * Only the month number is compared, not the year.
     */
    private boolean isNotCurrentMoth(DateTime dateTime) {
        return dateTime.getMonth() != month;
    }

    /**
     * 渲染日历小单元背景部分.
     *
     * @param dateText 日历小单元的TextView
     * @param dateTime 此日期
     * @param calendar 存在此日期的记录（可能为空）
     */
    private void renderBackground(View dateText, DateTime dateTime, Calendar calendar) {
        // With no record, the background stays as resetViewHolder or a fresh inflate left it.
        if (calendar == null) return;
        // A record with pregnancy 2 and status 1 is treated as the pregnancy-end day itself.
        boolean isPregEndRecord = calendar.getPregnancy() == 2 && calendar.getStatus() == 1;

        // Days between a pregnancy record and its end date get no colored background, unless the
        // day is the end record.
        if (calendar.isBetweenPregnancyRecordAndPregnEndDate && !isPregEndRecord) {
            dateText.setBackgroundResource(0);
            return;
        }
        dateText.setBackgroundResource(0);

        // Records hidden by canShowBg keep the cleared background.
        if (!canShowBg(calendar)) return;

        // 2、4、8 用月经期颜色，16、32、64、128 用排卵期颜色；2/16 左侧圆角，8/128 右侧圆角，4/64 整块底色，32 排卵日单独背景
        switch (calendar.luaPeriodStatus) {
            case 2:
                // For every period code, the forecast flag chooses the light color over the dark
                // one.
                dateText.setBackgroundDrawable(getCornerDrawable(calendar.isForcecastYueJin ? R.color.calendar_yuejing_light : R.color.calendar_yuejing_dark, false));
                break;
            case 4:
                dateText.setBackgroundColor(getResourceColor(calendar.isForcecastYueJin ? R.color.calendar_yuejing_light : R.color.calendar_yuejing_dark));
                break;
            case 8:
                dateText.setBackgroundDrawable(getCornerDrawable(calendar.isForcecastYueJin ? R.color.calendar_yuejing_light : R.color.calendar_yuejing_dark, true));
                break;
            case 16:
                dateText.setBackgroundDrawable(getCornerDrawable(calendar.isForcecastOvulate ? R.color.calendar_puailuan_light : R.color.calendar_puailuan_dark, false));
                break;
            case 32:
                // Whether a full-width band is drawn behind the ovulation-day pill depends on
                // whether a neighbouring day has code 64.
                dateText.setBackgroundDrawable(getOvulateBg(isOnlyOneOvalteDay(dateTime), calendar.isForcecastOvulate));
                break;
            case 64:
                dateText.setBackgroundColor(getResourceColor(calendar.isForcecastOvulate ? R.color.calendar_puailuan_light : R.color.calendar_puailuan_dark));
                break;
            case 128:
                dateText.setBackgroundDrawable(getCornerDrawable(calendar.isForcecastOvulate ? R.color.calendar_puailuan_light : R.color.calendar_puailuan_dark, true));
                break;
            // Any unlisted code clears the background.
            default:
                dateText.setBackgroundResource(0);
                break;
        }

    }

    /**
     * Builds two layers: a full-width band (left transparent when the day stands alone) and a
     * rounded pill above it, inset so that it is 2 × cornerRadius wide and centered in a cell one
     * seventh of the screen wide. For example, with a screen width of 1080 and cornerRadius 30,
     * the cell is 154 wide and the inset is (154 - 60) / 2 = 47 on each side.
     */
    private Drawable getOvulateBg(boolean isOnlyOneDay, boolean isForecast) {
        Drawable[] layers = new Drawable[2];
        // A color value of 0 is fully transparent in ARGB.
        int bgRes = 0;
        if (!isOnlyOneDay) {
            bgRes = getResourceColor(isForecast ? R.color.calendar_puailuan_light : R.color.calendar_puailuan_dark);
        }
        layers[0] = new ColorDrawable(bgRes);

        int dayBgRes = isForecast ? R.color.calendar_puailuan_day_light
                : R.color.calendar_puailuan_day_dark;
        PaintDrawable paintDrawable1 = new PaintDrawable(getResourceColor(dayBgRes));
        paintDrawable1.setCornerRadius(cornerRadius);

        layers[1] = paintDrawable1;
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        int insetW = (DensityUtil.getScreenWidth() / 7 - cornerRadius*2) / 2;
        layerDrawable.setLayerInset(1, insetW, 0, insetW, 0);
        return layerDrawable;
    }

    /**
     * setCornerRadii takes x/y pairs for the top-left, top-right, bottom-right and bottom-left
     * corners. With true, the right-hand corners are rounded and the pill is inset on the right;
     * with false, the left-hand corners are rounded and the pill is inset on the left. For
     * example, with radius 20 and true, the array is {0,0,20,20,20,20,0,0}. A non-positive res
     * falls back to white.
     */
    private Drawable getCornerDrawable(int res, boolean isStartCorner) {
        if (res <= 0) res = R.color.white;

        PaintDrawable paintDrawable = new PaintDrawable(getResourceColor(res));

        float[] radius;
        if (isStartCorner) {
            radius = new float[]{0.0f, 0.0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0.0f, 0.0f};
        } else {
            radius = new float[]{cornerRadius, cornerRadius, 0.0f, 0.0f, 0.0f, 0.0f, cornerRadius, cornerRadius};
        }
        paintDrawable.setCornerRadii(radius);

        // The transparent base layer shows through the inset gap beside the rounded layer.
        ColorDrawable colorDrawable = new ColorDrawable(0);
        Drawable[] layers = new Drawable[2];
        layers[0] = colorDrawable;
        layers[1] = paintDrawable;
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        // The value from DensityUtil.dip2px(8) is used as the horizontal inset on the rounded
        // side.
        int dip = DensityUtil.dip2px(8);
        layerDrawable.setLayerInset(1,
                isStartCorner ? 0 : dip,
                0,
                isStartCorner ? dip : 0,
                0);
        return layerDrawable;
    }

    /**
     * 前一天和后一天都不是排卵期中间日(64)时，该天单独显示，不画底色
     */
    private boolean isOnlyOneOvalteDay(DateTime calendarDay) {
        //如果前一天或者后一天都是，标志明明是同一个期间，就不是只有一天
        Calendar yesterday = monthCalendarData.get(DateUtils.toDateKey(calendarDay.minusDays(1)));
        // Neighbours are looked up only in monthCalendarData, so a day whose neighbours have no
        // record counts as a lone day.
        if (yesterday != null && yesterday.luaPeriodStatus == 64) {
            return false;
        }
        Calendar tomorrow = monthCalendarData.get(DateUtils.toDateKey(calendarDay.plusDays(1)));
        if (tomorrow != null && tomorrow.luaPeriodStatus == 64) {
            return false;
        }

        return true;
    }

    /**
     * Returns false for records in the recovery stage. It also returns false when
     * isCurrentInRecover is set and the record's date is later than current.
     */
    private boolean canShowBg(Calendar calendar) {
        return (!isCurrentInRecover || !(calendar.getDate() > current)) && !calendar.isInRecoveryStage;
    }


    /**
     * 渲染日历小单元右上角的Icon.
     *
     * @param holder2   日历小单元的 ViewHolder
     * @param datetime 此日期
     * @param calendar 存在此日期的记录（可能为空）
     */
    private void renderIcons(CellViewHolder holder2, DateTime datetime, Calendar calendar) {
        // Icons appear only for days of the shown month that have a record. Other cells keep the
        // invisible state from the reset.
        if (calendar == null || isNotCurrentMoth(datetime)) return;

        //记录标记
        boolean isRecord = calendar.isRecordSomething;
        holder2.noteIcon.setVisibility(isRecord ? View.VISIBLE : View.INVISIBLE);

        int drawableId = 0;
        //我的房间标记
        if (canShowBg(calendar)) {
            // A recorded sex day wins over a suggested day. A suggestion is also dropped during
            // the pregnancy period.
            if (mDbUtils.hasSexOnDay(calendar.getDate())) {
                drawableId = R.drawable.cld_icon_itcdone;
            } else if (calendar.isSuggestSexDay() && !calendar.isInPregnancyPeriod) {
                drawableId = R.drawable.cld_icon_itcrcm;
            } else {
                drawableId = 0;
            }
        }
        if (drawableId != 0) {
            holder2.roomIcon.setVisibility(View.VISIBLE);
            holder2.roomIcon.setImageResource(drawableId);
        } else {
            holder2.roomIcon.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Caches the views found in one inflated calendar_items layout so that reused cells skip
     * findViewById.
     */
    private static class CellViewHolder {
        public LinearLayout cellLayout;
        public TextView dateText;
        public ImageView roomIcon;
        public ImageView noteIcon;
    }

    /**
     * A null date is ignored.
     */
    public void setAdapterDateTime(DateTime dateTime) {
        if (dateTime != null) {
            setAdapterDateTime(dateTime.getYear(), dateTime.getMonth());
        }
    }

    /**
     * Rebuilds the cell dates from the current startDayOfWeek and sixWeeksInCalendar.
     * monthCalendarData is left unchanged, so the previous records stay until setDatas replaces
     * them.
     */
    private void setAdapterDateTime(int year, int month) {
        this.year = year;
        this.month = month;
        datetimeList = CalendarGridBuilder.buildMonthDates(this.month, this.year, startDayOfWeek, sixWeeksInCalendar);
    }

    /**
     * Uses the caller's date list as given without rebuilding it, so the list has to match year
     * and month. Nothing here calls notifyDataSetChanged.
     */
    public void setDatas(int year, int month, ArrayList<DateTime> datetimeList, TreeMap<String, Calendar> monthCalendarData) {
        this.year = year;
        this.month = month;
        this.datetimeList = datetimeList;
        setMonthPeriod(monthCalendarData);
    }

    public int getStartDayOfWeek() {
        return startDayOfWeek;
    }

    /**
     * Resolves a color resource id to an ARGB value through ContextCompat.
     */
    private int getResourceColor(int color) {
        return ContextCompat.getColor(activity, color);
    }

    /**
     * Takes effect in canShowBg the next time cells are rendered.
     */
    public void setCurrentInRecover(boolean isCurrentInRecover) {
        this.isCurrentInRecover = isCurrentInRecover;
    }

    public void setOnClickListener(OnCellClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

}
