/*
 * Maps pager positions to days from 1 to 294 and creates a DailyTipFragment for each day. Each tab
 * title is a string resource formatted with that page's day. Only the current page's fragment is
 * resumed.
 */
package com.evnotra.crazy.ui.weekdaychange

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentStatePagerAdapter
import com.evnotra.crazy.R

class DailyAndWeekChangeAdapter(private val activity: FragmentActivity) : FragmentStatePagerAdapter(activity.supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * The keys are consecutive, so position = day - 1.
     */
    private val dayKeys = (1..294).toList()

    private val titleResId = R.string.daliy_tip_tab_title

    fun positionOf(day: Int): Int {
        // Returns -1 for any day outside 1..294.
        return dayKeys.indexOf(day)
    }

    // Falls back to the last day when the position is out of range
    fun keyForPosition(position: Int): Int {
        return dayKeys.getOrElse(position) { dayKeys.last() }
    }

    override fun getCount() = dayKeys.size

    override fun getItem(position: Int): Fragment {
        val key = keyForPosition(position)
        return DailyTipFragment(key)
    }

    override fun getPageTitle(position: Int): CharSequence {
        return activity.getString(titleResId, keyForPosition(position))
    }
}
