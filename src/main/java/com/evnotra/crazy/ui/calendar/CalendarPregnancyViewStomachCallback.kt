/*
 * Stores a single stomach-symptom choice on one day's Calendar record as index plus one, with 0
 * when the selection is empty. It then saves through the view's dbUtils and refreshes the view.
 */
package com.evnotra.crazy.ui.calendar

import com.evnotra.crazy.db.Calendar
import com.evnotra.crazy.utils.AnalyticsEvents

class CalendarPregnancyViewStomachCallback(
        private val calendar: Calendar,
        private val view: CalendarPregnancyView
) : Function1<ArrayList<Int>, Unit?> {
    override fun invoke(positions: ArrayList<Int>) {
        AnalyticsEvents.logDateRecord("肠胃症状")
        if (positions.isNotEmpty()) {
            calendar.menses_stomach = positions[0] + 1
        } else {
            calendar.menses_stomach = 0
        }
        view.dbUtils.updateCalendarSyncStatus(calendar)
        view.refreshView()
    }
}
