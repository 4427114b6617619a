package com.evnotra.crazy.ui.periodanalysis

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.evnotra.crazy.entity.PeriodInfoEx
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter

/**
 * layoutMode is passed unchanged to every PeriodInfoView and returned by getPeriodType.
 */
class HistoryPeriodInfoAdapter(context: Context, data: List<PeriodInfoEx>, private val layoutMode : Int) :
    SimpleRecyclerviewAdapter<PeriodInfoEx>(context, data) {

    override fun getItemView(viewGroup: ViewGroup, i: Int): View {
        // Every item uses the same view type, so each recycled view is a PeriodInfoView and the
        // cast in onBindHolder holds.
        return PeriodInfoView(viewGroup.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onBindHolder(viewHolder: CustomViewHolder, i: Int) {
        (viewHolder.itemView as PeriodInfoView).setData(getItem(i), layoutMode)
    }

    // 条目视图由 getItemView 直接创建，不使用布局资源
    override fun getItemResource(i: Int): Int {
        return 0
    }

    fun getPeriodType() : Int {
        return layoutMode
    }
}
