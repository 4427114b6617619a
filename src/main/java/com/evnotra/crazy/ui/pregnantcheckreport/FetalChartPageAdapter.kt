/*
 * A tab adapter that, after the base class handles a page selection, reloads the ad and logs a
 * tracking event through the host fragment.
 */
package com.evnotra.crazy.ui.pregnantcheckreport

import androidx.fragment.app.FragmentManager
import com.evnotra.crazy.ui.newpay.FragmentTabAdapterBase

class FetalChartPageAdapter(
    private val fragment: AntenatalArchiveHomeFragment,
    manager: FragmentManager,
) : FragmentTabAdapterBase(manager) {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)

        fragment.vm.reloadAd()
        // The same event name is logged whatever position is selected.
        fragment.analyseService.track("fetal_chart")
    }
}
