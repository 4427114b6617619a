package playauth;

import java.util.HashMap;
import java.util.Map;

/**
 * GetVideoPlayAuth接口的请求参数
 * VideoId：视频源中的VideoId,用于从点播平台请求播放凭证
 * SecurityToken：STS临时token
 * AuthInfoTimeout：播放凭证的有效时长（秒）
 */
public class PlayAuthParams {

    /**
     * videoId：视频源中的VideoId,用于从点播平台请求播放凭证
     * securityToken：STS临时token
     */
    public String videoId , securityToken;

    /**
     * Instantiates a new Play auth params.
     *
     * @param videoId       the video id
     * @param securityToken the security token
     */
    public PlayAuthParams(String videoId , String securityToken) {
        this.videoId = videoId;
        this.securityToken = securityToken;
    }

    /**
     * Build play auth params map.
     *
     * @return the map
     */
    public Map<String, String> buildPlayAuthParams() {
        Map<String, String> params = new HashMap<>();
        params.put("Action", "GetVideoPlayAuth");
        params.put("VideoId", videoId);
        params.put("SecurityToken",securityToken);
        params.put("AuthInfoTimeout", "7200");
        return params;
    }
}
