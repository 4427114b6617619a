/*
 * One-method callback for code that must react after loading succeeds.
 */
package com.evnotra.crazy.ui.communitys.post.detail;

public interface OnLoad {
    /**
     * 加载成功
     */
    void onSuccess();
}
