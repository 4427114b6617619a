package com.evnotra.crazy.ui.hcgtrend

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evnotra.crazy.databinding.HcgTrendListItemBinding

/**
 * The list of HCG test dates: one row per date with its week/day and the hcg, P and E2 values
 * with their units, all preformatted as text.
 */
class HcgTrendListAdapter : RecyclerView.Adapter<HcgTrendListAdapter.ViewHolder>() {

    private val items = mutableListOf<HcgTrendItem>()

    fun setItems(list: List<HcgTrendItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(HcgTrendListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.setData(items[position])
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(val binding: HcgTrendListItemBinding) : RecyclerView.ViewHolder(binding.root)

    /** One row; a null value leaves its text view empty. */
    data class HcgTrendItem(
        val date: String?,
        val weekDay: String?,
        val hcg: String?,
        val hcgUnit: String?,
        val p: String?,
        val pUnit: String?,
        val e2: String?,
        val e2Unit: String?,
    )
}
