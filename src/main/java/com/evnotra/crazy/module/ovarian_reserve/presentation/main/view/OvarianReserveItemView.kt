package com.evnotra.crazy.module.ovarian_reserve.presentation.main.view

import android.content.Context
import android.content.Intent
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.evnotra.crazy.CrazyApplication
import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.OvarianReserveItemViewBinding
import com.evnotra.crazy.db.OvarianReserve
import com.evnotra.crazy.entity.ConfigEntry
import com.evnotra.crazy.entity.WeChatKefuEntity
import com.evnotra.crazy.ui.hormone.OvarianReserveModifyActivity
import com.evnotra.crazy.utils.AnalyzeResult
import com.evnotra.crazy.views.ChatLauncher
import com.evnotra.lib.utilandview.utils.NumberUtil
import util.DateUtils

/**
 * One AMH (ovarian reserve) report: date, value and level with its range bar, the analysis and
 * advice tabs, the note, and the edit, export, ask and hospital-guide buttons. In export mode the
 * buttons and tips are left out.
 */
class OvarianReserveItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val binding = OvarianReserveItemViewBinding.inflate(LayoutInflater.from(context), this)

    /** Called by the export button with the state shown. */
    var onExportClick: ((UiState) -> Unit)? = null

    init {
        binding.rgTab.setOnCheckedChangeListener { _, checkedId -> showTab(checkedId) }
    }

    fun setUiState(state: UiState) {
        val record = state.ovarianReserve
        val analyzeResult = record.analyzeResult

        binding.tvDate.text = DateUtils.formatTimestamp("yyyy年MM月dd日", record.date)
        // AMH counts as recorded only with both a non-zero value and a unit.
        val recorded = record.amh != 0f && !record.amh_unit.isNullOrEmpty()
        binding.tvValue.text = if (recorded) NumberUtil.formatFloat(record.amh) else "--"
        binding.tvUnit.text = if (recorded) record.amh_unit else ""

        // Level 0 shows the 范围 badge; low and high levels also show the warning and open the range
        // bar, which a tap on the level toggles.
        val level = analyzeResult.get(OvarianReserve.ITEM_AMH)
        val abnormal = !AnalyzeResult.isLevelNormalOrUnknown(level)
        binding.tvResult.text = if (level == 0) "范围" else AnalyzeResult.getHormoneLeverStr(level)
        binding.ivWaring.isVisible = abnormal
        binding.rivIndicator.setDataList(OvarianReserve.getAMHRange(record))
        binding.rivIndicator.isVisible = abnormal
        binding.tvResult.setOnClickListener {
            binding.rivIndicator.isVisible = !binding.rivIndicator.isVisible
        }

        binding.tvAnalysisContent.text =
            analyzeResult.suggestions.joinToString("\n", transform = OvarianReserveSuggestionIndent)
        binding.tvAdviceContent.text = state.bookGuideInfo
        // The guide text may hold a tappable booking link.
        binding.tvAdviceContent.movementMethod = LinkMovementMethod.getInstance()
        binding.rbAdvice.isVisible = !state.bookGuideInfo.isNullOrEmpty()
        if (state.bookGuideInfo.isNullOrEmpty()) {
            binding.rbAnalysis.isChecked = true
        }
        showTab(binding.rgTab.checkedRadioButtonId)

        binding.groupNote.isVisible = !record.remarks.isNullOrEmpty()
        binding.tvNoteContent.text = record.remarks

        setButtons(state)
    }

    private fun showTab(checkedId: Int) {
        val advice = checkedId == R.id.rbAdvice
        binding.tvAdviceContent.isVisible = advice
        binding.tvAnalysisContent.isVisible = !advice
    }

    private fun setButtons(state: UiState) {
        val onScreen = !state.isExport

        binding.ibEdit.isVisible = onScreen
        binding.ibEdit.setOnClickListener {
            val intent = Intent(context, OvarianReserveModifyActivity::class.java)
            intent.putExtra("key_item", state.ovarianReserve)
            intent.putExtra("item_position", state.position)
            context.startActivity(intent)
        }

        binding.tvExport.isVisible = onScreen
        binding.tvExport.setOnClickListener { onExportClick?.invoke(state) }

        // Asking goes to the customer-service link of this report type, once it has loaded.
        val kefu = state.kefu
        binding.tvAsk.isVisible = onScreen && kefu != null
        binding.tvAsk.setOnClickListener { kefu?.let { ChatLauncher.openLink(context, it.link) } }
        binding.tvPopTip.isVisible = onScreen && !kefu?.bubble_text.isNullOrEmpty()
        binding.tvPopTip.text = kefu?.bubble_text

        val guideBtn = state.guideBtn()
        binding.tvHospitalGuide.isVisible = onScreen && !guideBtn?.content.isNullOrEmpty()
        binding.tvHospitalGuide.text = guideBtn?.content
        binding.tvHospitalGuide.apply {
            val click = OvarianReserveGuideClick(this, state)
            setOnClickListener { click(this) }
        }
    }

    /**
     * One report and what is shown around it; kefu and bookGuideInfo stay null until loaded, which
     * hides the ask button and the advice tab.
     */
    data class UiState(
        val ovarianReserve: OvarianReserve,
        val position: Int,
        val kefu: WeChatKefuEntity? = null,
        val bookGuideInfo: CharSequence? = null,
        val isExport: Boolean = false,
    ) {
        /** The configured hospital-guide entry, null when the config has none. */
        fun guideBtn(): ConfigEntry.GuideBtn? = CrazyApplication.getInstance().configEntry?.guide_btn
    }
}
