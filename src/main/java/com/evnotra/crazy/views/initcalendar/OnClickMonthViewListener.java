/*
 * Callback with one method that hands its implementer a Joda-Time LocalDate.
 */
package com.evnotra.crazy.views.initcalendar;

import org.joda.time.LocalDate;

public interface OnClickMonthViewListener {
    void onClickCurrentMonth(LocalDate currentLocalDate);
}
