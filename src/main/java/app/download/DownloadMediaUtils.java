/*
 * Helpers around the DownloadManager save directory. They build a per-media file path, save a
 * media info record into that directory, and check free space on whichever storage, external or
 * internal, holds the directory. Every method looks up the directory again through
 * DownloadManager.getInstance.
 */
package app.download;

import android.content.Context;

import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayer.download.internal.DownloadMediaTask;
import com.aliyun.vodplayer.downloader.AliyunDownloadMediaInfo;
import com.aliyun.vodplayer.downloader.DownloadManager;

import storage.StorageUtils;

/**
 * 下载媒体工具类（包含文件路径、空间检测、错误回调构建等工具方法）
 */
public class DownloadMediaUtils {

    public static final String TAG = "a";

    /**
     * Builds an Error-status placeholder at progress 0 with no save path. The argument is stored
     * with setVid, and no title is set here.
     */
    public static AliyunDownloadMediaInfo newErrorDownloadMediaInfo(String title) {
        AliyunDownloadMediaInfo infoItem = new AliyunDownloadMediaInfo();
        infoItem.setStatus(AliyunDownloadMediaInfo.Status.Error);
        infoItem.setProgress(0);
        infoItem.setSavePath(null);
        infoItem.setVid(title);
        VcPlayerLog.d(TAG, "newErrorDownloadMediaInfoByVid ..title = " + infoItem.getTitle());
        return infoItem;
    }

    /**
     * Example: save dir "/d", vid "v1", quality "HD", format "m3u8" gives "/d/v1_HD_m3u8.mp4". The
     * ".mp4" suffix is added whatever the format is.
     */
    public static String buildDownloadPath(AliyunDownloadMediaInfo info, Context context) {
        return getDownloadDir(context) + "/" + info.getVid() + "_" + info.getQuality()
                + "_" + info.getFormat() + ".mp4";
    }

    public static String getDownloadDir(Context context) {
        DownloadManager downloader = DownloadManager.getInstance(context);
        return downloader.getSaveDir();
    }

    public static void startDownload(AliyunDownloadMediaInfo info, Context context) {
        new DownloadInfoStore(getDownloadDir(context)).save(info);
    }

    /**
     * The storage is chosen by whether the save directory is an external path. The result is true
     * only if the free space exceeds both zero and LOW_SPACE_LIMIT.
     */
    public static boolean hasSpaceAvailable(Context context) {
        String savePath = getDownloadDir(context);
        long availableSpace = StorageUtils.isExternalPath(savePath)
                ? StorageUtils.getExternalAvailableSize() : StorageUtils.getInternalAvailableSize();
        return availableSpace > 0 && availableSpace > StorageUtils.LOW_SPACE_LIMIT;
    }

    public static boolean hasSpaceForMedia(Context context, DownloadMediaTask downloadTask) {
        String savePath = getDownloadDir(context);
        long availableSpace = StorageUtils.isExternalPath(savePath)
                ? StorageUtils.getExternalAvailableSize() : StorageUtils.getInternalAvailableSize();
        // Zero or negative free space fails at once, before the remaining size is computed.
        if (availableSpace <= 0) {
            return false;
        }
        int progress = downloadTask.getProgress();
        // size still to be downloaded, scaled down by 1024
        long remainedSize = (100 - progress) * downloadTask.getMediaInfo().getSize() / (100 * 1024);
        return availableSpace - remainedSize > StorageUtils.MIN_SPACE_LIMIT;
    }
}
