package com.evnotra.crazy.ui.motherbabychange

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evnotra.crazy.ui.motherbabychange.view.ChangeItemTableView
import com.evnotra.crazy.ui.motherbabychange.view.ChangeMotionPressureView
import com.evnotra.crazy.ui.motherbabychange.view.ChangeVomitusView
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter

/**
 * The mother's record analysis list: one card per item, chosen by the item's ui state class.
 */
class MotherChangeRecordAdapter(context: Context) :
    SimpleRecyclerviewAdapter<MotherBabyChangeListener>(context, null) {

    private var goRecordClick: (() -> Unit)? = null

    private var buyVipClick: (() -> Unit)? = null

    fun setOnGoRecordClick(callback: () -> Unit) {
        goRecordClick = callback
    }

    fun setOnBuyVipClick(callback: () -> Unit) {
        buyVipClick = callback
    }

    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is ChangeItemTableView.ItemTableUiState -> TYPE_TABLE
        is ChangeVomitusView.VomitusUiState -> TYPE_VOMITUS
        else -> TYPE_MOTION_PRESSURE
    }

    override fun getItemResource(viewType: Int) = 0

    override fun getItemView(parent: ViewGroup, viewType: Int): View {
        val view = when (viewType) {
            TYPE_TABLE -> ChangeItemTableView(parent.context).apply {
                goRecordClickCallback2 = { goRecordClick?.invoke() }
                buyVipCallback = { buyVipClick?.invoke() }
            }
            TYPE_VOMITUS -> ChangeVomitusView(parent.context).apply {
                goRecordClickCallback = { goRecordClick?.invoke() }
                buyVipCallback = { buyVipClick?.invoke() }
            }
            else -> ChangeMotionPressureView(parent.context).apply {
                goRecordClickCallback = { goRecordClick?.invoke() }
                buyVipCallback = { buyVipClick?.invoke() }
            }
        }
        view.layoutParams = RecyclerView.LayoutParams(-1, -2)
        return view
    }

    override fun onBindHolder(holder: CustomViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is ChangeItemTableView.ItemTableUiState -> (holder.itemView as ChangeItemTableView).setData(item)
            is ChangeVomitusView.VomitusUiState -> (holder.itemView as ChangeVomitusView).setData(item)
            is ChangeMotionPressureView.MotionPressureUiState ->
                (holder.itemView as ChangeMotionPressureView).setData(item)
        }
    }

    private companion object {
        const val TYPE_TABLE = 0
        const val TYPE_VOMITUS = 1
        const val TYPE_MOTION_PRESSURE = 2
    }
}
