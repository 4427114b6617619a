/*
 * Shows a list of goods as count pickers and keeps the latest chosen count for each goods id, so
 * the caller can read the selection and its price. Each bind installs a listener that writes user
 * changes into the map and forwards them through onGoodsNumChanged. It then stores the view's
 * current count, so every bound item is in the selection even before it is touched.
 */
package com.evnotra.crazy.module.songzilingmiao.presentation

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.evnotra.crazy.module.songzilingmiao.domain.model.BlessGoodsEntity
import com.evnotra.crazy.module.songzilingmiao.presentation.views.GongpinSelectView
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter

class ChildTempleWishGoodsAdapter(context: Context): SimpleRecyclerviewAdapter<BlessGoodsEntity>(context, null) {
    /**
     * Keyed by goods id, so rebinding or changing an item replaces its entry instead of adding
     * one; items never bound are absent.
     */
    private var selectedGoods = mutableMapOf<Int, GoodsAndNumState>()
    data class GoodsAndNumState(val goods: BlessGoodsEntity, val num: Int)

    var onGoodsNumChanged: ((BlessGoodsEntity, Int) -> Unit)? = null

    // -1: item views are built in code, not inflated from a layout
    override fun getItemResource(viewType: Int): Int = -1

    override fun getItemView(parent: ViewGroup, viewType: Int): View = GongpinSelectView(context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindHolder(holder: CustomViewHolder, pos: Int) {
        val itemData = data[pos]
        (holder.itemView as GongpinSelectView).run {
            gpSelectListener = object : GongpinSelectView.OnNumChangeListener {
                override fun onNumChanged(num: Int) {
                    selectedGoods[itemData.id] = GoodsAndNumState(itemData, num)
                    onGoodsNumChanged?.invoke(itemData, num)
                }
            }
            setData(itemData)
            // Read after setData, so the stored count is the view's state once this item has been
            // filled in.
            selectedGoods[itemData.id] = GoodsAndNumState(itemData, currentNum)
        }
    }

    fun getSelectedList(): List<GoodsAndNumState> {
        return selectedGoods.values.toList()
    }

    fun getTotalPrice(): Int {
        // only the count above my_num is priced, never below zero
        return selectedGoods.toList().fold(0) { total, (_, value) ->
            total + value.goods.price * (value.num - value.goods.my_num).coerceAtLeast(0)
        }
    }
}
