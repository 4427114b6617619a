/*
 * Bottom dialog offering two report types: tapping tvBchao passes true and tapping tvOther passes
 * false to onResult, then the dialog closes.
 */
package com.evnotra.crazy.ui.pregnantcheckreport

import android.os.Bundle
import android.view.View
import com.evnotra.crazy.databinding.ReportTypeDialogFragmentBinding
import com.evnotra.crazy.ui.dialog.BaseBottomCloseDialogFragment

class ReportTypeDialogFragment : BaseBottomCloseDialogFragment<ReportTypeDialogFragmentBinding>() {

    /**
     * May stay null, in which case a tap only dismisses the dialog.
     */
    var onResult: ((Boolean) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvBchao.setOnClickListener { onResult?.invoke(true);dismiss() }
        binding.tvOther.setOnClickListener { onResult?.invoke(false);dismiss() }
    }

}
