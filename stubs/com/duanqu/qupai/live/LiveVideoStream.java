// Stand-in for the Qupai recorder SDK: the live push's video encoder, fed by the camera and writing
// packets into a RecorderTask. No encoder engine here: it keeps its settings and the bit rate it
// would encode at (lowered one step per busy report, down to the minimum, and back to the best one
// when the network is free); it has no encoder surface and writes no packets.
package com.duanqu.qupai.live;

import com.duanqu.qupai.android.camera.CameraClient;
import com.duanqu.qupai.android.camera.CameraSurfaceController;
import com.duanqu.qupai.recorder.RecorderTask;

public class LiveVideoStream {
    private final RecorderTask _Task;
    private CameraClient _Input;
    private int _Width;
    private int _Height;
    private int _FrameRate;
    private int _IFrameInterval;
    private int _BitRate;
    private int _BestBitRate;
    private int _MinBitRate;
    private int _MaxBitRate;
    private boolean _Mirrored;
    private boolean _Started;

    public LiveVideoStream(RecorderTask task) {
        _Task = task;
    }

    public void init(int width, int height, int bitRate, int frameRate, int iFrameInterval,
                     CameraClient camera, int colorFormat) {
        _Width = width;
        _Height = height;
        _BitRate = bitRate;
        _FrameRate = frameRate;
        _IFrameInterval = iFrameInterval;
        _Input = camera;
    }

    public void setInput(CameraClient camera) {
        _Input = camera;
    }

    public void setMirrored(boolean mirrored) {
        _Mirrored = mirrored;
    }

    public void setBitRateRange(int best, int min, int max) {
        _BestBitRate = best;
        _MinBitRate = min;
        _MaxBitRate = max;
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
        _Started = true;
    }

    public void stop() {
        _Started = false;
    }

    public void stopMediaCodec() {
        _Started = false;
    }

    public void startMediaCodec(CameraClient camera) {
        _Input = camera;
        _Started = true;
    }
}
