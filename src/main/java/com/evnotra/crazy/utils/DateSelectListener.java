package com.evnotra.crazy.utils;

import org.joda.time.LocalDate;

/**
 * Told which day the user tapped in a month calendar page (views.initcalendar.MonthView).
 */
public interface DateSelectListener {
    void onDateSelected(LocalDate date);
}
