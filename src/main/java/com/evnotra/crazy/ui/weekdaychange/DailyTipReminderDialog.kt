/*
 * Lets the user pick a reminder time on a 24-hour picker, starting from the hour and minute passed
 * to show. The result is reported through a TimeSetCallback.
 */
package com.evnotra.crazy.ui.weekdaychange

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.DailyTipReminderDialogBinding
import com.evnotra.crazy.ui.dialog.BaseDialogFragment
import com.evnotra.lib.utilandview.extension.onClick

class DailyTipReminderDialog : BaseDialogFragment<DailyTipReminderDialogBinding>() {

    companion object {
        fun show(
            fm: FragmentManager,
            hour: Int,
            min: Int,
            onTimeSetCallback: TimeSetCallback
        ) {
            DailyTipReminderDialog().apply {
                arguments = bundleOf(KEY_HOUR to hour, KEY_MIN to min)
                callback = onTimeSetCallback
            }.show(fm, "DailyTipReminderDialog")
        }


        const val KEY_HOUR = "KEY_HOUR"
        const val KEY_MIN = "KEY_MIN"
    }


    var callback: TimeSetCallback? = null

    override fun initStyle() {
        setStyle(STYLE_NORMAL, R.style.DialogStyleThermometer_Transparent)
    }


    override fun doBusiness() {
        binding.tpPicker.setIs24Hour(true)
        // Missing arguments fall back to 00:00.
        binding.tpPicker.setInitTime(arguments?.getInt(KEY_HOUR) ?: 0, arguments?.getInt(KEY_MIN) ?: 0)
        binding.ivClose.onClick { dismiss() }
        // The close icon only dismisses, while this action also calls onCancel.
        binding.tvCloseReminder.onClick {
            dismiss()
            callback?.onCancel()
        }
        // Dismisses first, then reports the picked hour and minute to the callback, if one is set.
        binding.tvConfirm.onClick {
            dismiss()
            callback?.onTimeSet(binding.tpPicker.hour, binding.tpPicker.minute)
        }
    }

    /**
     * Implemented by the caller of show. onCancel fires only from the close-reminder action, never
     * from the close icon.
     */
    interface TimeSetCallback {
        fun onTimeSet(hour: Int, min: Int)
        fun onCancel()
    }
}
