/*
 * Holds one week's WeeklyChange and a loading flag as LiveData for the fragment. loadChange either
 * republishes a supplied object or fetches it from TServerImpl, publishing a success or error
 * StatusResult. clockIn works only after a result carrying an id exists. On success it copies the
 * returned users_list into that same WeeklyChange and publishes it again, so observers rebind. The
 * loading flag is true during the clock-in request and false after either outcome.
 */
package com.evnotra.crazy.ui.weekdaychange

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.evnotra.crazy.entity.WeeklyChange
import com.evnotra.crazy.entity.WeeklyChangeClockIn
import com.evnotra.crazy.utils.StatusResult

import com.evnotra.crazy.https.TServerImpl
import com.evnotra.crazy.https.BlessAppEntityObserver

/**
 * 每周变化tab fragment的ViewModel
 */
class WeekChangeViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Mutable holders stay private; the fragment only sees the read-only LiveData views below.
     */
    private val mResult = MutableLiveData<StatusResult<WeeklyChange>>()
    val result: LiveData<StatusResult<WeeklyChange>> = mResult

    private val mLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mLoading

    fun loadChange(week: Int, pregnantMarkDate: String, change: WeeklyChange?) {
        // A non-null change means restored state, and it is published directly without a request.
        if (change == null) {
            TServerImpl.getWeeklyChange(week, pregnantMarkDate)
                .subscribe(object : BlessAppEntityObserver<WeeklyChange>() {
                    public override fun onNext(t: WeeklyChange) {
                        super.onNext(t)
                        mResult.value = StatusResult.success(t)
                    }

                    public override fun onError(e: Throwable) {
                        super.onError(e)
                        // The error is published with its throwable, replacing any earlier success
                        // in the holder.
                        mResult.value = StatusResult.error(e)
                    }
                })
        } else {
            mResult.value = StatusResult.success(change)
        }
    }

    fun clockIn(pregnantMarkDate: String) {
        // Returns silently when nothing is loaded or the id is null; in that case loading is never
        // raised.
        val id = mResult.value?.data?.id ?: return
        val needTime = mResult.value?.data?.need_time!!
        mLoading.value = true
        TServerImpl.getWeeklyChangeClockIn(getApplication(), id, needTime, pregnantMarkDate).subscribe(
            object : BlessAppEntityObserver<WeeklyChangeClockIn>() {
                public override fun onNext(t: WeeklyChangeClockIn) {
                    super.onNext(t)
                    mLoading.value = false
                    // Mutates the loaded object in place, then wraps it in a new success so
                    // observers are notified with the updated users.
                    val change = mResult.value!!.data!!
                    change.users_list = t.users_list
                    mResult.value = StatusResult.success(change)
                }

                public override fun onError(e: Throwable) {
                    super.onError(e)
                    // On failure the users list is unchanged, so the fragment keeps showing the
                    // submit button.
                    mLoading.value = false
                }
            }
        )
    }
}
