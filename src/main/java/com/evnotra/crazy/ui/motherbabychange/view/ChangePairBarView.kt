package com.evnotra.crazy.ui.motherbabychange.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evnotra.crazy.databinding.ChangePairBarViewBinding

/**
 * Two bars side by side (this week, last week) whose lengths follow the two counts.
 */
class ChangePairBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding = ChangePairBarViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
    }

    fun setData(data: Pair<Int, Int>) {
        binding.tvLabel1.text = data.first.toString()
        binding.tvLabel2.text = data.second.toString()
        // The larger count fills the width; the other is scaled to it. No counts leaves both bars empty.
        val max = maxOf(data.first, data.second, 1)
        scaleBar(binding.vBar1, data.first.toFloat() / max)
        scaleBar(binding.vBar2, data.second.toFloat() / max)
    }

    private fun scaleBar(bar: android.view.View, fraction: Float) {
        bar.pivotX = 0f
        bar.scaleX = fraction
    }
}
