package com.evnotra.crazy.ui.weekdaychange

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evnotra.crazy.entity.DailyTip
import com.evnotra.crazy.entity.DailyTipRemind
import com.evnotra.crazy.https.DialogErrorObserver
import com.evnotra.crazy.https.TServerImpl
import com.evnotra.crazy.utils.PeriodStateManager
import com.google.gson.JsonElement
import util.DateUtils

/**
 * Shared by DailyAndWeekChangeActivity and its DailyTipFragment pages: holds the daily tip
 * reminder, which the server returns with each day's tip, and sets or closes it.
 */
class DailyAndWeekChangeViewModel(application: Application) : AndroidViewModel(application) {

    private val mutableLoading = MutableLiveData<Boolean>()

    /** Null until loaded, or when no reminder was ever set. */
    private val mutableRemind = MutableLiveData<DailyTipRemind?>()

    val dailyTipRemind: LiveData<DailyTipRemind?> get() = mutableRemind

    fun loadingLiveData(): LiveData<Boolean> = mutableLoading

    fun remindLiveData(): LiveData<DailyTipRemind?> = mutableRemind

    /** Loads today's tip for its reminder, with the loading dialog shown. */
    fun loadData() {
        fetchRemind(true)
    }

    /** Reloads the reminder quietly, e.g. after returning from the notification settings. */
    fun refreshRemind() {
        fetchRemind(false)
    }

    fun setRemindTime(hour: Int, minute: Int) {
        mutableLoading.value = true
        TServerImpl.setRemindSwitch(hour, minute)
            .subscribe(object : DialogErrorObserver<JsonElement>() {
                override fun onNext(t: JsonElement) {
                    super.onNext(t)
                    mutableLoading.value = false
                    mutableRemind.value = DailyTipRemind(
                        hour, minute, System.currentTimeMillis() / 1000, DailyTipRemind.STATUS_OPEN
                    )
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mutableLoading.value = false
                }
            })
    }

    /** Turns the reminder off; it stays stored as closed, which differs from never set. */
    fun closeRemind() {
        mutableLoading.value = true
        TServerImpl.deleteRemind()
            .subscribe(object : DialogErrorObserver<JsonElement>() {
                override fun onNext(t: JsonElement) {
                    super.onNext(t)
                    mutableLoading.value = false
                    val remind = mutableRemind.value ?: DailyTipRemind()
                    mutableRemind.value = remind.copy(status_code = DailyTipRemind.STATUS_CLOSE)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mutableLoading.value = false
                }
            })
    }

    private fun fetchRemind(showLoading: Boolean) {
        val state = PeriodStateManager.getInstance().state
        val day = state.pregnantDay.coerceIn(1, 294)
        val pregnantMarkDate = state.lastPeriodInfo?.pregnantDay?.let { DateUtils.formatDateYmd(it) } ?: ""
        if (showLoading) mutableLoading.value = true
        TServerImpl.getDailyTip(getApplication(), day, pregnantMarkDate)
            .subscribe(object : DialogErrorObserver<DailyTip>() {
                override fun onNext(t: DailyTip) {
                    super.onNext(t)
                    if (showLoading) mutableLoading.value = false
                    mutableRemind.value = t.remind
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (showLoading) mutableLoading.value = false
                }
            })
    }
}
