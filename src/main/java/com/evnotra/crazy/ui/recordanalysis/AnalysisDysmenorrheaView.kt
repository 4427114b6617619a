/*
 * Shows the painful-period (dysmenorrhea) analysis panel, with fixed demo figures or with real
 * statistics and records. loadAnalysis checks membership and records, then runs buildRecordList on
 * an io thread. That method labels each record with its day of the current period and posts to
 * uiHandler, so applyAnalysisData and updateChart change views on the main thread. bindChartView
 * must run before showDemoData or updateChart, because both use the lateinit chartBinding. A
 * failure in the background work posts the empty state instead.
 */
package com.evnotra.crazy.ui.recordanalysis

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.AnalysisDysmenorrheaViewBinding
import com.evnotra.crazy.db.Calendar
import com.evnotra.crazy.entity.AnalysisItem
import com.evnotra.crazy.entity.PeriodInfoEx
import com.evnotra.crazy.utils.SPUtil
import com.evnotra.crazy.utils.PeriodStateManager
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import util.DateUtils

// 记录分析 - 痛经分析
class AnalysisDysmenorrheaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseAnalysisRecord(context, attrs, defStyleAttr) {

    private lateinit var chartBinding: AnalysisDysmenorrheaViewBinding
    var onClickPay: (() -> Unit)? = null

    companion object {
        /**
         * Days 1 through 7 use their own statistics bucket, and every other day index falls back
         * to bucket 0.
         */
        private const val MAX_DAY = 8
    }

    override val titleText: String get() = "痛经"
    override val titleIcon: Int get() = R.drawable.jlfx_icon_tj
    override val vipTips: String get() = " 升级会员查看 经期痛经分析"
    override val chartLayout: Int get() = R.layout.analysis_dysmenorrhea_view

    override fun bindChartView(chartView: View) {
        super.bindChartView(chartView)
        chartBinding = AnalysisDysmenorrheaViewBinding.bind(chartView)
    }

    /**
     * Does nothing when no callback has been set.
     */
    override fun onPayClick() {
        onClickPay?.invoke()
    }

    @SuppressLint("SetTextI18n")
    override fun showDemoData() {
        setLatestRecord(DateUtils.nowSeconds(), "第4天", "严重")

        recordList = (
            listOf(
                RecordItem("中等", "第1天"),
                RecordItem("轻微", "第2天"),
                RecordItem("中等", "第3天"),
                RecordItem("严重", "第4天")
            )
        )

        chartBinding.apply {
            tvLightPercent.text = "13.2%"
            tvMediumPercent.text = "51.4%"
            tvHeavyPercent.text = "35.4%"
            tvSelectHeavy.visibility = VISIBLE
        }
    }

    /**
     * Returns without touching the view when the user is neither a VIP nor a record-analysis VIP.
     */
    fun loadAnalysis(staticsData: List<AnalysisItem>, recordList: List<Calendar>) {
        if (!SPUtil.isUserVip()) {
            val info = SPUtil.getInstance().getBbsUserInfo()
            if (info == null || !info.isRecordAnalysisVip()) return
        }
        if (recordList.isEmpty()) {
            showEmptyState()
            return
        }
        showLoading()
        // The success handler is empty because buildRecordList posts its own UI update.
        Completable.fromAction {
            buildRecordList(recordList, this, staticsData)
        }.subscribeOn(Schedulers.io())
            .subscribe({}, { uiHandler.post { showEmptyState() } })
    }

    private fun buildRecordList(
        recordList: List<Calendar>,
        view: AnalysisDysmenorrheaView,
        staticsData: List<AnalysisItem>
    ) {
        // Throws if there is no last period; this runs on the io thread, and the failure goes to
        // the subscription's error handler.
        val currentPeriod = PeriodStateManager.getInstance().lastPeriodInfo!!
        // Cannot fail on an empty list, since loadAnalysis returns early for that case; it assumes
        // the last element is the latest record.
        val lastRecord = recordList.last()
        val allBloodVolumeItem = recordList.map {
            // Each record is labelled against the same current period, so a day index of 3 gives
            // "第3天".
            val dayIndexInPeriod = currentPeriod.getDayIndexInPeriod(it.date.toLong())
            RecordItem(it.dysmenorrheaTxt, "第${dayIndexInPeriod}天")
        }
        // View fields and bindings are only changed inside this post, never directly on the io
        // thread.
        view.uiHandler.post {
            applyAnalysisData(
                currentPeriod,
                lastRecord,
                view,
                allBloodVolumeItem,
                staticsData
            )
        }
    }

    private fun applyAnalysisData(
        currentPeriod: PeriodInfoEx,
        lastRecord: Calendar,
        view: AnalysisDysmenorrheaView,
        allBloodVolumeItem: List<RecordItem>,
        staticsData: List<AnalysisItem>
    ) {
        val dayIndexInPeriod = currentPeriod.getDayIndexInPeriod(lastRecord.date.toLong())
        val dayStr = "第${dayIndexInPeriod}天"
        view.setLatestRecord(
            lastRecord.date.toLong(), dayStr, lastRecord.dysmenorrheaTxt
        )
        view.recordList = allBloodVolumeItem
        view.updateChart(staticsData, dayIndexInPeriod, lastRecord.dysmenorrhea)
    }

    @SuppressLint("SetTextI18n")
    private fun updateChart(list: List<AnalysisItem>, day: Int, dysmenorrhea: Int) {
        // Day 5 stays 5, while day 0, a negative day or day 8 all become 0.
        val day = if (1 > day || day >= MAX_DAY) 0 else day
        // If no statistics item matches the day, the three percentages keep whatever text they
        // already showed.
        list.find { it.day == day }?.let { item ->
            val light = item.value[1] ?: 0.0
            val medium = item.value[2] ?: 0.0
            val heavy = item.value[3] ?: 0.0

            chartBinding.apply {
                tvLightPercent.text = "$light%"
                tvMediumPercent.text = "$medium%"
                tvHeavyPercent.text = "$heavy%"
            }
        }

        chartBinding.apply {
            // At most one marker is visible, and any code other than 1–3 hides all three.
            tvSelectLight.visibility = if (dysmenorrhea == 1) VISIBLE else GONE
            tvSelectMedium.visibility = if (dysmenorrhea == 2) VISIBLE else GONE
            tvSelectHeavy.visibility = if (dysmenorrhea == 3) VISIBLE else GONE
        }
    }

}
