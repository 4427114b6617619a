/*
 * Carries one event as an integer type code plus an optional Bundle of extra values. EventType
 * lists the known codes, which are distinct and not consecutive. EventBundleKey names the Bundle
 * entries that publishers and subscribers read and write. AlivcEventDispatcher builds these
 * objects and uses the type to pick a subscriber.
 */
package com.alibaba.livecloud.event;

import android.os.Bundle;

public class AlivcEvent {

    /**
     * 事件类型
     */
    private int mType;
    /**
     * 附加包
     */
    private Bundle mBundle;

    /**
     * Leaves mBundle null, so getBundle returns null for events built with this constructor.
     */
    public AlivcEvent(int type) {
        mType = type;
    }

    /**
     * The Bundle is kept by reference, so later changes to it by the caller are visible through
     * getBundle.
     */
    public AlivcEvent(int eventType, Bundle bundle) {
        mType = eventType;
        mBundle = bundle;
    }

    /**
     * AlivcEventDispatcher uses this value as the lookup key for the response to call.
     */
    public int getType() {
        return mType;
    }

    public void setType(int mType) {
        this.mType = mType;
    }

    public Bundle getBundle() {
        return mBundle;
    }

    public void setBundle(Bundle mBundle) {
        this.mBundle = mBundle;
    }

    /**
     * 事件类型
     */
    public static class EventType {
        /**
         * 音频采集器打开成功
         */
        public static final int EVENT_AUDIO_CAPTURE_OPEN_SUCC = 1;
        /**
         * 初始化完成
         */
        public static final int EVENT_INIT_DONE = 4;
        /**
         * 视频编码器打开成功
         */
        public static final int EVENT_VIDEO_ENCODER_OPEN_SUCC = 3;
        /**
         * 视频编码器打开失败
         */
        public static final int EVENT_VIDEO_ENCODER_OPEN_FAILED = 18;
        /**
         * 推流码率降低
         */
        public static final int EVENT_BITRATE_DOWN = 9;
        /**
         * 推流码率提高
         */
        public static final int EVENT_BITRATE_RAISE = 8;
        /**
         * 丢帧
         */
        public static final int EVENT_DATA_DISCARD = 7;
        /**
         * 音频采集打开失败
         */
        public static final int EVENT_AUDIO_CAPTURE_OPEN_FAILED = 16;
        /**
         * 视频编码失败
         */
        public static final int EVENT_VIDEO_ENCODED_FRAMES_FAILED = 24;
        /**
         * 音频编码失败
         */
        public static final int EVENT_AUDIO_ENCODED_FRAMES_FAILED = 25;
        /**
         * 连接断开
         */
        public static final int EVENT_CONNECT_BREAK = 21;
    }

    /**
     * Key strings for entries in an event Bundle. Nothing here ties a key to a particular event
     * type, so both sides must agree on which keys each event carries.
     */
    public static class EventBundleKey {
        public static final String KEY_CURR_BITRATE = "curr-bitrate";
        public static final String KEY_PRE_BITRATE = "pre-bitrate";
        public static final String KEY_DISCARD_FRAMES = "discard-frames";
    }
}
