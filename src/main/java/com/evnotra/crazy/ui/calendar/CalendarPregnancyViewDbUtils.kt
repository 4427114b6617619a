/*
 * Invoking it returns the DbNormalUtils that getInstance gives for the held Context.
 */
package com.evnotra.crazy.ui.calendar

import android.content.Context
import com.evnotra.crazy.db.DbNormalUtils

class CalendarPregnancyViewDbUtils(private val context: Context) : Function0<DbNormalUtils> {
    override fun invoke(): DbNormalUtils = DbNormalUtils.getInstance(context)
}
