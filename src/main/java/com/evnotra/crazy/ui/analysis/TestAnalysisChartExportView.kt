package com.evnotra.crazy.ui.analysis

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.evnotra.crazy.databinding.TestAnalysisChartExportViewBinding
import com.evnotra.crazy.entity.PeriodInfoEx

/**
 * Unscrolled copy of the comparison chart, laid out at full width so it can be drawn whole.
 */
class TestAnalysisChartExportView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val binding = TestAnalysisChartExportViewBinding.inflate(LayoutInflater.from(context), this)
    private var chartView: TestAnalysisChartView? = null

    fun setPeriod(period: PeriodInfoEx, showLHBar: Boolean, showSymptomRect: Boolean, showTemperatureLine: Boolean) {
        binding.frameLayout.removeAllViews()
        val chart = TestAnalysisChartView(context, showLHBar, showSymptomRect, showTemperatureLine, period)
        binding.frameLayout.addView(chart)
        chartView = chart
    }

    fun setDisplayOptions(showLHBar: Boolean, showSymptomRect: Boolean, showTemperatureLine: Boolean) {
        chartView?.setDisplayOptions(showLHBar, showSymptomRect, showTemperatureLine)
    }
}
