package com.evnotra.crazy.ui.periodanalysis

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 经期分析的柱状图：每个值一根柱子，高度按它占最大值的比例，柱宽为格宽的一半(不超过 maxBarWidth)，
 * 可在柱顶写字；高亮的柱子用深色。
 */
abstract class BarChartView(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int, private val heightDp: Int
) : View(context, attrs, defStyleAttr) {

    class Bar(val value: Float, val label: String?, val highlighted: Boolean)

    protected val density = resources.displayMetrics.density
    protected open val maxBarWidth = Float.MAX_VALUE
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFC2D4") }
    private val highlightPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF6C9A") }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#333333")
        textSize = 11 * density
        textAlign = Paint.Align.CENTER
    }
    private var bars: List<Bar> = emptyList()

    protected fun show(bars: List<Bar>) {
        this.bars = bars
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize((heightDp * density).toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (bars.isEmpty()) return
        val max = bars.maxOf { it.value }.coerceAtLeast(0.01f)
        val textSpace = if (bars.any { it.label != null }) textPaint.textSize * 1.5f else 0f
        val chartHeight = height - paddingTop - paddingBottom - textSpace
        val slot = (width - paddingLeft - paddingRight).toFloat() / bars.size
        val barWidth = minOf(slot / 2, maxBarWidth)
        val bottom = (height - paddingBottom).toFloat()
        bars.forEachIndexed { i, bar ->
            val centerX = paddingLeft + slot * (i + 0.5f)
            val top = bottom - chartHeight * bar.value / max
            canvas.drawRect(centerX - barWidth / 2, top, centerX + barWidth / 2, bottom,
                if (bar.highlighted) highlightPaint else barPaint)
            bar.label?.let { canvas.drawText(it, centerX, top - textPaint.textSize * 0.4f, textPaint) }
        }
    }
}
