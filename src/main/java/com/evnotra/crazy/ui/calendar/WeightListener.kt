/*
 * Takes text from an input dialog, turns it into a weight in kilograms on one day's Calendar
 * record, saves it through the view's dbUtils and refreshes the view.
 */
package com.evnotra.crazy.ui.calendar

import android.text.TextUtils
import androidx.fragment.app.DialogFragment
import com.evnotra.crazy.db.Calendar
import com.evnotra.crazy.ui.dialog.InputDialogListener
import com.evnotra.crazy.utils.Tools
import app.util.StringUtils

class WeightListener(private val view: CalendarPregnancyView,
                     private val calendar: Calendar) : InputDialogListener {

    override fun onInput(dialog: DialogFragment, text: String?) {
        // TextUtils.isEmpty is true for null, so text!! only runs on non-empty input. Empty input
        // sets the weight to 0.0.
        if (!TextUtils.isEmpty(text)) {
            val value = StringUtils.toDoubleOrDefault(text!!, -1.0)
            // When the unit setting is not kilograms, the number goes through Tools.jinToKg.
            // Either way it is then rounded to one decimal place.
            val weight = if (CalendarPregnancyViewSpfUtil().isKgUnit) value else Tools.jinToKg(value)
            calendar.weight = Tools.roundDecimal(1, weight)
        } else {
            calendar.weight = 0.0
        }
        view.dbUtils.updateCalendarSyncStatus(calendar)
        view.refreshView()
    }
}
