// Stand-in for the Umeng feedback SDK's Conversation: no feedback server is reached, so a sync
// sends nothing (user replies stay "not_sent") and receives no developer reply; both listener
// callbacks get empty lists on the main looper.
package com.umeng.fb.model;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Conversation {
    public interface SyncListener {
        void onSendUserReply(List<Reply> replies);

        void onReceiveDevReply(List<DevReply> replies);
    }

    private final List<Reply> replies = new ArrayList<>();

    public List<Reply> getReplyList() {
        return replies;
    }

    public void addUserReply(String content) {
        replies.add(new Reply(content, Reply.TYPE_USER_REPLY, Reply.STATUS_NOT_SENT, System.currentTimeMillis()));
    }

    public void sync(final com.umeng.fb.SyncListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onSendUserReply(Collections.<Reply>emptyList());
                listener.onReceiveDevReply(Collections.<Reply>emptyList());
            }
        });
    }

    public void sync(final SyncListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onSendUserReply(Collections.<Reply>emptyList());
                listener.onReceiveDevReply(Collections.<DevReply>emptyList());
            }
        });
    }
}
