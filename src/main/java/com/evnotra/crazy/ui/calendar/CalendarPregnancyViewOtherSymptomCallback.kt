/*
 * Saves a multi-choice pregnancy-symptom selection on one day's Calendar record, then writes it
 * through the view's dbUtils and refreshes the view.
 */
package com.evnotra.crazy.ui.calendar

import com.evnotra.crazy.db.Calendar
import com.evnotra.crazy.utils.AnalyticsEvents
import com.evnotra.crazy.utils.Tools

class CalendarPregnancyViewOtherSymptomCallback(
        private val calendar: Calendar,
        private val view: CalendarPregnancyView
) :
        Function1<ArrayList<Int>, Unit?> {
    override fun invoke(positions: ArrayList<Int>) {
        AnalyticsEvents.logDateRecord("孕期症状")
        if (positions.isNotEmpty()) {
            // Each index is shifted up by one before joining with commas, so 0 and 3 give 1 and 4.
            val s = Tools.join(",", positions) { (it + 1).toString() }
            calendar.menses_othersymptom = s
        } else {
            calendar.menses_othersymptom = ""
        }
        view.dbUtils.updateCalendarSyncStatus(calendar)
        view.refreshView()
    }
}
