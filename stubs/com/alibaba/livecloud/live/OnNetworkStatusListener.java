// Stand-in for the Alivc live push SDK's OnNetworkStatusListener: the push connection's state.
package com.alibaba.livecloud.live;

public interface OnNetworkStatusListener {
    void onNetworkBusy();

    void onNetworkFree();

    void onConnectionStatusChange(int status);

    boolean onNetworkReconnectFailed();
}
