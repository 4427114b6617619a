/*
 * Draws x-axis tick labels below a given top edge, centring each at the pixel x that
 * ValuePositionMapper gives for its value. Multi-line text stacks downwards with extra spacing
 * between lines. getHeight reports the space needed for two lines plus margin and spacing.
 */
package chart

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.annotation.ColorInt
import com.evnotra.lib.utilandview.extension.dpToPx
import com.evnotra.lib.utilandview.extension.spToPx
import kotlin.math.abs

class XAxis(dataSetList: List<AxisLabel>) {
    private val labels = dataSetList
    private val paint = Paint()
    private var textColor: Int = Color.parseColor("#C8C8C8")
    private var labelMargin: Int = dpToPx(8)
    private var lineSpacing = dpToPx(3)

    init {
        paint.textAlign = Paint.Align.CENTER
        paint.textSize = spToPx(10)

    }

    fun drawLabels(canvas: Canvas, covert: ValuePositionMapper, top: Int) {
        paint.color = textColor
        // Ticks with null or empty text are skipped, which is what makes the non-null assertion
        // below hold.
        labels
            .filter {
                !it.getLabelText().isNullOrEmpty()
            }
            .forEach {
                // Only x of the mapped point is used; the y of 0 is ignored.
                val x = covert.toPosition(
                    DataPoint(
                        it.getValueAsFloat(),
                        0f,
                    )
                ).x
                val y = top + labelMargin.toFloat()
                drawMultilineText(canvas, x, y, it.getLabelText()!!)
            }
    }

    /**
     * Line i has its baseline at y + textSize * (i + 1) + i * lineSpacing. For example, y 100,
     * textSize 30 and spacing 9 put the lines at 130 and 169.
     */
    private fun drawMultilineText(canvas: Canvas, x: Float, y: Float, text: String) {
        // 按换行符分割文本
        text.split("\n").forEachIndexed { index, line ->
            // 每行都加上额外的间距
            canvas.drawText(line, x, y + paint.textSize * (index + 1) + index * lineSpacing, paint)
        }
    }

    // 设置行间距的方法
    fun setLineSpacing(spacing: Int) {
        lineSpacing = spacing
    }

    fun getLabels(): List<AxisLabel> {
        return labels
    }

    /**
     * Two font line heights plus one margin and one spacing, matching a two-line label.
     */
    fun getHeight(): Int {
        return (paint.fontMetricsInt.run {
            descent + abs(ascent) + leading
        } * 2
                + labelMargin + lineSpacing
                )
    }

    fun getLabelMargin(): Int {
        return labelMargin
    }

    fun getLineSpacing(): Int {
        return lineSpacing
    }

    fun getPaint(): Paint {
        return paint
    }

    fun getTextColor(): Int {
        return textColor
    }

    fun setLabelMargin(margin: Int) {
        this.labelMargin = margin
    }

    fun setTextColor(@ColorInt color: Int) {
        this.textColor = color
    }

    fun setTextSize(size: Float) {
        this.paint.textSize = size
    }
}
