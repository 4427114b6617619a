/*
 * Sends definition-switch events through PublicPraram.getFinalUrl and EventUtils.sendUrl. The
 * start event has no query, and the change event carries the definitions before and after the
 * switch.
 */
package com.aliyun.vodplayer.report;

import com.alivc.player.logreport.EventUtils;
import com.alivc.player.logreport.PublicPraram;

public class DefinitionReporter {
    /**
     * Both values are inserted raw, so a null argument becomes the text "null". Only the assembled
     * string is passed to EventUtils.urlEncode.
     */
    private static String buildDefinitionQuery(String before, String after) {
        String query = "before_definition=" + before + "&after_definition=" + after;
        return EventUtils.urlEncode(query);
    }
    
    /**
     * 清晰度切换开始
     */
    public static void reportDefinitionStart(PublicPraram publicParam) {
        String eventName = "2007";
        String queryString = "";
        String url = publicParam.getFinalUrl(eventName, queryString);
        EventUtils.sendUrl(url);
    }
    
   /**
    * 清晰度切换
    */
    public static void reportDefinitionChange(PublicPraram publicParam, String before, String after) {
        String eventName = "2008";
        String queryString = buildDefinitionQuery(before, after);
        String url = publicParam.getFinalUrl(eventName, queryString);
        EventUtils.sendUrl(url);
    }
    
}
