package com.app.main.ui.player;

import android.util.Log;

import com.alibaba.livecloud.live.OnNetworkStatusListener;
import com.evnotra.crazy.ui.player.PushLiveFragment;

import app.util.ToastUtils;

/**
 * Network state of the live push: a busy network and a failed reconnect are told to the user; a
 * failed reconnect also stops the push.
 */
public class PushLiveNetworkListener implements OnNetworkStatusListener {

    private final PushLiveFragment fragment;

    public PushLiveNetworkListener(PushLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNetworkBusy() {
        ToastUtils.showShort("当前网络状态极差，已无法正常流畅直播");
    }

    @Override
    public void onNetworkFree() {
        Log.d(PushLiveFragment.TAG, "network free");
    }

    @Override
    public void onConnectionStatusChange(int status) {
        Log.d(PushLiveFragment.TAG, "connection status " + status);
    }

    /** Returns false: the recorder is not to retry after this. */
    @Override
    public boolean onNetworkReconnectFailed() {
        ToastUtils.showShort("重连失败，直播已停止");
        if (fragment.isRecording && fragment.mediaRecorder != null) {
            fragment.isRecording = false;
            fragment.mediaRecorder.stopRecord();
        }
        return false;
    }
}
