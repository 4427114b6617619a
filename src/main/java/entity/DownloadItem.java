package entity;

import com.aliyun.vodplayer.downloader.AliyunDownloadMediaInfo;

/**
 * One stream to download: its url, decryption key and circle count, and the media info entry.
 */
public class DownloadItem {
    public String url;
    public String key;
    public int circleCount;
    public AliyunDownloadMediaInfo mediaInfo;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setCircleCount(int circleCount) {
        this.circleCount = circleCount;
    }

    public AliyunDownloadMediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public void setMediaInfo(AliyunDownloadMediaInfo mediaInfo) {
        this.mediaInfo = mediaInfo;
    }
}
