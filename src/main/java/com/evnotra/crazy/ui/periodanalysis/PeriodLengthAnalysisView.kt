package com.evnotra.crazy.ui.periodanalysis

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.evnotra.crazy.databinding.PeriodLengthAnalysisViewBinding
import com.evnotra.crazy.utils.PeriodStateManager
import util.DateUtils

/**
 * 经期分析 - 周期长度：最近几次经期的周期天数柱状图、最近一次的周期长度和经期列表。
 */
class PeriodLengthAnalysisView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val MAX_BARS = 6
        private const val MAX_LIST = 3
    }

    private val binding = PeriodLengthAnalysisViewBinding.inflate(LayoutInflater.from(context), this)

    var onClickPay: (() -> Unit)? = null

    init {
        binding.tvPeriod.text = "周期长度"
        binding.tvAllPeriod.text = "全部经期"
        binding.tvAllPeriod.setOnClickListener { HistoryPeriodListFragment.start(context) }
        binding.rvPeriod.layoutManager = LinearLayoutManager(context)
    }

    @SuppressLint("SetTextI18n")
    fun setData(hasVipPrivilege: Boolean) {
        binding.analysisCoverView.setOnClickPay(onClickPay)
        if (!hasVipPrivilege) {
            binding.analysisCoverView.setup("升级会员查看 经期周期长度分析", true, "from_period_analysis")
            binding.tvPeriodLength.text = "28天"
            binding.periodLengthBarChartView.setData(listOf(29, 27, 30, 28, 28))
            return
        }
        binding.analysisCoverView.isVisible = false

        // Forecast periods that have not started yet are left out.
        val periods = PeriodStateManager.getInstance().periodInfos
            .filter { it.firstDate != null && DateUtils.toSeconds(it.firstDate) <= DateUtils.nowSeconds() }
        binding.groupPeriod.isVisible = periods.isNotEmpty()
        if (periods.isEmpty()) {
            binding.tvPeriodLength.text = "暂无经期记录"
            return
        }
        binding.tvPeriodLength.text = "${periods.last().periodDays}天"
        binding.periodLengthBarChartView.setData(periods.takeLast(MAX_BARS).map { it.periodDays })
        binding.rvPeriod.adapter = HistoryPeriodInfoAdapter(context, periods.takeLast(MAX_LIST).reversed(), layoutMode = 0)
    }
}
