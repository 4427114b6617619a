package com.evnotra.crazy.ui.calendar

import android.content.Context
import android.util.AttributeSet
import com.necer.calendar.Miui10Calendar

class CalendarView(context: Context, attrs: AttributeSet?) : Miui10Calendar(context, attrs) {

    /**
     * Turning on calls toWeek() before enabling week hold; turning off only disables week hold; the
     * field is stored after either.
     */
    var showWeekOnly: Boolean = false
        set(value) {
            if (value) {
                toWeek()
                setWeekHoldEnable(true)
            } else {
                setWeekHoldEnable(false)
            }
            field = value
        }

    // 仅显示周时不产生偏移
    override fun getGestureMonthUpOffset(f: Float): Float {
        // While showWeekOnly is set, the parent's value is replaced with 0f.
        return if (showWeekOnly) 0f else super.getGestureMonthUpOffset(f)
    }

}
