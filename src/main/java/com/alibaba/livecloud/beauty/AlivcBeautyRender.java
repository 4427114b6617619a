/*
 * Forwards beauty switch, watermark and beauty level settings to a RendererClient that
 * initRenderer creates and attaches to the camera as its render callback.
 */
package com.alibaba.livecloud.beauty;

import android.content.res.AssetManager;

import com.duanqu.qupai.android.camera.CameraClient;
import com.duanqu.qupai.render.RendererClient;

public class AlivcBeautyRender {

    private RendererClient mRendererClient;

    /**
     * Must run before any other method here, since mRendererClient stays null until it is
     * assigned.
     */
    public void initRenderer(AssetManager assetManager, CameraClient cameraClient) {
        mRendererClient = new RendererClient(assetManager);
        cameraClient.setRendererCallback(mRendererClient.getRenderRunner());
    }

    public void switchBeauty(boolean isSkinOpen) {
        // Passes one of two fixed mode values to switchOn, chosen by isSkinOpen.
        mRendererClient.switchOn(isSkinOpen ? 0x00000001 : 0x00000003);
    }
    public void setWatermark(String path, int count, int dur, int fade) {
        mRendererClient.setWatermark(path, count, dur, fade);
    }

    public void setBeautyLevel(int progress) {
        mRendererClient.setBeautyLevel(progress);
    }
}
