/*
 * Animator listener that makes the fragment's invite-more row visible as soon as the animation
 * starts, so the row is already showing for the whole animation.
 */
package com.evnotra.crazy.ui.communitys.post.detail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ShowInviteMoreListener extends AnimatorListenerAdapter {
    final PostDetailFragment fragment;

    ShowInviteMoreListener(PostDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        this.fragment.mInviteMoreLinearLayout.setVisibility(View.VISIBLE);
    }
}
