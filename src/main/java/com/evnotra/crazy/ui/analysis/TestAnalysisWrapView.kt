package com.evnotra.crazy.ui.analysis

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.evnotra.crazy.databinding.TestAnalysisWrapViewBinding
import com.evnotra.crazy.entity.PeriodInfoEx

/**
 * Scrollable frame of the comparison chart: one TestAnalysisChartView per period inside the
 * horizontal scroll view, scrolled to the first day that has data once it is loaded.
 */
class TestAnalysisWrapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val binding = TestAnalysisWrapViewBinding.inflate(LayoutInflater.from(context), this)
    private var chartView: TestAnalysisChartView? = null

    fun setPeriod(period: PeriodInfoEx, showLHBar: Boolean, showSymptomRect: Boolean, showTemperatureLine: Boolean) {
        binding.hscContent.removeAllViews()
        val chart = TestAnalysisChartView(context, showLHBar, showSymptomRect, showTemperatureLine, period) { offset ->
            binding.hscContent.scrollTo(offset.coerceAtLeast(0), 0)
        }
        binding.hscContent.addView(chart)
        chartView = chart
    }

    fun setDisplayOptions(showLHBar: Boolean, showSymptomRect: Boolean, showTemperatureLine: Boolean) {
        chartView?.setDisplayOptions(showLHBar, showSymptomRect, showTemperatureLine)
    }
}
