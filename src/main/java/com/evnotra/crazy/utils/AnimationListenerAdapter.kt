/*
 * Gives empty bodies for all three AnimationListener callbacks, so subclasses override just the
 * ones they need.
 */
package com.evnotra.crazy.utils

import android.view.animation.Animation

open class AnimationListenerAdapter : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationRepeat(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {}
}
