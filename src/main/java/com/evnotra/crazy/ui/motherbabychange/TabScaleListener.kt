/*
 * Enlarges the selected tab's view to 1.25 times its size and returns an unselected tab to normal
 * size, ignoring tabs without a view.
 */
package com.evnotra.crazy.ui.motherbabychange

import com.google.android.material.tabs.TabLayout

class TabScaleListener : TabLayout.OnTabSelectedListener {

    /**
     * Reselecting keeps the selected scale, so a tab tapped twice stays enlarged.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        tab?.view?.apply {
            scaleX = 1.25f
            scaleY = 1.25f
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Scale changes only how the view is drawn, not its layout size, so neighbouring tabs do
        // not move.
        tab?.view?.apply {
            scaleX = 1.25f
            scaleY = 1.25f
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.view?.apply {
            scaleX = 1f
            scaleY = 1f
        }
    }
}
