package com.evnotra.crazy.ui.recordanalysis

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.AnalysisBloodVolumeChartBinding
import com.evnotra.crazy.db.Calendar
import com.evnotra.crazy.entity.AnalysisItem
import com.evnotra.crazy.utils.PeriodStateManager
import com.evnotra.crazy.utils.SPUtil
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import util.DateUtils

// 记录分析 - 经血量(1 正常, 2 量少, 3 量多)
class AnalysisBloodVolumeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : BaseAnalysisRecord(context, attrs, defStyle) {

    companion object {
        private const val MAX_DAY_INDEX = 8
    }

    override val titleText: String get() = "流血量"
    override val titleIcon: Int get() = R.drawable.jlfx_icon_lxl
    override val vipTips: String get() = "升级会员查看 经期流血量分析"
    override val chartLayout: Int get() = R.layout.analysis_blood_volume_chart

    private lateinit var chartBinding: AnalysisBloodVolumeChartBinding

    var onClickPay: (() -> Unit)? = null

    override fun bindChartView(chartView: View) {
        super.bindChartView(chartView)
        chartBinding = AnalysisBloodVolumeChartBinding.bind(chartView)
    }

    override fun onPayClick() {
        onClickPay?.invoke()
    }

    override fun showDemoData() {
        setLatestRecord(DateUtils.nowSeconds(), "第2天", "量多")
        recordList = listOf(
            RecordItem("正常", "第1天"),
            RecordItem("量多", "第2天"),
        )
        chartBinding.bvbvNormal.setPercent(56.2)
        chartBinding.bvbvLite.setPercent(12.5)
        chartBinding.bvbvMuch.setPercent(31.3)
        markRecord(3)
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
                RecordItem(it.bloodVolumeTxt, "第${dayIndex}天")
            }
            val lastRecord = recordList.last()
            val dayIndex = periodInfo?.getDayIndexInPeriod(lastRecord.date.toLong()) ?: -1
            uiHandler.post {
                setLatestRecord(lastRecord.date.toLong(), "第${dayIndex}天", lastRecord.bloodVolumeTxt)
                this.recordList = items
                updateBars(staticsData, dayIndex, lastRecord.bloodvolume)
            }
        }.subscribeOn(Schedulers.computation()).subscribe()
    }

    private fun updateBars(staticsData: List<AnalysisItem>, dayIndex: Int, volume: Int) {
        // Days outside 1..7 read bucket 0, as in the other blood cards; without a bucket the bars
        // keep their values.
        val day = if (1 <= dayIndex && dayIndex < MAX_DAY_INDEX) dayIndex else 0
        staticsData.find { it.day == day }?.let {
            chartBinding.bvbvNormal.setPercent(it.value[1] ?: 0.0)
            chartBinding.bvbvLite.setPercent(it.value[2] ?: 0.0)
            chartBinding.bvbvMuch.setPercent(it.value[3] ?: 0.0)
        }
        markRecord(volume)
    }

    private fun markRecord(volume: Int) {
        chartBinding.bvbvNormal.setIsMyRecord(volume == 1)
        chartBinding.bvbvLite.setIsMyRecord(volume == 2)
        chartBinding.bvbvMuch.setIsMyRecord(volume == 3)
    }
}
