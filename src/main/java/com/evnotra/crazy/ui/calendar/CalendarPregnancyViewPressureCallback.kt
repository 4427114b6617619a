/*
 * Stores the pregnancy view's single pressure choice on the day's Calendar record as index plus
 * one, with 0 when nothing is picked. It then saves and refreshes the view.
 */
package com.evnotra.crazy.ui.calendar

import com.evnotra.crazy.db.Calendar
import com.evnotra.crazy.utils.AnalyticsEvents

class CalendarPregnancyViewPressureCallback(
        private val calendar: Calendar,
        private val view: CalendarPregnancyView
) : Function1<ArrayList<Int>, Unit?> {
    override fun invoke(positions: ArrayList<Int>) {
        AnalyticsEvents.logDateRecord("压力")
        calendar.menses_pressure = if (positions.isNotEmpty()) positions[0] + 1 else 0
        view.dbUtils.updateCalendarSyncStatus(calendar)
        view.refreshView()
    }
}
