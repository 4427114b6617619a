/*
 * Sends the seek start and seek end events, each as a fixed event name with an empty query string,
 * through PublicPraram.getFinalUrl and then EventUtils.sendUrl.
 */
package com.aliyun.vodplayer.report;

import com.alivc.player.logreport.EventUtils;
import com.alivc.player.logreport.PublicPraram;

public class PlaybackReporter {
    /**
     * seek 开始
     */
    public static void reportSeekStart(PublicPraram publicParam) {
        String eventName = "2005";
        String queryString = "";
        String url = publicParam.getFinalUrl(eventName, queryString);
        EventUtils.sendUrl(url);
    }
    /**
     * seek 结束
     */
    public static void reportSeekEnd(PublicPraram publicParam) {
        String eventName = "2006";
        String queryString = "";
        String url = publicParam.getFinalUrl(eventName, queryString);
        EventUtils.sendUrl(url);
    }
}
