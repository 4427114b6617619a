/*
 * A ReplacementSpan that draws its text unchanged and keeps mentionId attached, so the mentioned
 * range can be found by its span. Its width is the measured width of the text.
 */
package com.evnotra.crazy.utils.leancloud

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

class MentionSpan(val mentionId: String) : ReplacementSpan() {

    override fun getSize(
        paint: Paint, text: CharSequence,
        start: Int, end: Int, fm: Paint.FontMetricsInt?
    ): Int {
        // Copying the paint's font metrics keeps the line height the same as normal text. fm is
        // null when only the width is asked for.
        fm?.ascent = paint.fontMetricsInt.ascent
        fm?.bottom = paint.fontMetricsInt.bottom
        fm?.descent = paint.fontMetricsInt.descent
        fm?.leading = paint.fontMetricsInt.leading
        fm?.top = paint.fontMetricsInt.top
        // The width is rounded up, for example 30.2 becomes 31.
        return Math.ceil(paint.measureText(text, start, end).toDouble()).toInt()
    }

    override fun draw(
        canvas: Canvas, text: CharSequence,
        start: Int, end: Int, x: Float,
        top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        // The text is drawn at the baseline y with the given paint.
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
    }
}
