/*
 * Holds one download list entry's index, save path, progress and error code, all starting at zero
 * or null, plus a Status enum of entry states.
 */
package com.aliyun.vodplayer.downloader;

/**
 * <p>类功能描述：下载列表单项数据封装</p>
 *
 */
public class AliyunDownloadMediaInfo {
    private static final String TAG = "AliyunDownloadMediaInfo";
    private int downloadIndex = 0;
    private String savePath = null;
    private int downloadProgress = 0;
    private int errorCode = 0;

    public enum Status {
        Idle,      //没有下载任务
        Prepare,   //准备下载
        Wait,      //等待下载
        Start,     //开始下载
        Stop,      //停止下载
        Complete,  //下载完成
        Error      //下载发生错误
    }
}
