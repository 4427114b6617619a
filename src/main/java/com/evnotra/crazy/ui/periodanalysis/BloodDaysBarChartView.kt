package com.evnotra.crazy.ui.periodanalysis

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.evnotra.crazy.entity.AnalysisPeriodBean

/**
 * 经期分析 - 经期天数柱状图：每个经期天数一根柱子，高度按该天数所占比例；上次经期的天数高亮。
 */
class BloodDaysBarChartView @JvmOverloads constructor(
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

    private var bars: List<AnalysisPeriodBean.DayValueBean> = emptyList()
    private var lastBloodDays = 0

    /** Shows the share of each bleeding length; the last period's length is highlighted. */
    fun setData(bean: AnalysisPeriodBean.BloodDaysBean?, lastBloodDays: Int) {
        bars = bean?.blood_lt_35 ?: bean?.blood_gt_35 ?: emptyList()
        this.lastBloodDays = lastBloodDays
        invalidate()
    }

    fun clear() {
        bars = emptyList()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize((140 * density).toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (bars.isEmpty()) return
        val max = bars.maxOf { it.`val` }.coerceAtLeast(0.01f)
        val chartHeight = height - paddingTop - paddingBottom - textPaint.textSize * 1.5f
        val slot = (width - paddingLeft - paddingRight).toFloat() / bars.size
        bars.forEachIndexed { i, bar ->
            val centerX = paddingLeft + slot * (i + 0.5f)
            val top = height - paddingBottom - chartHeight * bar.`val` / max
            canvas.drawRect(centerX - slot / 4, top, centerX + slot / 4, (height - paddingBottom).toFloat(),
                if (bar.day == lastBloodDays) lastBarPaint else barPaint)
            canvas.drawText("${bar.day}天", centerX, top - textPaint.textSize * 0.4f, textPaint)
        }
    }
}
