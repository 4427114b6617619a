/*
 * Binds each weekly-change content node into a week_change_node row, putting the node's title and
 * content into two TextViews. The title also picks the icon drawn at the row's start.
 */
package com.evnotra.crazy.ui.weekdaychange

import android.content.Context
import android.widget.TextView

import com.evnotra.crazy.R
import com.evnotra.crazy.entity.WeeklyChangeContentNode
import com.evnotra.lib.utilandview.base.SimpleBaseAdapter

/**
 * 宝宝每周变化列表适配器
 */
class WeekChangeAdapter(context: Context, list: List<WeeklyChangeContentNode>?) :
    SimpleBaseAdapter<WeeklyChangeContentNode>(context, list) {

    /**
     * Every position inflates the same layout, so no row carries a view type of its own.
     */
    override fun getItemResource(position: Int): Int = R.layout.week_change_node

    override fun onBindHolder(holder: SimpleBaseAdapter.ViewHolder, position: Int) {
        val node = getItem(position)
        holder.getView2<TextView>(R.id.tvNodeTitle).run {
            text = node.node_title
            // Only the start slot gets a drawable; the three zeros leave top, end and bottom
            // without one.
            setCompoundDrawablesWithIntrinsicBounds(getStartDrawableByTitle(node.node_title), 0, 0, 0)
        }
        holder.getView2<TextView>(R.id.tvNodeContent).run {
            text = node.node_content
        }
    }

    // 标题左边的ICON
    private fun getStartDrawableByTitle(title: String?): Int {
        // Matches on string equality, so a null or any unrecognised title falls to the generic
        // icon.
        return when(title) {
            "妈妈变化" -> R.drawable.week_change_node_icon_mon
            "宝宝变化" -> R.drawable.week_change_node_icon_baby
            else -> R.drawable.week_change_node_title_icon2
        }
    }
}
