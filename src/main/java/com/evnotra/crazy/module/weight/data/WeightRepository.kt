/*
 * Wraps calendar-record reads and writes from the shared database helper in suspend functions.
 * Each one switches to Dispatchers.IO, so callers can use them from the main thread without
 * blocking it. Every method fetches the helper again through the application instance and returns
 * whatever the helper returns, so the repository itself keeps no state.
 */
package com.evnotra.crazy.module.weight.data

import com.evnotra.crazy.CrazyApplication
import com.evnotra.crazy.db.Calendar
import com.evnotra.crazy.db.DbNormalUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WeightRepository {

    suspend fun getAllWeights(orderByDesc: Boolean): List<Calendar> = withContext(Dispatchers.IO) {
        DbNormalUtils.getInstance(CrazyApplication.getInstance())
            .getCalendarsWithWeight(orderByDesc)
    }

    /**
     * 获取最早的体重记录
     */
    suspend fun getEarlyWeight(): Calendar? = withContext(Dispatchers.IO) {
        DbNormalUtils.getInstance(CrazyApplication.getInstance()).firstWeightCalendar
    }

    /**
     * Unlike getWeight, this declares a non-null Calendar result and delegates to
     * getCalendarOnDayOrNew.
     */
    suspend fun getNotNullWeight(timestamp: Long): Calendar = withContext(Dispatchers.IO) {
        DbNormalUtils.getInstance(CrazyApplication.getInstance())
            .getCalendarOnDayOrNew(timestamp)
    }

    /**
     * 获取某天的体重记录
     */
    suspend fun getWeight(timestamp: Long): Calendar? = withContext(Dispatchers.IO) {
        DbNormalUtils.getInstance(CrazyApplication.getInstance())
            .getCalendarOnDay(timestamp)
    }

    suspend fun insertWeight(record: Calendar): Unit = withContext(Dispatchers.IO) {
        DbNormalUtils.getInstance(CrazyApplication.getInstance())
            .saveCalendarWithDate(record)
    }

    suspend fun modifyWeight(record: Calendar): Unit = withContext(Dispatchers.IO) {
        DbNormalUtils.getInstance(CrazyApplication.getInstance())
            .updateCalendarSyncStatus(record)
    }

    /**
     * start and end pass unchanged to getCalendarsInRangeWeight, so bound inclusiveness and
     * ordering are decided there.
     */
    suspend fun queryBetweenTwoTimestampCalendarHasRecordWeight(
        start: Long,
        end: Long,
    ): List<Calendar> = withContext(Dispatchers.IO) {
        DbNormalUtils.getInstance(CrazyApplication.getInstance())
            .getCalendarsInRangeWeight(start, end)
    }

}
