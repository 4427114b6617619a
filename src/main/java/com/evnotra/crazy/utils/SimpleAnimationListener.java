package com.evnotra.crazy.utils;

import android.view.animation.Animation;

/**
 * Animation listener with empty callbacks; subclasses override the ones they need.
 */
public class SimpleAnimationListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
