package com.evnotra.crazy.module.weight.presentation.views.weightchart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Size
import android.view.View
import chart.ChartLayer
import chart.ValuePositionMapper
import chart.XAxis
import kotlin.math.max

/**
 * The drawing surface inside NewWeightChartView: lays the x values out at a fixed width per unit
 * (so the chart grows wider than the screen and scrolls), maps values through a
 * ValuePositionMapper, draws every chart layer and the x-axis labels below them.
 */
class NewWeightChartViewInner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val mapper = ValuePositionMapper()
    private var charts: List<ChartLayer> = emptyList()
    private var xAxis: XAxis? = null
    private var xUnitSize = 1
    private var startUnitCenter = 0f
    private var endUnitCenter = 0f
    private var minChartValue = 0f
    private var maxChartValue = 0f

    val viewSize: Size get() = Size(width, height)

    /** x values from startUnitCenter to endUnitCenter, y values from the min to the max chart value. */
    fun setChartBounds(startUnitCenter: Float, endUnitCenter: Float, mMinChartValue: Float, mMaxChartValue: Float) {
        this.startUnitCenter = startUnitCenter
        this.endUnitCenter = endUnitCenter
        setValueRange(mMinChartValue, mMaxChartValue)
        requestLayout()
    }

    fun setValueRange(minValue: Float, maxValue: Float) {
        minChartValue = minValue
        maxChartValue = maxValue
        invalidate()
    }

    fun setCharts(charts: List<ChartLayer>) {
        this.charts = charts
        invalidate()
    }

    fun setXAxis(xAxis: XAxis?) {
        this.xAxis = xAxis
        requestLayout()
        invalidate()
    }

    /** Width in pixels of one x unit. */
    fun setXUnitSize(unitSize: Int) {
        xUnitSize = unitSize
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // One unit of room per x value plus half a unit on each side, so the end points sit on unit centres.
        val contentWidth = ((endUnitCenter - startUnitCenter + 1) * xUnitSize).toInt() + paddingLeft + paddingRight
        val width = max(contentWidth, suggestedMinimumWidth)
        setMeasuredDimension(width, getDefaultSize(suggestedMinimumHeight, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val axisHeight = xAxis?.getHeight() ?: 0
        val rect = Rect(
            paddingLeft + xUnitSize / 2,
            paddingTop,
            width - paddingRight - xUnitSize / 2,
            height - paddingBottom - axisHeight
        )
        mapper.setRange(endUnitCenter, startUnitCenter, maxChartValue, minChartValue)
        mapper.setXScale(xUnitSize.toFloat())
        mapper.setRect(rect)
        charts.forEach { it.draw(canvas, mapper) }
        xAxis?.drawLabels(canvas, mapper, rect.bottom)
    }
}
