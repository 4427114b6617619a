/*
 * Binds wish entries into RecyclerView rows, picking one of two row layouts for the whole adapter
 * from the showAgain flag given at construction. getItemResource and onBindHolder branch on the
 * same flag, so the inflated layout always matches the binding class used on it. Each row shows an
 * avatar, a numbered title and the content, then rebuilds its goods strip through bindGoodsList.
 * In the again layout, a button passes its entry to onItemClickListener and is disabled once the
 * entry has child blessings.
 */
package com.evnotra.crazy.module.songzilingmiao.presentation

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible

import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.ChildtempleWishAgainListItemBinding
import com.evnotra.crazy.databinding.ChildtempleWishListGoodsItemBinding
import com.evnotra.crazy.databinding.ChildtempleWishListItemBinding
import com.evnotra.crazy.module.songzilingmiao.domain.model.BlessGoodsEntity
import com.evnotra.crazy.module.songzilingmiao.domain.model.BlessListEntity.BlessItemEntity
import com.evnotra.crazy.utils.ImageLoader
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter.CustomViewHolder
import com.evnotra.lib.utilandview.extension.dpToPx

@StabilityInferred(parameters = 0)
class ChildTempleWishAdapter(context: Context, private val showAgain: Boolean) :
    SimpleRecyclerviewAdapter<BlessItemEntity>(context, null) {

    /**
     * Set by the host and invoked only from the button in the again layout; while it is null, taps
     * do nothing.
     */
    var onItemClickListener: ((BlessItemEntity) -> Unit)? = null

    /**
     * viewType is ignored, so every row of one adapter uses the same layout.
     */
    override fun getItemResource(viewType: Int): Int {
        if (showAgain) {
            return R.layout.childtemple_wish_again_list_item
        }
        return R.layout.childtemple_wish_list_item
    }

    @SuppressLint("SetTextI18n")
    override fun onBindHolder(holder: CustomViewHolder, position: Int) {
        if (showAgain) {
            bindAgainWishItem(holder, position)
        } else {
            bindWishItem(holder, position)
        }
    }

    fun bindWishItem(holder: CustomViewHolder, position: Int) {
        val binding = ChildtempleWishListItemBinding.bind(holder.itemView)
        val entity = data[position]
        ImageLoader.getInstance().loadImage(context, entity.avatar, binding.ivAvatar)
        binding.tvTitle.text = "第[${entity.id}]条"
        binding.tvContent.text = entity.content
        // Hides the content view when the content is empty, so the row collapses instead of
        // leaving a blank gap.
        binding.tvContent.visibility = if (binding.tvContent.text.isNotEmpty()) View.VISIBLE else View.GONE
        // Only the first parent blessing is shown; an empty parent list gives "", and the next
        // line then hides the view.
        binding.tvParentWishContent.text = entity.parent_bless_list.firstOrNull()?.content ?: ""
        binding.tvParentWishContent.visibility = if (binding.tvParentWishContent.text.isNotEmpty()) View.VISIBLE else View.GONE

        bindGoodsList(entity.goods_data, binding.llyGoodsContainer)
    }

    fun bindAgainWishItem(holder: CustomViewHolder, position: Int) {
        val binding = ChildtempleWishAgainListItemBinding.bind(holder.itemView)
        val entity = data[position]
        ImageLoader.getInstance().loadImage(context, entity.avatar, binding.ivAvatar)
        binding.tvTitle.text = "第[${entity.id}]条"
        binding.tvContent.text = entity.content
        binding.tvWish.visibility = if (showAgain) View.VISIBLE else View.GONE
        // The listener is set again on every bind, so a recycled view reports the entity now at
        // this position.
        binding.tvWish.setOnClickListener { onItemClickListener?.invoke(entity) }

        // Any child blessing switches the button to the grey, disabled style. Otherwise it is
        // restyled and re-enabled, because a recycled view keeps its previous state.
        if (entity.child_bless_list.isNotEmpty()) {
            binding.tvWish.text = "已还愿"
            binding.tvWish.setBackgroundColor(Color.parseColor("#D8D8D8"))
            binding.tvWish.setTextColor(Color.parseColor("#8D8D8D"))
            binding.tvWish.isEnabled = false
        } else {
            binding.tvWish.text = "还愿"
            binding.tvWish.setBackgroundColor(Color.parseColor("#FFE050"))
            binding.tvWish.setTextColor(Color.parseColor("#440009"))
            binding.tvWish.isEnabled = true
        }

        bindGoodsList(entity.goods_data, binding.llyGoodsContainer)
    }

    @SuppressLint("SetTextI18n")
    fun bindGoodsList(
        list: List<BlessGoodsEntity>,
        layout: LinearLayout
    ) {
        layout.isVisible = list.isNotEmpty()
        // Rows are recycled, so old goods views must be cleared or they pile up. An empty list
        // leaves the container hidden and empty.
        layout.removeAllViews()
        list.forEach {
            val binding = ChildtempleWishListGoodsItemBinding.inflate(LayoutInflater.from(context))
            binding.tvCount.text = "X${it.count}"
            ImageLoader.getInstance().loadImage(context, it.icon, binding.ivIcon)
            // Each goods view gets a 12dp right margin, so three items leave three gaps, including
            // one after the last.
            layout.addView(binding.root, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).also { params ->
                params.setMargins(0, 0, 12.dpToPx, 0)
            })
        }
    }
}
