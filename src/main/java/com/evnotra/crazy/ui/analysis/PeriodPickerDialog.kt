/*
 * A bottom dialog that lets the user pick one period from PeriodStateManager's list. show sets the
 * preselected period and the callback on a new instance before showing it. onViewCreated then
 * binds the layout, fills the picker and applies the preselection. Confirm passes the item at the
 * picker's current position to the callback and dismisses the dialog, while cancel only dismisses
 * it.
 */
package com.evnotra.crazy.ui.analysis

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import util.DateUtils
import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.PeriodPickerDialogBinding
import com.evnotra.crazy.entity.PeriodInfoEx
import com.evnotra.crazy.ui.dialog.BaseBottomDialogFragment
import com.evnotra.crazy.utils.PeriodStateManager
import com.evnotra.lib.utilandview.utils.DensityUtil

/**
 * Description: 周期picker弹窗
 */
class PeriodPickerDialog : BaseBottomDialogFragment() {
    private var selectedPeriod: PeriodInfoEx? = null
    private var periodSelectedListener: ((PeriodInfoEx) -> Unit)? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.period_picker_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(PeriodPickerDialogBinding.bind(view)) {
            tvCancel.setOnClickListener { dismiss() }
            tvConfirm.setOnClickListener {
                // The cast assumes that every item passed to setData is a PeriodInfoEx.
                val info = npPeriods.getItem<Any>(npPeriods.currentPosition) as PeriodInfoEx
                periodSelectedListener?.invoke(info)
                dismiss()
            }
            // The same size is used for normal and selected text, so the selected row is not drawn
            // larger.
            val textSize = DensityUtil.sp2px(16f)
            npPeriods.setTextSize(textSize)
            npPeriods.setSelectedTextSize(textSize)
            npPeriods.setFormatter { formatPeriodItem(it) }
            npPeriods.setData(PeriodStateManager.getInstance().periodInfos)
            selectedPeriod?.let { npPeriods.setDefaultValue(it) }
        }
    }

    private fun formatPeriodItem(item: Any): String {
        val info = item as PeriodInfoEx
        // Each row shows the dash-formatted first date, then two hyphens, then 周期 followed by the
        // day count and 天.
        return "${DateUtils.formatDateDash(info.firstDate)}--周期${info.periodDays}天"
    }

    companion object {
        @JvmStatic
        fun show(fm: FragmentManager, ex: PeriodInfoEx? = null, listener: ((PeriodInfoEx) -> Unit)? = null) {
            PeriodPickerDialog().apply {
                selectedPeriod = ex
                periodSelectedListener = listener
            }.show(fm, "PeriodPickerDialog")
        }
    }
}
