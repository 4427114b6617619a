package com.evnotra.crazy.utils;

import android.view.View;

/**
 * Moves bars and floating buttons out of the way while a list scrolls down and brings them back
 * when it scrolls up. The direction codes are those of {@link OnScrollDirectionChangeListener}.
 */
public final class ViewAnimationUtil {
    private static final long DURATION = 200;

    private ViewAnimationUtil() {
    }

    /**
     * A top bar: DIRECTION_UP slides it in from above and shows it, DIRECTION_DOWN slides it up out
     * of sight and then hides it (GONE). Other codes do nothing.
     */
    public static void slideView(View view, int direction) {
        if (view == null) return;
        view.animate().cancel();
        if (direction == OnScrollDirectionChangeListener.DIRECTION_UP) {
            if (view.getVisibility() != View.VISIBLE) {
                view.setTranslationY(-view.getHeight());
                view.setVisibility(View.VISIBLE);
            }
            view.animate().translationY(0).setDuration(DURATION).start();
        } else if (direction == OnScrollDirectionChangeListener.DIRECTION_DOWN) {
            if (view.getVisibility() != View.VISIBLE) return;
            view.animate().translationY(-view.getHeight()).setDuration(DURATION)
                    .withEndAction(() -> view.setVisibility(View.GONE)).start();
        }
    }

    /**
     * A floating button at the bottom: DIRECTION_DOWN moves it below the bottom edge of its parent,
     * DIRECTION_UP moves it back in place. It stays VISIBLE either way. Other codes do nothing.
     */
    public static void flipView(View view, int direction) {
        if (view == null) return;
        if (direction == OnScrollDirectionChangeListener.DIRECTION_DOWN) {
            View parent = (View) view.getParent();
            float distance = parent != null ? parent.getHeight() - view.getTop() : view.getHeight();
            view.animate().cancel();
            view.animate().translationY(distance).setDuration(DURATION).start();
        } else if (direction == OnScrollDirectionChangeListener.DIRECTION_UP) {
            view.animate().cancel();
            view.animate().translationY(0).setDuration(DURATION).start();
        }
    }
}
