/*
 * Routes URLs and JSON action messages coming from in-app web pages to native screens, shop pages,
 * WeChat binding, audio recording and rewarded ads. handleUrl and handleSchemeUrl classify a URL
 * by prefix; the two custom schemes are stripped, parsed as JSON and passed to dispatchAction,
 * which switches on the "type" field. Instances come from create, which stores the host activity
 * and WebView that every instance method relies on. Results that must go back to the page, such as
 * account binding or ad rewards, are sent as scripts through webView.loadUrl. Static helpers cover
 * item-URL parsing and the RxJava WeChat authorization flow.
 */
package com.evnotra.crazy.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentActivity;

import com.evnotra.crazy.utils.DebugLog;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.baichuan.android.trade.model.OpenType;
import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.entity.BBSUserInfo;
import com.evnotra.crazy.entity.LocalObject;
import shared.modules.app.util.DialogStateChecker;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.ui.other.activity.SongZiLingMiaoIndexActivity;
import com.evnotra.crazy.ui.other.activity.UserInfoActivity;
import com.evnotra.crazy.module.weight.presentation.main.WeightMainFragment;
import com.evnotra.crazy.ui.analysis.AnalysisCompareUnlockActivity;
import com.evnotra.crazy.ui.baby.BabyVaccineActivity;
import com.evnotra.crazy.ui.bscan.BscanActivityNew;
import com.evnotra.crazy.ui.bscan.BscanPayConfirmActivity;
import com.evnotra.crazy.ui.calendar.CalendarActivity;
import com.evnotra.crazy.ui.calendar.recordtrack.RecordTrackHistoryFragment;
import com.evnotra.crazy.ui.clinic.view.AskInfoActivity;
import com.evnotra.crazy.ui.clinic.view.ClinicNewFragment;
import com.evnotra.crazy.ui.clinic.view.CuvetteFragment;
import com.evnotra.crazy.ui.clinic.view.HasCloseConversationActivity;
import com.evnotra.crazy.ui.clinic.view.PayMoneyActivity;
import com.evnotra.crazy.ui.clinic.view.TestTubeOrderActivity;
import com.evnotra.crazy.ui.communitys.CircleContentListActivity;
import com.evnotra.crazy.ui.communitys.CommunityPoTheme;
import com.evnotra.crazy.ui.communitys.CommunityPostListActivity;
import com.evnotra.crazy.ui.communitys.CommunityPostReplyActivity;
import com.evnotra.crazy.ui.communitys.CommunitySendPostNewActivity;
import com.evnotra.crazy.ui.communitys.DoctorFragment;
import com.evnotra.crazy.ui.communitys.LuckFragment;
import com.evnotra.crazy.ui.diet.PregnancyDietListActivity;
import com.evnotra.crazy.ui.hcgtrend.HcgTrendFragment;
import com.evnotra.crazy.ui.hormone.HormoneDemoActivity;
import com.evnotra.crazy.ui.hormone.HormoneViewActivity;
import com.evnotra.crazy.ui.hormone.SemenAnalysisActivity;
import com.evnotra.crazy.ui.im.ConversationActivity;
import com.evnotra.crazy.ui.im.floatchatview.FloatChatViewManager;
import com.evnotra.crazy.ui.initdata.InitPeriodActivity;
import com.evnotra.crazy.ui.ivfwiki.IVFWikiItemDetailActivity;
import com.evnotra.crazy.ui.ivfwiki.IVFWikiMainActivity;
import com.evnotra.crazy.ui.login.LoginCheckPhoneActivity;
import com.evnotra.crazy.ui.main.BaiBaoBoxActivity;
import com.evnotra.crazy.ui.main.MainActivity;
import com.evnotra.crazy.ui.mall.IMallFragment;
import com.evnotra.crazy.ui.moreservice.ServiceDetailActivity;
import com.evnotra.crazy.ui.motherbabychange.MotherBabyChangeFragment;
import com.evnotra.crazy.ui.other.activity.BindMateActivity;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.ui.other.activity.CommonPayActivity;
import com.evnotra.crazy.ui.other.activity.ContainerWithBackActivity;
import com.evnotra.crazy.ui.other.activity.DailyPushActivity;
import com.evnotra.crazy.ui.other.activity.RatingWinGiftActivity;
import com.evnotra.crazy.ui.other.activity.ScienceColumnActivity;
import com.evnotra.crazy.ui.other.activity.SignInDetailActivity;
import com.evnotra.crazy.ui.other.activity.WelcomeActivity;
import com.evnotra.crazy.ui.ovulation.OvulationMainActivity;
import com.evnotra.crazy.ui.periodanalysis.PeriodAnalysisActivity;
import com.evnotra.crazy.ui.pregnantcheckreport.AntenatalArchiveHomeFragment;
import com.evnotra.crazy.ui.recordanalysis.RecordAnalysisFragment;
import com.evnotra.crazy.ui.temperature.TemperatureChartActivity;
import com.evnotra.crazy.ui.vip2.VipBuyActivity;
import com.evnotra.crazy.ui.webview.StoreWebUtil;
import com.evnotra.crazy.ui.weekdaychange.DailyAndWeekChangeActivity;
import com.evnotra.crazy.views.webview.WebJsInterface;
import com.evnotra.crazy.entity.BaseFiled;
import com.evnotra.crazy.utils.CustomerExection;
import com.google.gson.JsonElement;

import app.util.JsonUtil;
import app.util.StringUtils;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rewardedad.RewardedADAdapter;
import rewardedad.RewardedAdCallback;
import rewardedad.RewardedAdScripts;

/**
 * Instances are meant to be built through create so that activity, webView and recorder are all
 * set; a plain constructor call leaves them null and the instance methods would fail.
 */
public class WebUrlHandler {

    public static final String HTTP_PREFIX = "http://";
    public static final String HTTPS_PREFIX = "https://";
    /**
     * Query parameter read by getUrlSource to tell which tab or page an item link came from.
     */
    private static final String TAB_START = "__s";
    /**
     * Request code passed when the post-composer screen is started from postThread.
     */
    public static final int POST_REQUEST_CODE = 1256;
    /**
     * Static recorder used only by onRecordPermissionGranted; it is separate from the per-instance
     * recorder and must be assigned before that callback runs.
     */
    public static RecordUtil voiceRecorder;

    public FragmentActivity activity;
    public WebView webView;
    private RecordUtil recorder;

    /**
     * 旧版与h5约定的协议
     */
    public static final String FKZR_SCHEME = "fkzr://";

    /**
     * 统一scheme
     */
    public static final String BZ_INNER_SCHEME = "bzinner://";

    /**
     * 回帖请求码
     */
    public static final int THREAD_REPLY_REQUEST_CODE = 9544;

    public static final String TAOBAO_ITEM_URL = "item.taobao.com/item.htm";
    public static final String TMALL_ITEM_URL = "detail.tmall.com/item.htm";
    public static final String YAO_ITEM_URL = "detail.yao.95095.com/item.htm";
    public static final String TAOBAO_H5_DETAIL_URL = "h5.m.taobao.com/awp/core/detail.htm";
    public static final String TMALL_MOBILE_ITEM_URL = "detail.m.tmall.com/item.htm";
    public static final String TAG = "OverrideUrlHelper";

    public static boolean isTaobaoItemUrl(@Nullable String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String postfix = "";
        if (url.startsWith(HTTP_PREFIX)) {
            postfix = url.replaceFirst(HTTP_PREFIX, "");
        } else if (url.startsWith(HTTPS_PREFIX)) {
            postfix = url.replaceFirst(HTTPS_PREFIX, "");
        }
        return postfix.startsWith(TAOBAO_ITEM_URL)
                || postfix.startsWith(TMALL_ITEM_URL)
                || (postfix.startsWith(YAO_ITEM_URL))
                || postfix.startsWith(TAOBAO_H5_DETAIL_URL)
                || postfix.startsWith(TMALL_MOBILE_ITEM_URL)
                ;
    }

    /**
     * Starts WeChat authorization only when the platform is WeChat and the user has no WeChat
     * binding yet. Every other case becomes an error carrying code 1, which bindAccount turns into
     * an error reply to the page.
     */
    public static ObservableSource checkWechatBound(String platformName, BBSUserInfo bbsUserInfo) throws Exception {
        if (Wechat.NAME.equals(platformName) && !bbsUserInfo.hasBindWechat()) {
            return wechatAuthObservable();
        } else {
            return Observable.error(new CustomerExection(new BaseFiled<>(1, "已经绑定")));
        }
    }

    /**
     * Posts the authorization map (openid, token, type) produced by WechatAuthListener to the
     * WeChat bind endpoint.
     */
    public static ObservableSource requestWechatBind(Context context, ArrayMap a) throws Exception {
        return TServerImpl.postJsonWithMap(context, ApiUrls.WECHAT_SHARE_URL, a);
    }

    public static void showWechatNotInstalled() {
        ToastUtils.postShowShort("没有安装微信");
    }

    public static void openWechatApp(Activity activity) {
        // Opens WeChat through its URL scheme and falls back to the not-installed toast when
        // nothing handles it.
        Tools.openScheme(activity, "weixin://", WebUrlHandler::showWechatNotInstalled);
    }

    /**
     * Callback form of starting a recording after permission is granted; it returns null in place
     * of a Unit value.
     */
    public static kotlin.Unit onRecordPermissionGranted() {
        voiceRecorder.startRecordingAsync();
        return null;
    }

    public static void restartApp() {
        Tools.restartApplication(CrazyApplication.getInstance());
    }

    /**
     * Runs once for each subscription to wechatAuthObservable. If a previous authorization is
     * still valid, its cookies and account are cleared first, so the user goes through a fresh
     * authorization. The listener is attached before authorize() so that no result can be missed.
     */
    public static void authorizeWechat(ObservableEmitter e) throws Exception {
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        platform.SSOSetting(false);
        if (platform.isAuthValid()) {
            ShareSDK.removeCookieOnAuthorize(true);
            platform.removeAccount(true);
        }
        platform.setPlatformActionListener(new WechatAuthListener(e, platform));
        platform.authorize();
    }

    @NonNull
    public static Observable<ArrayMap<String, String>> wechatAuthObservable() {
        // Cold observable, so nothing is authorized until subscribed. It emits one map on success,
        // or an error with code 2 on failure or cancel.
        return Observable.create(WebUrlHandler::authorizeWechat);
    }

    /**
     * Binds a handler to one activity and WebView. Turning off web contents debugging is a static
     * WebView setting, so it applies to every WebView in the process, not only this one.
     */
    public static WebUrlHandler create(@NonNull FragmentActivity activity, @NonNull WebView webView) {
        WebUrlHandler webUrlHandler = new WebUrlHandler();
        webUrlHandler.activity = activity;
        webUrlHandler.webView = webView;
        WebView.setWebContentsDebuggingEnabled(false);
        webUrlHandler.recorder = new RecordUtil(activity, webView);
        return webUrlHandler;
    }

    @SuppressWarnings("UnusedReturnValue")
    public boolean handleUrl(@Nullable String url) {

        // The whole URL is percent-decoded first, so the JSON in a scheme URL can be read as text,
        // and a null url becomes "".
        String decodeUrl = StringUtils.nullToEmpty(Uri.decode(url));
        if (decodeUrl.startsWith(FKZR_SCHEME)) {
            handleFkzrScheme(decodeUrl);
            return true;
        }
        if (decodeUrl.startsWith(BZ_INNER_SCHEME)) {
            handleBzinnerScheme(decodeUrl);
            return true;
        }

        if (decodeUrl.startsWith(ApiUrls.SHOP_BASE_URL)) {
            // Shop links are opened through BindPhoneHelper and the current activity closes right
            // after.
            BindPhoneHelper.openLink(activity, decodeUrl);
            activity.finish();
            return true;
        }

        if (isTaobaoItemUrl(StringUtils.nullToEmpty(decodeUrl))) {
            String itemId = extractTaobaoItemId(decodeUrl);
            String tabStart = getUrlSource(decodeUrl);
            // An item URL without an id falls through to return false rather than opening an empty
            // detail page.
            if (!TextUtils.isEmpty(itemId)) {
                StoreWebUtil.getInstance(activity).showItemDetail(itemId, "", "", 1, 2, tabStart);
                // MainActivity is never finished here because it hosts the app's tabs. Other hosts
                // close once the item page is open.
                if (!(activity instanceof MainActivity)) {
                    activity.finish();
                }
                return true;
            }
            return false;
        }

        if (decodeUrl.startsWith(HTTP_PREFIX) || decodeUrl.startsWith(HTTPS_PREFIX)) {
            // The thread id is checked before the forum id. A link that carries both opens the
            // post, not the forum list.
            int postId = UrlParser.getTid(decodeUrl);
            DebugLog.v("test2", "帖子id: " + postId);
            if (postId > 0) {
                CommonActivity.openPostDetail(activity, postId);
                finishIfBlank();
                return true;
            }

            int forumId = UrlParser.getFid(decodeUrl);
            if (forumId > 0) {
                CommunityPostListActivity.startByFid(activity, forumId);
                finishIfBlank();
                return true;
            }

        } else {
            // Every non-http(s) URL that reached this point, such as a tel: or market link, is
            // handed to the system. The original undecoded url is used here, not decodeUrl.
            openExternalUrl(StringUtils.nullToEmpty(url));
            return true;
        }
        return false;
    }

    /**
     * Narrower variant of handleUrl that only reacts to the two custom schemes and returns false
     * for everything else, including null.
     */
    public boolean handleSchemeUrl(@Nullable String url) {
        if (url == null) return false;

        String decodeUrl = StringUtils.nullToEmpty(Uri.decode(url));
        if (decodeUrl.startsWith(FKZR_SCHEME)) {
            handleFkzrScheme(decodeUrl);
            return true;
        }
        if (decodeUrl.startsWith(BZ_INNER_SCHEME)) {
            handleBzinnerScheme(decodeUrl);
            return true;
        }
        return false;
    }

    @NonNull
    public static String getUrlSource(@Nullable String url) {
        String source = null;
        try {
            source = Uri.parse(url).getQueryParameter(TAB_START);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return TextUtils.isEmpty(source) ? "other" : source;
    }

    /**
     * Returns "" for empty or non-item URLs. getQueryParameter decodes the value, so "id=12%26x=1"
     * gives "12&x=1", and the cut at '&' trims it to "12".
     */
    public static String extractTaobaoItemId(@Nullable String url) {
        if (TextUtils.isEmpty(url)) return "";
        String itemId = "";
        if (isTaobaoItemUrl(url)) {
            itemId = StringUtils.nullToEmpty(Uri.parse(url).getQueryParameter("id"));
            int andIndex = itemId.indexOf("&");
            if (andIndex != -1) {
                itemId = itemId.substring(0, andIndex);
            }
        }
        return itemId;
    }

    /**
     * 检查初始资料是否存在
     *
     * @return true 不存在
     */
    public final boolean checkInitPeriod() {
        boolean isNotExist = DbNormalUtils.getInstance(activity.getApplicationContext()).getValidInitPersonal() == null;
        if (isNotExist) {
            ToastUtils.postShowLong("需要填写初始资料才能计算、推算排卵日、推荐同房时间哦!");
            InitPeriodActivity.launch(activity);
        }
        return isNotExist;
    }

    /**
     * 打开外部链接
     *
     * @param url 链接
     */
    public final void openExternalUrl(@NonNull String url) {
        // FLAG_ACTIVITY_NEW_TASK lets the target open in its own task. When no app can handle the
        // URL, the ActivityNotFoundException is only printed and nothing is shown to the user.
        try {
            Intent openLinkIntent = new Intent(Intent.ACTION_VIEW);
            openLinkIntent.setData(Uri.parse(url));
            openLinkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.activity.startActivity(openLinkIntent);

        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理 fkzr://
     */
    public void handleFkzrScheme(@NonNull String data) {
        DebugLog.debug("fkzr:" + data);
        final String protocolPrefix = FKZR_SCHEME;
        String jsonStr = data.replace(protocolPrefix, "")
                .replace("\\", "");

        JSONObject json = JsonUtil.toJsonObject(StringUtils.nullToEmpty(jsonStr));
        // Text that does not parse as a JSON object is dropped silently.
        if (json == null) {
            return;
        }
        dispatchAction(json, true);
    }

    /**
     * 处理 bzinner://
     */
    public final void handleBzinnerScheme(@NonNull String data) {
        // Same stripping and parsing as handleFkzrScheme, then dispatched with isOld false.
        String jsonStr = data.replace(BZ_INNER_SCHEME, "")
                .replace("\\", "");
        JSONObject json = JsonUtil.toJsonObject(StringUtils.nullToEmpty(jsonStr));
        if (json == null) {
            return;
        }
        dispatchAction(json, false);
    }

    /**
     * 分发与h5交互的action
     *
     * @param jsonObject 交互action信息
     * @param isOld      是否是旧入口
     */
    public final void dispatchAction(@NonNull JSONObject jsonObject, boolean isOld) {
        String type = jsonObject.optString("type");
        switch (type) {
            // 复制微信号
            case "openWechat":
                copyWechatText(activity, jsonObject);
                break;
            case "goToPregnancyPlanServiceDetail":
                int serviceId1 = jsonObject.optInt("serviceId", 0);
                ServiceDetailActivity.start(activity, serviceId1);
                break;
            // 跳转论坛首页
            case "goToForum":
                activity.startActivity(MainActivity.getIntent(activity, MainActivity.TAB_BBS));
                break;
            case "goToXingFuShengHuo":
                // Opens the forum list for the fixed forum id 2207.
                CommunityPostListActivity.startByFid(activity, 2207);
                break;
            // 重置隐私
            case "resetPrivacy":
                // The restart is posted 800 ms ahead on the WebView's handler, so the float-chat
                // cleanup, the config reset and the welcome launch below run first.
                webView.postDelayed(WebUrlHandler::restartApp, 800L);

                FloatChatViewManager.INSTANCE.clearAllFloatChatView();

                SPUtil.clearMachineConfig();
                WelcomeActivity.launch(activity, false);
                break;

            case "goToOmnibusHome":
                DailyPushActivity.start(activity);
                break;
            case "goToLogin":
                LoginCheckPhoneActivity.launch(activity);
                break;
            // 体重记录
            case "weight":
                if (!checkInitPeriod()) {
                    WeightMainFragment.start(activity);
                }
                break;
            case "goToBaiBaoBox":
                BaiBaoBoxActivity.launch(activity);
                break;
            // 社区-发帖
            case "postThread":
                postThread(jsonObject);
                break;
            case "webShare":
                WebJsInterface.isShowShareDialog = true;
                // The flag is set before getJson so that the share call made with this payload
                // shows the share dialog.
                new LocalObject(activity, webView, null).getJson(jsonObject.toString(), true);
                break;
            // 社区-阅读帖子
            case "readThread":
                readThread(jsonObject);
                break;
            // 淘宝
            case "shop":
                handleShopAction(jsonObject);
                break;
            case "diet":
                PregnancyDietListActivity.launch(activity);
                break;
            // 跳转到诊所首页
            case "goToClinicHome":
                CommonActivity.start(activity, ClinicNewFragment.class);
                break;
            case "prize":
                handlePrize(jsonObject);
                break;
            case "goToSignInDetail":
                openSignInDetail(1);
                break;
            case "goToSignInTask":
                openSignInDetail(0);
                break;

            case "goToSignInCost":
                openSignInDetail(2);
                break;
            case "goToSignIn":
                IMallFragment.start(activity);
                break;
            case "lh":
                if (!checkInitPeriod()) {
                    OvulationMainActivity.launch(activity);
                }
                break;
            case "testAnalysis":
                int showPay = jsonObject.optInt("showPay");
                AnalysisCompareUnlockActivity.start(activity, "from_ovulation", showPay == 1);
                break;
            case "calendar":
                // Returns instead of opening the calendar while a tracked dialog is showing, so
                // the screen does not open under or over that dialog.
                if (DialogStateChecker.isDialogShowing(activity.getSupportFragmentManager())) {
                    return;
                }

                CalendarActivity.start(activity);
                break;
            case "weeklyChange":
                // The weekly-change screen opens only when the current state type equals 2; any
                // other state shows a toast instead.
                if (PeriodStateManager.getInstance().getCurrentStateType() == 2) {
                    MotherBabyChangeFragment.start(activity);
                } else {
                    ToastUtils.postShowShort("切换孕期状态后可使用该功能");
                }
                break;
            case "bbt":
                if (!checkInitPeriod()) {
                    TemperatureChartActivity.launch(activity);

                }
                break;
            case "dailyTips":
                DailyAndWeekChangeActivity.start(activity);
                break;
            case "cycleList":
                if (!checkInitPeriod()) {
                    PeriodAnalysisActivity.start(activity);
                }
                break;

            case "goToBScan":
                if (!checkInitPeriod()) {
                    BscanActivityNew.launch(activity);
                }
                break;

            // 打开私信页面
            case "goToOpenIM":
                int uid = jsonObject.optInt("uid", 0);
                ConversationActivity.startByUid(activity, uid);
                break;
            // 个人中心
            case "personalCenter":
                int userId = jsonObject.optInt("uid");
                UserInfoActivity.start(activity, userId);
                break;
            // ivf wiki
            case "ivfWiki":
                if (!checkInitPeriod()) {
                    int itemId = jsonObject.optInt("itemId", 0);
                    // An itemId of 0, whether absent or explicit, opens the wiki index. Any other
                    // value opens that entry directly.
                    if (itemId == 0) {
                        IVFWikiMainActivity.launch(activity);
                    } else {
                        IVFWikiItemDetailActivity.launch(activity, itemId);
                    }
                }
                break;
            case "goToXEShop":
                showUnsupported(activity, type);
                break;
            // 接好孕
            case "goToLuck":
                ContainerWithBackActivity.startContainer(activity, LuckFragment.class, "接好孕");
                break;
            case "goToLiveList":
                int livetypeid = jsonObject.optInt("classifyId", 0);
                showUnsupported(activity, type);
                break;
            // 产检
            case "goToAntenatal":
                AntenatalArchiveHomeFragment.Companion.launch(activity);
                break;
            case "goToPostList": // 跳转论坛话题
                int fid = jsonObject.optInt("fid", 0);
                int typeId = jsonObject.optInt("typeid", 0);
                CommunityPostListActivity.startByFidAndType(activity, fid, typeId);
                break;
            case "goToReviews":
                RatingWinGiftActivity.start(activity);
                break;

            case "stopVoice":
                // recorder belongs to this handler, so stop, start and play all act on the same
                // RecordUtil created in create.
                recorder.stopVoice();
                break;

            case "goToYWOpenIM":
                showUnsupported(activity, type);
                break;

            case "gotoReserve":
                int serviceId = jsonObject.optInt("service_id", 0);
                int payType = jsonObject.optInt("reserve_type", 2);
                TestTubeOrderActivity.launch(activity, payType, serviceId);
                break;

            case "controlNativeLive":
            case "goToNativeLive":
                showUnsupported(activity, type);
                break;

            case "openReportBusinessSemen":
                SemenAnalysisActivity.start(activity);
                break;

            case "startRecord": // 开始录音
                // The recording starts only in the granted callback. The three texts are the
                // rationale, settings-guide and denial messages shown by the permission flow.
                PermissionFlowHelper.requestPermission(activity, Manifest.permission.RECORD_AUDIO, PermissionFlowHelper.buildRationale("如需录音，造造需要获取你手机的“录音”权限哦~",
                        "如需录音，造造需要获取你手机的“录音”权限哦，你可以前往手机设置-应用管理-疯狂造人-权限管理，打开录音权限哦",
                        "没有录音权限，请授权后进行才能下一步操作", 0),
                        () -> recorder.startRecordingAsync());
                break;

            case "stopRecord": // 录音停止
                recorder.stopRecording();
                break;
            case "playVoice":
                recorder.playRecordingAsync(jsonObject.optString("url"));
                break;

            case "closeWebView": // 关闭
                // Same MainActivity guard as for item links: the tab host is kept open and any
                // other host closes.
                if (!(activity instanceof MainActivity)) {
                    activity.finish();
                }
                break;

            case "readWeb": // 阅读网页
                String url = jsonObject.optString("url", "");
                DebugLog.logDebug("openUrl: " + url);
                CommonActivity.openUrl(activity, url);
                break;

            case "goToOvarianAnalysis":
                int recordId = jsonObject.optInt("recordId", 0);

                // Opens the real report view when stored ovarian-reserve records exist and the
                // demo otherwise. The branches below follow the same pattern for report modes 2, 5
                // and 4, each with its own count.
                if (DbNormalUtils.getInstance(activity).getOvarianReserveCount() > 0) {
                    HormoneViewActivity.start(activity, 1);
                } else {
                    HormoneDemoActivity.start(activity, 1);
                }
                break;

            case "doctorConsult":
                openDoctorConsult(jsonObject);
                break;

            case "goToLivePush":
                showUnsupported(activity, type);
                break;

            case "goToFolicList":
                RecordTrackHistoryFragment.start(activity);
                break;

            case "binding": // 账号绑定
                int platform = jsonObject.optInt("platform", 0);
                // Platform 0 (also the default) maps to WeChat. Any other value gives "", which
                // checkWechatBound treats as already bound and answers with an error.
                String platformName = platform == 0 ? Wechat.NAME : "";
                bindAccount(webView, platformName);
                break;

            case "openLeanCloud":
                int userId1 = jsonObject.optInt("uid", 0);
                String conversation_id = jsonObject.optString("conversation_id", "");
                // A positive uid takes precedence over conversation_id. When neither is usable,
                // nothing is opened.
                if (userId1 > 0) {
                    ConversationActivity.startByUid(activity, userId1);
                } else if (!TextUtils.isEmpty(conversation_id)) {
                    ConversationActivity.startByConversationId(activity, conversation_id);
                }
                break;

            // 跳转科学院-栏目
            case "goToScienceHallColumn":
                // A missing columnId gives -1. The column screen is started for a result with
                // request code 1874.
                int bbsColumnId = jsonObject.optInt("columnId", -1); // 专栏ID
                ScienceColumnActivity.startForResult(activity, bbsColumnId, 1874);
                break;

            case "goToRecordAnalysis":
                RecordAnalysisFragment.start(activity);
                break;

            case "goToCircleMainPage":
                int circleId = jsonObject.optInt("circleId", 0);
                CircleContentListActivity.start(activity, circleId);
                break;

            case "goToPeriodSetting":
                InitPeriodActivity.launch(activity);
                break;

            case "goToCustomerService":
                showUnsupported(activity, type);
                break;

            case "goToMateBind":
                // When the phone-binding dialog has to be shown, the mate-binding screen is
                // skipped.
                if (PhoneBindHelper.checkAndShowBindDialog(activity.getSupportFragmentManager())) {
                    break;
                }
                BindMateActivity.start(activity);
                break;

            case "goToRewardedAd":
                showRewardedAd(activity);
                break;

            case "goToBabyVaccine":
                BabyVaccineActivity.launch(activity);
                break;

            case "goToLiveDetail": // live 详情
                int liveId = jsonObject.optInt("liveId", 0);
                if (liveId > 0) {
                    showUnsupported(activity, type);
                }
                break;

            case "goToRecode":
                showUnsupported(activity, type);
                break;

            case "goToHardwareList":
                showUnsupported(activity, type);
                break;

            case "goToBscanPay":
                openBscanPay(jsonObject);
                break;

            case "goToOtherReport":
                if (DbNormalUtils.getInstance(activity).countRestReports() > 0L) {
                    HormoneViewActivity.start(activity, 2);
                } else {
                    HormoneDemoActivity.start(activity, 2);
                }
                break;

            case "goToSexHormones":
                if (DbNormalUtils.getInstance(activity).countHormones() > 0L) {
                    HormoneViewActivity.start(activity, 5);
                } else {
                    HormoneDemoActivity.start(activity, 5);
                }
                break;

            case "goToThyroidGland":
                if (DbNormalUtils.getInstance(activity).countThyroids() > 0L) {
                    HormoneViewActivity.start(activity, 4);
                } else {
                    HormoneDemoActivity.start(activity, 4);
                }
                break;

            case "goToEarlyPregnancy":
                long couponId = jsonObject.optLong("couponId");
                int showPayDialog = jsonObject.optInt("showPay");

                // Only a positive couponId is passed on; 0 or a missing id is sent as null.
                if (couponId > 0) {
                    HcgTrendFragment.start(activity, null, couponId, true, null,
                            showPayDialog == 1);
                } else {
                    HcgTrendFragment.start(activity, null, null, true, null,
                            showPayDialog == 1);
                }
                break;

            case "openMiniProgram": {
                // The "name" field holds the mini-program path, while the "path" field starts the
                // string that is passed on as the token argument.
                String path = jsonObject.optString("name", "");
                int tokenRequire = jsonObject.optInt("tokenRequire", 0); // 小程序是否是拼接userToken
                int minProgramType = jsonObject.optInt("miniProgramType", 0); // 小程序类型
                if (!TextUtils.isEmpty(path)) {

                    String userToken = jsonObject.optString("path", "");

                    // The stored access token is appended only when tokenRequire is 1 and
                    // Tools.isTrustedUrl accepts the current page URL against the application's
                    // trusted hosts. In any other case the "path" value is passed unchanged.
                    if (tokenRequire == 1 && Tools.isTrustedUrl(webView.getUrl(), CrazyApplication.getInstance().getTrustedHosts())) {
                        userToken += SPUtil.getInstance().getAccessToken();
                    }

                    Tools.openMiniProgram(activity, path, userToken, minProgramType);
                }
                break;
            }

            // 回帖
            case "goToThreadReply": {
                int threadId = jsonObject.optInt("tid", 0);
                int replyPid = jsonObject.optInt("pid", 0);
                String quote = jsonObject.optString("quote");
                // A thread id of 0 or a missing tid opens nothing. The reply screen returns its
                // result under THREAD_REPLY_REQUEST_CODE.
                if (threadId != 0) {
                    CommunityPostReplyActivity.launchForResult(activity, threadId, replyPid, quote, false, THREAD_REPLY_REQUEST_CODE);
                }
                break;
            }

            case "goToChildTempleHome":
                SongZiLingMiaoIndexActivity.launch(activity);
                break;

            case "goToUnifiedPay":
                goToUnifiedPay(jsonObject);
                break;

            case "goToScienceHall":
                CommonActivity.start(activity, DoctorFragment.class);
                break;

            case "openClosedConversation": {
                int questionId = jsonObject.optInt("question_id", 0);
                HasCloseConversationActivity.start(activity, questionId);
                break;
            }

            // 付费咨询
            case "goToConsultPay": {
                String question = jsonObject.optString("question", "");
                JSONArray imageArray = jsonObject.optJSONArray("imageList");
                int gender = jsonObject.optInt("gender", 0);
                String age = jsonObject.optString("age", "");
                int isPrivacy = jsonObject.optInt("isPrivacy", 0);
                int isAssign = jsonObject.optInt("isAssign", 0);
                String doctorId = jsonObject.optString("doctorID", "");
                String doctorName = jsonObject.optString("doctorName", "");
                int price = jsonObject.optInt("price", 0);
                int coupon = jsonObject.optInt("coupon", 0);
                int consultCouponId = jsonObject.optInt("couponID", 0);
                String couponKey = jsonObject.optString("coupon_key", "");
                String mobile = jsonObject.optString("mobile", "");
                HashMap<String, Object> params = new HashMap<>();
                params.put("doctor_name", doctorName);
                params.put("doctor_id", doctorId);
                // 价格单位为分, 转换为元
                params.put("pay_money", price / 100.0F);
                params.put("qCouponKey", couponKey);
                params.put("coupon_id", consultCouponId);
                params.put("coupon_pay_money", coupon / 100.0F);
                params.put("question", question);
                params.put("isPrivate", isPrivacy);
                params.put("sex", gender);
                params.put("age", age);
                // "images" is added only after the whole array has been read, so a JSONException
                // on any element leaves the key out entirely.
                if (imageArray != null && imageArray.length() > 0) {
                    try {
                        ArrayList<String> images = new ArrayList<>();
                        for (int i = 0; i < imageArray.length(); i++) {
                            images.add(imageArray.getString(i));
                        }
                        params.put("images", images);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                params.put("mobile", mobile);
                PayMoneyActivity.startWithAutoFlag(activity, params, isAssign == 1);
                break;
            }

            case "goToIvfServe":
                CommonActivity.start(activity, CuvetteFragment.class);
                break;

            case "goToVipHome": {
                int updateInfo = jsonObject.optInt("isUpdatePersonInfo");
                int vipShowPay = jsonObject.optInt("showPay");
                // When isUpdatePersonInfo is 0 or missing, the VIP page opens at once. Otherwise
                // the user info is fetched and saved first, so the page reads fresh membership
                // data.
                if (updateInfo == 0) {
                    VipBuyActivity.startWithPayAndFrom(activity, vipShowPay == 1, 1);
                    break;
                }
                // 先刷新用户信息再进入会员页
                TServerImpl.getBbsUserInfo(activity).subscribe(new DialogErrorObserver<BBSUserInfo>() {
                    @Override
                    public void onNext(@NonNull BBSUserInfo info) {
                        // The VIP page opens only after a successful fetch. On an error the
                        // observer handles it and the page is not opened.
                        SPUtil.getInstance().saveBbsUserInfo(info);
                        VipBuyActivity.startWithPayAndFrom(activity, vipShowPay == 1, 1);
                        super.onNext(info);
                    }
                });
                break;
            }

            default:
                break;
        }
    }

    /**
     * 处理卡豆兑换
     */
    public final void handlePrize(@NonNull JSONObject json) {
        String action = json.optString("action");
        if (action.equalsIgnoreCase("goToTelmerioExchange")) {
            CommonActivity.openUrl(activity, ApiUrls.TADPOLE_URL);
        } else if (action.equalsIgnoreCase("goToForumActivity")) {
            CommonActivity.openUrl(activity, ApiUrls.FKZR_RECOMMEND_URL);
        } else if (action.equalsIgnoreCase("goToFreeWelfare")) {
            CommonActivity.openUrl(activity, "https://huodong.example/shiyong/?x-page=fkzr&x-block=personal");
        }
    }

    /**
     * 处理商城相关action
     */
    public void handleShopAction(@NonNull JSONObject json) {
        String action = json.optString("action");
        switch (action) {
            case "goToRecordAnalysis":
                RecordAnalysisFragment.start(activity);
                break;
            case "showLogin":
            // showLogin and logout share one branch and both call the store logout.
            case "logout":
                StoreWebUtil.getInstance(activity).logout();
                break;
            case "showMyOrders": {
                int status = json.optInt("status");
                // status defaults to 0 and allOrder defaults to 1 when the keys are missing.
                int allOrder = json.optInt("allOrder", 1);
                StoreWebUtil.getInstance(activity).openMyOrders(status, allOrder);
                break;
            }
            case "showCart":
                StoreWebUtil.getInstance(activity).openCart();
                break;
            case "showItem": {
                String itemId = json.optString("itemId");
                int taoKe = json.optInt("taoKe");
                int viewStyle = json.optInt("viewStyle");
                // "other" is used only when the key is absent. A present but empty page value is
                // passed through as "".
                String page = json.has("page") ? json.optString("page") : "other";
                StoreWebUtil.getInstance(activity).showItemDetail(itemId, "", "", taoKe, viewStyle, page);
                break;
            }
            case "showPage": {
                String pageUrl = json.optString("pageUrl");
                if (!TextUtils.isEmpty(pageUrl)) {
                    StoreWebUtil.getInstance(activity).openPage(pageUrl);
                }
                break;
            }
            case "addItem2Cart": {
                String itemId = json.optString("itemId");
                int taoKe = json.optInt("taoKe", 0);
                if (!TextUtils.isEmpty(itemId)) {
                    StoreWebUtil.getInstance(activity).addToCart(itemId, taoKe);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * webView为空白页时关闭当前activity
     */
    public final void finishIfBlank() {
        DebugLog.v("test5", "url: " + webView.getUrl() + "height: " + webView.getContentHeight());
        if (webView.getUrl() == null || webView.getContentHeight() == 0) {
            activity.finish();
        }
    }

    /**
     * 复制微信账号
     */
    public static void copyWechatText(@NonNull Activity activity, @NonNull JSONObject json) {
        String text = json.optString("text", "");
        ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Without a clipboard service, nothing is copied, no toast is shown and WeChat is not
        // opened.
        if (cmb == null) {
            return;
        }
        cmb.setPrimaryClip(ClipData.newPlainText(text, text));
        ToastUtils.postShowShort("已复制微信号，即将进入微信");
        new Handler(Looper.getMainLooper()).postDelayed(() -> openWechatApp(activity), 2000L);
    }

    public final void showUnsupported(@NonNull Context context, @NonNull String actionName) {
        // Shows one generic message built from a string resource, whichever action name is passed.
        ToastUtils.postShowShort(context.getString(R.string.agreement_no_longer_supported, "此"));
    }

    /**
     * Chain: fetch user info, then either authorize WeChat or fail with code 1, then post the
     * authorization map to the bind endpoint. The outcome is reported both as a toast and as a
     * "binding" script loaded into the WebView.
     */
    public static void bindAccount(@NonNull WebView webView, @NonNull String platformName) {
        Context context = webView.getContext();
        TServerImpl.getBbsUserInfo(context)
                .flatMap(userInfo -> checkWechatBound(platformName, userInfo))
                .flatMap(params -> requestWechatBind(context, (ArrayMap) params))
                .subscribe(new DialogErrorObserver<JsonElement>() {
                    @Override
                    public void onError(int code, String errorMsg) {
                        super.onError(code, errorMsg);
                        // Only codes 1 and 2 reach the page unchanged; any other code, such as
                        // 500, is reported as 2. An empty message is replaced by a default failure
                        // text.
                        int finalCode = (code == 1 || code == 2)
                                ? code : 2;
                        String finalErrorMsg = TextUtils.isEmpty(errorMsg) ? "绑定失败" : errorMsg;
                        ToastUtils.postShowShort(finalErrorMsg);
                        String script = JsBridgeResponse.create("binding")
                                .setError(finalCode, finalErrorMsg)
                                .toJsScript();
                        webView.loadUrl(script);
                    }

                    @Override
                    public void onNext(@NonNull JsonElement jsonElement) {
                        ToastUtils.postShowShort("绑定成功!");
                        // Success sends a "binding" response with no error set.
                        String script = JsBridgeResponse.create("binding")
                                .toJsScript();
                        webView.loadUrl(script);
                        super.onNext(jsonElement);
                    }
                });
    }

    /**
     * 社区-发帖
     */
    public final void postThread(@NonNull JSONObject json) {
        // The analytics event is reported before the phone-binding check, so it is counted even
        // when the composer does not open.
        AnalyticsEvents.reportEvent("社区V2plus", "今日推荐", "活动-发帖");
        if (PhoneBindHelper.checkAndShowBindDialog(activity.getSupportFragmentManager())) return;

        int fid = json.optInt("fid", 0);
        String fname = json.optString("fname");
        String uids = json.optString("ids");
        CommunityPoTheme podata = new CommunityPoTheme(fid, fname);
        int typeId = json.optInt("typeid", 0);
        podata.setTypeid(typeId);
        int sortId = json.optInt("sortid");
        podata.setSortid(sortId);
        // Marks the post as special when either typeid or sortid is non-zero. For example, typeid
        // 0 with sortid 3 gives true.
        boolean hasSpecial = typeId != 0 || sortId != 0;
        CommunitySendPostNewActivity.launchForResult(activity, podata, hasSpecial, null, uids, null, 0, POST_REQUEST_CODE);
    }

    /**
     * 跳转到B超解读-确认支付页面
     */
    public final void openBscanPay(@NonNull JSONObject data) {
        String serveId = data.optString("serve_id");
        String serve_price = data.optString("serve_price");
        BscanPayConfirmActivity.launch(activity, serveId, serve_price);
    }

    /**
     * 跳转到签到详情页面
     */
    public final void openSignInDetail(int index) {
        // Passes the tab index through unchanged: dispatchAction uses 0, 1 and 2 for the task,
        // detail and cost entries.
        SignInDetailActivity.launch(activity, index, false);
    }

    /**
     * 阅读帖子
     *
     * @param msg 消息
     */
    public void readThread(@NonNull JSONObject msg) {
        // Nothing opens when tid is absent or not positive. goods_id defaults to 0.
        if (msg.has("tid")) {
            int tid = msg.optInt("tid");
            if (tid > 0) {
                int goodsId = msg.optInt("goods_id", 0);
                CommonActivity.openPostDetailWithGoods(activity, tid, goodsId);
            }
        }
    }

    /**
     * 展示激励视频, 关闭后把结果回调给h5.
     */
    public final void showRewardedAd(@NonNull FragmentActivity activity) {
        RewardedADAdapter.getInstance().show(activity, new RewardedAdCallback() {
            // Holds the reward script between onRewardEarned and onADClosed, so the page is told
            // about the reward only after the ad closes.
            public String rewardUrl = "";

            @Override
            public void onAdFailed(String message) {
                // An empty failure message is replaced by a default text, and the failure is
                // reported to the page right away.
                if (TextUtils.isEmpty(message)) {
                    message = "广告错误!";
                }
                ToastUtils.postShowShort("激励视频展现失败: " + message);
                webView.loadUrl(RewardedAdScripts.buildFailedScript(message));
            }

            @Override
            public void onRewardEarned() {
                rewardUrl = RewardedAdScripts.buildRewardScript();
            }

            @Override
            public void onADClosed() {
                if (!TextUtils.isEmpty(rewardUrl)) {
                    webView.loadUrl(rewardUrl);
                    // Cleared after use so a second close callback cannot report the same reward
                    // twice.
                    rewardUrl = "";
                }
            }
        });
    }

    /**
     * 跳转到提问页
     */
    public final void openDoctorConsult(@NonNull JSONObject params) {
        // The analytics event is reported first, then the question text and images from the page
        // are passed to the ask screen.
        AnalyticsEvents.reportEvent("诊所", "提问", "进入提问页");
        String content = params.optString("question", "");
        JSONArray imagesArray = params.optJSONArray("images");

        ArrayList<String> imageList = new ArrayList<>();
        if (imagesArray != null && imagesArray.length() > 0) {
            try {
                // Each image is added inside the try block, so a JSONException keeps the images
                // read before the bad element.
                for (int i = 0; i < imagesArray.length(); i++) {
                    String title = imagesArray.getString(i);
                    imageList.add(title);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String from = params.optString("from", "");
        String path = params.optString("path", "");
        AskInfoActivity.launch(activity, from, path, content, imageList);
    }

    public final void goToUnifiedPay(@NonNull JSONObject json) {
        // Visitors are sent to login instead of payment.
        if (SPUtil.getInstance().isVisitorInMachine()) {
            LoginCheckPhoneActivity.launch(activity);
        } else {
            String orderType = json.optString("orderType", "");
            int orderPrice = json.optInt("orderPrice", 0);
            String orderName = json.optString("orderName", "");
            String orderDetail = json.optString("orderDetail", "");
            JSONObject orderItemJson = json.optJSONObject("orderItems");
            // The orderItems object is passed as a JSON string, or "" when it is missing or not an
            // object.
            String orderItem = orderItemJson != null ? orderItemJson.toString() : "";

            CommonPayActivity.startPay(activity, orderType, orderPrice, orderName, orderDetail, orderItem);
        }
    }

}
