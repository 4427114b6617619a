/*
 * Captures the fragment's chart view as a bitmap and hands it, with a label for the checked
 * chart-type radio button, to the fragment's view model for sharing.
 */
package com.evnotra.crazy.ui.pregnantcheckreport

import android.graphics.Bitmap
import androidx.core.view.drawToBitmap
import com.evnotra.crazy.R

class ChartBitmapAction constructor(
    private val fragment: AntenatalArchiveHomeFragment
) : Function0<Unit> {
    /**
     * 将当前图表截图，并附上所选指标的名称
     */
    override fun invoke() {
        val bitmap: Bitmap = fragment.binding.chartView.drawToBitmap()
        // Any other checked id, including none checked, gives an empty label.
        val name = when (fragment.binding.rgChartType.checkedRadioButtonId) {
            R.id.rbAC -> "腹围"
            R.id.rbBPD -> "双顶径"
            R.id.rbFL -> "股骨长"
            R.id.rbHC -> "头围"
            R.id.rbNICHD -> "胎儿估重"
            else -> ""
        }
        fragment.vm.shareChart(bitmap, name)
    }
}
