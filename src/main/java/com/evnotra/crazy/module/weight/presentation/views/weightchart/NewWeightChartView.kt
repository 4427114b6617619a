/*
 * A horizontally scrolling chart container that turns touch drags past either edge into extra
 * start or end margin on the inner chart, revealing a side label as it grows. overScrollBy scales
 * each drag delta by half into that margin, clamped to the label's width, and shifts the label's
 * translationX to match. When the finger lifts, both margins animate back to zero and the labels
 * slide out. If a margin went beyond 0.8 of its label's width, onEdgeReachedCallback fires 300 ms
 * later with true for the start edge and false for the end edge. The remaining public methods pass
 * chart data and size straight to the inner chart view.
 */
package com.evnotra.crazy.module.weight.presentation.views.weightchart

import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.HorizontalScrollView
import androidx.core.view.doOnLayout
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import com.evnotra.crazy.databinding.NewWeightChartViewBinding
import chart.ChartLayer
import chart.XAxis

/**
 * 自定义支持边缘过度滚动(OverScroll)交互的折线图容器。
 * 针对文案标签（tv_start、tv_end）实现位移滑动与 Translation 动画，
 * 在滚动到达边缘（left==0 或 right==scrollRange）时，再继续推动会拉开图表边距并带出对应标签。
 */
class NewWeightChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HorizontalScrollView(context, attrs) {

    /**
     * Inflated without attaching, so init can add it with its own wrap-width, match-height params.
     */
    private val binding = NewWeightChartViewBinding.inflate(LayoutInflater.from(context), this, false)

    // 边距与标签宽度之比超过该值时触发边缘回调
    private val edgeThresholdRatio = 0.8

    // 过度滚动距离换算为边距的比例
    private val scrollToMarginScale = 0.5
    /**
     * Runs the delayed edge callbacks on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Both flags start false, so edge dragging does nothing until setEdgeOverScrollFlags enables
     * it.
     */
    private var startOverScrollEnabled: Boolean = false
    private var endOverScrollEnabled: Boolean = false

    init {
        // 关闭系统自带的越界效果，由边距与标签位移自行处理
        overScrollMode = OVER_SCROLL_NEVER
        isHorizontalScrollBarEnabled = false

        // 坐标容器宽度自适应、高度填满
        addView(binding.root, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))

        // 子View的 measuredWidth 在布局完成后才可用，所以延后进行初次标签位置约束
        doOnLayout {
            // 图表内层容器至少与本控件等宽
            binding.mainChartView.minimumWidth = measuredWidth

            // 两侧标签初始移出可见区域
            binding.tvStart.translationX = -binding.tvStart.measuredWidth.toFloat()
            // Labels begin one full width outside their laid-out spot; the consume methods cap
            // translationX at 0, so a label slides in no further than that spot.
            binding.tvEnd.translationX = binding.tvEnd.measuredWidth.toFloat()
        }
    }

    /**
     * 调整主图图表容器（左侧或右侧）的 Margin 给左右侧留出空余标签(tv_start/tv_end)的悬浮空间
     */
    fun setChartMargin(margin: Int, isStart: Boolean) {
        // Margins change only through this method; reassigning layoutParams below makes the new
        // margin take effect.
        val params = binding.mainChartView.layoutParams as LayoutParams
        if (isStart) {
            params.marginStart = margin
        } else {
            params.marginEnd = margin
        }
        binding.mainChartView.layoutParams = params
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Lifting the finger starts the bounce-back, then checks the margins to decide whether to
        // fire the edge callback.
        if (event.action == MotionEvent.ACTION_UP) {
            animateMarginsToZero()
            notifyEdgeReached()
        }
        return super.onTouchEvent(event)
    }

    override fun overScrollBy(
        deltaX: Int,
        deltaY: Int,
        scrollX: Int,
        scrollY: Int,
        scrollRangeX: Int,
        scrollRangeY: Int,
        maxOverScrollX: Int,
        maxOverScrollY: Int,
        isTouchEvent: Boolean
    ): Boolean {
        // Only drags move the margins; flings and programmatic scrolls pass straight to super.
        if (isTouchEvent) {
            // 向原点左侧推
            if (startOverScrollEnabled) {
                // With content narrower than the view, scrollRangeX is 0 and scrollX is 0, so a
                // left push (deltaX < 0) lands here, while a right push falls through to the end
                // branch.
                if (scrollX == 0 && (scrollRangeX > 0 || (deltaX < 0 && binding.mainChartView.marginEnd == 0))) {
                    consumeStartOverScroll(deltaX)
                    // Returning early keeps a start-edge drag from also changing the end margin.
                    return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent)
                } else if (binding.mainChartView.marginStart > 0) {
                    consumeStartOverScroll(deltaX)
                    return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent)
                }
            }

            // 向结尾处右侧推
            if (endOverScrollEnabled) {
                if (scrollX == scrollRangeX) {
                    consumeEndOverScroll(deltaX)
                } else if (binding.mainChartView.marginEnd > 0) {
                    consumeEndOverScroll(deltaX)
                }
            }
        }
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent)
    }

    var onEdgeReachedCallback: ((Boolean) -> Unit)? = null

    fun setEdgeOverScrollFlags(startEnabled: Boolean, endEnabled: Boolean) {
        startOverScrollEnabled = startEnabled
        endOverScrollEnabled = endEnabled
    }

    fun setChartBounds(startUnitCenter: Float, endUnitCenter: Float, mMinChartValue: Float, mMaxChartValue: Float) {
        binding.mainChartView.setChartBounds(startUnitCenter, endUnitCenter, mMinChartValue, mMaxChartValue)
    }

    fun notifyEdgeReached() {
        // The width check skips labels not yet measured and avoids dividing by zero; e.g. width
        // 100 and margin 85 gives 0.85, which triggers the callback.
        if (binding.tvStart.measuredWidth > 0 && binding.mainChartView.marginStart / binding.tvStart.measuredWidth.toFloat() > edgeThresholdRatio) {
            mainHandler.postDelayed({ onEdgeReachedCallback?.invoke(true) }, 300)
        }
        if (binding.tvEnd.measuredWidth > 0 && binding.mainChartView.marginEnd / binding.tvEnd.measuredWidth.toFloat() > edgeThresholdRatio) {
            mainHandler.postDelayed({ onEdgeReachedCallback?.invoke(false) }, 300)
        }
    }

    fun fullScrollToEdge(start: Boolean) {
        fullScroll(if (start) View.FOCUS_LEFT else View.FOCUS_RIGHT)
    }

    fun consumeEndOverScroll(deltaX: Int) {
        // toInt truncates toward zero, so a deltaX of 25 adds 12 and a deltaX of ±1 changes
        // nothing.
        val extraScroll = (deltaX * scrollToMarginScale).toInt()
        val marginVal = binding.mainChartView.marginEnd
        val expectMarginVal = (marginVal + extraScroll).coerceIn(0, binding.tvEnd.measuredWidth)
        setChartMargin(expectMarginVal, isStart = false)

        // The label starts at +width and moves left by the same step as the margin grows, stopping
        // at 0.
        binding.tvEnd.translationX = (binding.tvEnd.translationX - extraScroll).coerceAtLeast(0f)
    }

    fun consumeStartOverScroll(deltaX: Int) {
        val extraScroll = (deltaX * scrollToMarginScale).toInt()
        val marginVal = binding.mainChartView.marginStart
        // deltaX is negative when pushing past the start, so subtracting it grows the margin:
        // deltaX -20 adds 10.
        val expectMarginVal = (marginVal - extraScroll).coerceIn(0, binding.tvStart.measuredWidth)
        setChartMargin(expectMarginVal, isStart = true)
        binding.tvStart.translationX = (binding.tvStart.translationX - extraScroll).coerceAtMost(0f)
    }

    fun animateMarginsToZero() {
        // 左侧边距回弹到 0，标签随之向左移出
        val startAnimator = ValueAnimator.ofInt(binding.mainChartView.marginStart, 0)
        startAnimator.addUpdateListener { va ->
            val targetValue = (va.animatedValue as Int)
            setChartMargin(targetValue, isStart = true)
            // Keeps the label tied to the margin: width 100, margin 40 gives -60, and at margin 0
            // the label returns to its initial -width.
            binding.tvStart.translationX = (targetValue - binding.tvStart.measuredWidth).toFloat()
        }
        startAnimator.start()

        // 右侧边距回弹到 0，标签随之向右移出
        val endAnimator = ValueAnimator.ofInt(binding.mainChartView.marginEnd, 0)
        endAnimator.addUpdateListener { va ->
            val targetValue = (va.animatedValue as Int)
            setChartMargin(targetValue, isStart = false)
            // Mirror of the start side: width 100, margin 40 gives +60, and at margin 0 the label
            // is at +width.
            binding.tvEnd.translationX = (binding.tvEnd.measuredWidth - targetValue).toFloat()
        }
        endAnimator.start()
    }

    val viewSize: Size get() = binding.mainChartView.viewSize

    fun setCharts(charts: List<ChartLayer>) {
        binding.mainChartView.setCharts(charts)
    }

    fun setXAxis(xAxis: XAxis?) {
        binding.mainChartView.setXAxis(xAxis)
    }

    fun setXUnitSize(unitSize: Int) {
        binding.mainChartView.setXUnitSize(unitSize)
    }

    fun setValueRange(minValue: Float, maxValue: Float) {
        binding.mainChartView.setValueRange(minValue, maxValue)
    }
}
