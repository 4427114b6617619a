package com.evnotra.crazy.ui.periodanalysis

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.evnotra.crazy.databinding.EmotionAnalysisViewBinding
import com.evnotra.crazy.db.Calendar
import com.evnotra.crazy.db.DbNormalUtils
import com.evnotra.crazy.entity.PeriodInfoEx
import com.evnotra.crazy.utils.PeriodStateManager
import util.DateUtils

/**
 * 经期分析 - 情绪：上次经期最常记录的情绪、压力占比，以及与再前一次经期的对比。
 * Emotions 1..4 are negative, 5..6 neutral, 7..9 positive, as in the record analysis.
 */
class EmotionAnalysisView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = EmotionAnalysisViewBinding.inflate(LayoutInflater.from(context), this)

    var onClickPay: (() -> Unit)? = null

    fun setData(hasVipPrivilege: Boolean) {
        binding.analysisCoverView.setOnClickPay(onClickPay)
        if (!hasVipPrivilege) {
            binding.analysisCoverView.setup("升级会员查看 经期情绪分析", true, "from_period_analysis")
            binding.lastPeriodEmotionStateView.showPlaceholderData()
            binding.pressureAnalysisView.bindSample()
            binding.comparedWithLastPeriodView.setData(5, 2, 3, 4)
            return
        }
        binding.analysisCoverView.isVisible = false

        val periods = PeriodStateManager.getInstance().periodInfos
            .filter { it.firstDate != null && DateUtils.toSeconds(it.firstDate) <= DateUtils.nowSeconds() }
        val current = periods.lastOrNull() ?: return
        val previous = if (periods.size > 1) periods[periods.size - 2] else null

        val records = emotionRecords(current)
        val daysByEmotion = records.groupBy { it.menses_emotion }
            .mapValues { (_, list) -> list.map { current.getDayIndexInPeriod(it.date.toLong()) } }
        val top3 = daysByEmotion.entries.sortedByDescending { it.value.size }.take(3)
        val negative = daysOf(records, current, 1..4)
        val neutral = daysOf(records, current, 5..6)
        val positive = daysOf(records, current, 7..9)
        binding.lastPeriodEmotionStateView.updateEmotions(top3, negative, neutral, positive)
        binding.tvEmotion.text = when {
            records.isEmpty() -> "暂无情绪记录"
            positive.size >= negative.size && positive.size >= neutral.size -> "正面情绪为主"
            negative.size >= neutral.size -> "负面情绪为主"
            else -> "中性情绪为主"
        }

        val pressures = ArrayList(pressureRecords(current).map { it.menses_pressure })
        binding.pressureAnalysisView.bindPressure(pressures.groupingBy { it }.eachCount(), pressures)

        val previousRecords = if (previous != null) emotionRecords(previous) else emptyList()
        binding.comparedWithLastPeriodView.setData(
            positive.size, negative.size,
            previousRecords.count { it.menses_emotion in 7..9 },
            previousRecords.count { it.menses_emotion in 1..4 },
        )
    }

    private fun daysOf(records: List<Calendar>, period: PeriodInfoEx, range: IntRange): List<Int> =
        records.filter { it.menses_emotion in range }.map { period.getDayIndexInPeriod(it.date.toLong()) }

    private fun emotionRecords(period: PeriodInfoEx): List<Calendar> {
        val (start, end) = range(period)
        return DbNormalUtils.getInstance(context).getCalendarsInRangeMensesEmotion(start, end)
    }

    private fun pressureRecords(period: PeriodInfoEx): List<Calendar> {
        val (start, end) = range(period)
        return DbNormalUtils.getInstance(context).getCalendarsInRangePressure(start, end)
    }

    /** From the period's first day to its end, or to today while it lasts. */
    private fun range(period: PeriodInfoEx): Pair<Long, Long> {
        val start = DateUtils.toSeconds(period.firstDate).toLong()
        val now = DateUtils.nowSeconds()
        val end = period.endDate?.let { minOf(DateUtils.toSeconds(it).toLong(), now) } ?: now
        return start to end
    }
}
