/*
 * Stores a multi-choice symptom selection on one day's Calendar record, then saves it and
 * refreshes the view. Dates inside the last period also set the SPUtil symptom flag.
 */
package com.evnotra.crazy.ui.calendar

import com.evnotra.crazy.db.Calendar
import com.evnotra.crazy.utils.AnalyticsEvents
import com.evnotra.crazy.utils.SPUtil
import com.evnotra.crazy.utils.Tools
import com.evnotra.crazy.utils.PeriodStateManager

class CalendarOtherViewSymptomCallback(
        private val calendar: Calendar,
        private val view: CalendarOtherView
) : Function1<ArrayList<Int>, Unit?> {
    override fun invoke(positions: ArrayList<Int>) {
        val periodInfo = PeriodStateManager.getInstance().lastPeriodInfo
        if (periodInfo?.contain(calendar.date.toLong()) == true) {
            SPUtil.setSymptom(true)
        }
        AnalyticsEvents.logCalendarOther("PMS")
        // Indices become one-based before Tools.join with commas, so 0 and 2 give 1 and 3. When
        // nothing is selected, an empty string is stored.
        calendar.menses_bodysymptom = if (positions.isNotEmpty())
            Tools.join(",", positions) { (it + 1).toString() }
        else ""
        view.dbUtils.updateCalendarSyncStatus(calendar)
        view.refreshView()
    }
}
