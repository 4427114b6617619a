package com.evnotra.crazy.ui.periodanalysis

import android.content.Context
import android.util.AttributeSet
import com.evnotra.crazy.entity.AnalysisPeriodBean
import com.evnotra.crazy.entity.PeriodInfo

/**
 * 经期分析 - 经量：上次经期每天的经量柱子。没有经量记录时通知调用方(由它盖上遮罩)。
 */
class BloodVolumeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BarChartView(context, attrs, defStyleAttr, 100) {

    /** Daily volumes of the given period's bleeding days; onEmpty runs when none was recorded. */
    fun setData(dayValues: List<AnalysisPeriodBean.DayValueBean>?, period: PeriodInfo, onEmpty: () -> Unit) {
        val values = dayValues.orEmpty().filter { it.day in 1..period.bloodDays }
        if (values.isEmpty()) onEmpty()
        show(values.map { Bar(it.`val`, null, true) })
    }
}
