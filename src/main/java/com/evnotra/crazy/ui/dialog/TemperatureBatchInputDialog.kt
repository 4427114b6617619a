/*
 * Lets the user enter or edit the temperature stored for one day, given as a second timestamp,
 * with a unit toggle and validity feedback. The input starts from the stored value or a new
 * record's value. Saving writes a Celsius value and clears the app's cached data, so later reads
 * do not use stale values. The dialog cannot be cancelled, so it closes only through the confirm
 * or complete button, each of which saves first.
 */
package com.evnotra.crazy.ui.dialog

import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.evnotra.crazy.CrazyApplication
import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.TemperatureBatchInputDialogBinding
import com.evnotra.crazy.db.DbNormalUtils
import com.evnotra.crazy.utils.SPUtil
import com.evnotra.crazy.utils.Tools
import com.evnotra.crazy.utils.leancloud.SoftKeyboardUtil
import util.DateUtils

class TemperatureBatchInputDialog : BaseDialogFragment<TemperatureBatchInputDialogBinding>() {

    companion object {

        @JvmStatic
        fun newInstance(timestamp: Long, rightBtnText: String): TemperatureBatchInputDialog {
            val fragment = TemperatureBatchInputDialog()
            fragment.arguments = bundleOf(
                "timestamp" to timestamp,
                "rightBtnText" to rightBtnText
            )
            return fragment
        }
    }

    /**
     * Runs after a save from the confirm button, before the dialog is dismissed.
     */
    var onConfirm: (() -> Unit)? = null

    /**
     * Runs after the input's unit has been toggled.
     */
    var onUnitChanged: (() -> Unit)? = null

    /**
     * Runs after a save from the complete button, before the dialog is dismissed.
     */
    var onComplete: (() -> Unit)? = null

    override fun initStyle() {
        setStyle(0, R.style.DialogStyleThermometer_Transparent)
    }

    override fun initWindow() {
        dialog?.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun doBusiness() {
        isCancelable = false

        // Bundle.getLong returns 0 for a missing key, so the fallback to today applies only when
        // there are no arguments at all.
        val timestamp = arguments?.getLong("timestamp") ?: DateUtils.todaySeconds()
        binding.tvDate.text = DateUtils.formatInGmt8("yyyy年MM月dd日", timestamp)
        binding.btnConfirm.text = arguments?.getString("rightBtnText") ?: "保存"

        binding.etInput.setDegreesCelsius(SPUtil.getInstance().isDegreesCelsius)
        binding.tvValidTip.text = if (binding.etInput.isDegreesCelsius()) "仅支持记录34℃~43℃的体温哦！" else "仅支持记录93.2℉~109.4℉的体温哦！"

        binding.tvChangeUnit.setOnClickListener { onChangeUnitClick(it) }
        // A valid value hides the range tip and enables confirm. An invalid one shows the tip and
        // disables confirm.
        binding.etInput.setOnValidCallback {
            binding.tvValidTip.isVisible = !it
            binding.btnConfirm.isEnabled = it
        }
        binding.etInput.initData = DbNormalUtils.getInstance(context)
            .getTemperatureOrNew(timestamp)
            .temperature

        binding.btnConfirm.setOnClickListener { onConfirmClick(timestamp, it) }
        binding.tvComplete.setOnClickListener { onCompleteClick(timestamp, it) }
    }

    override fun onResume() {
        super.onResume()
        // Focus is requested 300 ms after resume, so the keyboard is opened only once the dialog
        // is on screen.
        binding.etInput.postDelayed({ focusInputAndShowKeyboard() }, 300)
    }

    private fun focusInputAndShowKeyboard() {
        // The dialog may already be hidden when the delayed call runs, so focusing and showing the
        // keyboard is skipped then.
        if (!isVisible) return
        binding.etInput.editText.requestFocus()
        SoftKeyboardUtil.showKeyboard(requireActivity(), binding.etInput.editText)
    }

    private fun onChangeUnitClick(view: View) {
        // Only the input's display unit is flipped here. The range tip is then reworded to match
        // it.
        binding.etInput.setDegreesCelsius(!binding.etInput.isDegreesCelsius())
        onUnitChanged?.invoke()
        binding.tvValidTip.text = if (binding.etInput.isDegreesCelsius()) "仅支持记录34℃~43℃的体温哦！" else "仅支持记录93.2℉~109.4℉的体温哦！"
    }

    /**
     * Saving and dismissing happen the same way for both buttons. Only the callback that is
     * invoked differs.
     */
    private fun onConfirmClick(timestamp: Long, view: View) {
        saveTemperature(timestamp)
        onConfirm?.invoke()
        dismiss()
    }

    private fun onCompleteClick(timestamp: Long, view: View) {
        saveTemperature(timestamp)
        onComplete?.invoke()
        dismiss()
    }

    private fun saveTemperature(timestamp: Long) {
        // The conversion choice is read from the stored unit preference at save time, not from the
        // input's current toggle state. A Fahrenheit value is converted, so the database always
        // receives Celsius.
        val temperatureValue = if (SPUtil.getInstance().isDegreesCelsius)
            binding.etInput.resultValue
        else
            Tools.fahrenheitToCelsius(binding.etInput.resultValue)
        DbNormalUtils.getInstance(context).updateTemperatureValue(timestamp, temperatureValue)
        // The cached period data is dropped, so later reads do not reuse values from before the write.
        CrazyApplication.getInstance().setCachedData(null)
    }
}
