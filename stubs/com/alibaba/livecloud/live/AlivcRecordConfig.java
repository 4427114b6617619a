// Stand-in for the Alivc live push SDK's AlivcRecordConfig: the push settings read from the map the
// app hands to prepare() ("camera-facing", "output-resolution", "frame-rate", "display-rotation",
// "exposure-compensation", "watermark"); a missing key keeps its default. The output is as high as
// the chosen resolution step (0: 240p, 1: 360p, 2: 480p, 3: 540p, 4: 720p, 5: 1080p) with the
// screen's aspect, lying on its side for a display rotation of 90 or 270; the video bit rates follow
// the step.
package com.alibaba.livecloud.live;

import com.alibaba.livecloud.model.AlivcWatermark;

import java.util.Map;

class AlivcRecordConfig {
    private static final int[] OUTPUT_HEIGHTS = {240, 360, 480, 540, 720, 1080};
    /** Best video bit rate of each resolution step, in bits per second. */
    private static final int[] BEST_BITRATES = {400000, 600000, 800000, 1000000, 1500000, 2500000};

    int mExposureCompensation = -1;
    int mFrameRate = 30;
    private int mCameraInitialFacing = 1;
    private int mDisplayRotation = 0;
    private int mResolutionStep = 4;
    private Resolution mOutputSize;
    private String mFlashMode = "off";
    private String mFocusMode = "continuous-video";
    private AlivcWatermark mWatermark;
    private String mOutputUrl;

    static AlivcRecordConfig newInstance(Map<String, Object> params, Resolution screen, int windowRotation) {
        AlivcRecordConfig config = new AlivcRecordConfig();
        if (params != null) {
            config.mCameraInitialFacing = intParam(params, "camera-facing", config.mCameraInitialFacing);
            config.mResolutionStep = Math.max(0, Math.min(OUTPUT_HEIGHTS.length - 1,
                    intParam(params, "output-resolution", config.mResolutionStep)));
            config.mFrameRate = intParam(params, "frame-rate", config.mFrameRate);
            config.mDisplayRotation = intParam(params, "display-rotation", config.mDisplayRotation);
            config.mExposureCompensation = intParam(params, "exposure-compensation", config.mExposureCompensation);
            Object watermark = params.get("watermark");
            if (watermark instanceof AlivcWatermark) {
                config.mWatermark = (AlivcWatermark) watermark;
            }
        }
        int shortSide = OUTPUT_HEIGHTS[config.mResolutionStep];
        int screenLong = Math.max(screen.getWidth(), screen.getHeight());
        int screenShort = Math.min(screen.getWidth(), screen.getHeight());
        // Without a screen size the output takes 16:9; the long side is kept even for the encoder.
        int longSide = screenShort > 0 ? shortSide * screenLong / screenShort : shortSide * 16 / 9;
        longSide &= ~1;
        boolean landscape = config.mDisplayRotation == 90 || config.mDisplayRotation == 270;
        config.mOutputSize = landscape ? new Resolution(longSide, shortSide) : new Resolution(shortSide, longSide);
        return config;
    }

    private static int intParam(Map<String, Object> params, String key, int fallback) {
        Object value = params.get(key);
        return value instanceof Number ? ((Number) value).intValue() : fallback;
    }

    int getCameraInitialFacing() {
        return mCameraInitialFacing;
    }

    int getDisplayRotation() {
        return mDisplayRotation;
    }

    int getExposureCompensation() {
        return mExposureCompensation;
    }

    int getFrameRate() {
        return mFrameRate;
    }

    /** Seconds between key frames. */
    int getIFrameInternal() {
        return 2;
    }

    Resolution getOutputSize() {
        return mOutputSize;
    }

    int getBestVideoBitrate() {
        return BEST_BITRATES[mResolutionStep];
    }

    int getInitVideoBitRate() {
        return getBestVideoBitrate();
    }

    int getMinVideoBitrate() {
        return getBestVideoBitrate() / 2;
    }

    int getMaxVideoBitRate() {
        return getBestVideoBitrate() * 3 / 2;
    }

    int getAudioSampleRate() {
        return 44100;
    }

    /** Bits per second. */
    int getAudioBitrate() {
        return 32000;
    }

    /** Milliseconds a reconnect may take before the network listener is asked whether to go on. */
    long getReconnectTimeout() {
        return 5000;
    }

    String getFlashMode() {
        return mFlashMode;
    }

    void setFlashMode(String flashMode) {
        mFlashMode = flashMode;
    }

    String getFocusMode() {
        return mFocusMode;
    }

    void setFocusMode(String focusMode) {
        mFocusMode = focusMode;
    }

    AlivcWatermark getWatermark() {
        return mWatermark;
    }

    String getOutputUrl() {
        return mOutputUrl;
    }

    void setOutputUrl(String outputUrl) {
        mOutputUrl = outputUrl;
    }
}
