/*
 * Shows an hCG trend result card with a rate line, a level tag colored by its level code, and an
 * advice line. setData is the only method that fills in content, and each text part is hidden when
 * its text is null or empty. The card keeps fixed side and top padding. onMeasure passes the
 * height spec through a helper together with 119dp, and all width handling is left to
 * ConstraintLayout.
 */
package com.evnotra.crazy.ui.hcgtrend.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.evnotra.crazy.databinding.HcgTrendResultViewBinding
import com.evnotra.crazy.utils.AnalyzeResult
import com.evnotra.crazy.utils.extention.MeasureSpecUtils
import com.evnotra.lib.utilandview.utils.DensityUtil

class HcgTrendResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val binding = HcgTrendResultViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Padding is 20dp left and right, 23dp at the top and nothing at the bottom, converted to
        // pixels for the current screen density.
        setPadding(
            DensityUtil.dip2px(context, 20f),
            DensityUtil.dip2px(context, 23f),
            DensityUtil.dip2px(context, 20f),
            0
        )
    }

    fun getLevelColor(levelValue: Int): Int {
        // Level codes map in groups to four colors; for example, level 7 gives #FFAC7A and level 2
        // gives #18AAF3. Any code not listed, including 0 or a negative number, falls back to
        // white.
        val colorStr = when (levelValue) {
            1, 6, 16 -> {
                "#5CD948"
            }
            2, 8, 9, 12, 13, 15, 17 -> {
                "#18AAF3"
            }
            3, 4, 5, 10, 11, 14 -> {
                "#FF7EA6"
            }
            7 -> {
                "#FFAC7A"
            }
            else -> {
                "#FFFFFF"
            }
        }
        return Color.parseColor(colorStr)
    }

    /**
     * 需要确保高度是119dp
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightMeasureSpecNew = MeasureSpecUtils.ensureExactSpec(
            heightMeasureSpec,
            DensityUtil.dip2px(context, 119f)
        )
        super.onMeasure(widthMeasureSpec, heightMeasureSpecNew)
    }

    fun setData(uiState: HcgTrendResultUiState) {
        binding.tvHcgPercent.isVisible = !uiState.rateStr.isNullOrEmpty()
        binding.tvHcgPercent.text = uiState.rateStr

        // The tag's background color is set even when levelStr is empty and the tag is hidden.
        val levelStr = AnalyzeResult.getHormoneLeverStr(uiState.level)
        val color = getLevelColor(uiState.level)
        binding.tvHcgLevel.isVisible = levelStr.isNotEmpty()
        binding.tvHcgLevel.text = levelStr
        binding.tvHcgLevel.setBackgroundColor(color)

        binding.tvHcgAdv.isVisible = !uiState.adv.isNullOrEmpty()
        binding.tvHcgAdv.text = uiState.adv
    }

}
