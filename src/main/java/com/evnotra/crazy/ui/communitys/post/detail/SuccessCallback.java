/*
 * Callback with one no-argument method, invoked when an operation succeeds.
 */
package com.evnotra.crazy.ui.communitys.post.detail;

//成功
public interface SuccessCallback {
    void onSuccess();
}
