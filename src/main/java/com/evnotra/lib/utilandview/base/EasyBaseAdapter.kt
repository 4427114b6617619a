/*
 * Lets callers use SimpleBaseAdapter by passing one layout resource and a bind lambda instead of
 * subclassing; every position gets that same layout.
 */
package com.evnotra.lib.utilandview.base

import android.content.Context
import androidx.annotation.LayoutRes

/**
 * 仅加入DSL
 */
class EasyBaseAdapter<T>(
    context: Context,
    @LayoutRes val layoutResource: Int,
    list: List<T>? = null,
    private val onBindHolder: (SimpleBaseAdapter.ViewHolder, T, Int) -> Unit
) : SimpleBaseAdapter<T>(context, list) {

    override fun getItemResource(position: Int): Int = layoutResource

    override fun onBindHolder(holder: SimpleBaseAdapter.ViewHolder, position: Int) {
        // Hands the item at this position and its index to the lambda.
        onBindHolder.invoke(holder, getItem(position), position)
    }
}
