/*
 * Records a single breast-change choice on one day's Calendar record, stored one-based so 0 means
 * none: index 1 stores 2. It then saves through the view's dbUtils and refreshes the view.
 */
package com.evnotra.crazy.ui.calendar

import com.evnotra.crazy.db.Calendar
import com.evnotra.crazy.utils.AnalyticsEvents

class CalendarPregnancyViewBreastCallback(
        private val calendar: Calendar,
        private val view: CalendarPregnancyView
) : Function1<ArrayList<Int>, Unit?> {
    override fun invoke(positions: ArrayList<Int>) {
        AnalyticsEvents.logDateRecord("乳房变化")
        if (positions.isNotEmpty()) {
            calendar.menses_breast = positions[0] + 1
        } else {
            calendar.menses_breast = 0
        }
        view.dbUtils.updateCalendarSyncStatus(calendar)
        view.refreshView()
    }
}
