/*
 * A rounded white card that shows a horizontal row of items, each with an icon and a title, plus
 * one larger intro image for the selected item. setData hands the list to the adapter. The adapter
 * keeps the selected index. Each bind sizes the row, draws the highlight for the selected item and
 * reloads the card's intro image from the selected item. A tap changes the index and rebinds every
 * row.
 */
package com.evnotra.crazy.ui.vip2

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.ItemVipConfigNewBinding
import com.evnotra.crazy.databinding.VipConfigTabViewBinding
import com.evnotra.crazy.entity.VipIndexData
import com.evnotra.crazy.utils.ImageLoader
import com.evnotra.crazy.utils.Tools
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter
import com.evnotra.crazy.utils.extention.clickWithDebounce
import com.evnotra.lib.utilandview.extension.dpToPx
import com.evnotra.lib.utilandview.extension.setViewWidth
import com.evnotra.lib.utilandview.view.roundview.BZRoundConstraintLayout

/**
 * <pre>
 * 类描述：会员配置TabView(可以切换的)
 * </pre>
 */
class VipConfigTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BZRoundConstraintLayout(context, attrs) {

    /**
     * Inflating with this view as the parent attaches the layout's views here, and the inner
     * adapter also reaches ivImg through this binding.
     */
    private val binding = VipConfigTabViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        setCornerRadius(16f.dpToPx())
        setBackgroundColor(Color.WHITE)

        binding.rvVipConfig.apply {
            isNestedScrollingEnabled = false
            layoutManager = object : LinearLayoutManager(context, HORIZONTAL, false) {
                override fun canScrollVertically() = false
            }
            // The 15dp given here is the same amount that itemWidth subtracts from each item.
            addItemDecoration(Tools.createItemDecoration(context, 0, 15.dpToPx(), 0))

            adapter = VipConfigTabAdapter()
        }
    }

    /**
     * The selected index is not reset here; if the new list is shorter, onBindHolder falls back to
     * 0.
     */
    fun setData(data: List<VipIndexData.RightItem>) {
        (binding.rvVipConfig.adapter as VipConfigTabAdapter).addAll(data, true)
    }

    inner class VipConfigTabAdapter : SimpleRecyclerviewAdapter<VipIndexData.RightItem>(context, null) {
        /**
         * Index into data of the highlighted item, shared by every bind and changed only by a tap
         * or the range check below.
         */
        private var selectedPosition = 0
        /**
         * Computed on each use from the view's measured width, so about 5.5 items fit across
         * with 15dp spacing deducted. If the view is not yet laid out, width is 0 and the result
         * is negative, which the check in onBindHolder skips.
         */
        private val itemWidth: Int get() = (width / 5.5).toInt() - 15.dpToPx()

        override fun getItemResource(position: Int): Int {
            return R.layout.item_vip_config_new
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onBindHolder(viewHolder: SimpleRecyclerviewAdapter.CustomViewHolder, position: Int) {
            val item = data[position]
            // For example, with index 4 and a new list of 3 items, the index becomes 0 before
            // data[selectedPosition] is read below.
            if (selectedPosition >= data.size) selectedPosition = 0
            val binding = ItemVipConfigNewBinding.bind(viewHolder.itemView)
            if (itemWidth > 0) {
                binding.root.setViewWidth(itemWidth)
            }
            ImageLoader.getInstance().displayImage(mContext, item.icon, binding.ivIcon)
            binding.ivIcon.apply {
                setBorderColor(Color.parseColor("#FF6C9A"))
                // The border is set on every bind because holders are reused, so a recycled row
                // could otherwise keep an old highlight.
                setBorderWidth(if (position == selectedPosition) 1.dpToPx() else 0)
            }

            binding.tvTitle.setTextColor(Color.parseColor(if (position == selectedPosition) "#FF6C9A" else "#999999"))
            binding.tvTitle.text = item.right_name

            // 设置图片
            val url = data[selectedPosition].intro_img
            // An empty URL hides the image but keeps its space in the layout.
            this@VipConfigTabView.binding.ivImg.isInvisible = url.isEmpty()
            ImageLoader.getInstance().displayImage(mContext, url, this@VipConfigTabView.binding.ivImg)

            // The position captured at bind time becomes the selection, and the full rebind clears
            // the old highlight and refreshes the intro image.
            binding.root.clickWithDebounce {
                selectedPosition = position
                notifyDataSetChanged()
            }
        }
    }

}
