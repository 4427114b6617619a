/*
 * Sets the selected tab's TextView custom view to 18 and the unselected one back to 16, matching
 * getTabView's starting size; other custom views are left alone.
 */
package com.evnotra.crazy.ui.vip

import android.widget.TextView
import com.google.android.material.tabs.TabLayout

class TextSizeTabListener : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        val tv = tab?.customView
        if (tv != null && tv is TextView) tv.textSize = 18f
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        val tv = tab?.customView
        if (tv != null && tv is TextView) tv.textSize = 16f
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

}
