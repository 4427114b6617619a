package com.evnotra.crazy.module.weight.presentation.allrecords

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evnotra.crazy.databinding.WeightAllRecordItemBinding
import com.evnotra.crazy.db.Calendar
import com.evnotra.crazy.utils.SPUtil
import com.evnotra.crazy.utils.Tools
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Rows of the weight records, newest first: the day, the weight in the chosen unit, and the change
 * from the record before it (the next row).
 */
class WeightAllRecordAdapter(private val context: Context) :
    RecyclerView.Adapter<WeightAllRecordAdapter.Holder>() {

    class Holder(val binding: WeightAllRecordItemBinding) : RecyclerView.ViewHolder(binding.root)

    private val records = mutableListOf<Calendar>()
    private val dateFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd")

    fun clear() {
        records.clear()
        notifyDataSetChanged()
    }

    fun addAll(list: List<Calendar>) {
        records.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = records.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(WeightAllRecordItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val record = records[position]
        val unit = if (SPUtil.getInstance().isKgUnit) "kg" else "lb"
        holder.binding.run {
            tvTime.text = Instant.ofEpochSecond(record.date.toLong())
                .atZone(ZoneId.systemDefault()).toLocalDate().format(dateFormat)
            tvWeight.text = "${display(record.weight)}$unit"
            val previous = records.getOrNull(position + 1)
            if (previous == null) {
                tvStatus.text = ""
            } else {
                val change = Tools.round(1, display(record.weight) - display(previous.weight))
                tvStatus.text = when {
                    change > 0 -> "+$change$unit"
                    else -> "$change$unit"
                }
                tvStatus.setTextColor(
                    when {
                        change > 0 -> Color.parseColor("#F4511E")
                        change < 0 -> Color.parseColor("#03A9F4")
                        else -> Color.parseColor("#666666")
                    }
                )
            }
            vDivider.visibility = if (position == records.size - 1) View.GONE else View.VISIBLE
        }
    }

    private fun display(kg: Double) =
        Tools.round(1, if (SPUtil.getInstance().isKgUnit) kg else Tools.kgToLb(kg))
}
