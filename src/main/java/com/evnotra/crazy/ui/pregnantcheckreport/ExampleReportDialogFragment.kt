/*
 * Bottom dialog that shows a sample report image, sizing the image view to a fixed fraction of the
 * screen height once the view is created.
 */
package com.evnotra.crazy.ui.pregnantcheckreport

import android.os.Bundle
import android.view.View
import androidx.core.view.updateLayoutParams
import com.evnotra.crazy.databinding.ExampleReportDialogBinding
import com.evnotra.crazy.ui.dialog.BaseBottomCloseDialogFragment
import com.evnotra.lib.utilandview.utils.DensityUtil

class ExampleReportDialogFragment : BaseBottomCloseDialogFragment<ExampleReportDialogBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val ivReport = binding.ivReport

        // Only the height is changed; the width stays as the layout sets it.
        ivReport.updateLayoutParams {
            this.height = ((DensityUtil.getScreenHeight()) * 0.7807882f).toInt()
        }
    }

}
