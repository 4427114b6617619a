package com.evnotra.crazy.utils;

import android.graphics.Canvas;
import android.graphics.RectF;

import org.joda.time.LocalDate;

import java.util.List;

/**
 * Draws the day cells of a month calendar page (views.initcalendar.CalendarView), one call per
 * cell. selectedDates holds the day itself when it is the selected one, else it is empty.
 */
public interface CalendarDrawer {
    /** A day outside the page's month, or outside the range the calendar allows. */
    void drawOutsideDay(Canvas canvas, RectF rect, LocalDate date);

    /** Today, within the page's month. */
    void drawHighlightedDay(Canvas canvas, RectF rect, LocalDate date, List<LocalDate> selectedDates);

    /** Any other day of the page's month. */
    void drawMonthDay(Canvas canvas, RectF rect, LocalDate date, List<LocalDate> selectedDates);
}
