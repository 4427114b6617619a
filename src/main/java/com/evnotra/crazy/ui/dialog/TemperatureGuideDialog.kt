/*
 * Shows a full-screen first-use guide for temperature recording and logs each user choice as an
 * analytics event. Record dismisses the guide and then runs the caller's onRecord callback. Help
 * opens the temperature help screen and leaves the guide open. Any touch on the root view logs a
 * close and dismisses the guide.
 */
package com.evnotra.crazy.ui.dialog

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import com.evnotra.crazy.databinding.TemperatureGuideDialogBinding
import com.evnotra.crazy.ui.base.FullScreenDialogFragment2
import com.evnotra.crazy.ui.other.activity.NewHelpActivity
import com.evnotra.crazy.utils.AnalyticsEvents

class TemperatureGuideDialog : FullScreenDialogFragment2<TemperatureGuideDialogBinding>() {

    companion object {

        @JvmStatic
        fun newInstance(): TemperatureGuideDialog {
            return TemperatureGuideDialog()
        }
    }

    var onRecord: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnRecord.setOnClickListener { onRecordClick(it) }
        binding.tvHelp.setOnClickListener { onHelpClick(it) }
        binding.root.setOnTouchListener { v, event -> onTouchDismiss(v, event) }
    }

    private fun onRecordClick(view: View) {
        AnalyticsEvents.logTemperatureNewbie("去试试")
        dismiss()
        // The callback runs after dismiss has been requested, so the caller can start recording
        // without the guide in the way.
        onRecord?.invoke()
    }

    private fun onHelpClick(view: View) {
        AnalyticsEvents.logTemperatureNewbie("什么是基础体温")
        // The guide is not dismissed here, so it is still showing when the user returns from help.
        NewHelpActivity.launchTempHelp(context, true)
    }

    private fun onTouchDismiss(view: View, event: MotionEvent): Boolean {
        AnalyticsEvents.logTemperatureNewbie("关闭")
        dismiss()
        // Returning true consumes the touch, so views behind the root do not receive it.
        return true
    }
}
