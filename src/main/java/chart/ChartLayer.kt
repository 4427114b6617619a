package chart

import android.graphics.Canvas

/** One layer of a chart (a line, a band...) that draws itself through the chart's value-to-position mapper. */
interface ChartLayer {
    val chartName: String

    fun draw(canvas: Canvas, covert: ValuePositionMapper)
}
