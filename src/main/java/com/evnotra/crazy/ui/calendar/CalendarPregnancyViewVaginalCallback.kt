/*
 * Stores a multi-choice discharge selection on one day's Calendar record, then saves it through
 * dbUtils and refreshes the view.
 */
package com.evnotra.crazy.ui.calendar

import com.evnotra.crazy.db.Calendar
import com.evnotra.crazy.utils.AnalyticsEvents
import com.evnotra.crazy.utils.Tools

class CalendarPregnancyViewVaginalCallback(
        private val calendar: Calendar,
        private val view: CalendarPregnancyView
) :
        Function1<ArrayList<Int>, Unit?> {
    override fun invoke(positions: ArrayList<Int>) {
        AnalyticsEvents.logDateRecord("阴道分泌物")
        // Indices shift to one-based before the comma join, so 0 and 1 give 1 and 2. An empty
        // selection stores an empty string.
        calendar.vaginal_discharge = if (positions.isNotEmpty()) Tools.join(",", positions) {
            (it + 1).toString()
        } else ""
        view.dbUtils.updateCalendarSyncStatus(calendar)
        view.refreshView()
    }
}
