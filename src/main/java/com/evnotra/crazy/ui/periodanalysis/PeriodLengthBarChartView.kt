package com.evnotra.crazy.ui.periodanalysis

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 经期分析 - 周期长度柱状图：每次经期一根柱子，高度按周期天数，柱顶写天数；最后一根(最近一次)高亮。
 */
class PeriodLengthBarChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFC2D4") }
    private val lastBarPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF6C9A") }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#333333")
        textSize = 11 * density
        textAlign = Paint.Align.CENTER
    }

    private var lengths: List<Int> = emptyList()

    /** Period lengths in days, oldest first. */
    fun setData(lengths: List<Int>) {
        this.lengths = lengths
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = resolveSize((160 * density).toInt(), heightMeasureSpec)
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (lengths.isEmpty()) return
        val max = lengths.maxOrNull()?.coerceAtLeast(1) ?: 1
        val textSpace = textPaint.textSize * 1.5f
        val chartHeight = height - paddingTop - paddingBottom - textSpace
        val slot = (width - paddingLeft - paddingRight).toFloat() / lengths.size
        val barWidth = minOf(slot * 0.5f, 24 * density)
        lengths.forEachIndexed { i, days ->
            val centerX = paddingLeft + slot * (i + 0.5f)
            val top = paddingTop + textSpace + chartHeight * (1 - days.toFloat() / max)
            val bottom = (height - paddingBottom).toFloat()
            canvas.drawRect(centerX - barWidth / 2, top, centerX + barWidth / 2, bottom,
                if (i == lengths.size - 1) lastBarPaint else barPaint)
            canvas.drawText("${days}天", centerX, top - textPaint.textSize * 0.4f, textPaint)
        }
    }
}
