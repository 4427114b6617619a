package auth;

import android.text.TextUtils;

import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayer.codec.Base64Decoder;

import org.json.JSONException;
import org.json.JSONObject;

import app.model.CycleRecord;
import app.util.JsonUtil;

/**
 * The credentials inside a play auth: the record's code is the Base64 text of a JSON object that
 * VOD's GetVideoPlayAuth returns (AccessKeyId, AccessKeySecret, SecurityToken, Region, PlayDomain
 * AuthInfo and the VideoMeta of the video).
 */
public class PlayAuthInfo {
    public static final String TAG = "PlayAuthInfo";

    public String keyId;
    public String keySecret;
    public String token;
    public String region;
    public String videoId;
    public String playDomain;
    public String authInfo;

    /**
     * Returns null when the record or its code is missing, or the code is no Base64 JSON object.
     */
    public static PlayAuthInfo parse(CycleRecord record) {
        if (record == null || TextUtils.isEmpty(record.getCode())) {
            return null;
        }
        String json;
        try {
            json = Base64Decoder.decodeBase64(record.getCode());
        } catch (IllegalArgumentException e) {
            VcPlayerLog.e(TAG, "play auth is no Base64 text");
            return null;
        }
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            PlayAuthInfo info = new PlayAuthInfo();
            info.keyId = JsonUtil.getString(object, "AccessKeyId");
            info.keySecret = JsonUtil.getString(object, "AccessKeySecret");
            info.token = JsonUtil.getString(object, "SecurityToken");
            info.region = JsonUtil.getString(object, "Region");
            info.playDomain = JsonUtil.getString(object, "PlayDomain");
            info.authInfo = JsonUtil.getString(object, "AuthInfo");
            JSONObject videoMeta = object.optJSONObject("VideoMeta");
            info.videoId = videoMeta != null ? JsonUtil.getString(videoMeta, "VideoId") : record.getTitle();
            return info;
        } catch (JSONException e) {
            VcPlayerLog.e(TAG, "play auth is no JSON: " + e.getMessage());
            return null;
        }
    }

    public String getKeyId() {
        return keyId;
    }

    public String getKeySecret() {
        return keySecret;
    }

    public String getToken() {
        return token;
    }

    public String getRegion() {
        return region;
    }

    public String getVideoId() {
        return videoId;
    }

    /** The signed AuthInfo that GetPlayInfo takes with these credentials. */
    public String getAuthInfo() {
        return authInfo;
    }

    public String getPlayDomain() {
        return playDomain;
    }
}
