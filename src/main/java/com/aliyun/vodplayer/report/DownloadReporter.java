/*
 * Static helpers that each send one download event. Each picks a fixed event name, optionally
 * builds a query string, lets PublicPraram.getFinalUrl combine the two into a URL and hands that
 * URL to EventUtils.sendUrl. Finish and stop send an empty query, while start and error attach
 * fields from DownloadInfo or ErrorInfo.
 */
package com.aliyun.vodplayer.report;

import com.alivc.player.logreport.EventUtils;
import com.alivc.player.logreport.PublicPraram;

/**
 * 下载
 */
public class DownloadReporter {
    /**
     * The defaults are 0 and empty strings, so an untouched ErrorInfo yields
     * "error_code=0&error_msg=&sri=" before encoding.
     */
    public static class ErrorInfo {
        public int errorCode = 0;
        public String errorMsg = "";
        public String requestId = "";
        
    }
    
    public static class DownloadInfo {
        public String sourceType = "custom";
        public boolean cacheDownload = false;
        public boolean encrypted = false;
        public String definition;
    }
    
    /**
     * Values are concatenated raw, and the whole string, separators included, then goes to
     * EventUtils.urlEncode. An "&" or "=" inside errorMsg is not escaped before that call.
     */
    private static String buildErrorQuery(ErrorInfo errorInfo) {
        String q = "error_code=" + errorInfo.errorCode + "&error_msg=" + errorInfo.errorMsg + "&sri=" + errorInfo.requestId;
        return EventUtils.urlEncode(q);
    }
    
    /**
     * Booleans print as "true" or "false", so the defaults give
     * "dn=custom&cd=false&encrypted=false" before encoding.
     */
    private static String buildDownloadQuery(DownloadInfo downloadInfo) {
        String q = "dn=" + downloadInfo.sourceType+"&cd="+downloadInfo.cacheDownload+"&encrypted="+downloadInfo.encrypted;
        return EventUtils.urlEncode(q);
    }
    
    /**
     *  下载结束
     */
    public static void reportDownloadFinish(PublicPraram publicParam) {
        String eventName = "5002";
        String queryString = "";
        String url = publicParam.getFinalUrl(eventName, queryString);
        EventUtils.sendUrl(url);
    }
    
    /**
     * 下载错误
     */
    public static void reportDownloadError(ErrorInfo errorInfo, PublicPraram publicParam) {
        String eventName = "4001";
        String queryString = buildErrorQuery(errorInfo);
        String url = publicParam.getFinalUrl(eventName, queryString);
        EventUtils.sendUrl(url);
    }
    
    /**
     *  开始下载
     */
    public static void reportDownloadStart(DownloadInfo downloadInfo, PublicPraram publicParam) {
        String eventName = "5001";
        String queryString = buildDownloadQuery(downloadInfo);
        String url = publicParam.getFinalUrl(eventName, queryString);
        EventUtils.sendUrl(url);
    }
    
    /**
     *  停止下载
     */
    public static void reportDownloadStop(PublicPraram publicParam) {
        String eventName = "5003";
        String queryString = "";
        String url = publicParam.getFinalUrl(eventName, queryString);
        EventUtils.sendUrl(url);
    }
    

    /**
     *  清除下载, started tells whether the download had finished
     */
    public static void reportClear(boolean started, PublicPraram publicParam) {
        String eventName = "5004";
        String queryString = EventUtils.urlEncode("finished=" + started);
        String url = publicParam.getFinalUrl(eventName, queryString);
        EventUtils.sendUrl(url);
    }
}
