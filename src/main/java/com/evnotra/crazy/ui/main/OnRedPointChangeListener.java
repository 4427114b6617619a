/*
 * Callback carrying a flag that says whether the red point is shown.
 */
package com.evnotra.crazy.ui.main;

public interface OnRedPointChangeListener {
    void onRedPointChange(boolean isShow);
}
