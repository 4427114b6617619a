package com.evnotra.crazy.ui.calendar.recordtrack

import com.evnotra.crazy.db.Calendar

/**
 * One day's calendar record together with whether that day has a sex record, as the record-track
 * row and item beans read them.
 */
data class CalendarEx(val calendar: Calendar, val hasSexRecord: Boolean)
