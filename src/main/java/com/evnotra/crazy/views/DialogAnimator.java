package com.evnotra.crazy.views;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

/**
 * Plays the entrance and exit animations of the login dialogs on their content view: LeanIn tilts the view
 * up into place while it fades in, LeanOut tilts it away while it fades out.
 */
public class DialogAnimator {

    public enum AnimationType {
        LeanIn,
        LeanOut
    }

    private static final float LEAN_DEGREES = 8f;
    private long duration = 300;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void animate(View target, AnimationType type) {
        float shift = target.getResources().getDisplayMetrics().density * 40;
        target.animate().cancel();
        if (type == AnimationType.LeanIn) {
            target.setAlpha(0f);
            target.setRotation(-LEAN_DEGREES);
            target.setTranslationY(shift);
            target.animate().alpha(1f).rotation(0f).translationY(0f)
                    .setInterpolator(new DecelerateInterpolator()).setDuration(duration).start();
        } else {
            target.animate().alpha(0f).rotation(LEAN_DEGREES).translationY(shift)
                    .setInterpolator(new AccelerateInterpolator()).setDuration(duration).start();
        }
    }
}
