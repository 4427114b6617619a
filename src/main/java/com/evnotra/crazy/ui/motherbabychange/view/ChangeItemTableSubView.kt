package com.evnotra.crazy.ui.motherbabychange.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.evnotra.crazy.databinding.ChangeItemTableItemViewBinding
import com.evnotra.crazy.databinding.ChangeItemTableSubViewBinding
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter
import com.evnotra.lib.utilandview.extension.onClick

/**
 * One row of the change table: a label, the ranked symptom items, their analysis and a go-record button.
 */
class ChangeItemTableSubView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = ChangeItemTableSubViewBinding.inflate(LayoutInflater.from(context), this)

    private val itemAdapter = ItemAdapter(context)

    private var goRecordClickCallback: (() -> Unit)? = null

    /** One ranked symptom: its icon, name and share or count text; selected marks the user's own record. */
    data class TableItem(
        val name: CharSequence,
        val percentOrCount: CharSequence,
        val coverRes: Int = 0,
        val selected: Boolean = false,
    )

    data class SubUiState(
        val label: CharSequence,
        val items: List<TableItem>,
        val analysis: String = "",
        val refer: String = "",
        val showGoRecord: Boolean = false,
    )

    init {
        binding.rv.layoutManager = GridLayoutManager(context, 3)
        binding.rv.adapter = itemAdapter
        binding.tvGoRecord.onClick { goRecordClickCallback?.invoke() }
    }

    fun setGoRecordClickCallback(callback: () -> Unit) {
        goRecordClickCallback = callback
    }

    fun setData(data: SubUiState) {
        binding.tvLabel.text = data.label
        itemAdapter.addAll(data.items, true)
        binding.ciavAnalysis.isVisible = data.analysis.isNotEmpty()
        binding.ciavAnalysis.setData(data.analysis, data.refer)
        binding.tvGoRecord.isVisible = data.showGoRecord
    }

    private class ItemAdapter(context: Context) : SimpleRecyclerviewAdapter<TableItem>(context, null) {

        override fun getItemResource(viewType: Int) = 0

        override fun getItemView(parent: ViewGroup, viewType: Int): View =
            ChangeItemTableItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false).root

        override fun onBindHolder(holder: CustomViewHolder, position: Int) {
            val item = getItem(position)
            val itemBinding = ChangeItemTableItemViewBinding.bind(holder.itemView)
            itemBinding.tvIndex.text = (position + 1).toString()
            itemBinding.tvName.text = item.name
            itemBinding.tvPercentOrCount.text = item.percentOrCount
            itemBinding.ivCover.setImageResource(item.coverRes)
            itemBinding.ivSelected.isVisible = item.selected
        }
    }
}
