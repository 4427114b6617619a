/*
 * One-method callback for code that must react after a like succeeds.
 */
package com.evnotra.crazy.ui.communitys.post.detail;

public interface OnLike {
    /**
     * 给帖子点赞成功
     */
    void onLikeSuccess();
}
