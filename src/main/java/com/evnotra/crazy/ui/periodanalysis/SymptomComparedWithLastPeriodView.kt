package com.evnotra.crazy.ui.periodanalysis

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.evnotra.crazy.databinding.SymptomComparedWithLastPeriodViewBinding

/**
 * 经期分析 - 症状：本次与上次经期相比，记录症状的天数和症状个数及其变化。
 */
class SymptomComparedWithLastPeriodView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = SymptomComparedWithLastPeriodViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.tvComparedTitle.text = "与上次经期相比"
    }

    fun update(lastDays: Int, recordDays: Int, lastSymptomCount: Int, recordSymptomCount: Int) {
        binding.tvRecordDays.text = "${recordDays}天"
        binding.tvRecordCount.text = "${recordSymptomCount}个"
        binding.tvDaysChange.text = change(recordDays - lastDays, "天")
        binding.tvCountChange.text = change(recordSymptomCount - lastSymptomCount, "个")
    }

    private fun change(diff: Int, unit: String) = when {
        diff > 0 -> "增加$diff$unit"
        diff < 0 -> "减少${-diff}$unit"
        else -> "持平"
    }
}
