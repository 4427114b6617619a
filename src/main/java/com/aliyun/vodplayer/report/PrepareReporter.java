/*
 * Sends the initialization start and end events, each as a fixed event name with an empty query
 * string, through PublicPraram.getFinalUrl and then EventUtils.sendUrl.
 */
package com.aliyun.vodplayer.report;

import com.alivc.player.logreport.EventUtils;
import com.alivc.player.logreport.PublicPraram;

public class PrepareReporter {
    /**
     * 初始化开始
     */
    public static void reportInitStart(PublicPraram publicParam) {
        String eventName = "1003";
        String queryString = "";
        String url = publicParam.getFinalUrl(eventName, queryString);
        EventUtils.sendUrl(url);
    }
    /**
     * 初始化结束
     */
    public static void reportInitEnd(PublicPraram publicParam) {
        String eventName = "1004";
        String queryString = "";
        String url = publicParam.getFinalUrl(eventName, queryString);
        EventUtils.sendUrl(url);
    }
}
