// Stand-in for MobTech ShareSDK's PlatformDb: a platform's stored sign-in data. The stand-in never
// signs in, so it stays empty unless removeAccount clears it again.
package cn.sharesdk.framework;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class PlatformDb {
    private final Map<String, String> values = new HashMap<>();

    public String get(String key) {
        return values.get(key);
    }

    public String getToken() {
        return values.get("token");
    }

    public String getUserId() {
        return values.get("userID");
    }

    public String getUserName() {
        return values.get("nickname");
    }

    public String exportData() {
        return new JSONObject(values).toString();
    }

    void clear() {
        values.clear();
    }
}
