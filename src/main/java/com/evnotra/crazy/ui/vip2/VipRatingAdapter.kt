/*
 * Binds user reviews into list rows: each CommentItem's name, content and star count fill one
 * item_vip_rating row.
 */
package com.evnotra.crazy.ui.vip2

import android.content.Context
import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.ItemVipRatingBinding
import com.evnotra.crazy.entity.VipIndexData
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter

class VipRatingAdapter(context: Context) : SimpleRecyclerviewAdapter<VipIndexData.CommentItem>(context, null) {

    override fun getItemResource(viewType: Int): Int {
        return R.layout.item_vip_rating
    }

    override fun onBindHolder(holder: CustomViewHolder, position: Int) {
        val item = data[position]
        val binding = ItemVipRatingBinding.bind(holder.itemView)
        binding.tvName.text = item.name
        binding.tvComment.text = item.content
        // Converted because RatingBar.rating takes a Float.
        binding.ratingBar.rating = item.star.toFloat()
    }
}
