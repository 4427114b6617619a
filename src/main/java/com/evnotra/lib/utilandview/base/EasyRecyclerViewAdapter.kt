package com.evnotra.lib.utilandview.base

import android.content.Context
import androidx.annotation.LayoutRes

/**
 * 仅加入DSL: the RecyclerView twin of EasyBaseAdapter, one layout for every row and a lambda that
 * binds it.
 */
class EasyRecyclerViewAdapter<T>(
    context: Context,
    @LayoutRes val layoutResource: Int,
    list: List<T>? = null,
    private val onBindHolder: (SimpleRecyclerviewAdapter.CustomViewHolder, T, Int) -> Unit
) : SimpleRecyclerviewAdapter<T>(context, list) {

    override fun getItemResource(viewType: Int): Int = layoutResource

    override fun onBindHolder(holder: SimpleRecyclerviewAdapter.CustomViewHolder, position: Int) {
        onBindHolder.invoke(holder, getItem(position), position)
    }
}
