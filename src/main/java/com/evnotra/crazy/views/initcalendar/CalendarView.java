/*
 * Draws a grid of dates, seven per row, and turns taps into date clicks. The constructor gets the
 * date list from the subclass through generateDates, and the row count follows from the list's
 * size. onMeasure sizes the view from that row count. onDraw lays out one cell per date through
 * getCellRect, hands each cell to the CalendarDrawer with a style chosen from its month, today and
 * the selection, and records the cell rectangles that the tap handler later searches. Subclasses
 * decide what a tap does in onDateClick.
 */
package com.evnotra.crazy.views.initcalendar;

import com.evnotra.crazy.utils.CalendarDrawer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.necer.utils.CalendarUtil;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

public abstract class CalendarView extends View {

    /**
     * Rebuilt on every draw in row-major order, so index i matches dates.get(i). The list stays
     * empty until the first onDraw, so a tap before then finds no cell.
     */
    public final List<RectF> cellRects;
    public final int cellHeight;
    public final CalendarDrawer drawer;
    public LocalDate pivotDate;
    public LocalDate selectedDate;
    public List<LocalDate> dates;
    public GestureDetector gestureDetector;
    /**
     * Assumes the date list length is a multiple of seven: 42 dates give 6 rows and 35 give 5.
     */
    public final int rowCount;
    public boolean showSelection = false;

    public CalendarView(Context context, LocalDate date, int firstDayOfWeek, int cellHeight, CalendarDrawer drawer) {
        super(context);
        this.pivotDate = date;
        selectedDate = LocalDate.now();
        // generateDates runs from this superclass constructor, before any subclass field is
        // assigned, so an override must not rely on its own fields.
        this.dates = generateDates(date, firstDayOfWeek);
        this.cellRects = new ArrayList<>();
        this.rowCount = dates.size() / 7;
        this.drawer = drawer;
        this.cellHeight = cellHeight;

        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Takes the first rectangle that contains the tap, with coordinates truncated to
                // whole pixels, and stops there.
                for (int i = 0; i < cellRects.size(); i++) {
                    if (cellRects.get(i).contains((int) e.getX(), (int) e.getY())) {
                        LocalDate date = dates.get(i);
                        onDateClick(date, pivotDate);
                        break;
                    }
                }
                return true;
            }
        });

    }


    public boolean isInPivotMonth(LocalDate date) {
        if (date == null) return false;
        return CalendarUtil.isEqualsMonth(date, pivotDate);
    }

    public abstract List<LocalDate> generateDates(LocalDate date, int firstDayOfWeek);


    public abstract void onDateClick(LocalDate clickDate, LocalDate pivotDate);


    public final RectF getCellRect(int row, int col) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        float left = width * col / 7f;
        float right = width * col / 7f + width / 7f;
        RectF rectf;
        // With 5 rows or 1 row, the height is split evenly by integer division: a height of 500
        // with 5 rows gives 100 per row, so row 2 spans 200 to 300.
        if (rowCount == 5 || rowCount == 1) {
            rectf = new RectF(left, row * (height / rowCount), right, row * (height / rowCount) + height / rowCount);
        } else {
            // Other row counts step by four fifths of height/5 and are centred by half the
            // leftover; this local shadows the cellHeight field. For a height of 600 with 6 rows:
            // 120, a step of 96 and an offset of 12, so row 5 spans 492 to 588.
            int cellHeight = height / 5;
            int circleRadiums = cellHeight * 4 / 5;
            float top = row * circleRadiums + (cellHeight - circleRadiums) / 2f;
            float botom = row * circleRadiums + circleRadiums + (cellHeight - circleRadiums) / 2f;
            rectf = new RectF(left, top, right, botom);
        }
        return rectf;
    }

    public void setSelectedDate(LocalDate localDate, boolean showSelection) {
        this.showSelection = showSelection;
        this.selectedDate = localDate;
        // Requests a redraw so that onDraw repaints with the new selection and flag.
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Dates before 1970-01-01 or more than ten years after today are drawn as outside days,
        // whatever their month.
        LocalDate minLocalDate = LocalDate.parse("1970-01-01");
        LocalDate now = LocalDate.now();
        LocalDate maxLocalDate = now.plusYears(10);
        // Cleared first so that the rectangles added below, at index row*7+col, stay in step with
        // dates at the current size.
        cellRects.clear();
        for (int row = 0; row < rowCount; row++) {
            for (int col = 0; col < 7; col++) {
                RectF rectf = getCellRect(row, col);
                cellRects.add(rectf);
                LocalDate date = dates.get(row * 7 + col);
                if (date.isBefore(minLocalDate) || date.isAfter(maxLocalDate)) {
                    drawer.drawOutsideDay(canvas, rectf, date);
                } else if (CalendarUtil.isEqualsMonth(date, pivotDate)) {
                    //如果是本月
                    if (CalendarUtil.isToday(date) && date.equals(selectedDate)) {
                        // Days that CalendarUtil.isToday accepts get the highlighted style; the selected one is
                        // passed in the list so the drawer can mark it.
                        List<LocalDate> selectedDates = new ArrayList<>();
                        selectedDates.add(selectedDate);
                        drawer.drawHighlightedDay(canvas, rectf, date, selectedDates);
                    } else if (CalendarUtil.isToday(date) && !date.equals(selectedDate)) {
                        drawer.drawHighlightedDay(canvas, rectf, date, new ArrayList<>());
                    } else if (showSelection && date.equals(selectedDate)) {
                        // Reached only for in-month days other than today, and only when
                        // showSelection is set; the first branch above marks today as selected
                        // whenever it equals selectedDate, whatever that flag says.
                        List<LocalDate> selectedDates = new ArrayList<>();
                        selectedDates.add(selectedDate);
                        drawer.drawMonthDay(canvas, rectf, date, selectedDates);
                    } else {
                        List<LocalDate> selectedDates = new ArrayList<>();
                        drawer.drawMonthDay(canvas, rectf, date, selectedDates);
                    }
                } else {
                    drawer.drawOutsideDay(canvas, rectf, date);
                }
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height ignores the parent's height spec and is cellHeight times rowCount: 6 rows of
        // 100 give 600.
        int height = cellHeight * rowCount;
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

}
