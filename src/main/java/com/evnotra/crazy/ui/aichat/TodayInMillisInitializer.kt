package com.evnotra.crazy.ui.aichat

import hirondelle.date4j.DateTime
import util.DateUtils
import java.util.TimeZone

/**
 * The name says millis, but the value comes from toEpochSecondsOf, for the start of today in the
 * device time zone.
 */
object TodayInMillisInitializer : () -> Long {

    override fun invoke(): Long {
        return DateUtils.toEpochSecondsOf(DateTime.today(TimeZone.getDefault()))
    }
}
