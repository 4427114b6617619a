package com.evnotra.crazy.ui.periodanalysis

import android.content.Context
import android.util.AttributeSet
import com.evnotra.crazy.entity.AnalysisPeriodBean

/**
 * 经期分析 - 经期天数柱状图：每个经期天数一根柱子，高度按该天数所占比例；上次经期的天数高亮。
 */
class BloodDaysBarChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BarChartView(context, attrs, defStyleAttr, 140) {

    /** Shows the share of each bleeding length; the last period's length is highlighted. */
    fun setData(bean: AnalysisPeriodBean.BloodDaysBean?, lastBloodDays: Int) {
        show((bean?.blood_lt_35 ?: bean?.blood_gt_35 ?: emptyList()).map { Bar(it.`val`, "${it.day}天", it.day == lastBloodDays) })
    }

    fun clear() = show(emptyList())
}
