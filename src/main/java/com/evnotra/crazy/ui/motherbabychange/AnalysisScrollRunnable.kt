/*
 * Scrolls the current page's detail fragment to its analysis section, doing nothing when that
 * fragment has no live reference.
 */
package com.evnotra.crazy.ui.motherbabychange

class AnalysisScrollRunnable(
    private val adapter: MotherBabyChangeFragment.ChangeAdapter,
    private val fragment: MotherBabyChangeFragment
) : Runnable {

    override fun run() {
        val detailFragment = adapter.getFragments()[
            MotherBabyChangeFragment.bindingOf(fragment).vpContent.currentItem
        ]?.get()
        detailFragment?.scrollToAnalysis()
    }
}
