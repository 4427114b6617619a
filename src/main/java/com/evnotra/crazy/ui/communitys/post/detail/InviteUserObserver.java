/*
 * Observer for an invite request. When a result arrives, it disables the tapped invite label and
 * sets it to "已邀请". It then shows a running count of invited helpers in the fragment's header.
 */
package com.evnotra.crazy.ui.communitys.post.detail;

import android.widget.TextView;

import com.evnotra.crazy.https.ProgressSingleObserver;
import com.google.gson.JsonElement;

class InviteUserObserver extends ProgressSingleObserver<JsonElement> {
    final PostDetailFragment val$fragment;
    final TextView val$textView;

    InviteUserObserver(PostDetailFragment fragment, TextView textView) {
        super();
        this.val$fragment = fragment;
        this.val$textView = textView;
    }

    @Override
    public void onNext(JsonElement result) {
        this.val$textView.setEnabled(false);
        this.val$textView.setText("已邀请");
        this.val$fragment.holder.mTvInvitedUserToSolve.setVisibility(0);
        // The fragment's counter is incremented before it is formatted, so after two earlier
        // invites the tip shows 3. The counter lives on the fragment, so the total carries across
        // separate invites.
        this.val$fragment.holder.mTvInvitedUserToSolve.setText(String.format("您已邀请%s位达人帮忙解答", new Object[]{Integer.valueOf(++this.val$fragment.currentInvitedUserNumber)}));
    }
}
