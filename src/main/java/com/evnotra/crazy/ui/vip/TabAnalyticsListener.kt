/*
 * On every tab selection, sends two analytics events, one through onEvent and one through
 * reportEvent; reselection and unselection record nothing.
 */
package com.evnotra.crazy.ui.vip

import com.google.android.material.tabs.TabLayout
import com.evnotra.crazy.utils.AnalyticsEvents

/**
 * 添加TAB统计行为
 */
class TabAnalyticsListener : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        AnalyticsEvents.onEvent("购买页_TAB")
        AnalyticsEvents.reportEvent("vipv8.8.0", "ALL", "购买页_TAB")
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

}
