/*
 * Holds the per-video values of a GetPlayInfo call and turns them into the action-specific query
 * map that GetPlayInfoTask hands to the URL signer alongside the common parameters.
 */
package playinfo.request;

import java.util.HashMap;
import java.util.Map;

public class GetPlayInfoRequest {

    public String videoId, authInfo, rand, securityToken;

    public String playDomain;

    public GetPlayInfoRequest(String videoId, String authInfo, String securityToken, String playDomain, String rand) {
        this.videoId = videoId;
        this.authInfo = authInfo;
        this.securityToken = securityToken;
        this.playDomain = playDomain;
        this.rand = rand;
    }

    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("Action", "GetPlayInfo");
        map.put("AuthInfo", authInfo);
        // Timeout, channel, formats and player version are fixed here; every field is put even
        // when null, unlike PlayInfoRequest, which skips empty optional values.
        map.put("AuthTimeout", "7200");
        map.put("Channel", "Android");
        map.put("Formats", "mp4|m3u8|flv");
        map.put("PlayDomain", playDomain);
        map.put("PlayerVersion", "3.2.2");
        map.put("Rand", rand);
        map.put("SecurityToken", securityToken);
        map.put("VideoId", videoId);
        return map;
    }
}
