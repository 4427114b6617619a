package com.evnotra.crazy.utils;

import android.view.animation.Animation;

/** An animation listener whose callbacks do nothing; subclasses override the ones they need. */
public abstract class SimpleAnimationListener implements Animation.AnimationListener {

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
