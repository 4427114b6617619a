package com.evnotra.crazy.ui.analysis

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.evnotra.crazy.databinding.TestAnalysisChartExportViewBinding

/**
 * Unscrolled copy of the comparison chart with its labels, for drawing the chart whole into an
 * image; AnalysisCompareActivity keeps it hidden.
 */
class TestAnalysisChartExportView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    init {
        TestAnalysisChartExportViewBinding.inflate(LayoutInflater.from(context), this)
    }
}
