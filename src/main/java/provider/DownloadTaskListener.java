package provider;

import com.aliyun.vodplayer.downloader.AliyunDownloadMediaInfo;

/**
 * Hears the states of one download task.
 */
public interface DownloadTaskListener {
    void onQueued(AliyunDownloadMediaInfo info);

    void onStart(AliyunDownloadMediaInfo info);

    void onProgress(AliyunDownloadMediaInfo info, int progress);

    void onM3u8IndexUpdate(AliyunDownloadMediaInfo info, int index);

    void onStop(AliyunDownloadMediaInfo info);

    void onCompletion(AliyunDownloadMediaInfo info);

    void onError(AliyunDownloadMediaInfo info, int code, String message, String requestId);
}
