package com.evnotra.lib.utilandview.view.xtablayout;

/**
 * An {@link XTabLayout.OnTabSelectedListener} for callers that react only to a newly selected tab: leaving a
 * tab or selecting the selected one again changes nothing.
 */
public abstract class TabSelectedAdapter implements XTabLayout.OnTabSelectedListener {

    @Override
    public void onTabUnselected(XTabLayout.Tab tab) {
        // Leaving a tab needs no reaction; only the newly selected tab matters.
    }

    @Override
    public void onTabReselected(XTabLayout.Tab tab) {
        // Selecting the current tab again keeps what it shows.
    }
}
