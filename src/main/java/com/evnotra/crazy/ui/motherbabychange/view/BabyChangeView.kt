package com.evnotra.crazy.ui.motherbabychange.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.evnotra.crazy.databinding.BabyChangeViewBinding
import com.evnotra.crazy.entity.WeeklyChange

/**
 * 宝宝变化 View: the week's cover, the baby's size and the baby change node.
 */
class BabyChangeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = BabyChangeViewBinding.inflate(LayoutInflater.from(context), this)

    fun setData(change: WeeklyChange) {
        binding.ivCover.isVisible = !change.cover_pic.isNullOrEmpty()
        if (!change.cover_pic.isNullOrEmpty()) {
            Glide.with(this).load(change.cover_pic).into(binding.ivCover)
        }
        binding.tvBabyHeight.text = "宝宝头脚长 约${change.head_foot_length}mm"
        binding.tvBabyWeight.text = "宝宝体重 约${change.baby_weight}g"
        val node = change.getBabyChange()
        binding.cnv1.isVisible = node != null
        node?.let { binding.cnv1.setData(it) }
    }
}
