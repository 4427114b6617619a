/*
 * Draws a data series as a smoothed curve with an optional filled area, a dot at each point and
 * multi-line labels above the dots. Points are mapped to pixels through the ValuePositionMapper,
 * and the curve and fill paths are built once from them. One Paint is shared by every step, so
 * each step sets its own color and style. The order line-and-fill, points, labels decides what
 * covers what.
 */
package chart

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import com.evnotra.lib.utilandview.extension.dpToPx
import com.evnotra.lib.utilandview.extension.spToPx

class LineChart(chartName: String, dataSetList: List<DataPoint>) : ChartLayer {
    private var points: List<PointF>? = null
    override val chartName = chartName
    val dataSets = dataSetList
    val paint = Paint().apply {
        textAlign = Paint.Align.CENTER
        isAntiAlias = true
    }
    // 线条
    private val linePath = Path()
    private val fillPath = Path()
    private var fillArea = false

    var lineColor: Int = Color.parseColor("#666666")
    var textSize: Float = spToPx(10)
    var pointColor: Int = Color.parseColor("#FF6C9A")
    var lineWidth: Float = dpToPx(3).toFloat()
    var fillColor: Int = Color.parseColor("#1AFF6C9A")

    // 数据点
    var pointRadius = 10f

    var haloColor: Int = Color.WHITE
    var haloWidth: Float = 0f
        set(width) {
            field = width
        }

    var fill: Boolean
        get() = fillArea
        set(fill) {
            fillArea = fill
        }

    override fun draw(canvas: Canvas, covert: ValuePositionMapper) {
        val chartRect = covert.getRect()
        points = points ?: dataSets.map {
            covert.toPosition(it)
        }
        val points = points!!
        drawLineAndFill(canvas, points, chartRect.bottom)
        drawPoints(canvas, points)
        drawLabels(canvas, points)
    }

    private fun drawLabels(canvas: Canvas, positions: List<PointF>) {
        paint.color = lineColor
        paint.textSize = textSize
        // Labels are looked up by index, so positions must be in the same order as dataSets.
        positions.forEachIndexed { index, point ->
            val label = dataSets[index].getLabelText()
            if (!label.isNullOrEmpty()) {
                drawMultilineText(canvas, label, point.x, point.y)
            }
        }
    }

    /**
     * Lines are drawn bottom-up, with the last line one text size above the point and each earlier
     * line one text size higher. With textSize 30 at y = 200, a two-line label puts line two at
     * 170 and line one at 140.
     */
    private fun drawMultilineText(canvas: Canvas, text: String, x: Float, y: Float) {
        // 按换行符分割文本
        text.split("\n").reversed().forEachIndexed { index, line ->
            canvas.drawText(line, x, y-(paint.textSize*(index+1)), paint)
        }
    }

    private fun drawLineAndFill(
        canvas: Canvas,
        positions: List<PointF>,
        bottom: Int
    ) {
        if (positions.size < 2) return
        buildPaths(positions, bottom.toFloat())
        if (fillArea) {
            paint.color = fillColor
            paint.style = Paint.Style.FILL
            canvas.drawPath(fillPath, paint)
        }

        // The curve is stroked in pointColor; lineColor is only used for label text.
        paint.color = pointColor
        paint.strokeWidth = lineWidth
        paint.style = Paint.Style.STROKE
        canvas.drawPath(linePath, paint)
    }

    private fun drawPoints(canvas: Canvas, positions: List<PointF>) {
        paint.color = pointColor
        paint.style = Paint.Style.FILL
        // With a halo, a larger circle in haloColor is drawn first and the dot is drawn over it,
        // leaving a ring haloWidth wide.
        positions.forEach { point ->
            // 绘制光晕
            if (haloWidth > 0f) {
                paint.color = haloColor
                canvas.drawCircle(point.x, point.y, pointRadius + haloWidth, paint)
                paint.color = pointColor
            }
            canvas.drawCircle(point.x, point.y, pointRadius, paint)
        }
    }

    // 平滑曲线
    private fun buildPaths(positions: List<PointF>, bottom: Float) {
        // Paths are built only while empty, so they are made once from the first positions.
        if (linePath.isEmpty) {
            val cpList = smoothPoints(positions)
            val startPoint = positions.first()
            linePath.moveTo(startPoint.x, startPoint.y)
            // cpList holds two control points per segment, so pair i shapes the segment ending at
            // positions[i / 2 + 1].
            for (i in 0 until cpList.size step 2) {
                val cp1 = cpList[i]
                val cp2 = cpList[i + 1]
                val endPoint = positions[i / 2 + 1]
                linePath.cubicTo(cp1.x, cp1.y, cp2.x, cp2.y, endPoint.x, endPoint.y)
            }
        }
        // The fill copies the curve, drops from the last point to bottom, runs to the first
        // point's x, and closes back up to the start.
        if (fillArea && fillPath.isEmpty) {
            fillPath.set(linePath)
            fillPath.lineTo(positions.last().x, positions.last().y)
            fillPath.lineTo(positions.last().x, bottom)
            fillPath.lineTo(positions.first().x, bottom)
            fillPath.close()
        }
    }

    // 计算平滑点列表
    private fun smoothPoints(points: List<PointF>): List<PointF> {
        val result = mutableListOf<PointF>()
        if (points.size <= 1) return result

        val tension = 0.2f // 控制平滑度，0-1之间，越大越平滑

        for (i in points.indices) {
            when (i) {
                // End control points keep the point's own y, so the curve leaves and enters
                // horizontally.
                0 -> {
                    // 第一个点，只需要一个控制点
                    val current = points[i]
                    val next = points[i + 1]
                    result.add(PointF(current.x + (next.x - current.x) * tension, current.y))
                }

                points.lastIndex -> {
                    // 最后一个点，只需要一个控制点
                    val current = points[i]
                    val prev = points[i - 1]
                    result.add(PointF(current.x - (current.x - prev.x) * tension, current.y))
                }

                else -> {
                    // 中间点，需要两个控制点
                    val prev = points[i - 1]
                    val current = points[i]
                    val next = points[i + 1]

                    // Both middle control points lie on the line through current with the slope
                    // from prev to next, which gives a smooth join. For example, prev (0,0),
                    // current (10,10) and next (20,30) give k = 1.5 and b = -5, so cp1 = (8, 7)
                    // and cp2 = (12, 13).
                    val dx = next.x - prev.x
                    val dy = next.y - prev.y
                    val k = dy / dx
                    val b = current.y - k * current.x

                    // 左侧控制点
                    val cp1x = current.x - (current.x - prev.x) * tension
                    val cp1y = k * cp1x + b
                    result.add(PointF(cp1x, cp1y))

                    // 右侧控制点
                    val cp2x = current.x + (next.x - current.x) * tension
                    val cp2y = k * cp2x + b
                    result.add(PointF(cp2x, cp2y))
                }
            }
        }
        return result
    }
}
