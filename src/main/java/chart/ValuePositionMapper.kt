package chart

import android.graphics.PointF
import android.graphics.Rect

/**
 * 数据映射到位置点，XY
 */
class ValuePositionMapper {

    // 数据范围
    private var maxX = 0f
    private var minX = 0f
    private var maxY = 0f
    private var minY = 0f

    //缩放比例
    private var xScale = 12f
    private var yScale = 12f

    // 坐标系矩形
    private val rect = Rect()

    /**
     * 设置数据全局最值
     * @param maxX max of the XValue
     * @param minX min of the XValue
     * @param maxY max of the YValue
     * @param minY min of the YValue
     */
    fun setRange(maxX: Float, minX: Float,maxY: Float, minY: Float) {
        this.maxX=maxX
        this.minX=minX
        this.maxY=maxY
        this.minY=minY
        // Both setRange and setRect refresh yScale, since it depends on the range and the rect
        // height.
        updateYScale()
    }

    /**
     * Copy the chart rect and update the YScale.
     */
    fun setRect(newRect: Rect) {
        this.rect.set(newRect)
        updateYScale()
    }

    /**
     * Convert position to value
     */
    fun toValue(point: PointF): DataPoint {
        // A zero scale maps the axis to 0 rather than dividing by zero.
        val x = if (xScale == 0f) 0f else (point.x - rect.left) / xScale + minX
        val y = if (yScale == 0f) 0f else (rect.bottom - point.y) / yScale + minY
        return DataPoint(x, y)
    }

    /**
     * Update the XScale.
     * @param xScale the scale of the X axis
     */
    fun setXScale(xScale: Float) {
        this.xScale = xScale
    }

    /**
     * The range of x for the chart.
     * This is not range start but the range size
     */
    fun getXRange() = maxX - minX

    /**
     * Update the YScale from the y range and the rect height.
     */
    fun updateYScale() {
        val yRange = maxY - minY
        // A flat y range gives scale 0, so every point lands on the rect bottom.
        if (yRange == 0f) {
            yScale = 0f
        } else {
            // Pixels per y unit; a rect 200 px high over a y range of 50 gives 4.
            yScale = rect.height() / yRange
        }

    }

    //以像素为单位
    fun getXScale(): Float {
        return xScale
    }

    /**
     * Convert value to position on screen
     */
    fun toPosition(value: DataPoint): PointF {
        // Example: left 10, minX 0, xScale 12 puts x = 3 at 46 px.
        val x = (rect.left + (value.getXValue() - minX) * xScale)
//        canvas坐标逻辑是反过来的，top，left为原点，y值增加往下走
        val y = (rect.bottom - (value.getYValue() - minY) * yScale)
        return PointF(x, y)
    }

    fun getRect(): Rect {
        // Returns the live rect, so changes by the caller alter later mappings.
        return this.rect
    }

}
