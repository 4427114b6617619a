/*
 * Shows how many temperature records fall inside the last known period, with a matching tip and a
 * duck image that rises as the count grows. The period's first and end dates are turned into
 * second timestamps, and the database count for that span drives all three outputs. If there is no
 * last period, a toast is shown and the dialog closes before any view is touched.
 */
package com.evnotra.crazy.ui.dialog

import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import app.util.ToastUtils
import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.TemperatureAnalysisDialogBinding
import com.evnotra.crazy.db.DbNormalUtils
import com.evnotra.crazy.utils.PeriodStateManager
import com.evnotra.lib.utilandview.utils.DensityUtil
import java.util.TimeZone
import kotlin.math.min

/**
 * des: 体温记录分析提示框
 */
class TemperatureAnalysisDialog : BaseDialogFragment<TemperatureAnalysisDialogBinding>() {

    companion object {

        @JvmStatic
        fun newInstance(): TemperatureAnalysisDialog = TemperatureAnalysisDialog()
    }

    override fun doBusiness() {
        val periodInfo = PeriodStateManager.getInstance().lastPeriodInfo
        // Returning here keeps the binding code below from running with no period to measure.
        if (periodInfo == null) {
            ToastUtils.postShowShort("周期不能为空")
            dismiss()
            return
        }
        val startTimestamp = periodInfo.firstDate.getMilliseconds(TimeZone.getDefault()) / 1000
        val endTimestamp = periodInfo.endDate.getMilliseconds(TimeZone.getDefault()) / 1000
        val recordDays = DbNormalUtils.getInstance(context).countTemperaturesInRange(
            startTimestamp, endTimestamp
        ).toInt()
        val encourageMsgArray = arrayOf<String?>(
            "保持好心情，很快会好孕的~", "加油，好孕在向你招手~", "爱笑的女孩孕气不会太差",
        )
        // Only exact counts of 1, 5 and 10, or 20 and above, get a tip. Any other count, including
        // 0 or 2 to 4, clears the text. The first encouragement can only appear through the random
        // pick.
        if (1 == recordDays) {
            binding.tvRecordTip.text = "多记录体温可提高分析准确性哦"
        } else if (5 == recordDays) {
            binding.tvRecordTip.text = encourageMsgArray[1]
        } else if (10 == recordDays) {
            binding.tvRecordTip.text = encourageMsgArray[2]
        } else if (20 <= recordDays) {
            binding.tvRecordTip.text = encourageMsgArray.random()
        } else {
            binding.tvRecordTip.text = ""
        }
        binding.tvRecordDays.setHtmlText(getString(R.string.record_temperature_days, recordDays.toString()))
        binding.ivDuck.updateLayoutParams<FrameLayout.LayoutParams> {
            // The duck's bottom margin is lowered by one twenty-fifth of 64dp for each day short
            // of 25. For example, 10 days gives 15 steps below the rest position, and 25 or more
            // days gives a margin of 0.
            bottomMargin = -(DensityUtil.dip2px(64f) / 25) * (25 - min(25, recordDays))
        }
        binding.tvOk.setOnClickListener { dismiss() }
    }
}
