/*
 * Draws a filled background circle with a segmented ring inside it, one rounded arc per entry,
 * starting at the top and running clockwise. Sizes and colour come from styleable attributes read
 * once in init. setData keeps only entries with a positive percent and redraws. onDraw turns the
 * ring thickness and the gap into degrees so that the segment caps and the gaps fit around the
 * circle.
 */
package com.evnotra.crazy.ui.motherbabychange.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.evnotra.crazy.R
import kotlin.jvm.JvmOverloads

@StabilityInferred(parameters = 0)
class RingChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private var ringData: List<RingData>? = null
    val paint = Paint().apply {
        isAntiAlias = true
    }

    var circleBgColor = Color.parseColor("#F4F4F4")
    var ringPadding = 4 //外圆与圆环的内边距
    var ringWidth = 20 //圆环厚度
    var dataGap = 2 //每一段圆环之间的间距宽度

    init {
        // Attributes are read by styleable index, and each default applies when the attribute is
        // absent.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.RingChartView)
        circleBgColor = attributes.getColor(0, Color.parseColor("#F4F4F4"))
        ringPadding = attributes.getDimensionPixelSize(2, 4)
        ringWidth = attributes.getDimensionPixelSize(3, 20)
        dataGap = attributes.getDimensionPixelSize(1, 2)
        attributes.recycle()
    }

    /**
     * 弧长换算成角度
     */
    fun arcLengthToAngle(arcLength: Int, radius: Float): Float {
        // Degrees equal arc length over radius times 180/π. For example, 20px on a radius of 100px
        // gives about 11.46 degrees.
        return (arcLength / Math.PI / radius * 180).toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //背景圆
        val radius = (width - paddingStart - paddingEnd) / 2F
        val centerX = width / 2F
        val centerY = height / 2F
        paint.color = circleBgColor
        paint.style = Paint.Style.FILL
        canvas.drawCircle(centerX, centerY, radius, paint)
        //圆环
        val ringRadius = radius - ringPadding - ringWidth / 2F
        val rectF = RectF(
            centerX - ringRadius, centerY - ringRadius, centerX + ringRadius, centerY + ringRadius
        )
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeWidth = ringWidth.toFloat()
        val ringWidthAngle = arcLengthToAngle(ringWidth, ringRadius)
        val dataGapAngle = arcLengthToAngle(dataGap, ringRadius)
        // Each round cap adds half a stroke at each end, so every segment reserves one ring width
        // plus one gap. With three segments at 11.46 and 1.15 degrees, 360 − 3 × 12.61 ≈ 322.2
        // degrees remain to share. One segment gets the full 360, and with no data only the
        // background is drawn.
        val totalCircleAngle =
            if (this.ringData?.size == 1) 360F else 360F - (
                    this.ringData?.size ?: 0
                    ) * (ringWidthAngle + dataGapAngle)
        var startAngle = 270F
        this.ringData?.forEach { ringData ->
            val sweepAngle = ringData.percent * totalCircleAngle
            paint.color = ringData.color
            canvas.drawArc(rectF, startAngle, sweepAngle, false, paint)
            startAngle += sweepAngle + ringWidthAngle + dataGapAngle
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // A width that is not exact falls back to DEFAULT_SIZE pixels. Height is ignored, so the
        // view is always square.
        val size = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            MeasureSpec.getSize(widthMeasureSpec)
        } else DEFAULT_SIZE
        setMeasuredDimension(size, size)
    }

    fun setData(data: List<RingData>) {
        this.ringData = data.filter { it.percent > 0F }
        invalidate()
    }

    @StabilityInferred(parameters = 0)
    data class RingData(val color: Int, val percent: Float)

    companion object {
        const val DEFAULT_SIZE = 200
    }
}
