/*
 * Applies a single pressure choice to one day's Calendar record, saves it through the view's
 * dbUtils and refreshes the view. The SPUtil pressure flag is set only when that date falls inside
 * the last period.
 */
package com.evnotra.crazy.ui.calendar

import com.evnotra.crazy.db.Calendar
import com.evnotra.crazy.utils.AnalyticsEvents
import com.evnotra.crazy.utils.SPUtil
import com.evnotra.crazy.utils.PeriodStateManager

class CalendarOtherViewPressureCallback(
        private val calendar: Calendar,
        private val view: CalendarOtherView
) : Function1<ArrayList<Int>, Unit?> {
    override fun invoke(positions: ArrayList<Int>) {
        val periodInfo = PeriodStateManager.getInstance().lastPeriodInfo
        if (periodInfo?.contain(calendar.date.toLong()) == true) {
            SPUtil.setPressure(true)
        }
        AnalyticsEvents.logCalendarOther("压力")
        // The value is stored one-based so that 0 means none: picking index 2 stores 3, and an
        // empty selection stores 0.
        calendar.menses_pressure = if (positions.isNotEmpty()) positions[0] + 1 else 0
        view.dbUtils.updateCalendarSyncStatus(calendar)
        view.refreshView()
    }

}
