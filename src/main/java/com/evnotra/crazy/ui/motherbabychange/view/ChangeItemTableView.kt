/*
 * Builds a rounded white card with a title and up to two table rows, each a
 * ChangeItemTableSubView, plus an optional non-VIP cover image. Callers assign the two callback
 * properties and call setData with an ItemTableUiState. Taps on the cover go to buyVipCallback,
 * and taps on either row's go-record button go to goRecordClickCallback2. Callbacks are read at
 * tap time, so they can be set before or after setData.
 */
package com.evnotra.crazy.ui.motherbabychange.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.ChangeItemTableViewBinding
import com.evnotra.crazy.ui.motherbabychange.MotherBabyChangeListener
import com.evnotra.lib.utilandview.extension.onClick

/**
 * 变化详解表格 View
 */
class ChangeItemTableView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Passing this as the parent attaches the inflated layout directly into this ConstraintLayout.
     */
    private val binding: ChangeItemTableViewBinding =
        ChangeItemTableViewBinding.inflate(LayoutInflater.from(context), this)

    /** 去记录按钮点击，两行表格共用此回调 */
    var goRecordClickCallback2: (() -> Unit)? = null

    /** 非 VIP 遮罩点击 */
    var buyVipCallback: (() -> Unit)? = null

    data class ItemTableUiState(
        /** 标题 */
        val title: CharSequence,

        /** 表格的上半部分信息（第一行） */
        val subUiState1: ChangeItemTableSubView.SubUiState,

        /** 表格的下半部分信息（第二行），为 null 时隐藏 */
        val subUiState2: ChangeItemTableSubView.SubUiState? = null,

        /** 非 VIP 遮罩图，为 0 时不显示遮罩 */
        val noVipCoverRes: Int = 0,

        ) : MotherBabyChangeListener

    init {
        setBackgroundResource(R.drawable.bg_white_box_r10)

        binding.ivNoVipCover.onClick { buyVipCallback?.invoke() }
    }

    fun setData(data: ItemTableUiState) {
        binding.ivNoVipCover.setImageResource(data.noVipCoverRes)
        binding.ivNoVipCover.isVisible = data.noVipCoverRes != 0
        // The cover replaces only the first row; for example, noVipCoverRes = R.drawable.x shows
        // the cover and hides citsv1. The second row's visibility depends only on subUiState2.
        binding.citsv1.isVisible = !binding.ivNoVipCover.isVisible

        binding.tvTitle.text = data.title

        // 第一行
        binding.citsv1.run {
            setData(data.subUiState1)
            // The lambda reads goRecordClickCallback2 when the tap happens, so reassigning the
            // property later works without calling setData again.
            setGoRecordClickCallback { goRecordClickCallback2?.invoke() }
        }

        // 第二行
        binding.citsv2.run {
            isVisible = data.subUiState2 != null
            // With a null subUiState2 the hidden row keeps whatever data it was last given.
            data.subUiState2?.let { setData(it) }
            setGoRecordClickCallback { goRecordClickCallback2?.invoke() }
        }
    }
}
