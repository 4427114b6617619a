/*
 * Single-choice list of strings for a popup. Each row is a CheckedTextView, ticked when its
 * position equals selectedPosition. A tap moves the tick to that row and reports its position
 * through onItemCheck.
 */
package com.evnotra.crazy.ui.pregnantcheckreport

import android.annotation.SuppressLint
import android.content.Context
import android.widget.CheckedTextView
import com.evnotra.crazy.R
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter

class PopupWindowSelectedArchiveAdapter(context: Context, val onItemCheck: (Int) -> Unit) :
    SimpleRecyclerviewAdapter<String>(context, null) {

    /**
     * Starts at 0, so the first row shows as checked before any tap.
     */
    var selectedPosition = 0

    override fun getItemResource(viewType: Int): Int = R.layout.item_popup_windown_selected_archive

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindHolder(holder: SimpleRecyclerviewAdapter.CustomViewHolder, position: Int) {
        val item = getItem(position)
        (holder.itemView as CheckedTextView).apply {
            text = item
            isChecked = position == selectedPosition
            setOnClickListener {
                selectedPosition = position
                // Rebinds every row so the previously checked one loses its tick before the
                // callback runs.
                notifyDataSetChanged()
                onItemCheck.invoke(position)
            }
        }
    }
}
