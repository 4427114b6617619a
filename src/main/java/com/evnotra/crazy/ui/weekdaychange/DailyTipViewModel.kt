/*
 * Holds one day's tip for a page and the loading flag for its check-in. loadTip either publishes a
 * tip handed in from saved state or fetches one from the server. clockIn then sends the check-in
 * for the loaded tip and replaces it with a read copy that carries the new users_count.
 */
package com.evnotra.crazy.ui.weekdaychange

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import util.DateUtils
import com.evnotra.crazy.entity.DailyTip
import com.evnotra.crazy.entity.DailyTipClockIn
import com.evnotra.crazy.https.DialogErrorObserver
import com.evnotra.crazy.https.TServerImpl
import com.evnotra.crazy.utils.StatusResult
import com.evnotra.crazy.utils.PeriodStateManager

class DailyTipViewModel(application: Application) : AndroidViewModel(application) {
    private val mutableTip: MutableLiveData<StatusResult<DailyTip>> = MutableLiveData()

    val tip: LiveData<StatusResult<DailyTip>> get() = mutableTip

    private val mutableLoading = MutableLiveData<Boolean>()

    val loading: LiveData<Boolean> get() = mutableLoading

    /**
     * Computed once per view model from the pregnant day and formatted as a year-month-day date.
     * It is empty when there is no pregnant day, and both requests send it.
     */
    private val pregnantMarkDateStr: String by lazy {
        PeriodStateManager.instance.state.lastPeriodInfo
            ?.pregnantDay?.let { DateUtils.formatDateYmd(it) } ?: ""
    }

    fun clockIn() {
        // Nothing is sent until a tip has loaded successfully.
        val currentTip = mutableTip.value?.data ?: return

        mutableLoading.value = true
        TServerImpl.clockInDailyTip(
            getApplication(),
            currentTip.id,
            currentTip.need_time,
            pregnantMarkDateStr
        )
            .subscribe(object : DialogErrorObserver<DailyTipClockIn>() {
                override fun onNext(t: DailyTipClockIn) {
                    super.onNext(t)
                    mutableLoading.value = false
                    // Publishing the copy re-binds the fragment, which then shows the count and
                    // disables the button.
                    mutableTip.value =
                        StatusResult.success(currentTip.copy(isread = 1, users_count = t.users_count))
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // On failure the tip stays unread, so the check-in can be tried again.
                    mutableLoading.value = false
                }
            })
    }

    fun loadTip(day: Int, tip: DailyTip?) {
        // Each call without a tip starts a new request, even when a tip is already loaded.
        if (tip == null) {
            TServerImpl.getDailyTip(getApplication(), day, pregnantMarkDateStr)
                .subscribe(object : DialogErrorObserver<DailyTip>() {
                    override fun onNext(t: DailyTip) {
                        super.onNext(t)
                        mutableTip.value = StatusResult.success(t)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mutableTip.value = StatusResult.error(e)
                    }
                })
        } else
            mutableTip.value = StatusResult.success(tip)
    }
}
