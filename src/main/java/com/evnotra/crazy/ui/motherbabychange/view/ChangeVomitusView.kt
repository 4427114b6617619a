package com.evnotra.crazy.ui.motherbabychange.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.ChangeVomitusViewBinding
import com.evnotra.crazy.ui.motherbabychange.MotherBabyChangeListener
import com.evnotra.lib.utilandview.extension.onClick

/**
 * 孕吐 View: the week's vomiting days as a ring, with the result, sample count and analysis.
 */
class ChangeVomitusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = ChangeVomitusViewBinding.inflate(LayoutInflater.from(context), this)

    var goRecordClickCallback: (() -> Unit)? = null

    var buyVipCallback: (() -> Unit)? = null

    data class VomitusUiState(
        val title: CharSequence,
        val label: CharSequence,
        val result: CharSequence,
        /** 圆环数据，为空时显示添加图标 */
        val charData: List<RingChartView.RingData>? = null,
        /** 样本数说明，为空时隐藏 */
        val sampleCount: CharSequence = "",
        val analysis: String = "",
        val refer: String = "",
        val showGoRecord: Boolean = false,
        /** 非 VIP 遮罩图，为 0 时不显示遮罩 */
        val noVipCoverRes: Int = 0,
    ) : MotherBabyChangeListener

    init {
        setBackgroundResource(R.drawable.bg_white_box_r10)
        binding.tvGoRecord.onClick { goRecordClickCallback?.invoke() }
        binding.ivAdd.onClick { binding.tvGoRecord.performClick() }
        binding.ivNoVipCover.onClick { buyVipCallback?.invoke() }
    }

    fun setData(data: VomitusUiState) {
        binding.ivNoVipCover.setImageResource(data.noVipCoverRes)
        binding.ivNoVipCover.isVisible = data.noVipCoverRes != 0
        binding.flChart.isVisible = !binding.ivNoVipCover.isVisible
        binding.tvTitle.text = data.title
        binding.tvLabel.text = data.label
        binding.tvResult.text = data.result
        val chartList = data.charData
        binding.rcv2.isVisible = !chartList.isNullOrEmpty()
        binding.llChartSample.isVisible = binding.rcv2.isVisible
        binding.ivAdd.isVisible = !binding.rcv2.isVisible
        chartList?.let { binding.rcv2.setData(it) }
        binding.tvSampleCount.isVisible = data.sampleCount.isNotEmpty()
        binding.tvSampleCount.text = data.sampleCount
        binding.ciav1.isVisible = data.analysis.isNotEmpty()
        binding.ciav1.setData(data.analysis, data.refer)
        binding.tvGoRecord.isVisible = data.showGoRecord
    }
}
