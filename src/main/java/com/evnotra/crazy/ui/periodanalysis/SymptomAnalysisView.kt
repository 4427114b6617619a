/*
 * Shows symptom statistics for the latest recorded periods, with a cover view in front for users
 * who lack either VIP flag. After its first layout the view registers itself as a lifecycle
 * observer, so each onResume clears both top-3 lists and then either hides the cover and loads
 * data or sets up the full-size cover. loadData reads the period list from PeriodStateManager and,
 * when it has at least two entries, runs loadSymptomStats on the IO scheduler. That method posts
 * its results through the main-thread handler to updateViews.
 */
package com.evnotra.crazy.ui.periodanalysis

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.SymptomAnalysisViewBinding
import com.evnotra.crazy.db.DbNormalUtils
import com.evnotra.crazy.entity.PeriodInfo
import com.evnotra.crazy.entity.PeriodInfoEx
import com.evnotra.crazy.utils.PeriodStateManager
import com.evnotra.crazy.utils.SPUtil
import com.evnotra.lib.utilandview.utils.DensityUtil
import com.evnotra.lib.utilandview.view.roundview.BZRoundConstraintLayout
import util.DateUtils
import io.reactivex.schedulers.Schedulers
import com.evnotra.crazy.utils.AsyncTaskChain

class SymptomAnalysisView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : BZRoundConstraintLayout(context, attrs, defStyle), DefaultLifecycleObserver {
    /**
     * Read only when setupCoverView runs, so it must be assigned before onResume to reach the
     * cover.
     */
    var onClickPay: (() -> Unit)? = null

    private val cornerRadius = DensityUtil.dip2px(20f).toFloat()

    /**
     * Inflating with this as the parent attaches the layout's children directly to this view.
     */
    private val binding = SymptomAnalysisViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Main-looper handler used to bring results computed on the IO thread back to the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    init {
        // A lifecycle owner can only be found once the view is in a laid-out tree. If none is
        // found, the observer is never added and onResume never runs.
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            findViewTreeLifecycleOwner()?.lifecycle?.addObserver(this)
        } else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int,
                    oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // Removing the listener first makes the registration happen only once, on the
                    // first layout pass.
                    view.removeOnLayoutChangeListener(this)
                    this@SymptomAnalysisView.findViewTreeLifecycleOwner()?.lifecycle?.addObserver(this@SymptomAnalysisView)
                }
            })
        }
    }

    /**
     * Needs at least two period entries, because the newest entry is not analysed and the
     * second-newest is always read.
     */
    private fun loadData() {
        val allPeriod = PeriodStateManager.getInstance().periodInfos
        // 需要至少2条以上
        if (allPeriod.size > 1) {
            // Receives the view and the list explicitly because the worker is a companion
            // function.
            AsyncTaskChain.runAsync { loadSymptomStats(this@SymptomAnalysisView, allPeriod) }
                .subscribeOn(Schedulers.io())
                .start()
        } else {
            // With zero or one entry there is nothing to compare, so the lower part of the view is
            // covered instead.
            showCoverOverLastPeriod()
        }
    }

    /**
     * Stretches the cover from parent top to parent bottom so it hides the whole view, and rounds
     * all corners.
     */
    private fun setupCoverView() {
        binding.analysisCoverView.setOnClickPay(onClickPay)
        binding.analysisCoverView.setCoverContent(
            "了解自己 高效备孕", true, "from_cycle_analysis"
        )
        (binding.analysisCoverView.layoutParams as ConstraintLayout.LayoutParams).let { params ->
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            binding.analysisCoverView.layoutParams = params
        }
        binding.analysisCoverView.setCornerRadius(cornerRadius)
    }

    /**
     * Resets the cover and anchors its top to the top of lastPeriodTop3View, so only that section
     * and everything below it are covered. The first two radii are zero and the last two are
     * cornerRadius.
     */
    fun showCoverOverLastPeriod() {
        binding.analysisCoverView.reset()
        binding.analysisCoverView.apply {
            (layoutParams as ConstraintLayout.LayoutParams).let { params ->
                params.topToTop = R.id.lastPeriodTop3View
                params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams = params
            }
            setRadius(0f, 0f, cornerRadius, cornerRadius)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        // Clearing first keeps stale lists from showing while the reload runs or the cover is
        // shown.
        binding.lastPeriodTop3View.clear()
        binding.symptomPass3PeriodTop3View.clear()
        // Either VIP flag unlocks the data. The == true check treats missing user info as not VIP.
        if (SPUtil.isUserVip() || SPUtil.getInstance().getBbsUserInfo()?.isCycleAnalysisVip == true) {
            binding.analysisCoverView.visibility = View.GONE
            loadData()
        } else {
            setupCoverView()
        }
    }

    fun setBtnText(content: CharSequence?) {
        binding.analysisCoverView.setBtnText(content)
    }

    companion object {

        /**
         * Builds map from symptom id to per-period counts: index 0 is the second-newest entry, 1
         * the third-newest and 2 the fourth-newest. LinkedHashMap keeps first-seen order.
         */
        private fun loadSymptomStats(view: SymptomAnalysisView, allPeriod: List<PeriodInfo>) {
            val dbUtil = DbNormalUtils.getInstance(view.context)
            val map = LinkedHashMap<Int, IntArray>()

            // 上次经期有记录症状的天数
            val lastLastPeriodDays: Int
            // 上次经期记录的症状个数
            val lastLastPeriodSymptomCount: Int
            // 上次经期症状TOP 3
            val lastTop3 = ArrayList<Int>()

            // 上上次经期有记录症状的天数
            var recordDays2 = 0
            // 上上次经期记录的症状个数
            var recordCount2 = 0

            run {
                // 上次经期
                val info = allPeriod[allPeriod.size - 2] as PeriodInfoEx
                // Fetches calendar rows between the period's first and end dates, converted to
                // epoch seconds.
                val calendarEntities = dbUtil.getCalendarsInRangeSimple(
                    DateUtils.epochSecondsOf(info.firstDate, true),
                    DateUtils.epochSecondsOf(info.endDate, true)
                )
                // Keeps only days with at least one body symptom.
                val haveRecordCalendarDays =
                    calendarEntities.filter { calendarEntity -> calendarEntity.mensesBodySymptomList.isNotEmpty() }
                // 月经期有记录症状的天数
                lastLastPeriodDays = haveRecordCalendarDays.size
                val symptomIds = ArrayList<Int>()
                // Duplicates across days are kept, so a symptom logged on 3 days adds 3 to
                // lastLastPeriodSymptomCount.
                haveRecordCalendarDays.map { it.mensesBodySymptomList.forEach { i -> symptomIds.add(i) } }
                lastLastPeriodSymptomCount = symptomIds.size

                val symptomIds1 = ArrayList<Int>()
                haveRecordCalendarDays.map { it.mensesBodySymptomList.forEach { i -> symptomIds1.add(i) } }
                // Tallies this period into slot 0 of each symptom's count array.
                symptomIds1.forEach { map.getOrPut(it) { IntArray(3) }[0]++ }

                lastTop3.clear()
                // Ranks by how often each id occurs, and breaks ties with the smaller id. For
                // example, ids [5,2,5,7,2,9] give 2 and 5 twice each, then 7 and 9 once, so the
                // top 3 is [2,5,7].
                lastTop3.addAll(symptomIds
                    .groupBy { it }
                    .toList()
                    .sortedWith(compareByDescending<Pair<Int, List<Int>>> { it.second.size }.thenBy { it.first })
                    .map { it.first }
                    .take(3))
            }

            // With only two entries, recordDays2 and recordCount2 stay 0 and slot 1 is never
            // filled.
            if (allPeriod.size > 2) {
                // 上上次经期
                val info = allPeriod[allPeriod.size - 3] as PeriodInfoEx
                val calendarEntities = dbUtil.getCalendarsInRangeSimple(
                    DateUtils.epochSecondsOf(info.firstDate, true),
                    DateUtils.epochSecondsOf(info.endDate, true)
                )
                // 月经期有记录症状的日期
                val haveRecordCalendarDays =
                    calendarEntities.filter { calendarEntity -> calendarEntity.mensesBodySymptomList.isNotEmpty() }
                // 有记录的天数
                recordDays2 = haveRecordCalendarDays.size
                val symptomIds = ArrayList<Int>()
                haveRecordCalendarDays.map { it.mensesBodySymptomList.forEach { i -> symptomIds.add(i) } }
                recordCount2 = symptomIds.size

                // 上上次记录的症状列表
                val symptomIds2 = ArrayList<Int>()
                haveRecordCalendarDays.map { it.mensesBodySymptomList.forEach { i -> symptomIds2.add(i) } }
                symptomIds2.forEach { map.getOrPut(it) { IntArray(3) }[1]++ }
            }

            // The fourth-newest entry only feeds slot 2 and does not affect the day or count
            // figures.
            if (allPeriod.size > 3) {
                // 上上上次经期 仅用于统计症状
                val info = allPeriod[allPeriod.size - 4] as PeriodInfoEx
                val calendarEntities = dbUtil.getCalendarsInRangeSimple(
                    DateUtils.epochSecondsOf(info.firstDate, true),
                    DateUtils.epochSecondsOf(info.endDate, true)
                )
                // 月经期有记录症状的日期
                val haveRecordCalendarDays =
                    calendarEntities.filter { calendarEntity -> calendarEntity.mensesBodySymptomList.isNotEmpty() }
                // 上上上次记录的症状列表
                val symptomIds = ArrayList<Int>()
                haveRecordCalendarDays.map { it.mensesBodySymptomList.forEach { i -> symptomIds.add(i) } }
                symptomIds.forEach { map.getOrPut(it) { IntArray(3) }[2]++ }
            }

            // 近三次经期症状TOP 3
            val passTop3 = ArrayList<Int>()
            run {
                // Each SortBean holds the id, a flag that is true only when the symptom appears in
                // all three periods at least twice each, the number of periods it appears in, and
                // its total count. For example, [2,3,2] gives true, 3, 7, while [1,0,4] gives
                // false, 2, 5.
                val list = map.entries.map {
                    val continuity = it.value
                    SortBean(
                        it.key,
                        it.value.count { v -> v > 0 } == 3 && continuity.all { i -> i >= 2 },
                        it.value.count { v -> v > 0 },
                        it.value.sum()
                    )
                }.sorted()
                // Takes the first three ids after the sort defined by SortBean.
                passTop3.addAll(list.map { it.sortIdOrder }.take(3))
            }

            // Views may only be touched on the main thread, so the update is posted through the
            // view's handler.
            view.handler.post {
                updateViews(
                    view, lastLastPeriodDays, recordDays2,
                    lastLastPeriodSymptomCount, recordCount2,
                    lastTop3, passTop3
                )
            }
        }

        private fun updateViews(
            view: SymptomAnalysisView,
            lastDays: Int,
            recordDays: Int,
            lastSymptomCount: Int,
            recordSymptomCount: Int,
            lastTop3: MutableList<Int>,
            passTop3: List<Int>
        ) {
            view.apply {
                // Compares the second-newest period with the third-newest by days with symptoms
                // and total symptom entries.
                binding.comparedWithLastPeriodView.update(
                    lastDays, recordDays, lastSymptomCount, recordSymptomCount
                )
                binding.lastPeriodTop3View.setData(lastTop3)
                // An empty list means no symptoms were logged in the second-newest period. The
                // cover is then placed over the lower section and the three-period list is cleared
                // rather than filled.
                if (lastTop3.isEmpty()) {
                    showCoverOverLastPeriod()
                    binding.symptomPass3PeriodTop3View.clear()
                } else {
                    binding.symptomPass3PeriodTop3View.setData(passTop3)
                }
            }
        }

    }


}
