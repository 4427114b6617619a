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

    private String vid;
    private String quality;
    private String format;
    private int encrypted;
    private String title;
    private Status status = Status.Idle;
    private int duration;
    private String playUrl;
    private long size;
    private String rand;
    private String plaintext;
    private String coverUrl;

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public int getEncrypted() {
        return encrypted;
    }

    public void setEncrypted(int encrypted) {
        this.encrypted = encrypted;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public int getProgress() {
        return downloadProgress;
    }

    public void setProgress(int progress) {
        this.downloadProgress = progress;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public int getM3u8Index() {
        return downloadIndex;
    }

    public void setM3u8Index(int index) {
        this.downloadIndex = index;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getRand() {
        return rand;
    }

    public void setRand(String rand) {
        this.rand = rand;
    }

    public String getPlaintext() {
        return plaintext;
    }

    public void setPlaintext(String plaintext) {
        this.plaintext = plaintext;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }
}
