/*
 * Callbacks a post row uses to report blocking a user or thread, and to mark a post read.
 */
package com.evnotra.crazy.views.listcells;

import androidx.annotation.Nullable;

public interface PostItemCallback {
    void blockUser(int uid, @Nullable String nickName);// 拉黑用户

    void markViewed(int tid);// 标记已读

    void blockThread(int position, int tid, int threadType);//屏蔽特定帖子
}
