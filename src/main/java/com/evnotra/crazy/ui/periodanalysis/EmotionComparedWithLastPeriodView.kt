package com.evnotra.crazy.ui.periodanalysis

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.evnotra.crazy.databinding.EmotionComparedWithLastPeriodViewBinding

/**
 * 经期分析 - 情绪与上次经期对比：本次记录的正面、负面情绪天数，以及比上次多或少几天。
 */
class EmotionComparedWithLastPeriodView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = EmotionComparedWithLastPeriodViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.tvComparedTitle.text = "与上次经期对比"
    }

    /** Day counts of this period and of the period before it. */
    @SuppressLint("SetTextI18n")
    fun setData(positiveDays: Int, negativeDays: Int, lastPositiveDays: Int, lastNegativeDays: Int) {
        binding.tvPositiveRecordDays.text = "正面情绪${positiveDays}天"
        binding.tvRecordNegativeDay.text = "负面情绪${negativeDays}天"
        binding.tvPositiveChange.text = changeText(positiveDays - lastPositiveDays)
        binding.tvNegativeChange.text = changeText(negativeDays - lastNegativeDays)
        // The arrow points up for more days and down for fewer; no change hides it.
        showChange(binding.ivPositiveChangeIcon, positiveDays - lastPositiveDays)
        showChange(binding.ivNegativeChangeIcon, negativeDays - lastNegativeDays)
    }

    private fun changeText(change: Int): String = when {
        change > 0 -> "比上次多${change}天"
        change < 0 -> "比上次少${-change}天"
        else -> "与上次持平"
    }

    private fun showChange(icon: android.widget.ImageView, change: Int) {
        icon.visibility = if (change == 0) GONE else VISIBLE
        icon.rotation = if (change < 0) 180f else 0f
    }
}
