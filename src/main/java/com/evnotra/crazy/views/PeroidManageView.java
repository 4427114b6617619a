/*
 * Shows twelve consecutive months as a calendar grid padded into weeks of seven cells. The user
 * can add a period by tapping a free day, or edit one by confirming a tap and then dragging its
 * first or last day. getCalDate builds the cell list from startDate, and setRangeData recolours
 * every cell from rangeList and editedRange; each change to the ranges is followed by an adapter
 * notify. onTouch records the down point, decides whether a drag moves an end of editedRange or
 * lets the grid scroll, and sets hasMoved, which onItemClick reads to ignore swipes. Every insert
 * and drag is bounded by minDate and maxDate from setMaxMinValue.
 */
package com.evnotra.crazy.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.collection.SimpleArrayMap;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.ui.dialog.CommonDialogStyle2Fragment;
import com.evnotra.crazy.ui.other.adapter.PeriodManageCalendarAdapter;
import com.evnotra.lib.utilandview.utils.DensityUtil;

import com.evnotra.crazy.utils.Tools;
import util.DateUtils;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.DebugLog;
import app.util.NetworkUtil;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class PeroidManageView extends GridView implements AdapterView.OnItemClickListener, View.OnTouchListener {

    /**
     * Used to show every dialog; when null, the insert and edit confirmations are never shown, so
     * nothing is added or edited through a tap.
     */
    public FragmentManager fm;
    public PeriodManageCalendarAdapter sa;
    /**
     * False only while a finger that went down on the first or last day of editedRange is dragging
     * that end; onTouch returns its negation.
     */
    public boolean canScroll = true;
    /**
     * Set once the finger has travelled more than MIN_MOVE_DIS pixels since ACTION_DOWN, so
     * onItemClick treats the gesture as a swipe rather than a tap.
     */
    public boolean hasMoved = false;
    /**
     * isInTheHead and isInTheTail say which end of editedRange the current drag moves; both are
     * true at first for a one-day range.
     */
    public boolean isInTheHead = false;
    public boolean isInTheTail = false;
    /**
     * First month shown by the grid; set to eleven months before the current month when no start
     * date was given.
     */
    public DateTime startDate;
    public static final int EXTARL_DISABLE_DAYS = 1; // 未完成周期最后日期距今天的差值
    public Point oldPoint;
    public OnCellClickListener mListener;
    public static final int MIN_MOVE_DIS = 10;
    /**
     * Height of one calendar row in pixels, assumed by drawMonthbg and equal to
     * DEFAULT_CELL_HEIGHT dip.
     */
    public int rowHeight = 0;
    /**
     * Copy of the edited period taken when editing begins, kept apart from editedRange, which
     * later drags change in place.
     */
    public Range oldRange;
    /**
     * When set through setEditRange or a tap, this is the very object stored in rangeList, so
     * moving its ends also changes the list entry.
     */
    public Range editedRange;

    /**
     * Keeps showBloodDaysTooLongDialog from opening again on every move event until the open
     * dialog is dismissed.
     */
    public boolean tooLongDialogHasShow = false;
    /**
     * Exclusive limit for the end of a new or edited period: a start day must be before it and an
     * end may equal it, so the last usable day is the day before maxDate.
     */
    public DateTime maxDate;
    /**
     * Inclusive earliest start day for a new or edited period.
     */
    public DateTime minDate;
    public boolean isEditMode = false;
    /**
     * Default length in days of a period created by a tap.
     */
    public int bloodDays = 0;
    public boolean isReadOnly = false;
    /**
     * All known periods; the list object is replaced only by initView, while setRangeList refills
     * it in place.
     */
    public List<Range> rangeList;
    /**
     * One item per grid cell in display order, including the blank padding cells, which carry no
     * date.
     */
    public List<CalDayItem> gridDataList;
    public TextView scrollNotifyText;
    /**
     * Consumed by the next accepted tap on a free day, which then inserts without a confirm
     * dialog.
     */
    public boolean isFastInsert = false;

    /**
     * Paint for the large year and month text drawn behind the cells of each month.
     */
    public Paint backgroundTxtPaint;
    /**
     * The grid therefore covers Monthlen + 1, that is twelve, months.
     */
    public static final int Monthlen = 11; //月份数 -1
    public static final int BG_MONTH_TEXT_COLOR = Color.parseColor("#E6E6E6");
    public static final int BG_MONTH_TEXT_SIZE = 60;
    public static final int DEFAULT_CELL_HEIGHT = 48; // dip

    public PeroidManageView(Context context) {
        super(context);
        initView(context);
    }

    public PeroidManageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PeroidManageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Adds count - 1 blank cells with status 1; a count of 1 or less adds none.
     */
    private void addEmptyItem(ArrayList<CalDayItem> days, int count) {
        for (int i = 1; i < count; i++) {
            CalDayItem emptyDayModel = new CalDayItem(null);
            emptyDayModel.setStatus(1);
            days.add(emptyDayModel);
        }
    }

    /**
     * Appends one month padded to whole weeks; date4j numbers weekdays 1 (Sunday) to 7 (Saturday),
     * so weekDay - 1 blanks go before day 1.
     */
    private void addMonthItem(ArrayList<CalDayItem> days, DateTime monthStart) {
        int firstCol = monthStart.getWeekDay();
        addEmptyItem(days, firstCol);
        int numDays = monthStart.getNumDaysInMonth();
        for (int i = 0; i < numDays; i++) {
            DateTime day = monthStart.plusDays(i);
            CalDayItem dayModel = new CalDayItem(day);
            days.add(dayModel);
        }
        // Despite the variable name this is the last day of the same month; 8 - lastCol passed to
        // addEmptyItem yields 7 - lastCol trailing blanks, for example none after a Saturday and
        // six after a Sunday.
        DateTime nextMonthStart = monthStart.getEndOfMonth();
        int lastCol = nextMonthStart.getWeekDay();
        addEmptyItem(days, 8 - lastCol);
    }

    /**
     * Draws each month's year and month number centred over that month's rows, so they move with
     * the grid as it scrolls.
     */
    private void drawMonthbg(Canvas canvas) {
        int childA1Top = 0;
        if (getChildCount() > 0) {
            childA1Top = getChildAt(0).getTop();
        }
        int houghtVisiblePosition = getFirstVisiblePosition();

        int visiableRow = houghtVisiblePosition / 7;

        // The first visible child is row firstVisible / 7; subtracting that many rows from its top
        // gives where the first month would start, which may lie far above the view.
        int startTop = childA1Top - rowHeight * visiableRow;

        int viewHeight = getHeight();

        float centerCellX = getWidth() / 2f;

        DateTime tempDate = startDate.getStartOfMonth();

        // Walks months from startDate, adding each month's height, and stops once the running top
        // passes the bottom of the view plus one text height.
        do {
            int monthHeight = getMonthRows(tempDate) * rowHeight;

            float centerCellY = startTop + monthHeight / 2f;

            float textHeight = backgroundTxtPaint.getTextSize();

            // Skips text whose centre lies more than one text height above the view, since it
            // could not be seen.
            if (centerCellY >= -textHeight) {
                String year = String.valueOf(tempDate.getYear());
                canvas.drawText(year, centerCellX, centerCellY - textHeight / 5f, backgroundTxtPaint);
                String dt = tempDate.getMonth() + "月";
                canvas.drawText(dt, centerCellX, centerCellY + textHeight, backgroundTxtPaint);
            }
            startTop += monthHeight;

            tempDate = tempDate.plus(0, 1, 0, 0, 0, 0, 0, DateTime.DayOverflow.FirstDay);
        } while (startTop < viewHeight + backgroundTxtPaint.getTextSize());
    }

    /**
     * Builds all cells for twelve months starting at startDate, setting startDate first when it is
     * null.
     */
    private ArrayList<CalDayItem> getCalDate() {
        ArrayList<CalDayItem> calDate = new ArrayList<>();
        // isInEditMode is the View method for layout preview, not the isEditMode field, and uses
        // the device date instead of DateUtils.
        DateTime today = isInEditMode() ? DateTime.today(TimeZone.getDefault()) : DateUtils.getToday();
        if (startDate == null) {
            // Going back Monthlen months from the current month start makes the current month the
            // last of the twelve.
            startDate = today.getStartOfMonth().minus(0, Monthlen, 0, 0, 0, 0, 0, DateTime.DayOverflow.FirstDay);
            startDate = DateUtils.normalizeDate(startDate);
        }
        for (int i = 0; i < Monthlen + 1; i++) {
            DateTime curMonth = startDate.plus(0, i, 0, 0, 0, 0, 0, DateTime.DayOverflow.FirstDay);
            curMonth = DateUtils.normalizeDate(curMonth);
            addMonthItem(calDate, curMonth);
        }
        return calDate;
    }

    public static String getKey(DateTime date) {
        return DateUtils.toDateKey(date);
    }

    /**
     * Returns the list element equal to editRange rather than editRange itself, so later edits go
     * to the stored object; null when either argument is null or no element matches.
     */
    private Range getListsRange(List<Range> rangeList, Range editRange) {
        DebugLog.logDebugWithTag("test", "editRange:" + (editRange == null ? "is null" : editRange.toString()));
        if (editRange == null || rangeList == null) return null;
        for (Range r : rangeList) {
            if (r.equals(editRange)) {
                return r;
            }
        }
        return null;
    }

    /**
     * Rows a month fills: ceil((days + firstWeekday - 1) / 7); for example 31 days starting on a
     * Wednesday (4) gives ceil(34 / 7) = 5. The argument need not be the first of the month.
     */
    private int getMonthRows(DateTime startOfMonth) {
        return (int) Math.ceil((startOfMonth.getNumDaysInMonth() + startOfMonth.getStartOfMonth().getWeekDay() - 1) / 7.0);
    }

    /**
     * First range that covers the date with its end excluded, matching how ends are stored one day
     * after the last period day.
     */
    @Nullable
    private Range getRangeHasTheDate(@Nullable DateTime date, @NonNull List<Range> rangeList) {
        for (Range r : rangeList) {
            if (r.isInRangeExcludeEnd(date)) return r;
        }
        return null;
    }

    /**
     * Hit-tests the visible children by their x and y and returns the tag of the child under the
     * point, or null over a gap or outside any cell.
     */
    private CalDayItem getViewCalDayItem(float x, float y) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View childAt = getChildAt(i);
            if (childAt == null) continue;
            if (isPointOnTheView(x, y, childAt)) {
                return (CalDayItem) childAt.getTag();
            }
        }
        return null;
    }

    /**
     * Runs from every constructor and again from setStartDate; each run replaces rangeList with an
     * empty list and installs a new adapter over freshly built cells.
     */
    private void initView(Context context) {
        this.backgroundTxtPaint = new Paint();
        backgroundTxtPaint.setTextAlign(Paint.Align.CENTER);
        backgroundTxtPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        backgroundTxtPaint.setTextSize(DensityUtil.sp2px(BG_MONTH_TEXT_SIZE));
        backgroundTxtPaint.setColor(BG_MONTH_TEXT_COLOR);

        rowHeight = DensityUtil.dip2px(DEFAULT_CELL_HEIGHT);
        rangeList = new ArrayList<>();
        gridDataList = getCalDate();
        sa = new PeriodManageCalendarAdapter(context, gridDataList);
        setAdapter(sa);

        setOnTouchListener(this);
        setOnItemClickListener(this);
    }

    /**
     * Refuses any date within 14 days, either way and inclusive, of the start of any known period.
     */
    private boolean isCanInsertNewPeriod(@NonNull DateTime date) {
        for (Range r : rangeList) {
            if (r.getStart() != null && Math.abs(date.numDaysFrom(r.getStart())) <= 14) {
                return false;
            }
        }
        return true;
    }

    private boolean isPointOnTheView(float x, float y, View view) {
        return y > view.getY() && y < view.getY() + view.getHeight() && x > view.getX() && x < view.getX() + view.getWidth();
    }

    /**
     * Euclidean distance against MIN_MOVE_DIS; a move of (6, 8) gives exactly 10 and does not
     * count.
     */
    private boolean isRealMove(Point old, Point newP) {
        int xd = Math.abs(old.x - newP.x);
        int yd = Math.abs(old.y - newP.y);
        return Math.sqrt(xd * xd + yd * yd) > MIN_MOVE_DIS;
    }

    /**
     * Clamps a period whose end is more than one day after today so that it ends at today + 1; for
     * example an end on the 15th with today the 10th becomes the 11th.
     */
    private void modifyUnCompletePeriod(Range range) {
        if (range != null && DateUtils.getToday().numDaysFrom(range.getEnd()) > EXTARL_DISABLE_DAYS) {
            range.setEnd(DateUtils.getToday().plusDays(EXTARL_DISABLE_DAYS));
        }
    }

    private void notifyDataSetChanged() {
        if (sa != null) sa.notifyDataSetChanged();
    }

    /**
     * Sets the limits for a period at date: maxDate starts at today + 1 and minDate at startDate,
     * and each neighbouring period narrows them.
     */
    private void setMaxMinValue(DateTime date) {
        maxDate = DateUtils.getToday().plusDays(EXTARL_DISABLE_DAYS);
        minDate = startDate;
        for (Range r : rangeList) {
            DateTime start = r.getStart();
            DateTime end = r.getEnd();
            if (start != null) {
                // A period starting after date pulls maxDate down to one day before its start,
                // which keeps at least one free day between the two periods.
                if (start.gt(date)) {
                    maxDate = maxDate.gt(start.minusDays(EXTARL_DISABLE_DAYS)) ? start.minusDays(EXTARL_DISABLE_DAYS) : maxDate;
                }
            }
            if (end != null) {
                // A period whose exclusive end is on or before date pushes minDate to one day
                // after that end, again leaving a free day.
                if (end.lteq(date)) {
                    minDate = minDate.lt(end.plusDays(EXTARL_DISABLE_DAYS)) ? end.plusDays(EXTARL_DISABLE_DAYS) : minDate;
                }
            }
        }
        DebugLog.logDebugWithTag("test", "min:" + minDate.toString() + ",max:" + maxDate.toString());
    }

    /**
     * Recomputes every cell status from scratch: dated cells go back to 0, blank cells keep 1, and
     * each period's days are then marked through a date-key map.
     */
    private void setRangeData() {
        SimpleArrayMap<String, CalDayItem> dayMap = new SimpleArrayMap<>();
        for (CalDayItem calDay : gridDataList) {
            if (calDay.getDate() != null) {
                // Days of a period that fall outside the twelve months find no entry in this map
                // and are skipped.
                calDay.setStatus(0);
                dayMap.put(getKey(calDay.getDate()), calDay);
            }
        }
        // cell types: 2 disabled, 3/4/5 first/middle/last day, 6 single day; 7-10 the same for the edited range
        for (Range r : rangeList) {
            if (r.getStart() != null && r.getLength() != 0) {
                boolean isEditRange = r.equals(editedRange);
                for (int i = 0, len = r.getLength(); i < len; i++) {
                    DateTime date = r.getStart().plusDays(i);
                    CalDayItem calDay = dayMap.get(getKey(date));
                    if (calDay != null) {
                        // A cell already made 2 by an earlier period in this pass keeps that
                        // status where periods overlap.
                        if (calDay.getStatus() != 2) {
                            int type = i == 0 ? (isEditRange ? 7 : 3) : i == r.getLength() - 1 ? (isEditRange ? 9 : 5) : (isEditRange ? 8 : 4);
                            type = r.getLength() == 1 ? (isEditRange ? 10 : 6) : type;
                            // While editing, every period except the edited one is shown as 2,
                            // which also stops onItemClick from opening it.
                            type = isEditRange ? type : (isEditMode ? 2 : type);
                            calDay.setStatus(type);
                        }
                    }
                }
            }
        }
    }

    /**
     * Asks whether so long a period was entered by mistake; it is shown when a drag would make the
     * period longer than 14 days.
     */
    private void showBloodDaysTooLongDialog() {
        CommonDialogStyle2Fragment fragment = new CommonDialogStyle2Fragment();
        fragment.setMessage("经期时间这么长是不是记错了?").setRightButtonText("确定").setLeftButtonText("").setOnDismissListener(dialog -> tooLongDialogHasShow = false);
        tooLongDialogHasShow = true;
        Tools.showDialogFragment(fm, fragment, "toolong");
    }

    /**
     * Tells the user that several periods within 14 days are not plausible; shown when
     * isCanInsertNewPeriod refuses a date.
     */
    private void showDateErrorDialog() {
        CommonDialogStyle2Fragment fragment = new CommonDialogStyle2Fragment();
        fragment.setMessage("14天内多次经期记录不符合正\n常生理规律,请您确认").setRightButtonText("确定").setLeftButtonText("");
        Tools.showDialogFragment(fm, fragment, "dateError");
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The month text is drawn before the children, so it stays behind the cells.
        drawMonthbg(canvas);
        super.dispatchDraw(canvas);
    }

    public Range getEditedRange() {
        return editedRange;
    }

    public Range getOldRange() {
        return oldRange;
    }

    public boolean isReadOnly() {
        return isReadOnly;
    }

    /**
     * A tap on a free day (status 0) offers to add a period there, and a tap on a day of a period
     * (3 to 6) offers to edit it; any other status is ignored.
     */
    @Override
    public void onItemClick(@NonNull AdapterView<?> parent, @NonNull View view, final int position, long id) {
        AnalyticsEvents.track("经期管理", "经期日历", "点击操作");
        if (isReadOnly) return;
        if (!NetworkUtil.isNetworkAvailable(getContext())) {
            DialogUtils.showMessageDialog(fm, "信息提示", "修改月经周期需要连接网络，请检查您的网络连接后重试");
            return;
        }
        // Also applies the read-only and network checks first, so they are shown even for swipes.
        if (hasMoved) return;

        CalDayItem calDay = sa.getItem(position);
        final DateTime date = calDay.getDate();
        if (calDay.getStatus() == 0) {
            if (date == null) return;
            if (isEditMode) {
                Toast.makeText(getContext(), "请先保存再添加新经期!", Toast.LENGTH_SHORT).show();
                return;
            }
            // Bounds are computed before the 14-day check, and the 14-day refusal is shown before
            // a day outside the bounds is silently ignored.
            setMaxMinValue(date);
            if (!isCanInsertNewPeriod(date)) {
                showDateErrorDialog();
                return;
            }
            DebugLog.logDebugWithTag("test", "minDate:" + minDate.toString());
            if (date.lt(minDate)) return;
            if (date.gteq(maxDate)) return;
            // The new period starts on the tapped day with bloodDays days and is cut short at
            // maxDate if it would run past it.
            final Range range = new Range(date, bloodDays);
            if (range.getEnd().gteq(maxDate)) {
                range.setEnd(maxDate);
            }
            // After doFastInsert the tapped day starts the new period without the confirm dialog.
            if (isFastInsert) {
                // Same steps as the dialog's confirm branch below, done at once, including the
                // listener call before the state changes.
                isFastInsert = false;
                if (mListener != null) mListener.onInsert(calDay);
                isEditMode = true;
                editedRange = range;
                rangeList.add(range);
                setRangeData();
                notifyDataSetChanged();
                return;
            }
            // The new period and its colouring are only applied when the user confirms; cancelling
            // leaves everything as it was.
            final CommonDialogFragment fragment = new CommonDialogFragment();
            fragment.setTitle("添加新经期").setMessage("确定要添加(" + DateUtils.toDisplayString(date) + ")为新的经期吗?").setOnDialogButtonClickListener((shownDialog, isCancel) -> {
                if (!isCancel) {
                    if (mListener != null) {
                        mListener.onInsert(calDay);
                    }
                    isEditMode = true;
                    editedRange = range;
                    rangeList.add(range);
                    setRangeData();
                    notifyDataSetChanged();
                }
            });
            if (fm != null) {
                fragment.show(fm, "InsertDialog");
            }
        } else if (calDay.getStatus() >= 3 && calDay.getStatus() <= 6) {
            if (isEditMode) {
                Toast.makeText(getContext(), "请先保存再编辑其他经期!", Toast.LENGTH_SHORT).show();
                return;
            }
            final CommonDialogFragment fragment = new CommonDialogFragment();
            fragment.setTitle("编辑经期").setMessage("确定要编辑经期吗?").setOnDialogButtonClickListener((shownDialog, isCancel) -> {
                if (!isCancel) {
                    if (mListener != null) {
                        mListener.onEdit(calDay);
                    }
                    isEditMode = true;
                    // The period is located again from the tapped date, with its end excluded.
                    editedRange = getRangeHasTheDate(date, rangeList);
                    // An existing oldRange is kept, so it still holds the values from when editing
                    // first began.
                    if (oldRange == null) {
                        if (editedRange != null) oldRange = new Range(editedRange);
                    }
                    // Bounds come from the tapped day, so a later drag cannot reach the
                    // neighbouring periods.
                    setMaxMinValue(date);
                    setRangeData();
                    notifyDataSetChanged();
                }
            });

            if (fm != null) {
                fragment.show(fm, "EditDialog");
            }
        }
    }

    /**
     * The finger position is mapped to a cell on every event, so date is null while it is over a
     * gap or off the grid.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (isReadOnly) return false;

        CalDayItem calDay = getViewCalDayItem(event.getX(), event.getY());
        DateTime date = null;

        if (calDay != null) {
            date = calDay.getDate();
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                oldPoint = new Point((int) event.getX(), (int) event.getY());
                hasMoved = false;
                canScroll = true;
                // A drag moves an end of the period only when it starts on the first day or on the
                // last day, start + length - 1; anywhere else the grid scrolls.
                if (editedRange != null && date != null) {
                    isInTheHead = date.isSameDayAs(editedRange.getStart());
                    isInTheTail = date.isSameDayAs(editedRange.getStart().plusDays(editedRange.getLength() - 1));
                    if (isInTheHead || isInTheTail) {
                        canScroll = false;
                    }
                }
                break;
            // Finishing a gesture always restores scrolling and clears the drag state.
            case MotionEvent.ACTION_UP:
                if (scrollNotifyText != null) scrollNotifyText.setVisibility(View.INVISIBLE);
                canScroll = true;
                isInTheHead = false;
                isInTheTail = false;
                break;
            case MotionEvent.ACTION_MOVE:
                Point newP = new Point((int) event.getX(), (int) event.getY());
                // Distance is measured from the down point, so once set, hasMoved stays true for
                // the rest of the gesture.
                if (isRealMove(oldPoint, newP)) {
                    hasMoved = true;
                }
                // While the grid scrolls, the overlay names the month under the finger.
                if (canScroll && hasMoved && date != null && scrollNotifyText != null) {
                    scrollNotifyText.setText(date.format("YYYY年M月"));
                    scrollNotifyText.setVisibility(View.VISIBLE);
                }
                // Drag mode: the end being held follows the finger, one cell at a time, within
                // minDate, maxDate and the 14-day limit.
                if (!canScroll) {
                    if (date == null) break;
                    // A one-day period can grow either way; the first accepted direction fixes the
                    // drag to that end by clearing the other flag.
                    if (isInTheHead && isInTheTail) {
                        // Because the stored end is exclusive, any day after the single day
                        // satisfies this test, and the new end becomes that day + 1.
                        if (date.gteq(editedRange.getEnd())) {
                            if (date.lt(maxDate)) {
                                editedRange.setEnd(date.plusDays(1));
                                setRangeData();
                                sa.notifyDataSetChanged();
                                isInTheHead = false;
                            }
                        } else if (date.lt(editedRange.getStart()) && date.gt(minDate)) {
                            editedRange.setStart(date);
                            setRangeData();
                            sa.notifyDataSetChanged();
                            isInTheTail = false;
                        }
                    } else if (isInTheHead) {
                        if (date.lt(editedRange.getEnd())) {
                            // Length after the move, in days: the stored end is exclusive, so a
                            // start on the 3rd with end on the 10th gives 7.
                            int len = date.numDaysFrom(editedRange.getEnd());
                            if (date.gteq(minDate) && len <= 14) {
                                editedRange.setStart(date);
                                setRangeData();
                                notifyDataSetChanged();
                            }
                            // Too long a drag does not move the start and shows the dialog once.
                            if (len > 14 && !tooLongDialogHasShow) {
                                showBloodDaysTooLongDialog();
                            }
                        }
                    } else if (isInTheTail) {
                        if (date.gteq(editedRange.getStart())) {
                            // Length in days counting both the first day and the dragged day; from
                            // the 1st to the 14th gives 14 and is allowed, while the 15th gives 15
                            // and shows the dialog.
                            int len = editedRange.getStart().numDaysFrom(date.plusDays(1));
                            if (date.lt(maxDate) && len <= 14) {
                                editedRange.setEnd(date.plusDays(1));
                                setRangeData();
                                sa.notifyDataSetChanged();
                            }
                            if (len > 14 && !tooLongDialogHasShow) {
                                showBloodDaysTooLongDialog();
                            }
                        }
                    }
                }
                break;
        }
        // Returning true skips GridView's own handling of the event, which is what stops the list
        // from scrolling during a drag.
        return !canScroll; // 返回true则不能滑动grid
    }

    /**
     * Scrolls so the row holding date comes into view; dates before startDate are ignored.
     */
    public void scrollTo(DateTime date) {
        if (startDate == null || date.lt(startDate)) return;
        int monthesIndex = 0;
        int totalRows = 0;
        DateTime temp;
        do {
            temp = startDate.plus(0, monthesIndex, 0, 0, 0, 0, 0, DateTime.DayOverflow.FirstDay);
            totalRows += getMonthRows(temp);
            monthesIndex++;
        } while (temp.getYear().intValue() != date.getYear().intValue() || temp.getMonth().intValue() != date.getMonth().intValue());

        // This finds the row of date inside its month, then adds the rows of the months before it
        // to get the cell position.
        int row = (int) Math.ceil((date.getStartOfMonth().getWeekDay() - 1 + date.getDay()) / 7.0);
        // The row inside the month is ceil((firstWeekday - 1 + day) / 7). Example: months of 5 and
        // 4 rows, then a 5-row month starting on Sunday, give totalRows 14; the 10th is row 2, and
        // the position is (14 - 5 + 2 - 1) * 7 = 70, the first cell of that row.
        int position = (totalRows - getMonthRows(date) + row - 1) * 7;
        // The target is two rows past the date in the direction of travel, so the date row ends up
        // inside the view rather than at its edge.
        if (getFirstVisiblePosition() > position) {
            smoothScrollToPosition(position - 2 * 7);
        } else {
            smoothScrollToPosition(position + 2 * 7);
        }
    }

    public void scrollToEnd() {
        smoothScrollToPosition(sa.getCount());
    }

    public void setDefaultBloodDaysLen(int len) {
        this.bloodDays = len;
    }

    /**
     * A null range leaves edit mode and clears the bounds; otherwise it keeps a copy in oldRange,
     * sets the bounds from the start day, and looks up the matching object in rangeList.
     */
    public void setEditRange(Range range) {
        isEditMode = range != null;
        isFastInsert = false;

        if (range != null) {
            oldRange = new Range(range);
            setMaxMinValue(range.getStart());
        } else {
            oldRange = null;
            maxDate = null;
            minDate = null;
        }

        // rangeList must already hold an equal period; if none matches, editedRange is null while
        // isEditMode stays true.
        editedRange = getListsRange(rangeList, range);
        DebugLog.logDebugWithTag("test", "editRange:" + (editedRange == null ? "is null" : editedRange.toString()));
        setRangeData();
        notifyDataSetChanged();
    }

    /** The next tap on a free day inserts a new period straight away (the add button). */
    public void doFastInsert() {
        isFastInsert = true;
    }

    /** The overlay that shows the month while the calendar scrolls; hidden when the finger lifts. */
    public void setScrollNotifyText(@Nullable TextView textView) {
        this.scrollNotifyText = textView;
    }

    public void setFragmentManage(FragmentManager fm) {
        this.fm = fm;
    }

    public void setOnCellClickListener(@Nullable OnCellClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Copies the given periods into the existing list and then recolours all cells.
     */
    public void setRangeList(List<Range> rangeList) {
        this.rangeList.clear();
        this.rangeList.addAll(rangeList);
        // Only the last period in list order is clamped to end at today + 1.
        modifyUnCompletePeriod(Tools.safeListGet(this.rangeList, this.rangeList.size() - 1));
        setRangeData();
        if (sa != null) sa.notifyDataSetChanged();
    }

    public void setReadOnly(boolean isReadOnly) {
        this.isReadOnly = isReadOnly;
    }
    /**
     * This rebuilds the grid and a new adapter from the new start month. The known ranges are kept
     * and their colouring is reapplied.
     */
    public void setStartDate(DateTime startDate) {
        // initView assigns a new empty rangeList, so the current list is held here and put back
        // afterwards; editedRange still points into it.
        List<Range> ranges = rangeList;
        this.startDate = DateUtils.normalizeDate(startDate);
        initView(getContext());
        rangeList = ranges;
        setRangeData();
        notifyDataSetChanged();
    }

    /**
     * onInsert and onEdit are called after the user accepts, before this view changes its own
     * state; onInsert gets the tapped cell.
     */
    public interface OnCellClickListener {
        void onInsert(CalDayItem cell);

        void onEdit(CalDayItem cell);

        void onDel(Range r);
    }
}
