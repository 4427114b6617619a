/*
 * Binds a list of analysis records, one card per record, and fills each card with one generated
 * row per sub-entry that has a toggle for marking it for deletion. Toggling a row adds or removes
 * a delete key in selectedItems and reports through selectionListener whether anything is still
 * selected. deleteData then removes the matching sub-entries from the adapter's data, clears the
 * selection and redraws. getDeleteList exposes the pending keys, so a caller has to read them
 * before deleteData clears them.
 */
package com.evnotra.crazy.ui.aichat

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.AifastRecordItemBinding
import com.evnotra.crazy.databinding.AifastRecordListItemBinding
import com.evnotra.crazy.ui.aichat.entity.AiAnalysisDeleteData
import com.evnotra.crazy.ui.aichat.entity.AiChatAnalysisPageData
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter
import com.evnotra.lib.utilandview.extension.onClick
import util.DateUtils

class AiFastRecordAdapter(context: Context) :
    SimpleRecyclerviewAdapter<AiChatAnalysisPageData.AiChatAnalysisListData>(context, null) {

    companion object {
        const val dateFormat = "yyyy.MM.dd HH:mm"
    }

    /**
     * Delete keys chosen across all cards, kept outside the views so that a row rebuilt on a later
     * bind can restore its selected state.
     */
    private val selectedItems = mutableListOf<AiAnalysisDeleteData>()
    var selectionListener: ((Boolean) -> Unit)? = null

    override fun getItemResource(viewType: Int): Int {
        return R.layout.aifast_record_list_item
    }

    @SuppressLint("SetTextI18n")
    override fun onBindHolder(holder: SimpleRecyclerviewAdapter.CustomViewHolder, position: Int) {
        val data = this.data[position]
        val itemBinding = AifastRecordListItemBinding.bind(holder.itemView)
        itemBinding.tvDate.text = DateUtils.formatInGmt8(dateFormat, data.create_time)
        itemBinding.tvNum.text = context.getString(R.string.record_data_num_2, data.data.size)
        // Rows are rebuilt on every bind because the holder may be recycled from another record;
        // without this, rows from the earlier record would remain in the card.
        itemBinding.containerData.removeAllViews()
        data.data.forEach { item ->
            val delItem = AiAnalysisDeleteData(data.chat_id, item.date, item.col_name)
            val subItemBinding = AifastRecordItemBinding.inflate(LayoutInflater.from(context), null, false)
            with(subItemBinding) {
                // Expired entries get no delete toggle, so they cannot be selected from this row.
                ivDelete.visibility = if (item.isExpired) View.GONE else View.VISIBLE
                ivDelete.isSelected = selectedItems.contains(delItem)
                tvDesc.text = "${item.date} ${item.col_title}"
                ivDelete.onClick {
                    ivDelete.isSelected = !ivDelete.isSelected
                    if (ivDelete.isSelected) {
                        selectedItems.add(
                            AiAnalysisDeleteData(
                                data.chat_id,
                                item.date,
                                item.col_name
                            )
                        )
                    } else {
                        selectedItems.remove(delItem)
                    }
                    // Reports true while at least one key is selected; for example, selecting two
                    // rows and then deselecting one still reports true.
                    selectionListener?.invoke(selectedItems.isNotEmpty())
                }
            }
            itemBinding.containerData.addView(
                subItemBinding.root,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun deleteData() {
        selectedItems.forEach { delItem ->
            this.data.forEach { data ->
                if (data.chat_id == delItem.chat_id) {
                    // An entry is dropped only when its chat id, date and column name all match;
                    // the record card itself stays even if its list becomes empty, and then shows
                    // a count of 0.
                    data.data.removeAll { it.date == delItem.date && it.col_name == delItem.col_name }
                }
            }
        }
        selectedItems.clear()
        selectionListener?.invoke(false)
        notifyDataSetChanged()
    }

    /**
     * Returns the same list object that deleteData clears, not a snapshot.
     */
    fun getDeleteList(): List<AiAnalysisDeleteData> {
        return selectedItems
    }
}
