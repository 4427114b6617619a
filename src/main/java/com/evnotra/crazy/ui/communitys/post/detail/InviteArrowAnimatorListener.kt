/*
 * Runs the invite section's expand or collapse around an animation: at the start it disables the
 * fragment's invite toggle and sets its right-hand arrow, and at the end it hides the layout if
 * collapsing and re-enables the toggle.
 */
package com.evnotra.crazy.ui.communitys.post.detail

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.evnotra.crazy.R

class InviteArrowAnimatorListener(
    private val expanded: Boolean,
    private val layout: LinearLayout,
    private val fragment: PostDetailFragment
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        if (!expanded) {
            layout.visibility = View.GONE
        }
        fragment.holder.mTvInviteController.isEnabled = true
    }

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        // Stays disabled until onAnimationEnd, so taps cannot start another run mid-animation.
        fragment.holder.mTvInviteController.isEnabled = false
        val drawable: Drawable? = if (expanded) {
            // Shown before expanding so the animation can be seen, while hiding waits until the
            // collapse ends.
            layout.visibility = View.VISIBLE
            ContextCompat.getDrawable(fragment.requireContext(), R.drawable.invite_arrow_up)
        } else {
            ContextCompat.getDrawable(fragment.requireContext(), R.drawable.invite_arrow_down)
        }
        // setCompoundDrawables needs explicit bounds, set here to the drawable's minimum size.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        fragment.holder.mTvInviteController.setCompoundDrawables(null, null, drawable, null)
    }
}
