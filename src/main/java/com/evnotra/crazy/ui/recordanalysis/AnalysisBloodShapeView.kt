package com.evnotra.crazy.ui.recordanalysis

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.AnalysisBloodShapeViewBinding
import com.evnotra.crazy.db.Calendar
import com.evnotra.crazy.entity.AnalysisItem
import com.evnotra.crazy.utils.PeriodStateManager
import com.evnotra.crazy.utils.SPUtil
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import util.DateUtils

// 记录分析 - 经血形状(1 水状, 2 血块)
class AnalysisBloodShapeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : BaseAnalysisRecord(context, attrs, defStyle) {

    companion object {
        private const val MAX_DAY_INDEX = 8
    }

    override val titleText: String get() = "流血形状"
    override val titleIcon: Int get() = R.drawable.jlfx_icon_lxxz
    override val vipTips: String get() = "升级会员查看 经期流血形状分析"
    override val chartLayout: Int get() = R.layout.analysis_blood_shape_view

    private lateinit var chartBinding: AnalysisBloodShapeViewBinding

    var onClickPay: (() -> Unit)? = null

    override fun bindChartView(chartView: View) {
        super.bindChartView(chartView)
        chartBinding = AnalysisBloodShapeViewBinding.bind(chartView)
    }

    override fun onPayClick() {
        onClickPay?.invoke()
    }

    override fun showDemoData() {
        setLatestRecord(DateUtils.nowSeconds(), "第3天", "血块")
        recordList = listOf(
            RecordItem("水状", "第1天"),
            RecordItem("水状", "第2天"),
            RecordItem("血块", "第3天"),
        )
        showShares(2, 28.4, 71.6)
    }

    fun setData(staticsData: List<AnalysisItem>, recordList: List<Calendar>) {
        if (!SPUtil.isUserVip() && SPUtil.getInstance().getBbsUserInfo()?.isRecordAnalysisVip != true) {
            return
        }
        if (recordList.isEmpty()) {
            showEmptyState()
            return
        }
        showLoading()
        Completable.fromAction {
            val periodInfo = PeriodStateManager.getInstance().lastPeriodInfo
            val items = recordList.map {
                val dayIndex = periodInfo?.getDayIndexInPeriod(it.date.toLong()) ?: -1
                RecordItem(it.bloodShapeTxt, "第${dayIndex}天")
            }
            val lastRecord = recordList.last()
            val dayIndex = periodInfo?.getDayIndexInPeriod(lastRecord.date.toLong()) ?: -1
            uiHandler.post {
                setLatestRecord(lastRecord.date.toLong(), "第${dayIndex}天", lastRecord.bloodShapeTxt)
                this.recordList = items
                updateChart(staticsData, dayIndex, lastRecord.menses_bloodshape)
            }
        }.subscribeOn(Schedulers.computation()).subscribe()
    }

    private fun updateChart(staticsData: List<AnalysisItem>, dayIndex: Int, shape: Int) {
        // Same day buckets as the other blood cards: days outside 1..7 read bucket 0.
        val day = if (1 <= dayIndex && dayIndex < MAX_DAY_INDEX) dayIndex else 0
        val item = staticsData.find { it.day == day }
        val water = item?.value?.get(1) ?: 0.0
        val clot = item?.value?.get(2) ?: 0.0
        if (shape == 1) showShares(1, clot, water) else showShares(shape, water, clot)
    }

    /**
     * The selected half is the user's own shape ([shape], 1 水状 or 2 血块) with its share; the
     * other half shows the other shape. The centre line splits the chart by the two shares.
     */
    @SuppressLint("SetTextI18n")
    private fun showShares(shape: Int, otherPercent: Double, selectedPercent: Double) {
        val selectedName = if (shape == 1) "水状" else "血块"
        val otherName = if (shape == 1) "血块" else "水状"
        chartBinding.tvSelected.text = "$selectedName $selectedPercent%"
        chartBinding.tvUnSelected.text = "$otherName $otherPercent%"
        chartBinding.tvYourRecord.text = "你的记录：$selectedName"
        val total = selectedPercent + otherPercent
        val ratio = if (total > 0) (selectedPercent / total).toFloat() else 0.5f
        chartBinding.glCenterX.setGuidelinePercent(ratio.coerceIn(0.1f, 0.9f))
    }
}
