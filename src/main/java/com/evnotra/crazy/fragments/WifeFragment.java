/*
 * Converts the fixed cell width of 160 density-independent units into pixels, using the
 * application's display density.
 */
package com.evnotra.crazy.fragments;

import android.util.DisplayMetrics;

import com.evnotra.crazy.CrazyApplication;

public class WifeFragment {
    public static final int CELL_WIDTH = 160;

    public static int getDPI() {
        DisplayMetrics displayMetrics = CrazyApplication.getInstance().getResources().getDisplayMetrics();
        float density = displayMetrics.density;
        // The cast truncates the result. Density 2.0 gives 320, and density 1.33 gives 212.8,
        // which becomes 212.
        return (int) (density * CELL_WIDTH);
    }
}
