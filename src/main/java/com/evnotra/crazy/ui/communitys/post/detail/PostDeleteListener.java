package com.evnotra.crazy.ui.communitys.post.detail;

/**
 * Result of PostDetailUtil.showDeletePostDialog: the server's message on success, or its error
 * code and message.
 */
public interface PostDeleteListener {
    void onSuccess(String msg);

    void onFailed(int errCode, String msg);
}
