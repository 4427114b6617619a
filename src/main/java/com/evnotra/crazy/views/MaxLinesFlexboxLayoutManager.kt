/*
 * Disables vertical scrolling and, when maxLines is set, truncates the flex lines reported by the
 * base manager to that count; null keeps all.
 */
package com.evnotra.crazy.views

import android.content.Context
import com.google.android.flexbox.FlexLine
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * 具有最大行数限制的 FlexboxLayoutManager。
 * @param context 上下文。
 */
class MaxLinesFlexboxLayoutManager(context: Context) : FlexboxLayoutManager(context) {
    var maxLines: Int? = null

    override fun canScrollVertically(): Boolean {
        return false
    }

    override fun getFlexLinesInternal(): List<FlexLine> {
        if (maxLines == null) {
            return super.getFlexLinesInternal()
        }
        val list = super.getFlexLinesInternal()
        // 移除超出最大行数的行
        if (list.size > maxLines!!) {
            // Clears in place: maxLines 2 with 5 lines removes indices 2 to 4.
            list.subList(maxLines!!, list.size).clear()
        }
        return list
    }
}
