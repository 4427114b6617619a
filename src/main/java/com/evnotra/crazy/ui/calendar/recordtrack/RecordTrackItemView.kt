/*
 * Renders one column of the record track view as a vertical stack. setData reads a
 * RecordTrackItemBean and sets each icon's visibility and each sub-list. A sub-list is hidden
 * entirely when its data is null; otherwise it fills an AdapterLinearLayout through
 * SubListAdapter. Nullable flags map to three states: true shows, false hides but keeps space,
 * null removes.
 */
package com.evnotra.crazy.ui.calendar.recordtrack

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.RecordTrackItemViewBinding
import com.evnotra.lib.utilandview.base.SimpleBaseAdapter
import com.evnotra.crazy.views.AdapterLinearLayout

private const val GONE = View.GONE

/**
 * 记录轨迹页列表子项view
 */
class RecordTrackItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle) {

    /**
     * Inflating with this as parent attaches the layout's children directly to this view.
     */
    private val binding = RecordTrackItemViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        // Width comes from a dimension resource; height wraps content.
        layoutParams = ViewGroup.LayoutParams(
            resources.getDimensionPixelSize(R.dimen.record_track_record_col_width), ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Dividers are drawn only between children, not before the first or after the last.
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = ContextCompat.getDrawable(context, R.drawable.record_track_view_item_divider)
    }

    /**
     * A null list sets the container to GONE and leaves the old adapter in place. An empty list
     * stays visible with zero rows.
     */
    private fun updateSubList(parent: View, view: AdapterLinearLayout, list: List<Boolean>?) {
        parent.visibility = if (list == null) GONE else View.VISIBLE
        if (parent.visibility == View.VISIBLE) {
            view.setAdapter(SubListAdapter(context, list))
        }
    }

    fun setData(item: RecordTrackItemBean) = binding.run {
        // A null bloodShow hides the icon. Otherwise its value picks the drawable level, e.g. 2
        // selects the level-2 image.
        ivBlood.visibility = item.bloodShow?.let { View.VISIBLE } ?: GONE
        ivBlood.setImageLevel(item.bloodShow ?: 0)

        updateSubList(llBloodColorLayout, allBloodColor, item.bloodColorShow)
        updateSubList(llBloodFormLayout, allBloodForm, item.bloodFormShow)
        updateSubList(llPeriodPainLayout, allPeriodPain, item.periodPainShow)
        updateSubList(llBaiDaiLayout, allBaiDai, item.baiDaiShow)
        // INVISIBLE reserves the icon's space, while GONE collapses it.
        ivSexRecord.visibility = when (item.sexRecord) {
            true -> View.VISIBLE
            false -> View.INVISIBLE
            else -> GONE
        }
        updateSubList(llMoodOldLayout, allMoodOld, item.moodOldShow)
        updateSubList(llMoodLayout, allMood, item.moodShow)
        updateSubList(llPressureLayout, allPressure, item.pressureShow)
        ivEatFolicAcid.visibility = when (item.eatFolicAcidShow) {
            true -> View.VISIBLE // 已吃叶酸
            false -> View.INVISIBLE // 未吃叶酸
            else -> GONE
        }
        updateSubList(llSymptomOldLayout, allSymptomOld, item.symptomOldShow) // 症状
        updateSubList(llSymptomLayout, allSymptom, item.symptomShow)
    }

    inner class SubListAdapter(context: Context?, list: List<Boolean>? = null) :
        SimpleBaseAdapter<Boolean>(context, list) {
        override fun onBindHolder(holder: SimpleBaseAdapter.ViewHolder, position: Int) {
            // true shows the row; false makes it INVISIBLE, so it still keeps its slot.
            holder.itemView.visibility = if (getItem(position)!!) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }

        /**
         * Every position uses the same row layout.
         */
        override fun getItemResource(position: Int): Int {
            return R.layout.record_track_item_list_sub_item
        }

    }


}
