/*
 * Sends replay events through PublicPraram.getFinalUrl and EventUtils.sendUrl. The start event
 * carries no query, and the result event carries one boolean field.
 */
package com.aliyun.vodplayer.report;

import com.alivc.player.logreport.EventUtils;
import com.alivc.player.logreport.PublicPraram;

public class ReplayReporter {
    
    /**
     * The flag prints as "true" or "false", giving for example "replay_sucess=true", before the
     * whole string is passed to EventUtils.urlEncode.
     */
    private static String buildReplayQuery(boolean success) {
        String q = "replay_sucess="+success;
        return EventUtils.urlEncode(q);
    }
    
    /**
     * 重播开始
     */
    public static void reportReplayStart(PublicPraram publicParam) {
        String eventName = "2009";
        String queryString = "";
        String url = publicParam.getFinalUrl(eventName, queryString);
        EventUtils.sendUrl(url);
    }
    
    /**
     * 重放结果
     */
    public static void reportReplayResult(PublicPraram publicParam, boolean success) {
        String eventName = "2025";
        String queryString = buildReplayQuery(success);
        String url = publicParam.getFinalUrl(eventName, queryString);
        EventUtils.sendUrl(url);
    }
    
    
}
