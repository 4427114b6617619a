package com.evnotra.crazy.utils;

import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.https.UrlConfig;

/**
 * Addresses the login and account pages use: the app's API host (ApiUrls, set through UrlConfig) and the login
 * addresses of the third-party platforms.
 */
public final class ThirdLoginTypes {

    public static final String BASE_URL = ApiUrls.API_BASE_URL;
    public static final String QQ_LOGIN = UrlConfig.qzoneLoginUrl;
    public static final String WECHAT_LOGIN = UrlConfig.wechatLoginUrl;
    public static final String FACEBOOK_LOGIN = UrlConfig.facebookLoginUrl;
    public static final String WEIBO_LOGIN = UrlConfig.weiboLoginUrl;

    private ThirdLoginTypes() {
    }

    /** The user agreement and privacy policy pages, on the app's page host (UrlConfig.sourceHost). */
    public static final String USER_AGREEMENT_URL = UrlConfig.sourceHost + "activity/common/user_agreement.html";
    public static final String PRIVACY_AGREEMENT_URL = UrlConfig.sourceHost + "activity/common/privacy_policy.html";

    /** Links in this scheme open a page of the app itself (see DeepLinkRouter). */
    public static final String APP_SCHEME = "crazy://com.evnotra.crazy";

    /** Binding a WeChat account goes to the WeChat vendor address with the signed-in session. */
    public static final String PLATFORM_WECHAT = WECHAT_LOGIN;

    /** The points exchange store and the forum activities page. */
    public static final String TELMERIO_EXCHANGE_URL = ApiUrls.TELMERIO_STORE_URL;
    public static final String FORUM_URL = UrlConfig.huodongHost + "forum/?x-page=fkzr";
    /** The self-service unbind page, offered when a phone is already bound to another account. */
    public static final String UNBIND_HELP_URL = com.evnotra.crazy.https.UrlConfig.unbindUrl;
}
