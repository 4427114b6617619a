/*
 * Draws a horizontally scrolling chart of one period, with one column per day: shaded bands for
 * the menstruation days and the ProStage.PaiLuan days, day numbers along the bottom, LH bars,
 * stacked symptom squares and a temperature line. The constructor posts loadDataAsync, which runs
 * loadData on an io scheduler. loadData fills the day-indexed fields and maps, precomputes the
 * temperature Path in pixels, reports the first day with data through onScrollOffset and then
 * requests a redraw. onDraw draws nothing until dataLoaded is set, and the three show flags,
 * changed through setDisplayOptions, pick which layers appear. Every layer turns day indexes into
 * columns through dayToX.
 */
package com.evnotra.crazy.ui.analysis

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.view.View

import androidx.core.content.ContextCompat

import com.evnotra.crazy.R
import com.evnotra.crazy.db.DbNormalUtils
import com.evnotra.crazy.db.Temperature
import com.evnotra.crazy.entity.PeriodInfoEx
import com.evnotra.crazy.entity.ProStage
import com.evnotra.crazy.utils.PeriodStateManager
import com.evnotra.lib.utilandview.ContextProvider
import com.evnotra.lib.utilandview.utils.DensityUtil

import util.DateUtils

import com.evnotra.crazy.utils.AsyncTaskChain

import io.reactivex.schedulers.Schedulers

import kotlin.math.max
import kotlin.math.min

@SuppressLint("ViewConstructor")
class TestAnalysisChartView(
    context: Context,
    var showLHBar: Boolean,
    var showSymptomRect: Boolean,
    var showTemperatureLine: Boolean,
    val period: PeriodInfoEx,
    var onScrollOffset: (Int) -> Unit = {}
) : View(context) {
    // All sizes are converted to pixels once, at construction, through dpToPx.
    private val topPadding = dpToPx(60f)
    private val leftPadding = dpToPx(37f)
    private val columnWidth = dpToPx(26f)
    private val bottomPadding = dpToPx(20f)
    private val lineStartX = dpToPx(45f)
    private val verticalPadding = dpToPx(16f)
    private val lhBarWidth = dpToPx(16f)
    private val symptomSize = dpToPx(10f)
    private val bottomOffset = dpToPx(16f)
    private val bottomGap = dpToPx(4f)
    // Shared paint that every setup* helper resets and reconfigures, so a paint returned by one
    // helper changes again on the next helper call that uses the default argument.
    private val paint = Paint()
    // Number of day columns that get labels; onMeasure also uses it to size the width.
    private var periodDays = 0

    private val temperaturePoints = mutableListOf<PointF>()
    // Holds the temperature points whose day also has an entry in dbUtil.sexesOrdered;
    // drawTemperatureLine matches these against temperaturePoints by coordinate equality.
    private val sexPoints = mutableListOf<PointF>()
    // Day indexes are 1-based, so day 1 is the period's first date; loadData sets this field to 1
    // and menstruationEnd to bloodDays.
    private var menstruationStart = 1
    private var menstruationEnd = 0
    // 0 means no ProStage.PaiLuan day has been found yet.
    private var ovulationStart = 0
    private var ovulationEnd = 0
    // First day with a temperature reading; this and the other *StartDay fields stay 0 when there
    // is no data and feed dispatchScrollOffset.
    private var temperatureStartDay = 0

    private val temperaturePath = Path()
    // Maps a day to the highest LH value recorded that day.
    private val lhValues = mutableMapOf<Int, Int>()
    // Maps a day to the colours of its symptom squares, drawn from the bottom up in list order.
    private val symptomColors = mutableMapOf<Int, List<Int>>()
    private var symptomStartDay = 0
    private var lhStartDay = 0
    private var dataLoaded = false

    init {
        periodDays = period.periodDays
        // Defers the load to the view's message queue instead of running it in the constructor.
        post {
            loadDataAsync(period)
        }
    }

    private fun setupFillPaint(paint: Paint = this.paint): Paint = paint.apply {
        reset()
        style = Paint.Style.FILL
        isAntiAlias = true
        color = ContextCompat.getColor(context, R.color.color_9466A4)
    }

    private fun setupWhitePaint(paint: Paint = this.paint): Paint = paint.apply {
        reset()
        style = Paint.Style.FILL
        isAntiAlias = true
        color = ContextCompat.getColor(context, R.color.color_white)
    }

    private fun setupLhPaint(paint: Paint = this.paint): Paint = paint.apply {
        reset()
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, R.color.color_FFB4CB)
    }

    private fun setupTextPaint(paint: Paint = this.paint): Paint = paint.apply {
        reset()
        textSize = spToPx(10f)
        color = ContextCompat.getColor(context, R.color.color_999999)
    }

    private fun setupDashedPaint(paint: Paint = this.paint): Paint = paint.apply {
        reset()
        style = Paint.Style.STROKE
        isAntiAlias = true
        strokeWidth = dpToPx(0.5f)
        color = ContextCompat.getColor(context, R.color.color_EAEAEA)
        pathEffect = DashPathEffect(floatArrayOf(dpToPx(3f), dpToPx(3f)), 0f)
    }

    private fun setupLinePaint(paint: Paint = this.paint): Paint = paint.apply {
        reset()
        color = ContextCompat.getColor(context, R.color.color_9466A4)
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = DensityUtil.dip2px(2f).toFloat()
    }

    // Unlike the other helpers, this sets only the colour, so the paint keeps the default fill
    // style with no anti-aliasing.
    private fun setupColorPaint(paint: Paint = this.paint, color: Int = ContextCompat.getColor(context, R.color.color_999999)): Paint =
        paint.apply {
            reset()
            this.color = color
        }

    // Zeroes the band bounds before the background load; loadData then fills them and the data on
    // an io thread.
    private fun loadDataAsync(period: PeriodInfoEx) {
        menstruationStart = 0
        menstruationEnd = 0
        ovulationStart = 0
        ovulationEnd = 0
        AsyncTaskChain.fromAction { this.loadData(period) }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    private fun loadData(period: PeriodInfoEx) {
        val dbUtil = DbNormalUtils.getInstance(context)
        // Both ends are epoch seconds, and every day index below is computed the same way: whole
        // days since startTimestamp, plus 1.
        val startTimestamp = DateUtils.toEpochSecondsOf(period.firstDate)
        val endTimestamp = DateUtils.toEpochSecondsOf(period.endDate)
        val dayInSeconds = 24 * 3600L

        menstruationStart = 1
        menstruationEnd = period.bloodDays

        var current = startTimestamp
        // Steps one day at a time through the period. Each day that PeriodStateManager reports as
        // ProStage.PaiLuan widens the ovulation range. For example, if days 13 to 15 match,
        // ovulationStart becomes 13 and ovulationEnd becomes 15.
        while (current <= endTimestamp) {
            if (ProStage.PaiLuan == PeriodStateManager.getInstance().getProStage(current)) {
                val day = ((current - startTimestamp).toInt() / dayInSeconds).toInt() + 1
                ovulationStart = if (ovulationStart == 0) day else min(ovulationStart, day)
                ovulationEnd = max(ovulationEnd, day)
            }
            current += dayInSeconds
        }
        buildTemperatureAndSexPoints(dbUtil, startTimestamp, endTimestamp)
        buildLhValues(dbUtil, startTimestamp, endTimestamp)
        buildSymptomColors(dbUtil, startTimestamp, endTimestamp)
        // Reports the scroll offset on the main thread once the start days are known.
        post { dispatchScrollOffset() }
        dataLoaded = true
        postInvalidate()
    }

    private fun buildTemperatureAndSexPoints(dbUtil: DbNormalUtils, theStart: Long, theEnd: Long) {
        temperaturePoints.clear()
        sexPoints.clear()
        // Sex records are keyed by their formatted local date, so a temperature reading counts as
        // a sex day when it falls on the same calendar date.
        val sexSet = dbUtil.sexesOrdered.map { DateUtils.formatDateYmd(DateUtils.fromSecondsLocal(it.date)) }.toHashSet()
        val dayInSeconds = 24 * 3600L
        val temperatures: List<Temperature> = dbUtil.getTemperaturesInRange(theStart, theEnd)
        temperatures.forEach {
            // A reading taken 2 days and a few hours after theStart gets index 3, because integer
            // division drops the hours.
            val index = ((it.date - theStart).toInt() / dayInSeconds).toInt() + 1
            val value = it.temperature.toFloat()
            // Pixel coordinates are fixed here, so the Y positions depend on the view height at
            // the time of loading.
            val x = dayToX(index)
            val y = temperatureToY(value)
            // The first reading starts the path and records temperatureStartDay; later readings
            // extend it with straight segments in database order.
            if (temperaturePoints.isEmpty()) {
                temperaturePath.moveTo(x, y)
                temperatureStartDay = index
            } else {
                temperaturePath.lineTo(x, y)
            }
            temperaturePoints.add(PointF(x, y))
            val formatDate = DateUtils.formatDateYmd(DateUtils.fromSecondsLocal(it.date.toLong()))
            if (sexSet.contains(formatDate)) {
                sexPoints.add(PointF(x, y))
            }
        }
    }

    private fun buildLhValues(dbUtil: DbNormalUtils, theStart: Long, theEnd: Long) {
        val dayInSeconds = 24 * 3600L
        lhValues.clear()
        // The query runs one extra day past theEnd. When several readings fall on the same day,
        // only the largest LH value is kept.
        dbUtil.getOvulationsBetween(theStart, theEnd + dayInSeconds)
            .forEach { ovu ->
                val index = ((ovu.date - theStart).toInt() / dayInSeconds).toInt() + 1
                val value = ovu.lhValue
                val cur = lhValues[index] ?: 0
                lhValues[index] = max(value, cur)
            }
        // lhStartDay becomes the smallest day key, for example 4 for the keys {9, 4, 12}; it stays
        // unchanged when there are no values.
        if (lhValues.isNotEmpty()) {
            var minKey = lhValues.keys.first()
            for (k in lhValues.keys) {
                if (minKey > k) minKey = k
            }
            lhStartDay = minKey
        }
    }

    private fun buildSymptomColors(dbUtil: DbNormalUtils, theStart: Long, theEnd: Long) {
        val dayInSeconds = 24 * 3600L
        // Keeps only the calendar entries that have at least one of the symptom codes 6, 7, 17 or
        // 20 in mensesBodySymptomList or a baidai_status of 5.
        val calendars = dbUtil.getCalendarsInRangeSimple(theStart, theEnd)
            .filter {
                it.baidai_status == 5 ||
                it.mensesBodySymptomList.contains(7) ||
                it.mensesBodySymptomList.contains(20) ||
                it.mensesBodySymptomList.contains(17) ||
                it.mensesBodySymptomList.contains(6)
            }
        // Each match adds one colour in a fixed order: 6, 17, 20, 7, then baidai_status. The first
        // colour in the list is drawn lowest. A later entry for the same day replaces the earlier
        // one.
        calendars.forEach { calendar ->
            val colors = mutableListOf<Int>()
            if (calendar.mensesBodySymptomList.contains(6)) {
                colors.add(ContextCompat.getColor(context, R.color.color_A594F8))
            }
            if (calendar.mensesBodySymptomList.contains(17)) {
                colors.add(ContextCompat.getColor(context, R.color.color_90CB6C))
            }
            if (calendar.mensesBodySymptomList.contains(20)) {
                colors.add(ContextCompat.getColor(context, R.color.color_FF6C9A))
            }
            if (calendar.mensesBodySymptomList.contains(7)) {
                colors.add(ContextCompat.getColor(context, R.color.color_46C6CE))
            }
            if (calendar.baidai_status == 5) {
                colors.add(ContextCompat.getColor(context, R.color.color_FFC83B))
            }
            val index = ((calendar.date - theStart).toInt() / dayInSeconds).toInt() + 1
            symptomColors[index] = colors
        }
        // symptomStartDay becomes the smallest day that has symptoms, found the same way as
        // lhStartDay.
        if (symptomColors.isNotEmpty()) {
            var minKey = symptomColors.keys.first()
            for (k in symptomColors.keys) {
                if (minKey > k) minKey = k
            }
            symptomStartDay = minKey
        }
    }

    // Returns the centre of a day's column. Day 1 sits half a column right of leftPadding, and
    // each later day adds one columnWidth.
    private fun dayToX(day: Int): Float = leftPadding + day * columnWidth - columnWidth / 2

    // Clamps the reading to 36–37.5, so a reading of 38 is drawn at 37.5. A reading of 36 sits at
    // toY(80), and 37.5 sits higher by (height − topPadding)/2 − verticalPadding, with linear
    // steps in between.
    private fun temperatureToY(temperature: Float): Float {
        val minTemp = 36f
        val maxTemp = 37.5f
        val clampedTemp = max(minTemp, min(maxTemp, temperature))
        return toY(80) - (clampedTemp - minTemp) * (((height - topPadding) / 2f - verticalPadding) / (maxTemp - minTemp))
    }

    // Both converters add 0.5 for rounding and use the density of ContextProvider.context rather
    // than the view's own context.
    private fun spToPx(sp: Float): Float = sp * ContextProvider.context.resources.displayMetrics.scaledDensity + 0.5f

    private fun dpToPx(dp: Float): Float = dp * ContextProvider.context.resources.displayMetrics.density + 0.5f

    // Y of an LH bar top; values above 5 rise linearly, 75 steps spanning the lower chart half
    private fun toY(lhValue: Int): Float {
        // LH values of 5 or less all sit at this baseline above the day labels. Each unit above 5
        // raises the top by 1/75 of the span, so a value of 80 reaches the full span.
        var y = height - bottomPadding - bottomGap - bottomOffset
        if (lhValue > 5) {
            y -= ((height - topPadding) / 2f + verticalPadding / 2f - bottomPadding - bottomGap - bottomOffset) / 75 * (lhValue - 5)
        }
        return y
    }

    // Takes the earliest start day among the layers that are shown and have data. For example, an
    // LH start of 5 and a temperature start of 3 give day 3 and an offset of 2 × columnWidth. With
    // no data the offset is −columnWidth.
    private fun dispatchScrollOffset() {
        val firstVisibleDay = listOf(
            if (showLHBar && lhStartDay > 0) lhStartDay else 0,
            if (showSymptomRect && symptomStartDay > 0) symptomStartDay else 0,
            if (showTemperatureLine && temperatureStartDay > 0) temperatureStartDay else 0,
        ).filter { it > 0 }.minOrNull() ?: 0

        onScrollOffset.invoke(((firstVisibleDay - 1) * columnWidth).toInt())
    }

    // Changing the flags only redraws the chart; the scroll offset is not sent again.
    fun setDisplayOptions(showLHBar: Boolean, showSymptomRect: Boolean, showTemperatureLine: Boolean) {
        this.showLHBar = showLHBar
        this.showSymptomRect = showSymptomRect
        this.showTemperatureLine = showTemperatureLine
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Before loadData finishes, the maps are empty or partly filled, so nothing is drawn.
        if (!dataLoaded) return
        drawPeriodBands(canvas)
        drawTemperatureGrid(canvas)
        drawDayLabels(canvas)
        if (showLHBar) drawLhBars(canvas)
        if (showSymptomRect) drawSymptomRects(canvas)
        if (showTemperatureLine) drawTemperatureLine(canvas)
    }

    private fun drawPeriodBands(canvas: Canvas) {
        // Each band runs from the centre of its first day to the centre of its last day, so a
        // single-day range has zero width and gets no label.
        val periodStartX = dayToX(menstruationStart)
        val periodEndX = dayToX(menstruationEnd)
        val rectF = RectF(periodStartX, 0f, periodEndX, height.toFloat() - bottomPadding)
        // Only the colour of the shared paint is set here, so the band keeps whatever other
        // settings the shared paint has when onDraw runs.
        paint.color = ContextCompat.getColor(context, R.color.color_FBF2F5)
        canvas.drawRect(rectF, paint)

        val ovuStartX = dayToX(ovulationStart)
        val ovuEndX = dayToX(ovulationEnd)
        val rectFOvulation = RectF(ovuStartX, 0f, ovuEndX, height.toFloat() - bottomPadding)
        paint.color = ContextCompat.getColor(context, R.color.color_F4F9ED)
        canvas.drawRect(rectFOvulation, paint)

        val labelPaint = setupTextPaint()
        labelPaint.color = ContextCompat.getColor(context, R.color.color_FF6C9A)
        labelPaint.textSize = spToPx(10f)

        val fm = labelPaint.fontMetrics
        val lineHeight = fm.bottom - fm.top

        // 文字 X 坐标（带 padding）
        val periodTextX = periodStartX + dpToPx(10f)
        val ovuTextX = ovuStartX + dpToPx(10f)

        // 月经期
        if (periodEndX > periodStartX) {
            val chars = "月经期".toCharArray()
            var y = 0f
            // The label is written vertically, one character per line, starting one line height
            // below the top.
            for (c in chars) {
                y += lineHeight
                canvas.drawText(c.toString(), periodTextX, y, labelPaint)
            }
        }

        // 排卵期
        if (ovuEndX > ovuStartX) {
            val chars = "排卵期".toCharArray()
            labelPaint.color = ContextCompat.getColor(context, R.color.color_8AD27D)
            var y = 0f
            for (c in chars) {
                y += lineHeight
                canvas.drawText(c.toString(), ovuTextX, y, labelPaint)
            }
        }
    }

    private fun drawTemperatureGrid(canvas: Canvas) {
        val gridPaint = setupDashedPaint()
        // 绘制虚线网格
        canvas.drawLine(lineStartX, temperatureToY(37.5f), width.toFloat(), temperatureToY(37.5f), gridPaint)
        canvas.drawLine(lineStartX, temperatureToY(37.0f), width.toFloat(), temperatureToY(37.0f), gridPaint)
        canvas.drawLine(lineStartX, temperatureToY(36.5f), width.toFloat(), temperatureToY(36.5f), gridPaint)
        canvas.drawLine(lineStartX, temperatureToY(36f), width.toFloat(), temperatureToY(36f), gridPaint)
    }

    private fun drawDayLabels(canvas: Canvas) {
        for (i in 1..periodDays) {
            val labelPaint = setupTextPaint()
            val text = i.toString()
            val textWidth = labelPaint.measureText(text)
            val x = dayToX(i)
            val fontMetrics = labelPaint.fontMetrics
            val fontHeight = fontMetrics.bottom - fontMetrics.top
            // Places the baseline so the text's font box is centred vertically within the
            // bottomPadding strip.
            val y = height - (bottomPadding - fontHeight) / 2 - fontMetrics.bottom
            canvas.drawText(text, x - textWidth / 2, y, labelPaint)
        }
    }

    private fun drawLhBars(canvas: Canvas) {
        val barPaint = setupLhPaint()
        val rect = RectF()
        val bottom = height - bottomPadding - bottomGap
        lhValues.forEach { (day, lh) ->
            val centerX = dayToX(day)
            rect.left = centerX - lhBarWidth / 2
            // The bar reaches 8dp above the LH height and ends bottomGap above the label strip.
            // Its corner radius equals its width, so the ends are fully rounded.
            rect.top = toY(lh) - dpToPx(8f)
            rect.right = rect.left + lhBarWidth
            rect.bottom = bottom
            canvas.drawRoundRect(rect, rect.width(), rect.width(), barPaint)
        }
    }

    private fun drawSymptomRects(canvas: Canvas) {
        symptomColors.forEach { (day, colors) ->
            val baseY = if (showLHBar && lhValues[day] != null) toY(lhValues[day]!!) - dpToPx(8f)
            else height - bottomPadding - bottomGap

            var offsetY = baseY
            val rect = RectF()
            val centerX = dayToX(day)

            colors.forEach { color ->
                rect.left = centerX - symptomSize / 2
                rect.right = rect.left + symptomSize
                rect.bottom = offsetY - dpToPx(2f)
                rect.top = rect.bottom - symptomSize
                canvas.drawRoundRect(rect, dpToPx(1f), dpToPx(1f), setupColorPaint(color = color))
                // Each square sits 2dp above the previous one.
                offsetY = rect.top
            }
        }
    }

    private fun drawTemperatureLine(canvas: Canvas) {
        val linePaint = setupLinePaint()
        canvas.drawPath(temperaturePath, linePaint)
        val pointSize = dpToPx(4f)
        val fillPaint = setupFillPaint()
        // The white paint is a separate Paint object because fillPaint is the shared one and the
        // two are used alternately in the loop.
        val whitePaint = setupWhitePaint(Paint())
        val iconSize = dpToPx(2f)
        temperaturePoints.forEach { point ->
            if (sexPoints.contains(point)) {
                drawIcon(canvas, R.drawable.bbt_icon_itcdone, point)
            } else {
                canvas.drawCircle(point.x, point.y, pointSize, fillPaint)
                canvas.drawCircle(point.x, point.y, iconSize, whitePaint)
            }
        }
    }

    private fun drawIcon(canvas: Canvas, iconRes: Int, point: PointF) {
        val drawable = ContextCompat.getDrawable(context, iconRes)
        drawable?.let {
            // Centres the drawable on the point at its intrinsic size; if the drawable cannot be
            // loaded, nothing is drawn.
            val left = (point.x - it.intrinsicWidth / 2.0).toInt()
            val top = (point.y - it.intrinsicHeight / 2.0).toInt()
            it.setBounds(left, top, left + it.intrinsicWidth, top + it.intrinsicHeight)
            it.draw(canvas)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Keeps the measured height but sets the width to at least 22 day columns plus two spare
        // columns. For example, 28 days give 30 columns and 10 days give 24.
        val dayCount = maxOf(periodDays, 22)
        val width = (leftPadding + (dayCount + 2) * columnWidth).toInt()
        setMeasuredDimension(width, measuredHeight)
    }
}
