/*
 * Writes reminders into the Android calendar provider and records in SPUtil whether each one was
 * added. addReminder and hasReminder share cachedCalendarId: both resolve it lazily with
 * queryCalendarId, and addReminder can fall back to createCalendar, which adds a sync-adapter
 * calendar owned by ACCOUNT_NAME. Both key their SPUtil record by title, description and start
 * time. This lets hasReminder answer from a record under 30 minutes old instead of scanning every
 * event.
 */
package com.evnotra.crazy.utils

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.provider.CalendarContract
import util.DateUtils
import com.evnotra.crazy.entity.LiveReminderInfo
import java.util.TimeZone

/**
 * 日历工具类
 */
object CalendarHelper {
    const val REMINDERS_URI = "content://com.android.calendar/reminders"
    const val EVENTS_URI = "content://com.android.calendar/events"
    const val CALENDARS_URI = "content://com.android.calendar/calendars"

    const val ACCOUNT_NAME = "IVF_LIVE_CALENDARS_ACCOUNT"

    /**
     * Null means not looked up yet, and -1 means lookup or creation failed. It is shared by both
     * public calls and kept for the life of the object.
     */
    var cachedCalendarId: Int? = null

    /**
     * 新增一个日历账户
     */
    @JvmStatic
    fun createCalendar(ctx: Context): Int {
        val timeZone = TimeZone.getDefault()
        val cv = ContentValues()
        cv.put(CalendarContract.Calendars.NAME, ACCOUNT_NAME)
        cv.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
        cv.put(CalendarContract.Calendars.ACCOUNT_TYPE, ACCOUNT_NAME)
        cv.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, ACCOUNT_NAME)
        cv.put(CalendarContract.Calendars.VISIBLE, 1)
        cv.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE)
        cv.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
        cv.put(CalendarContract.Calendars.SYNC_EVENTS, 1)
        cv.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.id)
        cv.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME)
        cv.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0)
        var calendarUri = Uri.parse(CALENDARS_URI)
        // The insert is marked as coming from a sync adapter and carries the account name and
        // type, which is how the calendar provider allows a new calendar row to be created.
        calendarUri = calendarUri.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, ACCOUNT_NAME).build()

        // Returns the new row id parsed from the returned URI, or -1 when the provider returns
        // null.
        return ctx.contentResolver.insert(calendarUri, cv)?.let {
            ContentUris.parseId(it).toInt()
        } ?: -1
    }

    /**
     * 添加事件
     * @param ctx         上下文
     * @param title       标题
     * @param description 内容
     * @param startTime   开始时间
     * @param remindTime  提前多少分钟提醒
     */
    @JvmStatic
    fun addReminder(ctx: Context, title: String, description: String, startTime: Int, remindTime: Int) {
        // Must be built exactly as in hasReminder so both read the same SPUtil record, e.g.
        // "Live-Talk-1700000000".
        val key = "$title-$description-$startTime"
        val nowSeconds = DateUtils.nowSeconds()

        if (cachedCalendarId == null) {
            cachedCalendarId = queryCalendarId(ctx)
        }
        // A failed lookup leads to creating a calendar. If that also returns -1, nothing is
        // inserted or saved.
        if (cachedCalendarId == -1) {
            cachedCalendarId = createCalendar(ctx)
        }
        if (cachedCalendarId == -1) return

        // startTime is epoch seconds held in an Int. Multiplying by 1000L widens to Long first, so
        // 1700000000 becomes 1700000000000 without Int overflow.
        val startMilliSeconds = startTime * 1000L
        // The end is one day after DateUtils.startOfDayEpochSeconds of the start, in milliseconds.
        // hasReminder uses the same formula and matches DTEND exactly, so the two must change
        // together.
        val endMilliSeconds = (DateUtils.startOfDayEpochSeconds(startTime.toLong()) + 86400) * 1000L

        val values = ContentValues()
        values.put(CalendarContract.Events.TITLE, title)
        values.put(CalendarContract.Events.DESCRIPTION, description)
        values.put(CalendarContract.Events.CALENDAR_ID, cachedCalendarId)
        values.put(CalendarContract.Events.DTSTART, startMilliSeconds)
        values.put(CalendarContract.Events.DTEND, endMilliSeconds)
        values.put(CalendarContract.Events.HAS_ALARM, 1)//设置有提醒
        values.put(CalendarContract.Events.EVENT_TIMEZONE, "Asia/Shanghai")
        // If the event insert fails, the method returns without saving any SPUtil record.
        val uri = ctx.contentResolver.insert(Uri.parse(EVENTS_URI), values) ?: return
// 事件提醒的设定
        val event_id = ContentUris.parseId(uri)
        val values2 = ContentValues()
        values2.put(CalendarContract.Reminders.EVENT_ID, event_id)
        values2.put(CalendarContract.Reminders.MINUTES, remindTime)// 提前多少分钟有提醒
        values2.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)

        // hasEvent is true only when the reminder row was inserted. The event itself may exist
        // even when it is false.
        val reminderUri = ctx.contentResolver.insert(Uri.parse(REMINDERS_URI), values2)
        SPUtil.saveLiveReminderInfo(
            key, LiveReminderInfo(
                timestamp = nowSeconds, calendarAccount = cachedCalendarId!!, hasEvent = reminderUri != null
            )
        )
    }

    /**
     * 查询日历ID
     */
    @JvmStatic
    fun queryCalendarId(ctx: Context): Int {
        // Takes the first row of all calendars the provider returns, which need not be the one
        // made by createCalendar. An empty or null cursor gives -1.
        val cursor = ctx.contentResolver.query(Uri.parse(CALENDARS_URI), null, null, null, null)
        return cursor?.use {
            var calendarId = -1
            if (it.count > 0) {
                it.moveToFirst()
                calendarId = it.getInt(it.getColumnIndex(CalendarContract.Calendars._ID))
            }
            calendarId
        } ?: -1
    }

    /**
     * 判断是否已添加
     */
    @JvmStatic
    fun hasReminder(ctx: Context, title: String, description: String, startTime: Int): Boolean {
        val key = "$title-$description-$startTime"
        val nowSeconds = DateUtils.nowSeconds()
        val info = SPUtil.getLiveReminderInfo(key)
        // A record saved within 1800 seconds is reused: saved at 1000 and checked at 2700 gives
        // 1700, so no query runs.
        if (info != null && (nowSeconds - info.timestamp) <= 1800L) {
            return info.calendarAccount != -1 && info.hasEvent
        }
        if (cachedCalendarId == null) {
            cachedCalendarId = queryCalendarId(ctx)
        }
        // Unlike addReminder, this never creates a calendar. It stores -1 with hasEvent false, so
        // calls within the next 30 minutes also return false.
        if (cachedCalendarId == -1) {
            SPUtil.saveLiveReminderInfo(key, LiveReminderInfo(nowSeconds, cachedCalendarId!!, false))
            return false
        }
        // Scans events from every calendar the provider returns, not only cachedCalendarId.
        val result = ctx.contentResolver.query(Uri.parse(EVENTS_URI), null, null, null, null)
        var hasReminder = false
        result?.use {
            if (it.count > 0) {
                val startMilliSeconds = startTime * 1000L
                val endMilliSeconds = (DateUtils.startOfDayEpochSeconds(startTime.toLong()) + 86400) * 1000L
                while (it.moveToNext()) {
                    val tempTitle = it.getString(it.getColumnIndex(CalendarContract.Events.TITLE))
                    val tempDescription = it.getString(it.getColumnIndex(CalendarContract.Events.DESCRIPTION))
                    val tempStartTime = it.getString(it.getColumnIndex(CalendarContract.Events.DTSTART))?.toLong()
                    val tempEndTime = it.getString(it.getColumnIndex(CalendarContract.Events.DTEND))?.toLong()

                    // All four fields must match. DTSTART and DTEND are read as strings and
                    // parsed, and a null column never equals the computed Long.
                    if ((title == tempTitle && description == tempDescription
                                && startMilliSeconds == tempStartTime && endMilliSeconds == tempEndTime)
                    ) {
                        hasReminder = true
                        break
                    }
                }
            }
        }
        // The record is refreshed with the current time whether or not a match was found.
        SPUtil.saveLiveReminderInfo(key, LiveReminderInfo(nowSeconds, cachedCalendarId!!, hasReminder))
        return hasReminder
    }
}
