package com.evnotra.crazy.ui.periodanalysis

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.evnotra.crazy.entity.AnalysisPeriodBean
import com.evnotra.crazy.entity.PeriodInfo

/**
 * 经期分析 - 经量：上次经期每天的经量柱子。没有经量记录时通知调用方(由它盖上遮罩)。
 */
class BloodVolumeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF6C9A") }
    private var values: List<AnalysisPeriodBean.DayValueBean> = emptyList()

    /** Daily volumes of the given period's bleeding days; onEmpty runs when none was recorded. */
    fun setData(dayValues: List<AnalysisPeriodBean.DayValueBean>?, period: PeriodInfo, onEmpty: () -> Unit) {
        values = dayValues.orEmpty().filter { it.day in 1..period.bloodDays }
        if (values.isEmpty()) onEmpty()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize((100 * density).toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (values.isEmpty()) return
        val max = values.maxOf { it.`val` }.coerceAtLeast(0.01f)
        val slot = (width - paddingLeft - paddingRight).toFloat() / values.size
        values.forEachIndexed { i, v ->
            val left = paddingLeft + slot * i + slot / 4
            val top = height - paddingBottom - (height - paddingTop - paddingBottom) * v.`val` / max
            canvas.drawRect(left, top, left + slot / 2, (height - paddingBottom).toFloat(), barPaint)
        }
    }
}
