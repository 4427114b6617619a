package com.evnotra.crazy.ui.periodanalysis

import android.content.Context
import android.util.AttributeSet

/**
 * 经期分析 - 周期长度柱状图：每次经期一根柱子，高度按周期天数，柱顶写天数；最后一根(最近一次)高亮。
 */
class PeriodLengthBarChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BarChartView(context, attrs, defStyleAttr, 160) {

    override val maxBarWidth get() = 24 * density

    /** Period lengths in days, oldest first. */
    fun setData(lengths: List<Int>) {
        show(lengths.mapIndexed { i, days -> Bar(days.toFloat(), "${days}天", i == lengths.size - 1) })
    }
}
