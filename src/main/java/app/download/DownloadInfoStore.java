package app.download;

import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayer.downloader.AliyunDownloadMediaInfo;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.FileUtils;

/**
 * Keeps the download list's entries as JSON files in the download folder, one per media
 * (vid_quality_format.json), so a saved entry outlives the app's process.
 */
public class DownloadInfoStore {
    public static final String TAG = "DownloadInfoStore";

    public String dir;

    public DownloadInfoStore(String dir) {
        this.dir = dir;
    }

    /**
     * Writes info over any earlier entry of the same media; a failure is only logged.
     */
    public void save(AliyunDownloadMediaInfo info) {
        if (dir == null || info == null) {
            return;
        }
        File file = new File(dir, info.getVid() + "_" + info.getQuality() + "_" + info.getFormat() + ".json");
        try {
            JSONObject object = new JSONObject();
            object.put("vid", info.getVid());
            object.put("quality", info.getQuality());
            object.put("format", info.getFormat());
            object.put("title", info.getTitle());
            object.put("coverUrl", info.getCoverUrl());
            object.put("duration", info.getDuration());
            object.put("size", info.getSize());
            object.put("encrypted", info.getEncrypted());
            object.put("progress", info.getProgress());
            object.put("status", info.getStatus() != null ? info.getStatus().name() : null);
            object.put("savePath", info.getSavePath());
            if (!FileUtils.writeString(object.toString(), file)) {
                VcPlayerLog.w(TAG, "entry not saved: " + file);
            }
        } catch (JSONException e) {
            VcPlayerLog.e(TAG, "" + e.getMessage());
        }
    }
}
