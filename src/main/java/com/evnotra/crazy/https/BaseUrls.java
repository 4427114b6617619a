package com.evnotra.crazy.https;

/**
 * The base url ("scheme://host/path") for each value of a request's "base-url" header. They are
 * UrlConfig's hosts, mapped as CommonInterceptor maps them, so the server setting applies here too.
 */
public final class BaseUrls {

    public static final String API = UrlConfig.apiRootHost;
    public static final String ACCOUNT = UrlConfig.accountHost;
    public static final String LABEL = UrlConfig.huodongHost;
    public static final String IMAGE = UrlConfig.imageHost;
    public static final String UPFILE = UrlConfig.upfileHost;
    public static final String COMMON = UrlConfig.commonHost;
    public static final String MEDIA = UrlConfig.mediaHost;
    public static final String CRAZY = UrlConfig.crazyApiHost;
    public static final String BBS = UrlConfig.bbsHost;
    public static final String TAOBAO = UrlConfig.mallHost;
    public static final String HARDWARE = UrlConfig.merchantApiHost;

    private BaseUrls() {
    }
}
