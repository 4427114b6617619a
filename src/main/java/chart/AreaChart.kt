/*
 * Fills a band between consecutive value ranges. Each adjacent pair of ranges becomes one
 * four-sided path: its top edge joins their upper bounds and its bottom edge runs back along their
 * lower bounds. The paths are mapped to pixels through the ValuePositionMapper on the first draw
 * and cached. Every draw fills them with the current color.
 */
package chart

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import androidx.annotation.ColorInt

class AreaChart(chartName: String, dataSetList: List<ValueRange>) : ChartLayer {
    override val chartName = chartName
    val dataSets = dataSetList
    private val paint = Paint().apply {
        style = Paint.Style.FILL
    }
    private var color: Int = Color.parseColor("#1AABA4FF")
    private var cachedPaths: List<Path>? = null

    override fun draw(canvas: Canvas, covert: ValuePositionMapper) {
        // At least two ranges are needed; n ranges give n - 1 quads.
        if (dataSets.size < 2) return
        // Index 0 has no predecessor and is dropped, so each remaining entry pairs a range with
        // the one before it; the result is cached and reused on later draws.
        val paths = cachedPaths ?: dataSets.mapIndexed { index, dataSet ->
            val prev = dataSets.getOrNull(index - 1)
            if (prev == null) null else prev to dataSet
        }.filterNotNull().map { (prev, curr) ->
            buildPath(prev to curr, covert)

        }.also { cachedPaths = it }

        paint.color = color
        paths.forEach { path ->
            canvas.drawPath(path, paint)
        }
    }

    private fun buildPath(pair: Pair<ValueRange, ValueRange>, covert: ValuePositionMapper): Path {
        val topStartPosition = covert.toPosition(pair.first.upperBound)
        val btmStartPosition = covert.toPosition(pair.first.lowerBound)
        val topEndPosition = covert.toPosition(pair.second.upperBound)
        val btmEndPosition = covert.toPosition(pair.second.lowerBound)
        return Path().apply {
            moveTo(topStartPosition.x, topStartPosition.y)
            lineTo(topEndPosition.x, topEndPosition.y)
            lineTo(btmEndPosition.x, btmEndPosition.y)
            lineTo(btmStartPosition.x, btmStartPosition.y)
            close()
        }
    }

    fun getColor(): Int = color

    fun setColor(@ColorInt newColor: Int) {
        color = newColor
    }
}
