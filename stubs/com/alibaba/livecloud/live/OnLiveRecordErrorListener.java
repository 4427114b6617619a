// Stand-in for the Alivc live push SDK's OnLiveRecordErrorListener: errors of a live push.
package com.alibaba.livecloud.live;

public interface OnLiveRecordErrorListener {
    void onError(int errorCode);
}
