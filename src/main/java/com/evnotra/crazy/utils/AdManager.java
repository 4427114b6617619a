/*
 * Stand-in for the app's ad service (ads are not rebuilt): there is never an ad to show, so a banner
 * that asks for one keeps only its own pages.
 */
package com.evnotra.crazy.utils;

import com.evnotra.crazy.views.AutoScrollADDisplayer2;

public class AdManager {

    /** No ad is there: the banner gets no ad page. */
    public static void setupBanner(AutoScrollADDisplayer2 banner) {
    }
}
