/*
 * Stand-in for NCalendar (com.necer.calendar): draws a grid of days, seven a row, through a
 * CalendarPainter; the shared drawing of the week and month calendars.
 */
package com.necer.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.necer.entity.NDate;
import com.necer.painter.CalendarPainter;
import com.necer.utils.CalendarUtil;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

class DayGridView extends View {
    final List<LocalDate> mDates = new ArrayList<>();
    LocalDate mPivot = LocalDate.now();
    LocalDate mSelected = LocalDate.now();
    CalendarPainter mPainter;
    final int mRowHeight;

    DayGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRowHeight = Math.round(48 * context.getResources().getDisplayMetrics().density);
        mPainter = new TextPainter(context);
    }

    /** The first day of the week that holds date, weeks starting on Sunday. */
    static LocalDate weekStart(LocalDate date) {
        return date.minusDays(date.getDayOfWeek() % 7);
    }

    int rows() {
        return Math.max(1, mDates.size() / 7);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / 7f;
        for (int i = 0; i < mDates.size(); i++) {
            int row = i / 7;
            int col = i % 7;
            Rect rect = new Rect(Math.round(col * cell), row * mRowHeight, Math.round((col + 1) * cell), (row + 1) * mRowHeight);
            LocalDate date = mDates.get(i);
            NDate nDate = new NDate(date);
            boolean selected = date.equals(mSelected);
            if (CalendarUtil.isToday(date)) {
                mPainter.onDrawToday(canvas, rect, nDate, selected);
            } else if (CalendarUtil.isEqualsMonth(date, mPivot)) {
                mPainter.onDrawCurrentMonthOrWeek(canvas, rect, nDate, selected);
            } else {
                mPainter.onDrawNotCurrentMonth(canvas, rect, nDate);
            }
        }
    }

    /** Default painter: the day number, bold for today, circled when selected, grey outside the month. */
    static class TextPainter implements CalendarPainter {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        TextPainter(Context context) {
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
        }

        private void draw(Canvas canvas, Rect rect, NDate date, int color, boolean selected, boolean bold) {
            if (selected) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(Color.parseColor("#FF668C"));
                canvas.drawCircle(rect.centerX(), rect.centerY(), Math.min(rect.width(), rect.height()) / 2.5f, mPaint);
                mPaint.setStyle(Paint.Style.FILL);
            }
            mPaint.setColor(color);
            mPaint.setFakeBoldText(bold);
            float baseline = rect.centerY() - (mPaint.descent() + mPaint.ascent()) / 2;
            canvas.drawText(String.valueOf(date.localDate.getDayOfMonth()), rect.centerX(), baseline, mPaint);
        }

        @Override
        public void onDrawToday(Canvas canvas, Rect rect, NDate date, boolean isSelected) {
            draw(canvas, rect, date, Color.parseColor("#FF668C"), isSelected, true);
        }

        @Override
        public void onDrawCurrentMonthOrWeek(Canvas canvas, Rect rect, NDate date, boolean isSelected) {
            draw(canvas, rect, date, Color.parseColor("#333333"), isSelected, false);
        }

        @Override
        public void onDrawNotCurrentMonth(Canvas canvas, Rect rect, NDate date) {
            draw(canvas, rect, date, Color.parseColor("#BBBBBB"), false, false);
        }

        @Override
        public void onDrawDisableDate(Canvas canvas, Rect rect, NDate date) {
            draw(canvas, rect, date, Color.parseColor("#DDDDDD"), false, false);
        }
    }
}
