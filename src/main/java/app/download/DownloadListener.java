/*
 * Callback contract for download preparation; callers shown pass a request id or an empty string
 * as the third argument.
 */
package app.download;

import com.aliyun.vodplayer.downloader.AliyunDownloadMediaInfo;

import java.util.List;

public interface DownloadListener {
    void onFail(int code, String description, String videoId);

    void onSuccess(List<AliyunDownloadMediaInfo> list);
}
