/*
 * Observer for an invite request. When a result arrives, it disables the tapped invite label and
 * sets it to "已邀请". It then shows a running count of invited helpers in the fragment's header.
 */
package com.evnotra.crazy.ui.communitys.post.detail;

import android.view.View;
import android.widget.TextView;

import com.evnotra.crazy.https.ProgressSingleObserver;
import com.google.gson.JsonElement;

class InviteUserObserver extends ProgressSingleObserver<JsonElement> {
    final PostDetailFragment fragment;
    final TextView textView;

    InviteUserObserver(PostDetailFragment fragment, TextView textView) {
        super();
        this.fragment = fragment;
        this.textView = textView;
    }

    @Override
    public void onNext(JsonElement result) {
        this.textView.setEnabled(false);
        this.textView.setText("已邀请");
        this.fragment.holder.mTvInvitedUserToSolve.setVisibility(View.VISIBLE);
        // The fragment's counter is incremented before it is formatted, so after two earlier
        // invites the tip shows 3. The counter lives on the fragment, so the total carries across
        // separate invites.
        this.fragment.holder.mTvInvitedUserToSolve.setText(String.format("您已邀请%s位达人帮忙解答", ++this.fragment.currentInvitedUserNumber));
    }
}
