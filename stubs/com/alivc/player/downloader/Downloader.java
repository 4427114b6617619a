// Stand-in for the Alivc player SDK's Downloader (a native download engine): there is no engine
// here, so starting a download reports a download error (what 19, arg0 25) to the handler.
package com.alivc.player.downloader;

import com.alivc.player.AliyunErrorCode;

public class Downloader {
    private final IDownloadHandler handler;
    private String mp4Path;
    private String m3u8Name;
    private String m3u8Dir;
    private String sourceKey;
    private int secondKey;

    public Downloader(IDownloadHandler handler) {
        this.handler = handler;
    }

    public void setSaveMp4Path(String path) {
        mp4Path = path;
    }

    public void setSaveM3u8Path(String fileName, String dir) {
        m3u8Name = fileName;
        m3u8Dir = dir;
    }

    public void setDownloadSourceKey(String key, int second) {
        sourceKey = key;
        secondKey = second;
    }

    public int startDownloadMedia(String url, String format, int m3u8Index) {
        handler.onStatus(19, 25, AliyunErrorCode.ALIVC_ERR_PLAYER_NOT_AVAILABLE.getCode(),
                "{\"url\":\"" + url + "\",\"errorMsg\":\"no download engine (stand-in)\"}");
        return -1;
    }

    public void stopDownloadMedia() {
    }

    public void clearDownloadMedias() {
    }
}
