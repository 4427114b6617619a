package com.evnotra.crazy.utils;

import android.view.View;

/**
 * Hides a floating button while its list scrolls down and shows it again when the list scrolls
 * up; see {@link ViewAnimationUtil#flipView}.
 */
public final class ScrollAnimUtil {
    private ScrollAnimUtil() {
    }

    public static void animateByDirection(View view, int direction) {
        ViewAnimationUtil.flipView(view, direction);
    }

    /** Same as animateByDirection; the code comes from a scroll view's direction listener. */
    public static void animateByScrollDirection(View view, int direction) {
        ViewAnimationUtil.flipView(view, direction);
    }
}
