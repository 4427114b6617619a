/*
 * Lays out a list of months as calendar pages in a RecyclerView, with an extra cover item before
 * and after them. The covers' height is (screen height − status bar − 329 dp) / 2. Adapter
 * position p shows data[p − 1]. A date tapped in any MonthCalendar is stored in selectedDate,
 * reported to dateSelectedListener and marked by hasSelection, and then every item is rebound so
 * each month reapplies the selection. The paint from setCalendarPaint is passed to months only
 * when they are bound.
 */
package com.evnotra.crazy.ui.initdata

import com.evnotra.crazy.utils.CalendarDrawer
import android.content.Context
import android.view.View
import com.evnotra.crazy.R
import com.evnotra.crazy.views.initcalendar.MonthCalendar
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter
import com.evnotra.lib.utilandview.utils.DensityUtil
import org.joda.time.LocalDate

class CalendarMonthAdapter(
    context: Context,
    list: List<LocalDate>? = null,
    private val paddingDp: Int = 47
) : SimpleRecyclerviewAdapter<LocalDate>(context, list) {

    private var calendarPaint: CalendarDrawer? = null

    private var selectedDate: LocalDate? = null
    var hasSelection = false

    // 添加日期选择监听
    var dateSelectedListener: OnDateSelectedListener? = null

    companion object {
        // 顶部填充区域
        const val TYPE_TOP_COVER = 0
        // 月份区域
        const val TYPE_MONTH = 1
        // 底部填充区域
        const val TYPE_BOTTOM_COVER = 2
    }

    /**
     * Adds the top and bottom covers, so an empty list still gives 2 items, both of them covers.
     */
    override fun getItemCount() = super.getItemCount() + 2

    override fun getItemResource(viewType: Int) = when (viewType) {
        TYPE_TOP_COVER, TYPE_BOTTOM_COVER -> R.layout.calendar_cover_item
        TYPE_MONTH -> R.layout.calendar_month_item
        else -> R.layout.calendar_month_item
    }

    /**
     * With 3 months itemCount is 5: position 0 is the top cover, position 4 the bottom cover, and
     * positions 1–3 are months.
     */
    override fun getItemViewType(position: Int) = when (position) {
        0 -> TYPE_TOP_COVER
        itemCount - 1 -> TYPE_BOTTOM_COVER
        else -> TYPE_MONTH
    }

    override fun onBindHolder(viewholder: CustomViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_TOP_COVER, TYPE_BOTTOM_COVER -> {
                setCoverHeight(viewholder)
            }
            else -> {
                // Skips the top cover, so position 1 shows data[0].
                val monthDate = data[position - 1]
                viewholder.getAsTextView(R.id.tvDate).text = formatMonthTitle(monthDate)
                (viewholder.getView<View>(R.id.mcMonth) as MonthCalendar).setMonth(
                    monthDate,
                    300,
                    DensityUtil.dip2px(paddingDp.toFloat()),
                    calendarPaint
                ) { selectedItem ->
                    selectedDate = selectedItem
                    // The listener is called before hasSelection is set and before the refresh.
                    dateSelectedListener?.onDateSelected(selectedItem)
                    hasSelection = true
                    // Rebinds every item, so months other than the tapped one also receive the
                    // selection through setSelectedDate below.
                    notifyDataSetChanged()
                }
                // Nothing is applied until a date exists; hasSelection stays false after the
                // adapter's setSelectedDate until a user taps a date.
                selectedDate?.let {
                    (viewholder.getView<View>(R.id.mcMonth) as MonthCalendar).setSelectedDate(it, hasSelection)
                }
            }
        }
    }

    private fun formatMonthTitle(date: LocalDate): String {
        val month = date.monthOfYear
        val year = date.year
        // Joins the month name, a comma and the year, e.g. month 3 gives "三月," followed by the
        // year.
        return "${getChineseMonthName(month)}," + year
    }

    private fun getChineseMonthName(month: Int): String {
        // Joda months run 1–12, so formatMonthTitle never reaches the empty fallback.
        return when (month) {
            1 -> "一月"
            2 -> "二月"
            3 -> "三月"
            4 -> "四月"
            5 -> "五月"
            6 -> "六月"
            7 -> "七月"
            8 -> "八月"
            9 -> "九月"
            10 -> "十月"
            11 -> "十一月"
            12 -> "十二月"
            else -> ""
        }
    }

    /**
     * Leaves hasSelection unchanged and rebinds all items.
     */
    fun setSelectedDate(selectedDate: LocalDate) {
        this.selectedDate = selectedDate
        notifyDataSetChanged()
    }

    /**
     * No refresh follows, so only items bound afterwards use the new paint.
     */
    fun setCalendarPaint(calendarPaint: CalendarDrawer) {
        this.calendarPaint = calendarPaint
    }

    private fun setCoverHeight(viewholder: CustomViewHolder) {
        /**
         * 计算公式：
         * 上下填充元素的高度 = (屏幕高度 - 状态栏高度 - 329 dp)/2
         */
        val screenHeight = DensityUtil.getScreenHeight()
        val statusBarHeight = DensityUtil.getStatusBarHeight2()
        val contentHeight = DensityUtil.dip2px(329f)

        // Integer division, e.g. a 2000 px screen, an 80 px status bar and 329 dp at density 3
        // (987 px) give (2000 − 80 − 987) / 2 = 466 px.
        val coverHeight = (screenHeight - statusBarHeight - contentHeight) / 2
        val layoutParams = viewholder.itemView.layoutParams
        layoutParams.height = coverHeight
        viewholder.itemView.layoutParams = layoutParams
    }

    interface OnDateSelectedListener {
        fun onDateSelected(date: LocalDate)
    }
}
