/* Stand-in for NCalendar (com.necer.entity): one calendar day handed to a CalendarPainter. */
package com.necer.entity;

import org.joda.time.LocalDate;

public class NDate {
    public LocalDate localDate;

    public NDate(LocalDate localDate) {
        this.localDate = localDate;
    }
}
