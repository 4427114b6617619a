/*
 * Shows a full-width dialog pinned to the bottom of the screen where the user enters a weight for
 * a chosen date and saves it. showDialog passes the starting date through the arguments bundle and
 * keeps the dismiss callback in a field. doBusiness gives the date to InputWeightVModel,
 * subscribes to its state and event streams and wires the buttons. Day navigation and saving go
 * through the view model, which pushes back the date text, whether the date is today, the stored
 * weight, and one-off toast or dismiss events. Every dismissal then runs the callback.
 */
package com.evnotra.crazy.module.weight.presentation.main

import android.content.DialogInterface
import android.view.Gravity
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.InputWeightDialogBinding
import com.evnotra.crazy.ui.weight.WeightBatchRecordActivity
import com.evnotra.crazy.module.weight.presentation.main.viewmodel.InputWeightVModel
import com.evnotra.crazy.ui.dialog.BaseDialogFragment
import com.evnotra.crazy.utils.SPUtil
import com.evnotra.lib.utilandview.extension.observeData
import com.evnotra.lib.utilandview.extension.onClick
import com.evnotra.lib.utilandview.extension.showToast

/**
 * 输入体重的 Dialog
 *
 *<br></br>
 * 可以实现日期的切换，以及将数据保存到对应的日期上
 */
class InputWeightDialog : BaseDialogFragment<InputWeightDialogBinding>() {
    companion object {
        const val KEY_INIT_DATE = "key_init_date"

        @JvmStatic
        @JvmOverloads
        fun showDialog(
            fm: FragmentManager,
            date: Long? = null,
            callback: (() -> Unit)? = null
        ) {
            val dialog = InputWeightDialog()
            // A null date is stored as a null entry, which initDate later reads back as 0 through
            // getLong.
            dialog.arguments = bundleOf(KEY_INIT_DATE to date)
            dialog.dismissCallback = callback
            dialog.show(fm, "InputWeightDialog")
        }
    }

    override fun initWindow() {
        dialog?.window?.run {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            attributes = attributes.apply { gravity = Gravity.BOTTOM }
            // Asks for the soft keyboard to be shown whenever the dialog window gets input focus,
            // so typing can start at once.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
    }

    override fun initStyle() {
        setStyle(STYLE_NO_FRAME, R.style.Dialog_FullWidth)
    }

    private val viewModel: InputWeightVModel by lazy { ViewModelProvider(this).get(InputWeightVModel::class.java) }

    /**
     * It is set only by showDialog and invoked from onDismiss.
     */
    private var dismissCallback: (() -> Unit)? = null

    override fun doBusiness() {
        // The start date is handed to the view model before the observers attach and the buttons
        // are wired.
        initDate()
        initViewModel()

        binding.ivClose.onClick {
            dismissAllowingStateLoss()
        }
        binding.tvMore.onClick {
            WeightBatchRecordActivity.launch(requireContext())
        }
        binding.tvChangeUnit.onClick {
            binding.etInput.toggleUnit()
            // Stores the unit flag as it stands after each toggle, so SPUtil's isKgUnit matches
            // what etInput displays.
            SPUtil.getInstance().isKgUnit = binding.etInput.unitIsKg
        }
        binding.btnConfirm.onClick {
            submitWeight()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs for every dismissal path: the close button, the view model's Dismiss event, or
        // the system closing the dialog.
        dismissCallback?.invoke()
    }

    private fun initViewModel() {
        viewModel.dateState.observeData(this) {
            binding.run {
                tvDate.text = it.dateText
                // The next-day arrow is hidden on today's date, so the dialog offers no way to
                // step past today.
                ivNextDay.isVisible = !it.isToday
                // The input shows whatever weight the view model holds for the selected date after
                // each date change.
                etInput.setValue(it.weight)
            }
        }

        viewModel.event.observeData(this) {
            when (it) {
                is InputWeightVModel.ShowToast -> showToast(it.msg)
                InputWeightVModel.Dismiss -> dismissAllowingStateLoss()
            }
        }
    }

    private fun initDate() {
        // getLong returns 0 for the null entry, and the elvis only covers missing arguments, so 0L
        // is what reaches setInitDate when no date was given.
        viewModel.setInitDate(arguments?.getLong(KEY_INIT_DATE) ?: 0L)
        binding.ivNextDay.onClick {
            viewModel.nextDay(1)
        }
        binding.ivPreDay.onClick {
            viewModel.preDay(1)
        }
    }

    private fun submitWeight() {
        with(binding.etInput) {
            // Sends the entered value with the current unit flag; the outcome comes back through
            // the event stream as a toast or a dismiss.
            viewModel.saveWeight(value, unitIsKg)
        }
    }
}
