/*
 * Callback with one no-argument method, invoked once some operation completes.
 */
package com.evnotra.crazy.ui.communitys.post.detail;

public interface CompleteCallback {
    void onComplete();
}
