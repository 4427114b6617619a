package com.evnotra.crazy.ui.motherbabychange

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evnotra.crazy.R
import com.evnotra.crazy.db.Calendar
import com.evnotra.crazy.entity.MensesEmotionItem
import com.evnotra.crazy.entity.MensesEmotionPressureAnalysis
import com.evnotra.crazy.entity.MensesOtherSymptomTop
import com.evnotra.crazy.entity.MensesPressureItem
import com.evnotra.crazy.entity.MensesStomachAnalysis
import com.evnotra.crazy.entity.MensesStomachTop
import com.evnotra.crazy.entity.MensesVomitusAnalysis
import com.evnotra.crazy.entity.MensesVomitusDays
import com.evnotra.crazy.entity.MensesVomitusDaysForecast
import com.evnotra.crazy.entity.OtherSymptomAnalysis
import com.evnotra.crazy.entity.WeeklyChange
import com.evnotra.crazy.ui.motherbabychange.view.ChangeItemTableSubView
import com.evnotra.crazy.ui.motherbabychange.view.ChangeItemTableView
import com.evnotra.crazy.ui.motherbabychange.view.ChangeMotionPressureView
import com.evnotra.crazy.ui.motherbabychange.view.ChangeVomitusView
import com.evnotra.crazy.ui.motherbabychange.view.RingChartView
import kotlin.math.roundToInt
import com.evnotra.crazy.entity.WeeklyChangeClockIn
import com.evnotra.crazy.https.DialogErrorObserver
import com.evnotra.crazy.https.TServerImpl
import com.evnotra.crazy.utils.PeriodStateManager
import util.DateUtils

/**
 * One week page of the mother and baby change screen: loads that week's change content.
 */
class ChangeDetailViewModel(application: Application) : AndroidViewModel(application) {

    private var week = 0

    private val mutableChange = MutableLiveData<WeeklyChange>()

    val change: LiveData<WeeklyChange> get() = mutableChange

    fun init(week: Int) {
        this.week = week
    }

    /** The pregnancy week this page shows. */
    fun currentPregnancyWeek(): Int = week

    /** Loads the week's change again; the page rebinds when it arrives. */
    fun refreshPage() {
        TServerImpl.getWeeklyChange(week, pregnantMarkDate())
            .subscribe(object : DialogErrorObserver<WeeklyChange>() {
                override fun onNext(t: WeeklyChange) {
                    super.onNext(t)
                    mutableChange.value = t
                }
            })
    }

    /** Marks this week's change as read; the server answers with the updated readers. */
    fun clockIn() {
        val loaded = mutableChange.value ?: return
        TServerImpl.getWeeklyChangeClockIn(getApplication(), loaded.id, loaded.need_time, pregnantMarkDate())
            .subscribe(object : DialogErrorObserver<WeeklyChangeClockIn>() {
                override fun onNext(t: WeeklyChangeClockIn) {
                    super.onNext(t)
                    loaded.users_list = t.users_list
                    mutableChange.value = loaded
                }
            })
    }

    /** The day the pregnancy began, counted back from today's pregnancy day; empty when not pregnant. */
    private fun pregnantMarkDate(): String {
        val state = PeriodStateManager.getInstance().state ?: return ""
        if (!state.isPregnant) return ""
        return DateUtils.getJsonDate(state.date.minusDays(state.pregnantDay))
    }

    /** Whether the user holds the symptom analysis membership; without it the analysis cards are covered. */
    var analysisVip = false

    private fun coverRes() = if (analysisVip) 0 else R.drawable.ic_bbs_button_lock

    private fun percentText(percent: Double) = "${percent.roundToInt()}%"

    private fun otherSymptomItem(id: Int, text: CharSequence) = ChangeItemTableSubView.TableItem(
        Calendar.OTHER_SYMPTOM_ARRAY.getOrElse(id - 1) { "" }, text,
        Calendar.OTHER_SYMPTOM_ICON_ARRAY.getOrElse(id - 1) { 0 }
    )

    private fun stomachItem(id: Int, text: CharSequence) = ChangeItemTableSubView.TableItem(
        Calendar.stomachValue2Str(id), text, Calendar.stomachValue2Icon(id)
    )

    /** The women's most recorded other symptoms and stomach symptoms of this week, with the top one's analysis. */
    private fun topSymptomRows(
        otherTop: MensesOtherSymptomTop, stomachTop: MensesStomachTop,
        recordSymptom: List<OtherSymptomAnalysis>, stomachSymptom: List<MensesStomachAnalysis>, showGoRecord: Boolean
    ): Pair<ChangeItemTableSubView.SubUiState, ChangeItemTableSubView.SubUiState> {
        val topOther = otherTop.list.firstOrNull()?.menses_othersymptom
        val topStomach = stomachTop.list.firstOrNull()?.menses_stomach
        val otherAnalysis = recordSymptom.find { it.menses_othersymptom == topOther }
        val stomachAnalysis = stomachSymptom.find { it.menses_stomach == topStomach }
        return ChangeItemTableSubView.SubUiState(
            "其他症状", otherTop.list.take(3).map { otherSymptomItem(it.menses_othersymptom, percentText(it.total_percent)) },
            otherAnalysis?.content.orEmpty(), otherAnalysis?.reference.orEmpty(), showGoRecord
        ) to ChangeItemTableSubView.SubUiState(
            "肠胃症状", stomachTop.list.take(3).map { stomachItem(it.menses_stomach, percentText(it.total_percent)) },
            stomachAnalysis?.content.orEmpty(), stomachAnalysis?.reference.orEmpty(), showGoRecord
        )
    }

    /**
     * The user's own three most recorded symptoms this week (id to count, most first) above the
     * women's most recorded stomach symptoms.
     */
    fun buildRecordSymptom(
        top3RecordIdCount: List<Pair<Int, Int>>, otherTop: MensesOtherSymptomTop, stomachTop: MensesStomachTop,
        recordSymptom: List<OtherSymptomAnalysis>, stomachSymptom: List<MensesStomachAnalysis>
    ): ChangeItemTableView.ItemTableUiState {
        val rows = topSymptomRows(otherTop, stomachTop, recordSymptom, stomachSymptom, true)
        val analysis = recordSymptom.find { it.menses_othersymptom == top3RecordIdCount.firstOrNull()?.first }
        val mine = ChangeItemTableSubView.SubUiState(
            "我的记录", top3RecordIdCount.map { otherSymptomItem(it.first, "${it.second}次").copy(selected = true) },
            analysis?.content.orEmpty(), analysis?.reference.orEmpty(), top3RecordIdCount.isEmpty()
        )
        return ChangeItemTableView.ItemTableUiState("症状", mine, rows.second, coverRes())
    }

    private fun vomitusDays(records: List<Calendar>) = records.count { it.menses_vomitus > 0 }

    /** This week's vomiting days split by degree, against last week and the women's average. */
    fun buildVomitusItem(
        thisWeek: List<Calendar>, lastWeek: List<Calendar>, vomitusDays: MensesVomitusDays,
        vomitusSymptom: List<MensesVomitusAnalysis>
    ): ChangeVomitusView.VomitusUiState {
        val days = vomitusDays(thisWeek)
        val ring = Calendar.VOMITUS_ARRAY.indices.map { index ->
            RingChartView.RingData(RING_COLORS[index], if (days == 0) 0f else thisWeek.count { it.menses_vomitus == index + 1 }.toFloat() / days)
        }
        val severePercent = if (days == 0) 0.0 else thisWeek.count { it.menses_vomitus == 3 } * 100.0 / days
        val analysis = vomitusSymptom.find { severePercent in it.vomitus_severe_percent_min..it.vomitus_severe_percent_max }
        return ChangeVomitusView.VomitusUiState(
            "孕吐", "本周孕吐", "${days}天（上周${vomitusDays(lastWeek)}天）", ring.takeIf { days > 0 },
            "孕妈们本周平均孕吐${vomitusDays.days}天", analysis?.content.orEmpty(), analysis?.reference.orEmpty(),
            days == 0, coverRes()
        )
    }

    private fun pressureCounts(thisWeek: List<Calendar>, lastWeek: List<Calendar>, level: Int) =
        thisWeek.count { it.menses_pressure == level } to lastWeek.count { it.menses_pressure == level }

    /** This week's emotions as negative, calm and positive shares; pressure days against last week. */
    fun buildEmotionItem(
        thisWeek: List<Calendar>, lastWeek: List<Calendar>, emotionItem: MensesEmotionItem,
        pressureItem: MensesPressureItem, emotionPressureSymptom: List<MensesEmotionPressureAnalysis>
    ): ChangeMotionPressureView.MotionPressureUiState {
        val recorded = thisWeek.filter { it.menses_emotion > 0 }
        val neg = recorded.count { it.isNegEmotion }
        val ring = listOf(neg, recorded.count { it.isMidEmotion }, recorded.count { it.isPosEmotion })
            .mapIndexed { index, count -> RingChartView.RingData(RING_COLORS[index], count.toFloat() / maxOf(recorded.size, 1)) }
        val negPercent = if (recorded.isEmpty()) 0.0 else neg * 100.0 / recorded.size
        val pressureDays = thisWeek.count { it.menses_pressure == 3 }
        val analysis = emotionPressureSymptom.find {
            it.pressure_day == pressureDays && negPercent in it.neg_emotion_percent_min..it.neg_emotion_percent_max
        } ?: emotionPressureSymptom.find { negPercent in it.neg_emotion_percent_min..it.neg_emotion_percent_max }
        return ChangeMotionPressureView.MotionPressureUiState(
            "情绪与压力", "负面情绪占${negPercent.roundToInt()}%", ring.takeIf { recorded.isNotEmpty() },
            analysis?.content.orEmpty(), analysis?.reference.orEmpty(), recorded.isEmpty(),
            pressureCounts(thisWeek, lastWeek, 1), pressureCounts(thisWeek, lastWeek, 2),
            pressureCounts(thisWeek, lastWeek, 3), coverRes()
        )
    }

    /** The symptoms most women record in this week; go-record shows only while the user is in it. */
    fun buildForecastSymptom(
        otherTop: MensesOtherSymptomTop, stomachTop: MensesStomachTop, recordSymptom: List<OtherSymptomAnalysis>,
        stomachSymptom: List<MensesStomachAnalysis>, isPregnancyNow: Boolean
    ): ChangeItemTableView.ItemTableUiState {
        val rows = topSymptomRows(otherTop, stomachTop, recordSymptom, stomachSymptom, isPregnancyNow)
        return ChangeItemTableView.ItemTableUiState("症状", rows.first, rows.second)
    }

    /** The forecast vomiting of this week, as the women's share that vomit. */
    fun buildForecastVomitus(
        forecast: MensesVomitusDaysForecast, vomitusSymptom: List<MensesVomitusAnalysis>, isPregnancyNow: Boolean
    ): ChangeVomitusView.VomitusUiState {
        val share = (forecast.menses_vomitus_percent / 100).toFloat().coerceIn(0f, 1f)
        val analysis = vomitusSymptom.find { forecast.menses_vomitus_percent in it.vomitus_severe_percent_min..it.vomitus_severe_percent_max }
        return ChangeVomitusView.VomitusUiState(
            "孕吐", "孕吐预测", forecast.menses_vomitus_text,
            listOf(RingChartView.RingData(RING_COLORS[0], share), RingChartView.RingData(RING_COLORS[1], 1f - share)),
            percentText(forecast.menses_vomitus_percent), analysis?.content.orEmpty(), analysis?.reference.orEmpty(),
            isPregnancyNow
        )
    }

    /** The women's most recorded emotion this week, and how many record each pressure level. */
    fun buildForecastEmotion(
        emotionItem: MensesEmotionItem, pressureItem: MensesPressureItem, isPregnancyNow: Boolean
    ): ChangeMotionPressureView.MotionPressureUiState {
        val top = emotionItem.list.firstOrNull()
        fun pressure(level: Int) = pressureItem.list.find { it.menses_pressure == level }?.num ?: 0
        val total = maxOf(pressureItem.list.sumOf { it.num }, 1)
        return ChangeMotionPressureView.MotionPressureUiState(
            "情绪与压力", top?.let { "${Calendar.emotionValue2Str(it.menses_emotion)} ${percentText(it.total_percent)}" }.orEmpty(),
            emotionItem.list.take(RING_COLORS.size).mapIndexed { index, item ->
                RingChartView.RingData(RING_COLORS[index], (item.total_percent / 100).toFloat())
            },
            showGoRecord = isPregnancyNow,
            easyData = pressure(1) to total, liteData = pressure(2) to total, hardData = pressure(3) to total
        )
    }

    private companion object {
        val RING_COLORS = intArrayOf(0xFFFF86AA.toInt(), 0xFFFFC24B.toInt(), 0xFF7DC9FF.toInt())
    }
}
