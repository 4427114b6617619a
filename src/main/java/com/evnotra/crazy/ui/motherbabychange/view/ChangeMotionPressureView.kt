/*
 * Builds a rounded white card showing a label, a result, a ring chart, three level bars, an
 * analysis with its reference, a go-record button and an optional non-VIP cover image. Callers
 * assign the callbacks and call setData with a MotionPressureUiState, which sets every part of the
 * card. The cover hides the chart group and forwards taps to buyVipCallback. Both the add icon and
 * the go-record text lead to goRecordClickCallback.
 */
package com.evnotra.crazy.ui.motherbabychange.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.ChangeMotionPressureViewBinding
import com.evnotra.crazy.ui.motherbabychange.MotherBabyChangeListener
import com.evnotra.lib.utilandview.extension.onClick

/**
 * 压力与运动 View
 */
class ChangeMotionPressureView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding: ChangeMotionPressureViewBinding =
        ChangeMotionPressureViewBinding.inflate(LayoutInflater.from(context), this)

    /** 去记录按钮点击 */
    var goRecordClickCallback: (() -> Unit)? = null

    /** 非 VIP 遮罩点击 */
    var buyVipCallback: (() -> Unit)? = null

    data class MotionPressureUiState(

        /** 标签文字 */
        val label: CharSequence,

        /** 结果文字 */
        val result: CharSequence,

        /** 圆环数据，为空时隐藏圆环 */
        val charData: List<RingChartView.RingData>? = null,

        /** 解析，为空时隐藏解析 */
        val analysis: String = "",

        /** 参考文献 */
        val refer: String = "",

        /** 是否显示去记录按钮 */
        val showGoRecord: Boolean = false,

        /** 简单量表数据 */
        val easyData: Pair<Int, Int> = 0 to 0,

        /** 中等量表数据 */
        val liteData: Pair<Int, Int> = 0 to 0,

        /** 严重量表数据 */
        val hardData: Pair<Int, Int> = 0 to 0,

        /** 非 VIP 遮罩图，为 0 时不显示遮罩 */
        val noVipCoverRes: Int = 0,

        ) : MotherBabyChangeListener

    init {
        setBackgroundResource(R.drawable.bg_white_box_r10)

        binding.tvGoRecord.onClick { goRecordClickCallback?.invoke() }
        // Reuses tvGoRecord's click handling, so both taps reach goRecordClickCallback through one
        // path. The add icon is shown only when the ring chart is hidden.
        binding.ivAdd.onClick { binding.tvGoRecord.performClick() }
        binding.ivNoVipCover.onClick { buyVipCallback?.invoke() }
    }

    fun setData(data: MotionPressureUiState) {
        binding.ivNoVipCover.setImageResource(data.noVipCoverRes)
        binding.ivNoVipCover.isVisible = data.noVipCoverRes != 0
        // When the cover is shown, groupChart is hidden; the label, result and go-record button
        // are still set.
        binding.groupChart.isVisible = !binding.ivNoVipCover.isVisible

        binding.tvLabel.text = data.label
        binding.tvResult.text = data.result

        // 图表
        val chartList = data.charData
        // A null list and an empty list are treated the same: with charData = emptyList(), the
        // ring is hidden and the add icon is shown in its place.
        binding.rcv2.isVisible = !chartList.isNullOrEmpty()
        binding.ivAdd.isVisible = !binding.rcv2.isVisible
        // A non-null empty list is still passed to the ring view, even though it is hidden.
        data.charData?.let { binding.rcv2.setData(it) }

        // 等级
        binding.cpbvEasy.setData(data.easyData)
        binding.cpbvLite.setData(data.liteData)
        binding.cpbvHard.setData(data.hardData)

        // 解析和文献
        binding.ciav1.run {
            // An empty analysis hides the whole section, and the reference is still passed in. For
            // example, analysis = "" with a non-empty refer shows nothing.
            isVisible = data.analysis.isEmpty().not()
            setData(data.analysis, data.refer)
        }

        // 去记录
        binding.tvGoRecord.isVisible = data.showGoRecord
    }
}
