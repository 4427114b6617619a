/*
 * Handles a successful calendar save response by writing the saved calendar or calendars to the
 * local database and showing an optional toast. It then posts a timestamp taken from the
 * application's poMenses result, syncs user fields and runs the callback before handing the
 * element to the parent observer.
 */
package com.evnotra.crazy.ui.calendar

import android.text.TextUtils
import util.DateUtils
import app.util.ToastUtils
import com.evnotra.crazy.CrazyApplication
import com.evnotra.crazy.db.Calendar
import com.evnotra.crazy.https.DialogErrorObserver
import com.evnotra.crazy.https.TServerImpl
import com.evnotra.crazy.utils.UserfieldSyncHelper
import com.evnotra.crazy.views.LoadingDialog
import com.evnotra.lib.bznettools.ErrorHandlerObserver
import com.google.gson.JsonElement
import hirondelle.date4j.DateTime

class SaveCalendarObserver(private val calendar: Calendar?,
                           private val activity: CalendarActivity,
                           private val list: List<Calendar>?,
                           private val message: String?,
                           private val callback: () -> Unit,
                           loadingDialog: LoadingDialog) : DialogErrorObserver<JsonElement>(loadingDialog) {
    override fun onNext(jsonElement: JsonElement) {
        // Either argument may be null, and each non-null one is saved.
        calendar?.let {
            activity.dbUtils.updateCalendar(it)
        }
        list?.let {
            activity.dbUtils.updateCalendars(it)
        }
        // Null and "" both count as empty, so neither shows a toast.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.postShowShort(message)
        }
        val poMenses = CrazyApplication.getInstance().getPoMenses()
        val stampCurrent: Long = DateUtils.epochSecondsOf(DateTime(poMenses.result), true)
        // Negative stamps are clamped, so -5 is posted as 0.
        TServerImpl.postOvulateDate(activity, stampCurrent.coerceAtLeast(0L))
                .subscribe(ErrorHandlerObserver())
        UserfieldSyncHelper.syncUserfield()
        callback()
        // The parent observer sees the element only after the callback.
        super.onNext(jsonElement)
    }
}
