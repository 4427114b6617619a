// Stand-in for the Alivc player SDK's EventUtils: no log report server is reached, so event
// URLs are only logged.
package com.alivc.player.logreport;

import com.alivc.player.VcPlayerLog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class EventUtils {
    public static void sendUrl(String url) {
        VcPlayerLog.d("EventUtils", "event not sent (stand-in): " + url);
    }

    public static String urlEncode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }
}
