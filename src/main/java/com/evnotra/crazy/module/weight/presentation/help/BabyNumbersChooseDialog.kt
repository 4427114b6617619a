/*
 * Lets the user pick one of three options, as picker indexes 0 to 2, and reports the chosen index.
 * showChooser builds the dialog and sets the preselected index and the listener before showing it.
 * onViewCreated sets up the picker and then applies the preselection. Confirm dismisses first and
 * then passes the picker's current index to the listener, while cancel only dismisses.
 */
package com.evnotra.crazy.module.weight.presentation.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.evnotra.crazy.databinding.DBabyNumbersChooseBinding
import com.evnotra.crazy.ui.dialog.StyledDialogFragment
import com.evnotra.crazy.utils.Tools

/**
 * 期望怀孕胎儿数目选择Dialog
 */
class BabyNumbersChooseDialog : StyledDialogFragment() {

    companion object {
        @JvmStatic
        fun showChooser(fm: FragmentManager, value: Int, listener: NumberChooseListener?) {
            val dialog = BabyNumbersChooseDialog()
            dialog.selectedValue = value
            dialog.listener = listener
            Tools.showDialogFragment(fm, dialog, "BabyNumbersChooseDialog")
        }
    }

    interface NumberChooseListener {
        fun onNumberSelected(value: Int)
    }

    /**
     * A negative value means no preselection, so the picker keeps its default index 1; otherwise
     * it is expected to be 0, 1 or 2.
     */
    var selectedValue = -1
    var listener: NumberChooseListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return DBabyNumbersChooseBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = DBabyNumbersChooseBinding.bind(view)

        binding.myDatepicker.apply {
            displayedValues = arrayOf("单胞胎", "双胞胎", "多胞胎")
            maxValue = 2
            minValue = 0
            value = 1
        }
        // This runs after the range is set, so the saved index lands inside 0..2 rather than being
        // applied to an unconfigured picker.
        if (selectedValue >= 0) {
            binding.myDatepicker.value = selectedValue
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvConfig.setOnClickListener {
            dismiss()
            val value = binding.myDatepicker.value
            // The listener is nullable, so without one confirm simply closes the dialog.
            listener?.onNumberSelected(value)
        }
    }
}
