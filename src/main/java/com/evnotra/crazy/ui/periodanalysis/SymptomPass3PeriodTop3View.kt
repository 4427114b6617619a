/*
 * Shows up to three symptom labels and a tip card inside a rounded layout built from an inflated
 * view binding. setData maps integer symptom codes to labels by array index, shows one label row
 * per code, and picks a random tip text. When the list is empty it shows the not-top view instead.
 * showFixedContent fills the same views with hard-coded sample labels and text. clear hides the
 * ranking and text views.
 */
package com.evnotra.crazy.ui.periodanalysis

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.evnotra.crazy.databinding.SymptomPass3PeriodTop3ViewBinding
import com.evnotra.lib.utilandview.view.roundview.BZRoundConstraintLayout

class SymptomPass3PeriodTop3View @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BZRoundConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The position in this array is the symptom code passed to setData, so index 0 is the first
     * entry and the order must not change. A code at or past the array size throws.
     */
    private val symptomNames = arrayOf(
        "无",
        "粉刺",
        "痘痘",
        "腰酸",
        "腰痛",
        "腹胀",
        "腹痛",
        "乳房胀痛",
        "腿酸",
        "头晕",
        "头痛",
        "食欲很好",
        "恶心",
        "没胃口",
        "便秘",
        "拉肚子",
        "失眠",
        "性欲旺盛",
        "性交疼痛",
        "性交出血",
        "异常出血"
    )
    /**
     * setData picks one entry at random on each call, so repeated calls can show different tips.
     */
    private val tipTexts = arrayOf(
        "PMS（经前综合症）往往都是可预测的模式复发。",
        "这些症状大概率会在你下次姨妈来潮之前出现。",
        "大多数女生的症状通常会在月经开始后四天内消失。",
        "如果出现相对严重的经前症状，并且影响到你的正常生活时，建议及时就诊。",
        "医学上，对于导致PMS（经前综合症）的确切原因尚不清楚，但是有几个因素是可能会导致这种情况发生的：1.激素的周期性变化；2.大脑中的化学变化；3.沮丧。",
        "培养有氧运动的习惯可以有效缓解PMS（经前综合症）带来的影响程度哦。",
        "建议放松疗法以帮助减轻 PMS 症状。放松疗法可能包括呼吸练习、冥想和瑜伽。按摩疗法是您可能想尝试的另一种放松疗法。",
        "建议吃健康、均衡的饮食——你可能会发现经常少食（每 2-3 小时）比每天吃 3 顿大餐更适合你。",
        "建议获得充足的睡眠——建议 7 到 8 小时，有规律的睡眠习惯——每天在同一时间起床和入睡，包括周末——可能有助于减轻情绪低落和疲劳。",
        "摄入膳食补充剂，如维生素B6、钙、维生素D和镁可能有助于缓解PMS（经前综合症）（请在医生指导下进行）。"
    )

    private val binding =
        SymptomPass3PeriodTop3ViewBinding.inflate(LayoutInflater.from(context), this)

    @SuppressLint("SetTextI18n")
    fun showFixedContent() {
        binding.llTop3.isVisible = true

        binding.tvTop1.isVisible = true
        binding.tvTop1.text = "粉刺"

        binding.tvTop2.isVisible = true
        binding.tvTop2.text = "腿酸"

        binding.tvTop3.isVisible = true
        binding.tvTop3.text = "拉肚子"

        binding.tvDesc.isVisible = true
        binding.tvDesc.text =
            "PMS（经前综合症）的发生均有一定的规律，这些症状大概率会在你下次姨妈来潮之前出现，如果出现相对严重的经前症状，并且影响到你的正常生活时，建议及时就诊"

        // Hides the empty-state view so it does not appear next to the sample content.
        binding.tvNotTop.isVisible = false
    }

    /**
     * Only the first three codes are used; extra entries are ignored. For example, listOf(2, 8)
     * shows tvTop1 and tvTop2 and hides tvTop3.
     */
    fun setData(top3: List<Int>) {
        binding.llTop3.isVisible = top3.isNotEmpty()

        val size = top3.size
        binding.tvTop1.isVisible = size > 0
        if (size > 0) {
            // Codes are used directly as indexes into symptomNames, with no range check.
            binding.tvTop1.text = symptomNames[top3[0]]
        }

        binding.tvTop2.isVisible = size > 1
        if (size > 1) {
            binding.tvTop2.text = symptomNames[top3[1]]
        }

        binding.tvTop3.isVisible = size > 2
        if (size > 2) {
            binding.tvTop3.text = symptomNames[top3[2]]
        }

        binding.tvDesc.isVisible = top3.isNotEmpty()
        // The text is set even when tvDesc is hidden for an empty list, so it is already filled in
        // if it is shown later.
        binding.tvDesc.text = tipTexts[tipTexts.indices.random()]
        binding.tvNotTop.isVisible = top3.isEmpty()
    }

    /** Hides the ranking while new data loads. */
    fun clear() {
        // Label rows and their texts are left as they are, so setData or showFixedContent must run
        // to show the ranking again.
        binding.llTop3.isVisible = false
        binding.tvDesc.isVisible = false
        binding.tvNotTop.isVisible = false
    }
}
