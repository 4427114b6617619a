// Stand-in for the Alivc live push SDK's OnRecordStatusListener: the camera's state changes.
package com.alibaba.livecloud.live;

public interface OnRecordStatusListener {
    void onDeviceAttach();

    void onDeviceAttachFailed(int failedFlag);

    void onSessionAttach();

    void onSessionDetach();

    void onDeviceDetach();

    void onIllegalOutputResolution();
}
