package com.evnotra.crazy.ui.aichat

import hirondelle.date4j.DateTime
import util.DateUtils
import java.util.TimeZone

/**
 * The start of today in the device time zone, in epoch seconds as toEpochSecondsOf gives them.
 */
object TodayStartSecondsInitializer : () -> Long {

    override fun invoke(): Long {
        return DateUtils.toEpochSecondsOf(DateTime.today(TimeZone.getDefault()))
    }
}
