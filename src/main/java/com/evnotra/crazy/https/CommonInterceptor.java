/*
 * Supplies the app-specific values that BZCommonInterceptor asks for on each request. The user id
 * and access token come from SPUtil, and the network type and user agent come from helper
 * utilities. It returns a fixed encrypt parameter and no sign key, and rewrites the host according
 * to a base-url request header.
 */
package com.evnotra.crazy.https;

import android.content.Context;
import androidx.annotation.Nullable;

import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.lib.bznettools.BZCommonInterceptor;
import app.util.AppInfoUtil;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * 网络拦截器
 */
public class CommonInterceptor extends BZCommonInterceptor {

    public CommonInterceptor(Context context) {
        super(context);
    }

    @Override
    @Nullable
    protected String getUserAgent(Context context) {
        return HttpUtils.buildUserAgent(context, "");
    }

    @Override
    @Nullable
    protected String getNetworkType(Context context) {
        // 获取网络类型
        return AppInfoUtil.getNetworkType(context);
    }

    /**
     * The source argument is ignored; every request uses the single token stored in
     * SPUtil.
     */
    @Override
    @Nullable
    protected String getAccessToken(Context context, String source) {
        // 使用AccessToken
        return SPUtil.getInstance().getAccessToken();
    }

    /**
     * The user id comes from SPUtil and does not depend on the context passed in.
     */
    @Override
    protected int getUid(Context context) {
        // 用户ID
        return SPUtil.getInstance().getUid();
    }

    @Override
    protected void handleBaseUrl(Request original, HttpUrl.Builder urlBuilder) {
        // 按请求头 base-url 替换请求的主机
        String baseUrl = original.header("base-url");
        // Requests without a base-url header keep their original host.
        if (baseUrl == null) return;
        // Header values map to UrlConfig hosts whose names do not always match: "label" uses
        // huodongHost, "hardware" uses merchantApiHost and "taobao" uses mallHost. Any value not
        // listed leaves the URL unchanged.
        switch (baseUrl) {
            case "account":
                replaceHost(UrlConfig.accountHost, urlBuilder);
                break;
            case "bbs":
                replaceHost(UrlConfig.bbsHost, urlBuilder);
                break;
            case "label":
                replaceHost(UrlConfig.huodongHost, urlBuilder);
                break;
            case "media":
                replaceHost(UrlConfig.mediaHost, urlBuilder);
                break;
            case "upfile":
                replaceHost(UrlConfig.upfileHost, urlBuilder);
                break;
            case "hardware":
                replaceHost(UrlConfig.merchantApiHost, urlBuilder);
                break;
            case "common":
                replaceHost(UrlConfig.commonHost, urlBuilder);
                break;
            case "taobao":
                replaceHost(UrlConfig.mallHost, urlBuilder);
                break;
            case "api":
                replaceHost(UrlConfig.apiRootHost, urlBuilder);
                break;
            case "image":
                replaceHost(UrlConfig.imageHost, urlBuilder);
                break;
            case "crazy":
                replaceHost(UrlConfig.crazyApiHost, urlBuilder);
                break;
        }
    }

    /**
     * 加密参数
     *
     * @param context
     * @return 默认返回 'c'
     */
    @Nullable
    @Override
    protected String getEncryptParam(Context context) {
        return "c";
    }

    /**
     * 签名秘钥
     *
     * @param context
     * @return 直接返回null
     */
    @Nullable
    @Override
    protected String getSignKey(Context context) {
        return null;
    }
}
