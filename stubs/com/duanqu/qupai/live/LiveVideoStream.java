// Stand-in for the Qupai recorder SDK: the live push's video encoder, fed by the camera and writing
// packets into a RecorderTask. No encoder engine here: it keeps only the bit rate it
// would encode at (lowered one step per busy report, down to the minimum, and back to the best one
// when the network is free); it has no encoder surface and writes no packets.
package com.duanqu.qupai.live;

import com.duanqu.qupai.android.camera.CameraClient;
import com.duanqu.qupai.android.camera.CameraSurfaceController;
import com.duanqu.qupai.recorder.RecorderTask;

public class LiveVideoStream {
    private int _BitRate;
    private int _BestBitRate;
    private int _MinBitRate;

    public LiveVideoStream(RecorderTask task) {
    }

    public void init(int width, int height, int bitRate, int frameRate, int iFrameInterval,
                     CameraClient camera, int colorFormat) {
        _BitRate = bitRate;
    }

    public void setInput(CameraClient camera) {
    }

    public void setMirrored(boolean mirrored) {
    }

    public void setBitRateRange(int best, int min, int max) {
        _BestBitRate = best;
        _MinBitRate = min;
    }

    /** The encoder's input surface controller; there is no encoder surface here. */
    public CameraSurfaceController getSurfaceController() {
        return null;
    }

    public void onNetworkBusy(int level) {
        _BitRate = Math.max(_MinBitRate, _BitRate - (_BestBitRate - _MinBitRate) / 4);
    }

    public void onNetworkFree() {
        _BitRate = _BestBitRate;
    }

    public void start() {
    }

    public void stop() {
    }

    public void stopMediaCodec() {
    }

    public void startMediaCodec(CameraClient camera) {
    }
}
