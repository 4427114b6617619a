/*
 * Shows a dialog for entering one day's body temperature; newInstance passes the analyser flag and
 * the timestamp as arguments. doBusiness reads them, labels the date, loads the stored value for
 * that timestamp into the input and ties the tip text and the confirm button to the input's
 * validity callback. Confirming stores the value in Celsius, clears the application's cached data,
 * calls onSubmitted and then dismisses. Each button logs an analytics event before it acts. An
 * optional ad image is shown when AdvertiseManager returns any ads.
 */
package com.evnotra.crazy.ui.dialog

import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import util.DateUtils
import com.evnotra.crazy.CrazyApplication
import com.evnotra.crazy.utils.ImageLoader
import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.TemperatureInputDialogBinding
import com.evnotra.crazy.db.DbNormalUtils
import com.evnotra.crazy.entity.Advertise
import com.evnotra.crazy.ui.other.activity.CommonActivity
import com.evnotra.crazy.ui.other.activity.NewHelpActivity
import com.evnotra.crazy.ui.temperature.TemperatureBatchRecordActivity
import com.evnotra.crazy.ui.temperature.TemperatureChartActivity
import com.evnotra.crazy.utils.AdvertiseManager
import com.evnotra.crazy.utils.AnalyticsEvents
import com.evnotra.crazy.utils.SPUtil
import com.evnotra.crazy.utils.Tools
import com.evnotra.crazy.utils.leancloud.SoftKeyboardUtil
import kotlin.jvm.JvmStatic

class TemperatureInputDialog : BaseDialogFragment<TemperatureInputDialogBinding>() {

    /**
     * Called by saveTemperature after the database write, before the dialog closes.
     */
    var onSubmitted: (() -> Unit)? = null
    var onUnitChanged: (() -> Unit)? = null

    private fun openHelp(view: View) {
        NewHelpActivity.launchTempHelp(requireContext(), true)
    }

    private fun onCloseClick(view: View) {
        AnalyticsEvents.logTemperatureConvenient("关闭")
        dismiss()
    }

    private fun onBatchRecordClick(view: View) {
        AnalyticsEvents.logTemperatureConvenient("批量记录")
        TemperatureBatchRecordActivity.launch(context, null)
        dismiss()
    }

    private fun onChangeUnitClick(view: View) {
        AnalyticsEvents.logTemperatureConvenient("切换单位")
        // Flips the input between Celsius and Fahrenheit, then notifies the host and rewrites the
        // range tip to match.
        binding.etInput.setDegreesCelsius(!binding.etInput.isDegreesCelsius())
        onUnitChanged?.invoke()
        binding.tvValidTip.text =
            if (binding.etInput.isDegreesCelsius()) "仅支持记录34℃~43℃的体温哦！" else "仅支持记录93.2℉~109.4℉的体温哦！"
    }

    private fun onConfirmClick(timestamp: Long, view: View) {
        AnalyticsEvents.logTemperatureConvenient("提交体温")
        // The value is saved before dismiss so the binding is still readable.
        saveTemperature(timestamp)
        dismiss()
    }

    private fun onAnalyserClick(view: View) {
        AnalyticsEvents.logTemperatureConvenient("体温分析")
        TemperatureChartActivity.launch(context)
        dismiss()
    }

    /**
     * Runs from a delayed post, so the isVisible check avoids touching views after the dialog has
     * closed; clearing the flag keeps the tip from showing again.
     */
    private fun hideTip() {
        if (isVisible) {
            SPUtil.setFirstRecordTemperature(false)
            binding.llTip.visibility = View.GONE
        }
    }

    private fun onAdClick(ad: List<Advertise>, view: View) {
        // Relies on the list being non-empty, which doBusiness checks before it attaches this
        // listener.
        CommonActivity.openUrl(requireContext(), ad.first().firstLinkUrl)
    }

    override fun initWindow() {
        dialog?.window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun initStyle() {
        setStyle(STYLE_NORMAL, R.style.DialogStyleThermometer_Transparent)
    }

    override fun onResume() {
        super.onResume()
        // The 300 ms delay lets the window settle before focus is requested;
        // focusInputAndShowKeyboard re-checks visibility because the dialog may have closed by
        // then.
        binding.etInput.postDelayed({ focusInputAndShowKeyboard() }, 300)
    }

    private fun focusInputAndShowKeyboard() {
        if (isVisible) {
            binding.etInput.editText.requestFocus()
            SoftKeyboardUtil.showSoftKeyboard(requireActivity(), binding.etInput.editText)
        }
    }

    override fun doBusiness() {
        val isNeedAnalyser = arguments?.getBoolean("isNeedAnalyser") ?: false
        // The fallback to today applies only when no arguments bundle is set; newInstance always
        // sets one.
        val timestamp = arguments?.getLong("timestamp") ?: DateUtils.todaySeconds()

        binding.tvDate.text = if (isNeedAnalyser) "今日体温" else DateUtils.formatInGmt8("MM月dd日", timestamp)
        binding.tvDate.setOnClickListener(::openHelp)
        binding.ivClose.setOnClickListener(::onCloseClick)
        binding.tvRecord.setOnClickListener(::onBatchRecordClick)
        binding.etInput.setDegreesCelsius(SPUtil.getInstance().isDegreesCelsius)
        binding.tvValidTip.text =
            if (binding.etInput.isDegreesCelsius()) "仅支持记录34℃~43℃的体温哦！" else "仅支持记录93.2℉~109.4℉的体温哦！"
        binding.tvChangeUnit.setOnClickListener(::onChangeUnitClick)
        // When the value is invalid, the range tip is shown and confirm is disabled; when it is
        // valid, the tip is hidden and confirm is enabled.
        binding.etInput.setOnValidCallback { isValid ->
            binding.tvValidTip.visibility = if (isValid) View.GONE else View.VISIBLE
            binding.btnConfirm.isEnabled = isValid
        }
        binding.etInput.setInitData(DbNormalUtils.getInstance(context).getTemperatureOrNew(timestamp).temperature)
        binding.btnConfirm.setOnClickListener { onConfirmClick(timestamp, it) }
        if (isNeedAnalyser) {
            binding.llToTemperatureAnalyser.setOnClickListener(::onAnalyserClick)
            // The first-record tip appears only while the stored flag is set, and hideTip removes
            // it after two seconds.
            binding.llTip.visibility = if (SPUtil.isFirstRecordTemperature()) View.VISIBLE else View.GONE
            if (binding.llTip.visibility == View.VISIBLE) {
                binding.llTip.postDelayed({ hideTip() }, 2000)
            }
        } else {
            binding.llToTemperatureAnalyser.visibility = View.GONE
            binding.llTip.visibility = View.GONE
        }

        // 广告
        val ad = AdvertiseManager.getInstance().getAdvertises("record_temperature", 0)
        // Visibility doubles as the non-empty check, so the first() calls below and in onAdClick
        // have an element.
        binding.ivAd.visibility = if (ad.isEmpty()) View.GONE else View.VISIBLE
        if (binding.ivAd.visibility == View.VISIBLE) {
            ImageLoader.with(binding.ivAd)
                .load(ad.first().firstAdImgUrl)
                .into(binding.ivAd)
            binding.ivAd.setOnClickListener { onAdClick(ad, it) }
        }
    }

    private fun saveTemperature(timestamp: Long) {
        // 存入数据库需要统一的是摄氏度
        val temperature = if (SPUtil.getInstance().isDegreesCelsius) {
            binding.etInput.resultValue
        } else {
            Tools.fahrenheitToCelsius(binding.etInput.resultValue)
        }
        DbNormalUtils.getInstance(context).updateTemperatureValue(timestamp, temperature)
        // Clears the application-wide cache right after the write.
        CrazyApplication.getInstance().setCachedData(null)
        SPUtil.setHasRecordTempBefore(true)
        onSubmitted?.invoke()
    }

    companion object {
        /**
         * JvmStatic lets Java callers use TemperatureInputDialog.newInstance without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance(isNeedAnalyser: Boolean, timestamp: Long): TemperatureInputDialog {
            return TemperatureInputDialog().apply {
                arguments = bundleOf(
                    "isNeedAnalyser" to isNeedAnalyser,
                    "timestamp" to timestamp,
                )
            }
        }
    }
}
