/*
 * Bundles everything one chart draw needs: the layer list, an optional x axis, an over-scroll
 * switch for each end, x and y data ranges, and a legend flag.
 */
package com.evnotra.crazy.module.weight.presentation.main

import chart.ChartLayer
import chart.XAxis
import chartrange.ChartRange

/**
 * 图表数据结构
 */
data class ChartDataBundleState(
    /**
     * 图表图层数据集
     */
    val charts: List<ChartLayer>,

    /**
     * x轴数据
     */
    val xAxis: XAxis?,

    /**
     * 是否支持起始越界滚动
     */
    val startOverScrollEnable: Boolean,

    /**
     * 是否支持结束越界滚动
     */
    val endOverscrollEnable: Boolean,

    /**
     * x轴方向数据范围
     */
    val xRange: ChartRange,

    /**
     * y轴方向数据范围
     */
    val yRange: ChartRange,

    /**
     * 是否显示图例
     */
    val showLegend: Boolean,
) {
    companion object {
        /**
         * Builds a blank chart with no layers, no x axis, zero-width ranges (0f to 0f) and no
         * legend, keeping only the caller's over-scroll flags.
         */
        fun empty(
            startOverScrollEnable: Boolean,
            endOverscrollEnable: Boolean,
        ) = ChartDataBundleState(
            charts = emptyList(),
            xAxis = null,
            startOverScrollEnable = startOverScrollEnable,
            endOverscrollEnable = endOverscrollEnable,
            xRange = ChartRange(0f, 0f),
            yRange = ChartRange(0f, 0f),
            showLegend = false,
        )
    }
}
