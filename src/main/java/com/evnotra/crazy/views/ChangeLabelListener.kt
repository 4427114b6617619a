/*
 * When an animation ends, makes llChangeLabel visible with a count from SPUtil, then calls
 * SPUtil.clearBooleanFlags(); the other callbacks do nothing.
 */
package com.evnotra.crazy.views

import android.animation.Animator
import android.view.View
import com.evnotra.crazy.utils.SPUtil

class ChangeLabelListener(private val view: LuckPregnancyView) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        view.binding.llChangeLabel.visibility = View.VISIBLE
        view.binding.tvChangeCont.text = SPUtil.countEnabledNotifications().toString()
        // Kept after the count is read, so the displayed number is taken before this call.
        SPUtil.clearBooleanFlags()
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
