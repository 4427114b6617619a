package com.evnotra.crazy.ui.hcgtrend.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.util.StringUtils
import com.evnotra.crazy.databinding.HcgRecordItemViewBinding
import com.evnotra.crazy.databinding.HcgRecordSheetViewBinding

/**
 * The record sheet of one HCG test date: date and gestation week/day, one row each for hcg, P and
 * E2, the check result and the advice, with edit, save-photo and ask buttons below.
 */
class HcgRecordSheetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val binding = HcgRecordSheetViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Fills the sheet. With isExport the buttons are hidden, since the sheet is then drawn into a
     * picture rather than shown on screen.
     */
    fun setUiState(uiState: HcgRecordSheetUiState, isExport: Boolean = false) {
        binding.tvDate.text = uiState.date
        binding.tvWeekDay.isVisible = !uiState.weekDay.isNullOrEmpty()
        binding.tvWeekDay.text = uiState.weekDay

        setItem(binding.hrivHcg, uiState.hcg)
        setItem(binding.hrivP, uiState.p)
        setItem(binding.hrivE2, uiState.e2)

        // A null or empty result hides its label and tip with it; the advice block does the same.
        val hasResult = !uiState.checkResult.isNullOrEmpty()
        binding.tvCheckResultLabel.isVisible = hasResult
        binding.tvCheckResultTip.isVisible = hasResult
        binding.tvCheckResult.isVisible = hasResult
        binding.tvCheckResult.text = uiState.checkResult

        val hasAdvice = !uiState.advice.isNullOrEmpty()
        binding.tvAdviceLabel.isVisible = hasAdvice
        binding.tvAdviceTip.isVisible = hasAdvice
        binding.tvAdvice.isVisible = hasAdvice
        binding.tvAdvice.text = uiState.advice

        binding.tvEdit.isVisible = !isExport
        binding.tvSavePhoto.isVisible = !isExport
        binding.tvAsk.isVisible = !isExport
    }

    /** A null state hides the row, e.g. when that hormone was not tested on this date. */
    private fun setItem(itemView: HcgRecordItemView, state: ItemViewUiState?) {
        itemView.isVisible = state != null
        if (state == null) {
            return
        }
        val item = HcgRecordItemViewBinding.bind(itemView)
        val value = state.itemValue
        // Whole numbers show without a decimal part, e.g. 12.0 as "12".
        item.tvItemValue.text = if (value.toInt().toFloat() == value) value.toInt().toString() else StringUtils.formatFloat(value)
        item.tvItemUnit.text = state.unit
        item.tvItemLevel.isVisible = state.showLevelBtn && !state.levelResult.isNullOrEmpty()
        item.tvItemLevel.text = state.levelResult
        item.rangIndicator.isVisible = !state.barDatas.isNullOrEmpty()
        state.barDatas?.let { item.rangIndicator.setDataList(ArrayList(it)) }
        item.tvNormalRange.isVisible = state.isShowNormalRangeTxt
        item.tvNormalRange.text = state.normalRangeTxt
    }

    /**
     * What the sheet shows for one test date; a null hormone row is hidden, and so are an empty
     * week/day, result or advice.
     */
    data class HcgRecordSheetUiState(
        val date: String,
        val weekDay: String?,
        val hcg: ItemViewUiState?,
        val p: ItemViewUiState?,
        val e2: ItemViewUiState?,
        val checkResult: String?,
        val advice: String?,
    )
}
