package signature;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

/**
 * The common parameters of an Aliyun RPC request (VOD, MTS), signed together with the action's
 * own ones. Version is MTS's; VOD requests put their own over it.
 */
public class CommonParams {

    public String accessKeyId;
    public String accessKeySecret;

    public CommonParams(String accessKeyId, String accessKeySecret) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
    }

    /**
     * A new map on each call, with a fresh nonce and the current UTC time.
     */
    public Map<String, String> toMap() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        Map<String, String> map = new HashMap<>();
        map.put("Format", "JSON");
        map.put("Version", "2014-06-18");
        map.put("AccessKeyId", accessKeyId);
        map.put("SignatureMethod", "HMAC-SHA1");
        map.put("SignatureVersion", "1.0");
        map.put("SignatureNonce", UUID.randomUUID().toString());
        map.put("Timestamp", format.format(new Date()));
        return map;
    }
}
