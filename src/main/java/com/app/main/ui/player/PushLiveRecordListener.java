package com.app.main.ui.player;

import android.util.Log;

import com.alibaba.livecloud.live.OnRecordStatusListener;
import com.evnotra.crazy.ui.player.PushLiveFragment;

import app.util.ToastUtils;

/**
 * Recorder state of the live push: device and session changes are logged; a camera that can't be
 * opened and an output resolution the device can't encode are told to the user.
 */
public class PushLiveRecordListener implements OnRecordStatusListener {

    private final PushLiveFragment fragment;

    public PushLiveRecordListener(PushLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDeviceAttach() {
        Log.d(PushLiveFragment.TAG, "camera attached");
    }

    @Override
    public void onDeviceAttachFailed(int failedFlag) {
        ToastUtils.showShort("摄像头打开失败(" + failedFlag + ")");
    }

    @Override
    public void onSessionAttach() {
        Log.d(PushLiveFragment.TAG, "session attached");
    }

    @Override
    public void onSessionDetach() {
        Log.d(PushLiveFragment.TAG, "session detached");
    }

    @Override
    public void onDeviceDetach() {
        Log.d(PushLiveFragment.TAG, "camera detached");
    }

    @Override
    public void onIllegalOutputResolution() {
        fragment.showIllegalArgumentDialog("当前清晰度不支持，请选择其他清晰度");
    }
}
