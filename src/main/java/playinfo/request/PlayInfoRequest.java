/*
 * Builds the query parameters for the PlayInfo action from a media id and its auth values, for
 * MtsPlayInfoTask to sign. Fixed format list and timeout are always included; play domain and HLS
 * URI token are added only when present.
 */
package playinfo.request;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class PlayInfoRequest {

    public String mediaId;
    public String authInfo;
    public String rand;
    public String securityToken;
    public String playDomain;
    public String hlsUriToken;

    public PlayInfoRequest(String mediaId, String authInfo, String securityToken, String playDomain, String rand, String hlsUriToken) {
        this.mediaId = mediaId;
        this.authInfo = authInfo;
        this.securityToken = securityToken;
        this.playDomain = playDomain;
        this.rand = rand;
        this.hlsUriToken = hlsUriToken;
    }

    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        map.put("Action", "PlayInfo");
        map.put("MediaId", mediaId);
        map.put("Formats", "mp4|m3u8|flv");
        map.put("AuthInfo", authInfo);
        map.put("AuthTimeout", "7200");
        map.put("Rand", rand);
        map.put("SecurityToken", securityToken);
        // TextUtils.isEmpty treats null and "" alike, so playDomain "" adds no PlayDomain key,
        // while required fields such as mediaId are put even when null.
        if (!TextUtils.isEmpty(playDomain)) {
            map.put("PlayDomain", playDomain);
        }
        if (!TextUtils.isEmpty(hlsUriToken)) {
            map.put("HlsUriToken", hlsUriToken);
        }
        return map;
    }
}
