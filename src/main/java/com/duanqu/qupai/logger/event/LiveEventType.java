/*
 * Integer codes for live-streaming events, passed as the eventType to LiveEventBus.dispatchEvent.
 * The constants are grouped by meaning, not by value.
 */
package com.duanqu.qupai.logger.event;

/**
 *
 * 事件类型定义
 */
public class LiveEventType {

    /**
     * The values are neither sequential nor ordered, so any new code must be checked against every
     * existing one. A dispatcher receives only the integer and cannot tell apart two events that
     * share a value.
     */
    public static final int EVENT_AUDIO_CAPTURE_OPEN_SUCC = 1;// 音频采集成功
    public static final int EVENT_AUDIO_CAPTURE_OPEN_FAILED = 16;// 音频采集失败
    public static final int EVENT_AUDIO_ENCODED_FRAMES_FAILED = 25;		//放到mq的音频帧失败 100
    public static final int EVENT_VIDEO_CAMERA_DISABLE = 22;	            //从自定义Surface无数据 100
    public static final int EVENT_AUDIO_CAPTURE_DISABLE = 23;             //从AEC无音频数据 100
    public static final int EVENT_VIDEO_ENCODED_FRAMES_FAILED = 24;		//放到mq的视频帧失败 100
    public static final int EVENT_VIDEO_ENCODER_OPEN_SUCC 	 = 3;		//视频编码器开启成功
    public static final int EVENT_AUDIO_ENCODER_OPEN_SUCC	 = 32;		//音频编码器开启成功
    public static final int EVENT_INIT_DONE 			 	 = 4;		//初始化成功回调
    public final static int EVENT_BITRATE_RAISE				 = 8;		//增大比特率
    public final static int EVENT_BITRATE_DOWN				 = 9;		//降低比特率
    public static final int EVENT_STREAM_CONNECT_SUCC 		 = 6;       //成功建立rtmp会话 100
    public static final int EVENT_CONNECT_BREAK              = 21;      // 直播过程连接断开 100
    public static final int EVENT_STREAM_CONNECT_FAILED	 	 = 20;		//与服务器连接失败 100
    public static final int EVENT_DATA_DISCARD				 = 7;		// 丢弃发送队列里的帧


    /**
     * Success and failure codes for the same component are unrelated numbers, such as 5 and 19
     * here, so one code cannot be derived from its counterpart by arithmetic.
     */
    public static final int EVENT_BEAUTY_OPEN_SUCC= 5;// 美颜加载成功
    public static final int EVENT_BEAUTY_OPEN_FAILED= 19;// 美颜加载失败
    public static final int EVENT_VIDEO_ENCODER_OPEN_FAILED = 18;       // 视频编码开启失败
    public static final int EVENT_AUDIO_ENCODER_OPEN_FAILED = 33;       //音频编码象开启失败

}
