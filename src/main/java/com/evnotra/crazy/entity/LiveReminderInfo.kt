/*
 * Groups a Long timestamp, an integer calendarAccount and a hasEvent flag.
 */
package com.evnotra.crazy.entity

data class LiveReminderInfo(
    val timestamp: Long,
    val calendarAccount: Int,
    val hasEvent: Boolean
) : JsonTag
