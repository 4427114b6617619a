package com.evnotra.crazy.ui.periodanalysis

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.evnotra.crazy.databinding.PeriodInfoViewBinding
import com.evnotra.crazy.entity.PeriodInfoEx

/**
 * 一次经期的一行：起止日期、经期天数和周期天数。
 */
class PeriodInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = PeriodInfoViewBinding.inflate(LayoutInflater.from(context), this)

    /** layoutMode is the list's mode (0: history list); every mode shows the same row. */
    fun setData(period: PeriodInfoEx, layoutMode: Int) {
        binding.tvPeriodStartEndDate.text = "${period.firstDate.format("MM.DD")}-${period.endDate?.format("MM.DD") ?: ""}"
        binding.tvBloodDays.text = "经期${period.bloodDays}天"
        binding.tvPeriodBarLength.text = "周期${period.periodDays}天"
    }
}
