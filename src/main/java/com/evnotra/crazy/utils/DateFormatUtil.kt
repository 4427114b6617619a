/*
 * Converts between epoch timestamps, date4j DateTime values and day offsets from DATE_1970, and
 * builds Chinese display strings such as relative times, countdowns and 年月日 dates. Most methods go
 * through DateUtils.timestamp2DateTime with timestamps in seconds. isSameFormat and its callers
 * take milliseconds, and getDaysSince subtracts milliseconds. dateFromDayOffset and getDayOffsetOf
 * are inverses around DATE_1970.
 */
package com.evnotra.crazy.utils

import hirondelle.date4j.DateTime
import util.DateUtils
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.JvmStatic

/**
 * Time-related utilities for formatting and calculating dates/times.
 */
object DateFormatUtil {

    const val SECONDS_PER_HOUR = 60 * 60
    val DATE_1970: DateTime = DateTime.forDateOnly(1970, 1, 1)

    /**
     * 格式化时间差，目标时间已经小时和分钟的话，进行格式化显示(如30分钟前、2小时前、昨天、前天，更早则显示日期)
     */
    @JvmStatic
    fun formatRelativeTime(time: Long): String {
        val now = DateUtils.nowSeconds()
        // Seconds elapsed since time. A time in the future gives a negative diff and falls into
        // the first branch.
        val diff = now - time

        val today = DateUtils.timestamp2DateTime(now)
        val other = DateUtils.timestamp2DateTime(time)
        return when {
            diff < 60 -> "刚刚"
            // Integer division truncates, so diff 150 s gives 150 / 60 = 2, shown as 2分钟前.
            diff < SECONDS_PER_HOUR -> "${(diff / 60).toString() + "分钟"}前"
            diff < SECONDS_PER_HOUR * 24 -> "${(diff / SECONDS_PER_HOUR).toString() + "小时"}前"
            // Yesterday and the day before are chosen by elapsed 24-hour spans, not by calendar
            // days: diff 100000 s gives 昨天 and 200000 s gives 前天.
            diff < SECONDS_PER_HOUR * 24 * 2 -> "昨天"
            diff < SECONDS_PER_HOUR * 24 * 3 -> "前天"
            else -> if (today.year == other.year) DateUtils.getFormatedDateStr(
                "MM-dd HH:mm", time
            ) else
                DateUtils.getJsonDateTime(DateUtils.timestamp2DateTime(time))
        }
    }

    /**
     * Show month, day and time of message if it is of this year, otherwise show its date time
     */
    @JvmStatic
    fun formatMessageTime(time: DateTime): String {
        val now = DateUtils.nowSeconds()
        val today = DateUtils.timestamp2DateTime(now)
        return if (today.year == time.year) time.format(
            "MM-DD hh:mm"
        ) else DateUtils.getJsonDateTime(time)
    }

    fun getAgeDescription(birthday: Long): String {
        val birthDay = DateUtils.timestamp2DateTime(birthday)
        val now = DateUtils.getLocalTodayDate()
        var diff = ""
        // Only the month and day fields are compared. Birthday month 3 day 10 and today month 5
        // day 12 give 2个月3天, where the +1 counts both ends.
        val monthDiff = now.month - birthDay.month
        if (monthDiff > 0) {
            diff += monthDiff.toString() + "个月"
        }
        diff += "${(now.day - birthDay.day + 1).toString() + "天"}"
        return diff
    }

    /**
     * 获取当前时间与给定时间（毫秒）之间的天数
     */
    fun getDaysSince(birthday: Long): Double {
        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        try {
            // Formatting and reparsing the current time drops its milliseconds, so the count
            // starts from the whole second.
            val dt: Date? = dateFormat.parse(dateFormat.format(Date(System.currentTimeMillis())))
            // Milliseconds are divided by 86400000 per day, so a birthday 36 hours earlier gives
            // 1.5. A null parse or a ParseException yields -1.0.
            return dt?.let { (it.time - birthday).toDouble() / 86400000 }
                ?: -1.0
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return -1.0
    }

    /**
     * dayOffset从1970年1月1日开始
     */
    fun dateFromDayOffset(dayOffset: Int): DateTime {
        // Offset 0 is DATE_1970 itself, and offset 31 lands on the first of the next month.
        // getDayOffsetOf reverses this.
        return DATE_1970.plusDays(dayOffset)
    }

    /**
     * timeStamp(second)转化为dateOffset
     */
    fun getDayOffsetFromEpoch(timeStamp: Long): Int {
        val date = DateUtils.timestamp2DateTime(timeStamp)
        return DATE_1970.numDaysFrom(date)
    }

    /**
     * DataTime(second)转化为dateOffset
     */
    fun getDayOffsetOf(dateTime: DateTime): Int {
        return DATE_1970.numDaysFrom(dateTime)
    }

    fun formatYmd(year: Int, month: Int, day: Int): String {
        // Month and day below 10 get a leading zero, so (y, 3, 5) gives y年03月05日.
        return "$year" + "年" + (if (month > 9) "" else "0") + month + "月" + (if (day > 9) "" else "0") + day + "日"
    }

    fun formatTimestampYmd(timestamp: Long): String {
        val d = DateUtils.timestamp2DateTime(timestamp)
        return formatYmd(d.year, d.month, d.day)
    }

    fun formatDateYmd(d: DateTime): String {
        return formatYmd(d.year, d.month, d.day)
    }

    /**
     * 倒计时文本：超过1天，显示天和小时；小于一天显示小时；小于一小时显示分钟
     *
     * @param timestamp 结束时间（秒）
     */
    fun formatCountdown(timestamp: Int): String =
        (timestamp - DateUtils.nowSeconds()).let { sec ->
            (sec / 3600).let {
                // Hours come from integer division by 3600. Sec 93600 gives 26 hours, shown as
                // 1天2小时, and sec 1800 gives 0 hours, shown as 30分钟. Zero or negative remaining
                // time gives 即将开播.
                when {
                    it >= 24 -> (it / 24).let { d -> "${d}天${it - d * 24}小时" }
                    it >= 1 -> "${it}小时"
                    it == 0L -> (sec / 60).takeIf { m -> m > 0 }?.let { m -> "${m}分钟" } ?: "即将开播"
                    else -> "即将开播"
                }
            }
        }


    fun joinPaddedPair(left: Int, right: Int, splitStr: String): String {
        val lp = if (left > 9) "" else "0"
        val rp = if (right > 9) "" else "0"
        // (3, 15, ":") gives 03:15.
        return "$lp$left$splitStr$rp$right"
    }

    fun formatMonthDay(time: DateTime, splitStr: String): String {
        return joinPaddedPair(time.month, time.day, splitStr)
    }

    fun isSameMonth(time: Long): Boolean {
        return isSameFormat(time, "yyyy-MM")
    }

    fun isSameFormat(time: Long, format: String): Boolean {
        val d = Date(time)
        val sdf = SimpleDateFormat(format)
        // Both sides use the same pattern in the default time zone, so yyyy-MM also requires the
        // same year.
        return sdf.format(d) == sdf.format(Date())
    }

    /**
     * 与当前日期是否在同一天
     * @param time 单位：毫秒
     */
    fun isSameDay(time: Long): Boolean {
        return isSameFormat(time, "yyyy-MM-dd")
    }

    /**
     * 时间戳转为DateTime。
     * @param yearDayAndMonth 是否包含年月日。true：去掉时、分、秒；false：保留原值。
     */
    fun toDateTime(time: Long, yearDayAndMonth: Boolean): DateTime {
        return DateUtils.timestamp2DateTime(time).let { if (yearDayAndMonth) DateUtils.getDatePart(it) else it }
    }

    fun getDayOfWeek(timestamp: Int): Int {
        val dateTime = DateUtils.timestamp2DateTime(timestamp.toLong())
        // The weekday of the timestamp's day: 1 for Sunday through 7 for Saturday.
        return dateTime.weekDay
    }
}
