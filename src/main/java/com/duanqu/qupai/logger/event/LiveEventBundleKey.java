/*
 * String keys for values placed in an event Bundle: the previous and current bitrate and the
 * number of discarded frames.
 */
package com.duanqu.qupai.logger.event;

public class LiveEventBundleKey {

    //数据key
    public static final String KEY_PRE_BITRATE = "pre-bitrate";
    public static final String KEY_CURR_BITRATE = "curr-bitrate";//新的比特率
    public static final String KEY_DISCARD_FRAMES = "discard-frames";
}
