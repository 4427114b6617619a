package com.evnotra.crazy.ui.periodanalysis

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.evnotra.crazy.databinding.SymptomLastPeriodTop3ViewBinding

/**
 * 经期分析 - 症状：上次经期记录最多的三个症状(症状代码同 SymptomPass3PeriodTop3View)。
 */
class SymptomLastPeriodTop3View @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = SymptomLastPeriodTop3ViewBinding.inflate(LayoutInflater.from(context), this)
    private val symptomNames = arrayOf("无", "粉刺", "痘痘", "腰酸", "腰痛", "腹胀", "腹痛", "乳房胀痛", "腿酸", "头晕",
        "头痛", "食欲很好", "恶心", "没胃口", "便秘", "拉肚子", "失眠", "性欲旺盛", "性交疼痛", "性交出血", "异常出血")

    init {
        binding.tvLastPeriod.text = "上次经期"
    }

    fun setData(top3: List<Int>) {
        listOf(binding.tvTop1, binding.tvTop2, binding.tvTop3).forEachIndexed { i, tv ->
            tv.isVisible = i < top3.size
            if (i < top3.size) tv.text = symptomNames[top3[i]]
        }
        binding.tvTopRecord.text = if (top3.isEmpty()) "上次经期没有记录症状" else "记录最多的症状"
    }

    fun clear() {
        listOf(binding.tvTop1, binding.tvTop2, binding.tvTop3).forEach { it.isVisible = false }
        binding.tvTopRecord.text = ""
    }
}
