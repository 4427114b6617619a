/*
 * Resolves, once per process, which backend environment the app talks to and derives every host
 * and endpoint URL from it as static strings. A static block reads the saved environment from
 * SPUtil, picks branch 3, branch 2 or the default branch, and fills the mutable host
 * fields. The final URL fields below are then built by joining those hosts with fixed paths. Java
 * runs static initializers in textual order, so the block always runs before the URL fields are
 * computed, and callers only ever see URLs for the chosen environment. Nothing recomputes them
 * later.
 */
package com.evnotra.crazy.https;

import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.Tools;

/***
 * <h1>域名切换</h1>
 */
public class UrlConfig {

    /**
     * 2 online测试环境
     * 3 正式环境
     * 其他 office测试环境
     */
    public static int environment = 3;

    /**
     * These host fields are only placeholders. The static block reassigns each of them, and a
     * starting value survives only where the chosen branch leaves that field untouched.
     */
    public static String mobileHost = "", crazyApiHost = " ", commonHost = " ", accountHost = " ";
    public static String imageHost = " ", upfileHost = " ", bbsHost = " ", mallHost = " ";
    public static String shopSourceHost = " ";
    public static String sourceHost = " ";
    public static String showHost = " ";
    public static String huodongHost = " ";
    public static String merchantApiHost = " ";
    public static String mediaHost = " ";
    public static String avatarHost = "";
    public static String expertAskHost = "";
    public static String expertHost = "";
    public static String appPrefix = " ";
    public static String apiRootHost = " ";
    /**
     * Each branch gives appPrefix and cacheKeyPrefix a different value, so any string built from
     * them differs between environments.
     */
    public static String cacheKeyPrefix = "";
    /**
     * The setting (a system property) that points every host at one server, such as the local stand-in
     * "http://127.0.0.1:8080/"; each host keeps its path. Without it the environment above decides.
     */
    public static final String SERVER_SETTING = "crazy.server";

    static {
        // The preference is read on first use of UrlConfig, as part of class initialization. A
        // stored 0 is treated as no saved environment.
        int env = SPUtil.getInstance().getEnvironment();
        // 本地保存了环境时使用保存的环境
        if (Tools.isDisabled() && env != 0) {
            // The saved value wins only when AppUtils.isDisabled() is true and the value is
            // non-zero. For example, a saved 2 with isDisabled() false leaves environment at 3.
            environment = env;
        }
        // Only 2 and 3 have their own branches. Any other value, such as a saved 1 or 7, falls to
        // the default office branch.
        switch (environment) {
            case 3:     //正式环境
                crazyApiHost = "https://api.crazy.prod-site.example/";
                commonHost = "https://common.prod-site.example/";
                accountHost = "https://account.prod-site.example/";
                mediaHost = "http://static.static-site.example/";
                imageHost = "https://image.prod-site.example/";
                upfileHost = "https://upfile.prod-site.example/";
                bbsHost = "https://bbs.prod-site.example/";
                mallHost = "https://mall.prod-site.example/";
                shopSourceHost = "https://source.prod-site.example/shop/";
                sourceHost = "https://source.prod-site.example/";
                showHost = "https://show.prod-site.example/";
                huodongHost = "https://huodong.prod-site.example/";
                merchantApiHost = "https://api.merchant.prod-site.example/";
                avatarHost = "https://uc.prod-site.example/data/avatar/";
                expertAskHost = "https://m.prod-site.example/zhuanjia/ask.html?from=fix_btn";
                expertHost = "https://m.prod-site.example/zhuanjia/";
                appPrefix = "XMPRODUCT_";
                apiRootHost = "https://api.prod-site.example/";
                cacheKeyPrefix = "product_crazy_";
                mobileHost = "https://m.prod-site.example/";
                break;
            // This branch builds expertAskHost from its own expertHost, in the same shape as the
            // production value.
            case 2:   //online测试环境
                crazyApiHost = "https://crazy.online.stage-site.example/";
                commonHost = "https://common.online.stage-site.example/";
                accountHost = "https://account.online.stage-site.example/";
                imageHost = "https://image.online.stage-site.example/";
                mediaHost = "https://media.online.stage-site.example/";
                upfileHost = "https://upfile.online.stage-site.example/";
                bbsHost = "https://bbs.online.stage-site.example/";
                mallHost = "https://mall.online.stage-site.example/";
                shopSourceHost = "https://source.online.stage-site.example/shop/";
                sourceHost = "https://source.online.stage-site.example/";
                showHost = "https://show.online.stage-site.example/";
                huodongHost = "https://huodong.online.stage-site.example/";
                merchantApiHost = "https://api.merchant.online.stage-site.example/";
                avatarHost = "https://uc.online.stage-site.example/data/avatar/";
                expertHost = "https://m.online.stage-site.example/zhuanjia/";
                expertAskHost = expertHost + "ask.html?from=fix_btn";
                appPrefix = "XMONLINE_";
                apiRootHost = "https://api.online.stage-site.example/";
                cacheKeyPrefix = "online_crazy_";
                mobileHost = "https://m.online.stage-site.example/";
                break;
            default:   //office测试环境
                crazyApiHost = "https://crazy.office.dev-site.example/";
                commonHost = "https://common.office.dev-site.example/";
                imageHost = "https://image.office.dev-site.example/";
                upfileHost = "https://upfile.office.dev-site.example/";
                accountHost = "https://account.office.dev-site.example/";
                bbsHost = "https://bbs.office.dev-site.example/";
                mallHost = "https://mall.office.dev-site.example/";
                mediaHost = "https://media.office.dev-site.example/";
                shopSourceHost = "https://source.office.dev-site.example/shop/";
                sourceHost = "https://source.office.dev-site.example/";
                showHost = "https://show.office.dev-site.example/";
                huodongHost = "https://huodong.office.dev-site.example/";
                merchantApiHost = "https://apimerchant.office.dev-site.example/";
                avatarHost = "https://uc.office.dev-site.example/data/avatar/";
                expertAskHost = "https://source.office.dev-site.example/activity/zhuanjia/wap/ask.html";
                expertHost = "https://m.office.dev-site.example/zhuanjia/";
                appPrefix = "XMOFFICE_";
                apiRootHost = "https://api.office.dev-site.example/";
                cacheKeyPrefix = "office_crazy_";
                mobileHost = "https://m.office.dev-site.example/";
                break;
        }
        String server = System.getProperty(SERVER_SETTING);
        if (server != null && !server.isEmpty()) {
            mobileHost = onServer(server, mobileHost);
            crazyApiHost = onServer(server, crazyApiHost);
            commonHost = onServer(server, commonHost);
            accountHost = onServer(server, accountHost);
            imageHost = onServer(server, imageHost);
            upfileHost = onServer(server, upfileHost);
            bbsHost = onServer(server, bbsHost);
            mallHost = onServer(server, mallHost);
            shopSourceHost = onServer(server, shopSourceHost);
            sourceHost = onServer(server, sourceHost);
            showHost = onServer(server, showHost);
            huodongHost = onServer(server, huodongHost);
            merchantApiHost = onServer(server, merchantApiHost);
            mediaHost = onServer(server, mediaHost);
            avatarHost = onServer(server, avatarHost);
            expertAskHost = onServer(server, expertAskHost);
            expertHost = onServer(server, expertHost);
            apiRootHost = onServer(server, apiRootHost);
        }
    }

    /**
     * Returns the environment as resolved by the static block. Assigning the public field
     * afterwards changes this result but not the hosts or URLs, which were fixed at class load.
     */
    public static int getEnvironment() {
        return environment;
    }

    /**
     * The host's address with its scheme and host replaced by the server's: with server "http://127.0.0.1:8080/",
     * "https://uc.a.example/data/avatar/" gives "http://127.0.0.1:8080/data/avatar/".
     */
    public static String onServer(String server, String host) {
        String base = server.endsWith("/") ? server : server + "/";
        return host.isEmpty() ? host : host.replaceFirst("^[a-zA-Z]+://[^/]*/?", base);
    }

    /** The address as given, or on the server of the setting {@link #SERVER_SETTING} when that is set. */
    public static String serverUrl(String url) {
        String server = System.getProperty(SERVER_SETTING);
        return server == null || server.isEmpty() || url == null ? url : onServer(server, url);
    }

    /** Points a request at the server of the setting {@link #SERVER_SETTING} (scheme, host and port) when that is set. */
    public static void toServer(okhttp3.HttpUrl.Builder urlBuilder) {
        String server = System.getProperty(SERVER_SETTING);
        okhttp3.HttpUrl base = server == null || server.isEmpty() ? null : okhttp3.HttpUrl.parse(server);
        if (base != null) {
            urlBuilder.scheme(base.scheme()).host(base.host()).port(base.port());
        }
    }

    /**
     * These final fields must stay below the static block. Static initializers run top to bottom,
     * so a URL declared above it would be joined from the placeholder host values instead of the
     * chosen ones. Because they depend on non-final fields, they are not compile-time constants
     * and are built during class initialization.
     */
    public static final String beiyunUrl = mobileHost + "xiaoceshi/beiyunzhushou";
    public static final String uploadUrl = upfileHost + "upload.php";
    /**
     * URLs ending in "?" expect the caller to append the query string. For example, bchaoJsonUrl +
     * "a=1" gives crazyApiHost + "api/bchao.json?a=1".
     */
    public static final String bchaoJsonUrl = crazyApiHost + "api/bchao.json?";
    public static final String newUserUrl = crazyApiHost + "api/user/new.json?";
    /**
     * Ends with a slash, so the caller appends a path segment rather than a query.
     */
    public static final String avatarImageUrl = imageHost + "app_avatar/";
    public static final String zhishiInfoUrl = commonHost + "crazy/zhishi_info.json?";
    /**
     * Text appended after the "#" lands in the fragment, which stays on the client and is not sent
     * in the request.
     */
    public static final String evaluateUrl = crazyApiHost + "ad/evaluate#";
    public static final String chaxunUrl = commonHost + "chaxun/";
    public static final String feedbackUrl = commonHost + "fankui/";

    public static final String threadSubjectUrl = commonHost + "bbs2/thread_subject.json?";
    public static final String userReplyUrl = commonHost + "bbs/user_reply.json?";
    public static final String pmOmnibusUrl = accountHost + "restful/pm/omnibus.json?";
    public static final String userFansUrl = commonHost + "crazy/user_fans.json?";
    public static final String userFollowUrl = commonHost + "crazy/user_follow.json?";
    @Deprecated
    public static final String groupClassUrl = commonHost + "bbs2/group_class.json?";
    public static final String threadListUrl = commonHost + "bbs2/thread_list.json?";
    public static final String captchaUrl = bbsHost + "restful/misc/captcha.json?";
    public static final String collectionUrl = crazyApiHost + "api/collection.json?";
    public static final String adTongjiUrl = showHost + "restful/ad/tongji.json?";
    public static final String syncUrl = crazyApiHost + "api/sync.json?";
    public static final String serverIdUrl = crazyApiHost + "api/serverid.json?";
    /**
     * The four vendor login endpoints share accountHost + "restful/vendor/" and differ only in the
     * file name.
     */
    public static final String facebookLoginUrl = accountHost + "restful/vendor/facebook.json?";
    public static final String weiboLoginUrl = accountHost + "restful/vendor/weibo.json?";
    public static final String qzoneLoginUrl = accountHost + "restful/vendor/qzone.json?";
    public static final String wechatLoginUrl = accountHost + "restful/vendor/wechat.json?";

    /**
     * Page URLs here end in .html with no trailing "?", so any extra parameters must bring their
     * own "?" separator.
     */
    public static final String fkzrRecommendUrl = sourceHost + "fkzr/recommend.html";
    public static final String fkzrEatUrl = sourceHost + "fkzr/silian/build/eat.html";
    /**
     * Both wish URLs point at the same page and differ only in type (1 or 3). The activity id is
     * appended after the trailing activityid=, so id 7 gives "...&activityid=7".
     */
    public static final String fkzrWishUrl = sourceHost + "fkzr/szlm/build/fkzr_wish.html?type=1&activityid=";
    public static final String fkzrRecordUrl = sourceHost + "fkzr/szlm/build/fkzr_record.html?activityid=";
    public static final String fkzrWishTypeThreeUrl = sourceHost + "fkzr/szlm/build/fkzr_wish.html?type=3&activityid=";

    public static final String tadpoleUrl = sourceHost + "activity/pointSystem/my_tadpole.html"; //我的蝌蚪

    public static final String rewardThreadListUrl = crazyApiHost + "api/reward/listthread.json?";//悬赏数据列表
    public static final String rewardRecordUrl = crazyApiHost + "api/reward/record.json?";//悬赏记录
    public static final String rewardUserListUrl = crazyApiHost + "api/reward/listuser.json?";//悬赏人员列表
    public static final String rewardCashListUrl = crazyApiHost + "api/reward/cashlist.json?";//悬赏收入明细

    public static final String ultrasoundUrl = sourceHost + "activity/Bultrasound/index.html";
    public static final String ultrasoundServiceUrl = sourceHost + "activity/Bultrasound/my_service.html";

    public static final String hasServeUrl = crazyApiHost + "api/bybmn/hasserve.json?";
    public static final String hardwareUserUrl = merchantApiHost + "restful/hardware/hardwareuser.json?";
    public static final String hardwareUrl = merchantApiHost + "restful/hardware/hardware.json?";
    public static final String foodUrl = sourceHost + "food/";
    public static final String fkzrSection1Url = sourceHost + "zt/fkzr/20150629/section1.html";
    public static final String fkzrSection4Url = sourceHost + "zt/fkzr/20150629/section4.html";
    public static final String yunqiChangeUrl = huodongHost + "restful/qatopic/yunqichange.json?";
    public static final String appCodeUrl = sourceHost + "app/code.html";
    // 二维码接口
    public static final String qrcodeUrl = upfileHost + "qrcode.php?content=";
    // 专家列表
    public static final String masterListUrl = crazyApiHost + "api/master/list.json";
    public static final String myDoctorUrl = mobileHost + "zhuanjia/mydoctor.html";
    public static final String askUrl = mobileHost + "zhuanjia/ask.html?";
    /**
     * The caller appends the order id. With order id 42 the result is shopSourceHost +
     * "draw.html?order_id=42".
     */
    public static final String drawUrl = shopSourceHost + "draw.html?order_id=";
    public static final String fkzrActiveUrl = sourceHost + "fkzr/active/index.html";
    public static final String pinkbookUrl = sourceHost + "activity/pinkbook/list.html";
    public static final String clinicSearchUrl = mobileHost + "clinic/search.html?keyword=";
    /**
     * In all three branches expertHost equals mobileHost + "zhuanjia/". This is therefore the same
     * mydoctor.html page as myDoctorUrl, plus from=msg.
     */
    public static final String myDoctorMsgUrl = expertHost + "mydoctor.html?from=msg";
    //我的优惠劵
    public static final String myCouponUrl = sourceHost + "activity/mycoupon/index.html";
    //蝌蚪商城
    public static final String telmerioStoreUrl = huodongHost + "restful/kedoustore/all.json";
    public static final String myDoctorHtmlUrl = mobileHost + "zhuanjia/mydoctor.html";

    public static final String homeUrl = mobileHost + "home/";
    //专家搜索
    public static final String searchUrl = expertHost + "search.html?keyword=";
    //医生详情
    public static final String doctorDetailUrl = mobileHost + "zhuanjia/doctor.html#doctorid=";
    //小程序主页
    public static final String miniProgramUrl = sourceHost + "activity/common/web_protocol.html?type=openMiniProgram&name=MINI_PROGRAM_ID";
    public static final String cartoonListUrl = sourceHost + "activity/cartoon/list.html";
    //医生对话
    public static final String dialogueUrl = mobileHost + "zhuanjia/dialogue.html?qid=";
    //重置密码页面
    public static final String findPwdUrl = accountHost + "register/findpwd?hide_find_email_tab=1&phone=";
    public static final String questionUrl = mobileHost + "zhuanjia/question.html?qid=";
    //IVF助手医生页
    public static final String ivfDoctorUrl = mobileHost + "zhuanjia/doctor.html?from=ivfassistant";
    //IVF助手名片页
    public static final String ivfCardUrl = mobileHost + "zhuanjia/card.html?from=ivfassistant";
    public static final String unbindUrl = sourceHost + "activity/unbing/index.html";
}
