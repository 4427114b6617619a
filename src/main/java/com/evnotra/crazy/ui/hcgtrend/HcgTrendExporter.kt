/*
 * Renders an hCG record sheet off-screen into a bitmap for export. exportBitmap inflates the
 * export layout with the given state, then measures it at the screen width with unbounded height
 * so the whole sheet fits. It then lays the sheet out at the origin and draws it. Measure and
 * layout must come first, because drawToBitmap rejects a view that has not been laid out.
 */
package com.evnotra.crazy.ui.hcgtrend

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.WorkerThread
import androidx.core.view.drawToBitmap
import com.evnotra.crazy.databinding.HcgTrendExportLayoutBinding
import com.evnotra.crazy.ui.hcgtrend.views.HcgRecordSheetView
import com.evnotra.lib.utilandview.utils.DensityUtil

object HcgTrendExporter {

    /**
     * 创建导出用的 HcgRecordSheetView 布局，并转为 bitmap
     */
    @WorkerThread
    fun exportBitmap(
        appContext: Context,
        uiState: HcgRecordSheetView.HcgRecordSheetUiState
    ): Bitmap {
        val view = createExportView(appContext, uiState)

        val widthSpec = View.MeasureSpec.makeMeasureSpec(DensityUtil.getScreenWidth(), View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.UNSPECIFIED

        view.measure(widthSpec, heightSpec)

        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        return view.drawToBitmap()
    }

    @WorkerThread
    private fun createExportView(
        appContext: Context,
        uiState: HcgRecordSheetView.HcgRecordSheetUiState
    ): View {
        val exportViewBinding = HcgTrendExportLayoutBinding.inflate(LayoutInflater.from(appContext))
        exportViewBinding.hrsvRecord.setUiState(uiState, true)
        return exportViewBinding.root
    }

}
