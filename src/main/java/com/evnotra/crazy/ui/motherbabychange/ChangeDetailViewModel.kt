package com.evnotra.crazy.ui.motherbabychange

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evnotra.crazy.entity.WeeklyChange
import com.evnotra.crazy.entity.WeeklyChangeClockIn
import com.evnotra.crazy.https.DialogErrorObserver
import com.evnotra.crazy.https.TServerImpl
import com.evnotra.crazy.utils.PeriodStateManager
import util.WeightMainStatus as DateUtils

/**
 * One week page of the mother and baby change screen: loads that week's change content.
 */
class ChangeDetailViewModel(application: Application) : AndroidViewModel(application) {

    private var week = 0

    private val mutableChange = MutableLiveData<WeeklyChange>()

    val change: LiveData<WeeklyChange> get() = mutableChange

    fun init(week: Int) {
        this.week = week
    }

    /** The pregnancy week this page shows. */
    fun currentPregnancyWeek(): Int = week

    /** Loads the week's change again; the page rebinds when it arrives. */
    fun refreshPage() {
        TServerImpl.getWeeklyChange(week, pregnantMarkDate())
            .subscribe(object : DialogErrorObserver<WeeklyChange>() {
                override fun onNext(t: WeeklyChange) {
                    super.onNext(t)
                    mutableChange.value = t
                }
            })
    }

    /** Marks this week's change as read; the server answers with the updated readers. */
    fun clockIn() {
        val loaded = mutableChange.value ?: return
        TServerImpl.getWeeklyChangeClockIn(getApplication(), loaded.id, loaded.need_time, pregnantMarkDate())
            .subscribe(object : DialogErrorObserver<WeeklyChangeClockIn>() {
                override fun onNext(t: WeeklyChangeClockIn) {
                    super.onNext(t)
                    loaded.users_list = t.users_list
                    mutableChange.value = loaded
                }
            })
    }

    /** The day the pregnancy began, counted back from today's pregnancy day; empty when not pregnant. */
    private fun pregnantMarkDate(): String {
        val state = PeriodStateManager.getInstance().state ?: return ""
        if (!state.isPregnant) return ""
        return DateUtils.getJsonDate(state.date.minusDays(state.pregnantDay))
    }
}
