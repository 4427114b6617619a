package com.evnotra.crazy.https;

/**
 * Endpoint and page addresses of the app's servers, built from the hosts that {@link UrlConfig}
 * picks for the current environment. Addresses ending in "?" (or in "=") take their parameters
 * appended by the caller; where {@link UrlConfig} already names an address, the same one is used.
 */
public final class ApiUrls {

    private ApiUrls() {
    }

    // ---- hosts ----
    public static final String API_BASE_URL = UrlConfig.crazyApiHost;
    public static final String BBS_BASE_URL = UrlConfig.bbsHost;
    public static final String SOURCE_BASE_URL = UrlConfig.sourceHost.endsWith("/")
            ? UrlConfig.sourceHost.substring(0, UrlConfig.sourceHost.length() - 1) : UrlConfig.sourceHost;
    public static final String SHOP_BASE_URL = UrlConfig.shopSourceHost;
    public static final String AVATAR_BASE_URL = UrlConfig.avatarHost;
    public static final String CRAZY_SOURCE_URL = UrlConfig.sourceHost + "crazy/";
    public static final String storeHost = UrlConfig.mallHost;
    public static final String openApiHost = UrlConfig.mallHost;

    // ---- user ----
    public static final String USER = UrlConfig.crazyApiHost + "api/user.json?";
    public static final String USER_INFO = UrlConfig.crazyApiHost + "api/user/information.json?";
    public static final String OWN_USER_INFO = UrlConfig.commonHost + "crazy/user_info.json?";
    public static final String BBS_USER_INFO = UrlConfig.bbsHost + "restful/forum/user/info.json?";
    public static final String RENAME_USER = UrlConfig.accountHost + "restful/user/rename.json?";
    public static final String USER_RELATION_URL = UrlConfig.commonHost + "crazy/user_relation.json?";
    public static final String FOLLOW_URL = UrlConfig.userFollowUrl;
    public static final String FANS_URL = UrlConfig.userFansUrl;
    public static final String FOLLOW_USER = UrlConfig.commonHost + "crazy/follow_user.json?";
    public static final String REPORT_USER_URL = UrlConfig.bbsHost + "restful/misc/report.json?";
    public static final String INIT_PERSONAL = UrlConfig.crazyApiHost + "api/personal.json?";
    public static final String WIFE_SYNC_TIME = UrlConfig.crazyApiHost + "api/sync/time.json?";
    public static final String CAPTCHA_URL = UrlConfig.captchaUrl;
    public static final String QRCODE_URL = UrlConfig.qrcodeUrl;
    public static final String PUSH_ALIAS_PREFIX = UrlConfig.appPrefix;
    public static final String orderBindUrl = UrlConfig.mallHost + "restful/order/bind.json?";

    // ---- records and sync ----
    public static final String PERIOD_RECORD = UrlConfig.crazyApiHost + "api/period/record.json?";
    public static final String CALENDAR_RECORDS = UrlConfig.crazyApiHost + "api/calendar.json?";
    public static final String EXCEPTION_SETTING = UrlConfig.crazyApiHost + "api/period/abnomal.json?";
    public static final String PERIOD_EXCEPTION_SETTING = EXCEPTION_SETTING;
    public static final String SYNCABLE_HARDWARE = UrlConfig.merchantApiHost + "restful/hardware/hardwarebz.json?";
    public static final String HARDWARE_USER_URL = UrlConfig.hardwareUserUrl;

    // ---- home and messages ----
    public static final String HOME_INDEX = UrlConfig.crazyApiHost + "api/home/index.json?";
    public static final String HOME_ENTER = UrlConfig.crazyApiHost + "api/home/enter.json?";
    public static final String TODAY_RECOMMEND = UrlConfig.crazyApiHost + "api/tools/recommend.json?";
    public static final String RECOMMEND_URL_PREFIX = UrlConfig.sourceHost + "activity/recommend/index.html?ids=";
    public static final String RECOMMEND_LIST_URL = UrlConfig.sourceHost + "activity/recommend/list.html?ids=";
    public static final String COMMON_MESSAGE = UrlConfig.accountHost + "restful/pm/common.json?";
    public static final String MESSAGE_DETAIL_URL = UrlConfig.accountHost + "restful/pm/detail.json?";
    public static final String MESSAGE_POINT = UrlConfig.accountHost + "restful/pm/point.json?";
    public static final String OMNIBUS_URL = UrlConfig.pmOmnibusUrl;
    public static final String ACTIVITY = UrlConfig.huodongHost + "restful/activity/list.json?";
    public static final String ACTIVITY_MESSAGE_URL = UrlConfig.sourceHost + "activity/message/index.html";
    public static final String ACTIVE_INDEX_URL = UrlConfig.fkzrActiveUrl;
    public static final String CAMPAIGN_LIST_URL = UrlConfig.sourceHost + "activity/campaign/list.html";
    public static final String HUODONG_CONFIG = UrlConfig.huodongHost + "restful/config.json?";
    public static final String CLEAR_WELFARE_RED_POINT = UrlConfig.crazyApiHost + "api/welfare.json?";
    public static final String BAIBAO_BOX = UrlConfig.crazyApiHost + "api/app.json?type=1";
    public static final String APP_RECOMMEND = UrlConfig.crazyApiHost + "api/app.json?";
    public static final String ACCUMULATE_WALL_AD = UrlConfig.showHost + "restful/ad/wall.json?";
    public static final String AD_STATISTICS = UrlConfig.adTongjiUrl;
    public static final String ERROR_LOG = UrlConfig.commonHost + "tools/errlog.json?";
    public static final String FEEDBACK = UrlConfig.commonHost + "tools/feedback.json?";
    public static final String FEEDBACK_URL = UrlConfig.feedbackUrl;
    public static final String ACCURATE_FEEDBACK = UrlConfig.crazyApiHost + "api/page/feedback.json?";
    public static final String IMAGE_AUTHKEY = UrlConfig.crazyApiHost + "api/authkey/upload.json?";
    public static final String IMAGE_UPLOAD = UrlConfig.uploadUrl;
    public static final String PRIMARY_FORM_URL = UrlConfig.crazyApiHost + "api/form/primary.json";
    public static final String SECONDARY_FORM_URL = UrlConfig.crazyApiHost + "api/form/secondary.json";

    // ---- share pages ----
    public static final String WECHAT_SHARE_URL = UrlConfig.sourceHost + "app/share.html?from=wechat";
    public static final String WEIBO_SHARE_URL = UrlConfig.sourceHost + "app/share.html?from=weibo";
    public static final String QZONE_SHARE_URL = UrlConfig.sourceHost + "app/share.html?from=qzone";

    // ---- community ----
    public static final String ALL_GROUPS = UrlConfig.commonHost + "bbs2/group_all.json?";
    public static final String MY_FAV_GROUPS = UrlConfig.commonHost + "bbs2/group_me.json?";
    public static final String SAME_DUE_DATE_GROUP = UrlConfig.commonHost + "bbs2/group_area.json?";
    public static final String SAME_DUEDATE_POSTS = UrlConfig.commonHost + "bbs2/thread_same.json?type=duedate&";
    public static final String SAME_BIRTHDAY_POSTS = UrlConfig.commonHost + "bbs2/thread_same.json?type=birthday&";
    public static final String SAME_OVULATE_POSTS = UrlConfig.commonHost + "bbs2/thread_same.json?type=ovulate&";
    public static final String ESSENCE_POST_LIST = UrlConfig.bbsHost + "restful/forum/thread/best.json?";
    public static final String BOARD_LIST_URL = UrlConfig.bbsHost + "restful/forum/board/list.json?";
    public static final String POST_TYPE_LIST = UrlConfig.bbsHost + "restful/forum/threadtype/list.json?fid=";
    public static final String POST_TYPE_LIST_URL = POST_TYPE_LIST;
    public static final String POST_SORT_INFO = UrlConfig.bbsHost + "restful/forum/threadtype/sort.json?";
    public static final String POST_SETTING = UrlConfig.bbsHost + "restful/forum/setting.json?";
    public static final String POST_REPORT = UrlConfig.bbsHost + "restful/misc/report.json?";
    public static final String POST_REPLY = UrlConfig.bbsHost + "restful/forum/post/reply.json?";
    public static final String NEW_THREAD = UrlConfig.crazyApiHost + "api/bbs2/thread_add.json?";
    public static final String EDIT_POST = UrlConfig.bbsHost + "restful/forum/post/editpost.json?";
    public static final String FORUM_VIEWS_LOG = UrlConfig.bbsHost + "restful/forum/views.json?";
    public static final String SISTER_FEED_FLOW = UrlConfig.crazyApiHost + "api/sister/feedflow.json?";
    public static final String SISTER_MASTER_LIST = UrlConfig.crazyApiHost + "api/master/user.json?";
    public static final String MASTER_LIST_URL = UrlConfig.masterListUrl;
    public static final String VIRTUE_LIST_URL = UrlConfig.huodongHost + "restful/virtue/virtue.json?";
    public static final String BBS_TAB_URL_3 = UrlConfig.bbsHost + "beiyun/tab3.html";
    public static final String BBS_TAB_URL_4 = UrlConfig.bbsHost + "beiyun/tab4.html";
    public static final String BBS_TAB_URL_6 = UrlConfig.bbsHost + "beiyun/tab6.html";
    public static final String BBS_ACTIVITY_URL = UrlConfig.bbsHost + "beiyun/activity.html";
    public static final String BBS_PARTY_URL = UrlConfig.bbsHost + "beiyun/party.html";
    public static final String BBS_SPOT_URL = UrlConfig.bbsHost + "beiyun/spot.html";

    // ---- IM ----
    public static final String OPENIM_ACCOUNT = UrlConfig.crazyApiHost + "api/openim/account.json?";
    public static final String OPENIM_RELATION = UrlConfig.crazyApiHost + "api/openim/relation.json?";
    public static final String OPENIM_USER_ID_LIST = UrlConfig.crazyApiHost + "api/openim/userids.json?";

    // ---- knowledge, diet, lessons ----
    public static final String BOOK_LIST = UrlConfig.commonHost + "crazy/zhishi.json?";
    public static final String BOOK_LIST_URL = BOOK_LIST;
    public static final String LESSON_LIST = UrlConfig.crazyApiHost + "api/lesson/list.json?";
    public static final String SCIENCE_HALL_LIST = UrlConfig.crazyApiHost + "api/science/list.json?";
    public static final String PREGNANCY_BOOK_URL = UrlConfig.sourceHost + "activity/pregnancybook/index.html";
    public static final String PINKBOOK_URL = UrlConfig.pinkbookUrl;
    public static final String CARTOON_LIST_URL = UrlConfig.cartoonListUrl;
    public static final String DIET_LIST = UrlConfig.huodongHost + "restful/qatopic/diet.json?";
    public static final String DIET_ALL = UrlConfig.huodongHost + "restful/qatopic/dietall.json?";
    public static final String DIET_CATEGORY = UrlConfig.huodongHost + "restful/qatopic/dietcategory.json?";
    public static final String DIET_DETAIL = UrlConfig.huodongHost + "restful/qatopic/dietdetail.json?";
    public static final String DIET_INTO = UrlConfig.huodongHost + "restful/qatopic/dietinto.json?";
    public static final String DIET_SHARE = UrlConfig.sourceHost + "food/detail.html?code=";
    public static final String EAT_SCREEN = UrlConfig.fkzrEatUrl;
    public static final String FKZR_RECOMMEND_URL = UrlConfig.fkzrRecommendUrl;

    // ---- doctors and clinic ----
    public static final String ASK_URL = UrlConfig.askUrl;
    public static final String ASK_DOCTOR = UrlConfig.expertAskHost;
    public static final String ASK_QUESTION = UrlConfig.expertHost + "ask.html";
    public static final String ASK_SEARCH_URL = UrlConfig.searchUrl;
    public static final String MY_ASK_URL = UrlConfig.myDoctorUrl;
    public static final String DOCTOR_URL = UrlConfig.doctorDetailUrl;
    /** Doctor detail web page; the doctor id follows. */
    public static final String DOCTOR_DETAIL_URL = UrlConfig.doctorDetailUrl;
    public static final String INQUIRY_QUESTION_URL = UrlConfig.questionUrl;
    public static final String INQUIRY_MY_URL = UrlConfig.myDoctorHtmlUrl;
    public static final String CLINIC_HOME = UrlConfig.crazyApiHost + "api/clinic/index.json?";
    public static final String CLINIC_MINE = UrlConfig.mobileHost + "clinic/mine.html";
    public static final String CLINIC_SEARCH = UrlConfig.clinicSearchUrl;

    // ---- mall, activities, bless ----
    public static final String TELMERIO_STORE_URL = UrlConfig.telmerioStoreUrl;
    public static final String COUPON_URL = UrlConfig.myCouponUrl;
    public static final String DRAW_URL = UrlConfig.drawUrl;
    public static final String PRIZE_QUERY = UrlConfig.sourceHost + "activity/prize/query.html";
    public static final String PRIZE_QUERY_URL = PRIZE_QUERY;
    public static final String SIGN_URL = UrlConfig.sourceHost + "activity/pointSystem/sign.html";
    public static final String TADPOLE_URL = UrlConfig.tadpoleUrl;
    public static final String EVALUATE_URL = UrlConfig.evaluateUrl;
    public static final String VIP_PRIVACY_URL = UrlConfig.sourceHost + "activity/common/vip_privacy.html";
    public static final String YUNJI_URL = UrlConfig.sourceHost + "activity/yunji/index.html";
    public static final String BLESS_INDEX = UrlConfig.commonHost + "tools/blessv2_index.json?";
    public static final String BLESS_SETTING = UrlConfig.huodongHost + "restful/blessapp/setting.json?";
    public static final String BLESS_DAILY_INCENSE = UrlConfig.fkzrWishUrl;
    public static final String BLESS_RECORD = UrlConfig.fkzrRecordUrl;
    public static final String BLESS_SHANG_GONG = UrlConfig.fkzrWishTypeThreeUrl;

    // ---- preparation plan ----
    public static final String PREPARE_PLAN_URL = UrlConfig.sourceHost + "activity/plan/bchao.html";

    // ---- checkup reports ----
    public static final String REPORT_CONFIG = UrlConfig.crazyApiHost + "api/report/config.json?";
    /** The page on sex during pregnancy that the sex record calendar links from its pregnancy notes. */
    public static final String PREGNANCY_SEX_URL = UrlConfig.sourceHost + "app/pregnancy_sex.html";
    /** The help page of the sex record calendar. */
    public static final String SEX_RECORD_URL = UrlConfig.sourceHost + "app/sex_record.html";

    /** A user's space page on the mobile site, shared from the user page; the uid follows. */
    public static final String USER_SPACE_URL = UrlConfig.mobileHost + "space/";

    /** The web human check that ValidateFragmentDialog shows before a post, reply or code request. */
    public static final String VALIDATION_PAGE = UrlConfig.sourceHost + "app/validation.html";

    /** Cache key of the last pregnancy changes the home card showed (PregnancyChangeView). */
    public static final String CACHE_PREGNANCY_CHANGE = "cache_pregnancy_change";

    /** The smart hardware help center that the thermometer screens open when a connection fails. */
    public static final String HELP_CENTER_URL = UrlConfig.sourceHost + "feedback/bbthelp/";
    /** The thermometer's help page (the same help center). */
    public static final String THERMOMETER_HELP_URL = HELP_CENTER_URL;
}
