package bean;

import org.json.JSONObject;

import app.util.JsonUtil;

/**
 * VOD's answer about downloading a video: "off", "on-normal" or "on-encryption".
 */
public class DownloadModeResult {
    public String requestId;
    public String downloadMode;

    public static DownloadModeResult parse(JSONObject object) {
        DownloadModeResult result = new DownloadModeResult();
        result.requestId = JsonUtil.getString(object, "RequestId");
        result.downloadMode = JsonUtil.getString(object, "DownloadMode", "downloadMode");
        return result;
    }

    public String getDownloadMode() {
        return downloadMode;
    }
}
