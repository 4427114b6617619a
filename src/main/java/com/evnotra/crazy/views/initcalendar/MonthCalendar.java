package com.evnotra.crazy.views.initcalendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.evnotra.crazy.utils.CalendarDrawer;
import com.evnotra.crazy.utils.DateSelectListener;

import org.joda.time.LocalDate;

import java.util.List;

/**
 * Holder of one month page in the first-run date picker list: setMonth puts a {@link MonthView}
 * for the given month in it, drawn by the given drawer (a plain number drawer when none is set).
 */
public class MonthCalendar extends FrameLayout {

    private MonthView monthView;

    public MonthCalendar(Context context) {
        super(context);
    }

    public MonthCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the month of {@code month}; rows are {@code cellHeight} px high, weeks start as
     * {@code firstDayOfWeek} says (NCalendar's SUNDAY 300 / MONDAY 301), taps on days of the month
     * go to {@code listener}.
     */
    public void setMonth(LocalDate month, int firstDayOfWeek, int cellHeight, @Nullable CalendarDrawer drawer,
                         DateSelectListener listener) {
        removeAllViews();
        monthView = new MonthView(getContext(), month, firstDayOfWeek, cellHeight,
                drawer != null ? drawer : new NumberDrawer(getContext()), listener);
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Marks {@code date} as selected; with {@code showSelection} false only today keeps its mark. */
    public void setSelectedDate(LocalDate date, boolean showSelection) {
        if (monthView != null) {
            monthView.setSelectedDate(date, showSelection);
        }
    }

    /** The drawer used when none is set: the day number, grey outside the month, a pink dot when selected. */
    private static class NumberDrawer implements CalendarDrawer {
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        NumberDrawer(Context context) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(15 * context.getResources().getDisplayMetrics().scaledDensity);
            circlePaint.setColor(Color.parseColor("#FF86AA"));
        }

        @Override
        public void drawOutsideDay(Canvas canvas, RectF rect, LocalDate date) {
            drawNumber(canvas, rect, date, Color.parseColor("#CCCCCC"));
        }

        @Override
        public void drawHighlightedDay(Canvas canvas, RectF rect, LocalDate date, List<LocalDate> selectedDates) {
            if (selectedDates.contains(date)) {
                drawCircle(canvas, rect);
                drawNumber(canvas, rect, date, Color.WHITE);
            } else {
                drawNumber(canvas, rect, date, Color.parseColor("#FF86AA"));
            }
        }

        @Override
        public void drawMonthDay(Canvas canvas, RectF rect, LocalDate date, List<LocalDate> selectedDates) {
            if (selectedDates.contains(date)) {
                drawCircle(canvas, rect);
                drawNumber(canvas, rect, date, Color.WHITE);
            } else {
                drawNumber(canvas, rect, date, Color.parseColor("#333333"));
            }
        }

        private void drawCircle(Canvas canvas, RectF rect) {
            canvas.drawCircle(rect.centerX(), rect.centerY(), Math.min(rect.width(), rect.height()) * 0.4f, circlePaint);
        }

        private void drawNumber(Canvas canvas, RectF rect, LocalDate date, int color) {
            textPaint.setColor(color);
            float baseline = rect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(String.valueOf(date.getDayOfMonth()), rect.centerX(), baseline, textPaint);
        }
    }
}
