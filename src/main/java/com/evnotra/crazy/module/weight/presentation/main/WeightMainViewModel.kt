package com.evnotra.crazy.module.weight.presentation.main

import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import chart.AreaChart
import chart.AxisLabel
import chart.ChartLayer
import chart.ChartType
import chart.DataPoint
import chart.LineChart
import chart.ValueRange
import chart.XAxis
import chartrange.ChartRange
import com.evnotra.crazy.db.Calendar
import com.evnotra.crazy.module.weight.data.InitPersonalRepository
import com.evnotra.crazy.module.weight.data.InitialWeightRepository
import com.evnotra.crazy.module.weight.data.WeightRepository
import com.evnotra.crazy.utils.PeriodStateManager
import com.evnotra.crazy.utils.PregnancyHelper
import com.evnotra.crazy.utils.SPUtil
import com.evnotra.crazy.utils.Tools
import kotlinx.coroutines.launch
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlin.math.max
import kotlin.math.min

/**
 * The weight home screen: the last weight with its BMI (or, in pregnancy, the weight gained and the
 * suggested weight for the week), and a scrollable chart of the records by day, week or month. The
 * chart shows a window of units ending at today; reaching its left edge loads an older page,
 * reaching its right edge a newer one.
 */
class WeightMainViewModel : ViewModel() {

    private val weightRepository: WeightRepository = WeightRepositoryProvider()
    private val initialWeightRepository: InitialWeightRepository = InitialWeightRepositoryProvider()
    private val initPersonalRepository: InitPersonalRepository = InitPersonalRepositoryProvider()

    internal val viewStateLiveData = MutableLiveData<WeightMainViewState>()
    internal val chartDataBundleLiveData = MutableLiveData<ChartDataBundleState>()
    internal val statusLiveData = MutableLiveData<WeightMainStatus>()

    val viewState: LiveData<WeightMainViewState> get() = viewStateLiveData
    val chartState: LiveData<ChartDataBundleState> get() = chartDataBundleLiveData
    val status: LiveData<WeightMainStatus> get() = statusLiveData

    private var chartType = ChartType.DAY

    /** The window of the chart, as unit indexes (days, weeks or months since the epoch). */
    private var windowStart = 0L
    private var windowEnd = 0L

    fun initData() {
        resetWindow()
        viewModelScope.launch {
            // Without a height the BMI and the suggestions can't be worked out: the setup screen opens.
            val personal = initPersonalRepository.getInitPersonal()
            if (personal == null || personal.height <= 0) {
                statusLiveData.value = WeightMainStatus.Idle
            } else {
                statusLiveData.value = WeightMainStatus.Loading
            }
        }
    }

    fun refresh() {
        viewModelScope.launch {
            refreshLastWeight()
            refreshChart(scrollToEnd = true)
        }
    }

    fun changeChartType(type: ChartType) {
        if (type == chartType) return
        chartType = type
        resetWindow()
        viewModelScope.launch { refreshChart(scrollToEnd = true) }
    }

    /** One page further into the past, if older records exist. */
    fun loadPrevious() {
        viewModelScope.launch {
            val early = weightRepository.getEarlyWeight() ?: return@launch
            if (unitOf(dayOf(early)) >= windowStart) return@launch
            windowStart -= pageSize()
            refreshChart(scrollToEnd = false)
        }
    }

    /** One page nearer to today, never past today. */
    fun loadNext() {
        val today = unitOf(LocalDate.now())
        if (windowEnd >= today) return
        windowEnd = min(today, windowEnd + pageSize())
        viewModelScope.launch { refreshChart(scrollToEnd = true) }
    }

    /** The reminder days changed: the notify text of the state follows them. */
    fun updateRemind() {
        val state = viewStateLiveData.value ?: return
        viewStateLiveData.value = state.copy(notifyText = notifyText())
    }

    private fun resetWindow() {
        windowEnd = unitOf(LocalDate.now())
        windowStart = windowEnd - pageSize() + 1
    }

    private fun pageSize(): Long = when (chartType) {
        ChartType.DAY -> 30
        ChartType.WEEK -> 26
        ChartType.MONTH -> 12
    }

    private fun unitOf(day: LocalDate): Long = when (chartType) {
        ChartType.DAY -> day.toEpochDay()
        ChartType.WEEK -> Math.floorDiv(day.toEpochDay() + 3, 7L) // weeks start on Monday
        ChartType.MONTH -> day.year * 12L + day.monthValue - 1
    }

    private fun firstDayOf(unit: Long): LocalDate = when (chartType) {
        ChartType.DAY -> LocalDate.ofEpochDay(unit)
        ChartType.WEEK -> LocalDate.ofEpochDay(unit * 7 - 3)
        ChartType.MONTH -> LocalDate.of((unit / 12).toInt(), (unit % 12).toInt() + 1, 1)
    }

    private fun dayOf(calendar: Calendar): LocalDate =
        Instant.ofEpochSecond(calendar.date.toLong()).atZone(ZoneId.systemDefault()).toLocalDate()

    private fun secondsOf(day: LocalDate): Long = day.atStartOfDay(ZoneId.systemDefault()).toEpochSecond()

    private fun isKg() = SPUtil.getInstance().isKgUnit

    private fun display(kg: Double): Double = Tools.round(1, if (isKg()) kg else Tools.kgToLb(kg))

    private fun unitText() = if (isKg()) "kg" else "lb"

    private fun pregnancyStart(): LocalDate? =
        PeriodStateManager.getPregnancyStartDate()?.let { LocalDate.of(it.year, it.month, it.day) }

    private fun notifyText(): String =
        if (SPUtil.getInstance().weightRemindDays.isNullOrEmpty()) "设置提醒" else "已开启提醒"

    private suspend fun refreshLastWeight() {
        val last = weightRepository.getAllWeights(true).firstOrNull()
        val heightM = (initPersonalRepository.getInitPersonal()?.height ?: 0.0) / 100.0
        val weight = last?.weight ?: 0.0
        val weightValue = if (last == null) "--" else display(weight).toString()
        val recordDate = if (last == null) "" else dayOf(last).format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        val pregnancyStart = pregnancyStart()
        if (pregnancyStart == null) {
            val bmi = if (heightM > 0 && weight > 0) Tools.round(1, weight / (heightM * heightM)) else 0.0
            val low = Tools.round(1, 18.5 * heightM * heightM)
            val high = Tools.round(1, 23.9 * heightM * heightM)
            RefreshLastWeightInOtherUpdate(
                model = this,
                weightValue = weightValue,
                weightUnit = unitText(),
                bmiResult = if (bmi > 0) bmiLevel(bmi) else null,
                recordDate = recordDate,
                lastWeight = last,
                bmiText = if (bmi > 0) bmi.toString() else "--",
                suggestValue = if (heightM > 0) "${display(low)}~${display(high)}${unitText()}" else "--",
                notifyText = notifyText(),
            ).update()
        } else {
            val before = initialWeightRepository.getInitialWeight()
            val days = ChronoUnit.DAYS.between(pregnancyStart, LocalDate.now()).toInt()
            val standard = if (before > 0 && heightM > 0) {
                before + standardGain(before / (heightM * heightM), days, isSingleFetus())
            } else 0.0
            RefreshLastWeightInPregnancyUpdate(
                model = this,
                weightValue = weightValue,
                weightUnit = unitText(),
                weightResult = if (standard > 0 && weight > 0) gainLevel(weight, standard) else null,
                recordDate = recordDate,
                lastWeight = last,
                bmiOrAddWeightValue = if (before > 0 && weight > 0) "${display(weight - before)}${unitText()}" else "--",
                pregnancyWeek = days / 7 + 1,
                suggestValue = if (standard > 0) "${display(standard - 2)}~${display(standard + 2)}${unitText()}" else "--",
                notifyText = notifyText(),
            ).update()
        }
    }

    private suspend fun refreshChart(scrollToEnd: Boolean) {
        val first = firstDayOf(windowStart)
        val last = firstDayOf(windowEnd + 1).minusDays(1)
        val records = weightRepository.queryBetweenTwoTimestampCalendarHasRecordWeight(secondsOf(first), secondsOf(last))
        // One point a unit: the mean of the unit's records.
        val points = records.groupBy { unitOf(dayOf(it)) }.toSortedMap().map { (unit, list) ->
            val value = display(list.sumOf { it.weight } / list.size).toFloat()
            DataPoint(unit.toFloat(), value, value.toString())
        }
        val charts = mutableListOf<ChartLayer>()
        var minValue = points.minOfOrNull { it.y } ?: Float.MAX_VALUE
        var maxValue = points.maxOfOrNull { it.y } ?: -Float.MAX_VALUE

        val pregnancyStart = pregnancyStart()
        if (pregnancyStart != null && chartType == ChartType.DAY) {
            val band = suggestBand(pregnancyStart)
            if (band.isNotEmpty()) {
                charts.add(AreaChart("suggest", band))
                minValue = min(minValue, band.minOf { it.min.y })
                maxValue = max(maxValue, band.maxOf { it.max.y })
            }
        }
        if (points.isNotEmpty()) {
            charts.add(LineChart("weight", points))
        }
        val early = weightRepository.getEarlyWeight()
        val startOverScroll = early != null && unitOf(dayOf(early)) < windowStart
        val endOverScroll = windowEnd < unitOf(LocalDate.now())
        val bundle = if (charts.isEmpty()) {
            ChartDataBundleState.empty(startOverScroll, endOverScroll).copy(
                xAxis = xAxis(),
                xRange = ChartRange(windowStart.toFloat(), windowEnd.toFloat()),
            )
        } else {
            ChartDataBundleState(
                charts = charts,
                xAxis = xAxis(),
                startOverScrollEnable = startOverScroll,
                endOverscrollEnable = endOverScroll,
                xRange = ChartRange(windowStart.toFloat(), windowEnd.toFloat()),
                yRange = ChartRange(minValue - 2, maxValue + 2),
                showLegend = charts.size > 1,
            )
        }
        if (pregnancyStart != null) {
            RefreshChartInPregnancyModelUpdate(this, bundle, scrollToEnd).update()
        } else {
            RefreshChartInOtherModelUpdate(this, bundle, scrollToEnd).update()
        }
    }

    private fun xAxis(): XAxis {
        val pattern = DateTimeFormatter.ofPattern(if (chartType == ChartType.MONTH) "yyyy\nM月" else "M/d")
        val labels = (windowStart..windowEnd).map { unit ->
            AxisLabel(unit.toFloat(), firstDayOf(unit).format(pattern))
        }
        return XAxis(labels)
    }

    /** The suggested weight (standard gain ±2 kg) for each day of the window within the pregnancy. */
    private suspend fun suggestBand(pregnancyStart: LocalDate): List<ValueRange> {
        val before = initialWeightRepository.getInitialWeight()
        val heightM = (initPersonalRepository.getInitPersonal()?.height ?: 0.0) / 100.0
        if (before <= 0 || heightM <= 0) return emptyList()
        val bmi = before / (heightM * heightM)
        val shift = GainToWeight(before)
        val single = isSingleFetus()
        return (windowStart..windowEnd).mapNotNull { unit ->
            val days = ChronoUnit.DAYS.between(pregnancyStart, LocalDate.ofEpochDay(unit)).toInt()
            if (days < 0) return@mapNotNull null
            val gain = standardGain(bmi, days, single).toFloat()
            val low = display(shift(gain - 2).toDouble()).toFloat()
            val high = display(shift(gain + 2).toDouble()).toFloat()
            ValueRange(DataPoint(unit.toFloat(), low), DataPoint(unit.toFloat(), high))
        }
    }

    // The fetus number is the chooser index: 0 single, 1 twins, 2 more.
    private fun isSingleFetus() = (PregnancyHelper.getPregnancy()?.fetus ?: 0) == 0

    private fun bmiLevel(bmi: Double): TextColorState {
        val level = (bmi * 10).toInt()
        return when {
            level < 185 -> TextColorState("偏瘦", Color.parseColor("#03A9F4"))
            level > 239 -> TextColorState("偏重", Color.parseColor("#F4511E"))
            else -> TextColorState("标准", Color.parseColor("#4CAF50"))
        }
    }

    private fun gainLevel(weight: Double, standard: Double): TextColorState {
        val diff = weight - standard
        return when {
            diff > 2 -> TextColorState("偏重", Color.parseColor("#F4511E"))
            diff < -2 -> TextColorState("偏瘦", Color.parseColor("#03A9F4"))
            else -> TextColorState("标准", Color.parseColor("#4CAF50"))
        }
    }

    /** Standard weight gain in kg after dayCount days of pregnancy, by the pre-pregnancy BMI. */
    private fun standardGain(bmi: Double, dayCount: Int, isSingleFetus: Boolean): Double {
        val level = (bmi * 10).toInt()
        val week = dayCount / 7
        val weeks = dayCount / 7.0
        val (early, endSingle, endMultiple) = when {
            level > 239 -> Triple(0.1, 7.5, 13.5)
            level < 185 -> Triple(0.2, 18.0, 24.0)
            else -> Triple(0.2, 12.5, 18.5)
        }
        val at12 = early * 10
        val end = if (isSingleFetus) endSingle else endMultiple
        val gain = when {
            week < 2 -> 0.0
            week < 12 -> (weeks - 2) * early
            week < 40 -> at12 + (end - at12) / (40 - 12) * (weeks - 12)
            else -> end
        }
        return Tools.round(1, gain)
    }
}
