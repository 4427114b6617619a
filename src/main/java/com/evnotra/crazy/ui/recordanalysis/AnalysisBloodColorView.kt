/*
 * Shows a blood-color analysis card. Only members get data. setData hands the calendar records to
 * a computation thread, where buildRecordItems turns them into day-labelled list items.
 * showLatestRecord then runs on the UI handler and fills the latest record, the list and five
 * percentage bars. chartBinding is lateinit, so bindChartView must run before any data or demo
 * content is shown. Color codes 1 to 5 map to the same five bars, in the same order, in
 * getBloodColor, bindChartView and updateBars.
 */
package com.evnotra.crazy.ui.recordanalysis

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.AnalysisBloodColorViewBinding
import com.evnotra.crazy.db.Calendar
import com.evnotra.crazy.entity.AnalysisItem
import com.evnotra.crazy.entity.PeriodInfoEx
import com.evnotra.crazy.utils.SPUtil
import com.evnotra.crazy.utils.PeriodStateManager

import util.DateUtils

class AnalysisBloodColorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : BaseAnalysisRecord(context, attrs, defStyle) {

    companion object {
        /**
         * Through updateBars, day indexes 1 to 7 select their own statistics row and any other
         * index falls back to row 0.
         */
        private const val MAX_DAY_INDEX = 8 // 默认显示8天内的数据

        /**
         * recordList must be non-empty because last() throws on an empty list, and setData checks
         * for that. When there is no last period info, each day index is -1, which gives the label
         * "第-1天".
         */
        private fun buildRecordItems(recordList: List<Calendar>, view: AnalysisBloodColorView, staticsData: List<AnalysisItem>) {
            val periodInfo = PeriodStateManager.getInstance().lastPeriodInfo
            val lastRecord: Calendar = recordList.last()
            val items = recordList.mapTo(java.util.ArrayList(recordList.size)) {
                val dayIndex = if (periodInfo != null) periodInfo.getDayIndexInPeriod(it.date.toLong()) else -1
                RecordItem(
                    it.bloodColorTxt,
                    "第${dayIndex}天",
                    view.getBloodColor(it.menses_bloodcolor),
                )
            }
            // Work up to here runs on a computation thread, so all view changes are posted to the
            // UI handler.
            view.uiHandler.post {
                showLatestRecord(periodInfo, lastRecord, view, items, staticsData)
            }
        }

        /**
         * Both the label and the bars use the last record's day index. For example, day 3 with
         * color code 2 selects the day-3 statistics row and flags the second bar as the user's.
         */
        private fun showLatestRecord(periodInfo: PeriodInfoEx?, lastRecord: Calendar, view: AnalysisBloodColorView, items: List<RecordItem>, staticsData: List<AnalysisItem>) {
            val dayIndex = if (periodInfo != null) periodInfo.getDayIndexInPeriod(lastRecord.date.toLong()) else -1
            view.setLatestRecord(lastRecord.date.toLong(), "第${dayIndex}天", lastRecord.bloodColorTxt)
            view.recordList = items
            view.updateBars(staticsData, dayIndex, lastRecord.menses_bloodcolor)
        }

    }

    // region View binding
    override val titleText: String get() = "流血颜色"
    override val titleIcon: Int get() = R.drawable.jlfx_icon_lxys
    override val vipTips: String get() = "升级会员查看 经期流血颜色分析"

    override val chartLayout: Int get() = R.layout.analysis_blood_color_view

    private lateinit var chartBinding: AnalysisBloodColorViewBinding

    /**
     * showDemoData and updateBars both use chartBinding, so this binding has to happen before
     * either of them runs.
     */
    override fun bindChartView(chartView: View) {
        super.bindChartView(chartView)
        chartBinding = AnalysisBloodColorViewBinding.bind(chartView)

        // These circle colors match getBloodColor codes 1 to 5, in that order.
        chartBinding.bbvBrown.setCircleColor(Color.parseColor("#521A1D"))
        chartBinding.bbvRedXX.setCircleColor(Color.parseColor("#AF0F19"))
        chartBinding.bbvRedX.setCircleColor(Color.parseColor("#EF1421"))
        chartBinding.bbvRed.setCircleColor(Color.parseColor("#FF6C9A"))
        chartBinding.bbvGray.setCircleColor(Color.parseColor("#E2C7D4"))
    }
    // endregion

    var onClickPay: (() -> Unit)? = null

    override fun onPayClick() {
        onClickPay?.invoke()
    }

    /**
     * Uses fixed sample values, with the second bar flagged as the user's record; no stored data
     * is read.
     */
    override fun showDemoData() {
        setLatestRecord(DateUtils.nowSeconds(), "第4天", "深红色")
        recordList = listOf(
            RecordItem("粉红色", "第1天", Color.parseColor("#FF6C9A")),
            RecordItem("鲜红色", "第2天", Color.parseColor("#EF1421")),
            RecordItem("暗红色", "第3天", Color.parseColor("#AF0F19")),
            RecordItem("黑棕色", "第4天", Color.parseColor("#521A1D")),
        )
        chartBinding.apply {
            bbvBrown.setPercent(48.6)
            bbvRedXX.setPercent(32.2)
            bbvRedXX.setIsMyRecord(true)
            bbvRedX.setPercent(17.3)
            bbvRed.setPercent(2.3)
            bbvGray.setPercent(0.3)
        }
    }

    /**
     * Any code outside 1 to 5 maps to transparent.
     */
    fun getBloodColor(menses_bloodcolor: Int): Int {
        return when (menses_bloodcolor) {
            1 -> Color.parseColor("#521A1D")
            2 -> Color.parseColor("#AF0F19")
            3 -> Color.parseColor("#EF1421")
            4 -> Color.parseColor("#FF6C9A")
            5 -> Color.parseColor("#E2C7D4")
            else -> Color.TRANSPARENT
        }
    }

    /**
     * @param staticsData 颜色占比数据
     */
    fun setData(staticsData: List<AnalysisItem>, recordList: List<Calendar>) {
        // Unless either membership check passes, this returns and leaves the view unchanged; null
        // user info counts as not a member.
        if (!SPUtil.isUserVip() && SPUtil.getInstance().getBbsUserInfo()?.isRecordAnalysisVip != true) {
            return
        }

        if (recordList.isEmpty()) {
            showEmptyState()
        } else {
            showLoading()
            // The built items reach the view only through the post inside buildRecordItems.
            io.reactivex.Completable.fromAction {
                buildRecordItems(recordList, this@AnalysisBloodColorView, staticsData)
            }.subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .subscribe()
        }
    }

    fun updateBars(staticsData: List<AnalysisItem>, dayIndex: Int, bloodColorId: Int) {
        // For example, 9 or -1 becomes 0, while 5 stays 5.
        val dayIndex = if (1 <= dayIndex && dayIndex < MAX_DAY_INDEX) dayIndex else 0
        // If no row matches, the bars keep their previous percentages, but the user's-record flags
        // below are still updated.
        staticsData.find { it.day == dayIndex }?.let {
            chartBinding.apply {
                // value is keyed by color code, and a missing code shows as 0%.
                bbvBrown.setPercent(it.value[1] ?: 0.0)
                bbvRedXX.setPercent(it.value[2] ?: 0.0)
                bbvRedX.setPercent(it.value[3] ?: 0.0)
                bbvRed.setPercent(it.value[4] ?: 0.0)
                bbvGray.setPercent(it.value[5] ?: 0.0)
            }
        }
        // Exactly one bar is flagged when the code is 1 to 5; for any other code no bar is
        // flagged.
        chartBinding.bbvBrown.setIsMyRecord(bloodColorId == 1)
        chartBinding.bbvRedXX.setIsMyRecord(bloodColorId == 2)
        chartBinding.bbvRedX.setIsMyRecord(bloodColorId == 3)
        chartBinding.bbvRed.setIsMyRecord(bloodColorId == 4)
        chartBinding.bbvGray.setIsMyRecord(bloodColorId == 5)
    }

}
