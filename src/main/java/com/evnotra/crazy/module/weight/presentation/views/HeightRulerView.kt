/*
 * Draws a horizontally scrolling ruler from 10 to 250 with a fixed pointer at the centre and
 * reports the value under the pointer. The tick for value v sits at x = (v - minValue) * space +
 * scrollOffset + dragOffset, and onDraw and currentValue both use those two offsets. A drag
 * changes dragOffset live; on release it is folded into scrollOffset, clamped, snapped to a whole
 * tick, redrawn and reported through onValueCHanged.
 */
package com.evnotra.crazy.module.weight.presentation.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.widget.NestedScrollView
import com.evnotra.lib.utilandview.extension.dpToPx
import com.evnotra.lib.utilandview.extension.spToPx
import kotlin.math.abs

class HeightRulerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {
    /**
     * Called during a drag only while the value under the pointer is within 10–250, and again on
     * release with the snapped value.
     */
    var onValueCHanged: ((Int) -> Unit)? = null
    /**
     * Committed shift of the ruler in pixels; a larger value moves ticks right, so a smaller value
     * comes under the pointer.
     */
    private var scrollOffset = 0f
    /**
     * Shift of the drag in progress (x minus touch-down x); it is zero outside a drag.
     */
    private var dragOffset = 0f
    private var touchDownX = 0f
    private var touchDownY = 0f

    var parentScrollView: NestedScrollView? = null


    /**
     * Inverts the tick formula at x = width / 2 and truncates; with width 440 (space 20), setting
     * 60 gives scrollOffset 220 - 50 * 20 = -780, and reading gives (220 + 780) / 20 + 10 = 60.
     */
    var currentValue: Int
        set(value) {
            scrollOffset = (width / 2 - (value - minValue) * space)
            invalidate()
        }
        get() = (((width / 2 - scrollOffset - dragOffset) / space) + minValue).toInt()

    //最小值
    private val minValue = 10
    private val maxValue = 250
    /**
     * Twenty-two tick gaps per view width; lazy, so the width at first read is kept from then on.
     */
    private val space by lazy { width / 22f }

    private val rulerTop = dpToPx(10f)
    private val linePaint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = Color.parseColor("#D9D9D9")
            style = Paint.Style.STROKE
            strokeWidth = dpToPx(1f)
        }
    }

    private val textPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = Color.parseColor("#999999")
            style = Paint.Style.FILL
            textSize = spToPx(12f)
        }
    }

    private val rulerPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = Color.parseColor("#FF6C9A")
            strokeWidth = dpToPx(5f)
            strokeCap = Paint.Cap.ROUND
        }
    }

    /**
     * Steps through every value but draws only ticks whose x lies in [0, width); multiples of 5
     * get a 22 dp line with a centred label below, others a 12 dp line.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //画刻度，每5个刻度一个长刻度
        var lineCount = minValue
        while (lineCount <= maxValue) {
            var lineLayout = dpToPx(12f)//默认刻度高度
            val startLineY = rulerTop + dpToPx(5f)//起始顶部距离
            if (lineCount % 5 == 0) {

                lineLayout = dpToPx(22f)
                //画长线
                val tempX: Float = (lineCount - minValue) * space + dragOffset + scrollOffset
                if (tempX >= 0f && tempX < width) {
                    val rect = Rect()

                    val value = lineCount.toString()
                    textPaint.getTextBounds(value, 0, value.length, rect)

                    //长线底部到数字的距离
                    val marginBetweenLineAndText = dpToPx(10f)
                    // drawText places text by baseline, so this is the long tick's bottom plus a
                    // 10 dp gap plus the label height.
                    val bottomDistance =
                        startLineY + lineLayout + rect.height() + marginBetweenLineAndText
                    //长线底部往下移动，放置文字
                    canvas.drawText(
                        value,
                        tempX - rect.width() / 2f,
                        bottomDistance,
                        textPaint
                    )
                }
            }

            //长短刻度都画，根据值不同画不同长度的线
            val tempX = (lineCount - minValue) * space + dragOffset + scrollOffset
            if (tempX >= 0f && tempX < width) {
                canvas.drawLine(
                    tempX, startLineY, tempX, startLineY + lineLayout, linePaint
                )
            }
            if (lineCount == maxValue) {
                break
            }
            lineCount++
        }


        //指针线
        canvas.drawLine(
            (width / 2 - dpToPx(2f)), rulerTop, (width / 2 - dpToPx(2f)), rulerTop + dpToPx(31f), rulerPaint
        )
    }

    /**
     * Uses an exact size when given, otherwise the screen width and 60 dp of height rounded to the
     * nearest pixel.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val width = if (widthMode == MeasureSpec.EXACTLY) widthSize else {
            context.resources.displayMetrics.widthPixels
        }
        val height = if (heightMode == MeasureSpec.EXACTLY) heightSize else {
            (60 * context.resources.displayMetrics.density + 0.5).toInt()
        }
        setMeasuredDimension(width, height)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = event.x
                touchDownY = event.y
                // Stops the parent from taking the gesture before its direction is known.
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                // Re-checked on each move: once vertical travel exceeds horizontal travel the
                // parent may intercept again, so a vertical swipe still scrolls the page.
                parent.requestDisallowInterceptTouchEvent(
                    (abs(touchDownX - event.x) > abs(touchDownY - event.y))
                )
                dragOffset = event.x - touchDownX
                invalidate()
                val currentValue = currentValue
                if (currentValue < minValue || currentValue > maxValue) {
                    return true
                }
                onValueCHanged?.invoke(currentValue)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                scrollOffset = scrollOffset + dragOffset
                dragOffset = 0f

                //不能超出可滚动范围
                val min = width / 2f
                // min puts value 10 under the pointer, max puts value 250 there.
                val max = width / 2f - (maxValue - minValue) * space
                if (scrollOffset > min) {
                    scrollOffset = min
                } else if (scrollOffset < max) {
                    scrollOffset = max
                }

                //让最终的位置都嵌合到刻度
                if (scrollOffset % space != 0f) {
                    // Kotlin's remainder keeps the sign of scrollOffset, so this rounds toward
                    // zero on both sides: with space 20, -785 becomes -780 and 205 becomes 200.
                    scrollOffset -= scrollOffset % space
                }

                invalidate()
                onValueCHanged?.invoke(currentValue)
            }

        }//根据event 的改变去更新view 的状态
        return true
    }
}
