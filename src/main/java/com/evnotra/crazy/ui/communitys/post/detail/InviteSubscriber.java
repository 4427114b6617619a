/*
 * Handles the server reply to an invite request sent from one invitee row. On success it marks the
 * bean as invited, disables that row's button and shows the invited label. It then passes the
 * clicked view to the adapter's listener, so the enclosing view can raise its invited count.
 */
package com.evnotra.crazy.ui.communitys.post.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evnotra.crazy.entity.PostDetailInviteEntity;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.google.gson.JsonElement;

public class InviteSubscriber extends DialogErrorObserver<JsonElement> {
    public final PostDetailInviteUserView.InviteUserAdapter adapter;
    public final PostDetailInviteEntity.InviteListBean bean;
    public final TextView textView;
    public final View view;

    public InviteSubscriber(PostDetailInviteUserView.InviteUserAdapter adapter, PostDetailInviteEntity.InviteListBean bean, TextView textView, View view) {
        this.adapter = adapter;
        this.bean = bean;
        this.textView = textView;
        this.view = view;
    }

    @Override
    public void onNext(@NonNull JsonElement jsonElement) {
        // Setting the flag on the bean keeps the row disabled if the adapter binds it again,
        // because onBindHolder reads hasInvited.
        bean.setHasInvited(true);
        textView.setEnabled(false);
        textView.setText("已邀请");
        adapter.moreClickListener.onClick(view);
        super.onNext(jsonElement);
    }
}
