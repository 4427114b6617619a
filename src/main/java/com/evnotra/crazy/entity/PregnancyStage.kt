/*
 * Represents one pregnancy record and maps a timestamp in seconds to a day index, a week number
 * and an early, middle or later stage; each query gives -1 or false when the date falls outside
 * [bloodFirstDate, endDate).
 */
package com.evnotra.crazy.entity

import hirondelle.date4j.DateTime
import util.DateUtils

data class PregnancyStage(
    val startDate: DateTime,
    val bloodFirstDate: DateTime,
    val endDate: DateTime,
    val recordDate: DateTime
) {

    val useForCalculateStartDate: DateTime get() = startDate.minusDays(1)

    /**
     * 日期是否在 [bloodFirstDate, endDate) 之内
     */
    fun contain(seconds: Long): Boolean {
        val startTime = DateUtils.getDatePart(DateUtils.timestamp2DateTime(seconds))
        return (startTime.gteq(bloodFirstDate) and startTime.lt(endDate))
    }

    /**
     * 从 useForCalculateStartDate 起算的天数, 不在孕期内返回-1
     */
    fun getDayIndexInPregnancy(seconds: Long): Int {
        return if (contain(seconds)) {
            // Days are counted from the day before startDate, so startDate itself gives 1 and
            // startDate plus 13 days gives 14, which is week 2.
            val numDay = useForCalculateStartDate.numDaysFrom(DateUtils.timestamp2DateTime(seconds))
            numDay.coerceAtLeast(0)
        } else {
            -1
        }
    }

    /**
     * 获取孕周, 不在孕期内返回-1
     */
    fun getPregnancyWeek(seconds: Long): Int {
        val dayIndex = getDayIndexInPregnancy(seconds)
        // Integer division puts indexes 0–6 in week 0 and 7–13 in week 1.
        return if (dayIndex >= 0) dayIndex / 7 else -1
    }

    /**
     * 是否妊娠早期 --> 孕周 <= 12
     */
    fun isPregnantEarlyPeriod(seconds: Long): Boolean {
        return getPregnancyWeek(seconds) in 0..PREGNANCY_EARLY_PERIOD
    }

    /**
     * 是否妊娠中期 --> 孕13-27周
     */
    fun isPregnantMiddlePeriod(seconds: Long): Boolean {
        val week = getPregnancyWeek(seconds)
        // Both bounds are exclusive, so this covers weeks 13 through 27, and -1 fails the first
        // test.
        return week > PREGNANCY_EARLY_PERIOD && week < PREGNANCY_LATER_PERIOD
    }

    /**
     * 是否妊娠后期 --> 孕周 >= 28
     */
    fun isPregnantLaterPeriod(seconds: Long): Boolean {
        return getPregnancyWeek(seconds) >= PREGNANCY_LATER_PERIOD
    }


    companion object {
        const val PREGNANCY_EARLY_PERIOD = 12
        const val PREGNANCY_LATER_PERIOD = 28
    }
}
