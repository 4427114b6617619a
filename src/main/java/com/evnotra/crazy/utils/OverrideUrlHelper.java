/*
 * Routes links and JSON commands coming from a hosted WebView to native screens, payments, account
 * binding, audio recording and rewarded ads. handleUrl and handleScheme decode a URL and pick a
 * path: the two custom schemes carry a JSON payload that handleAction dispatches on its "type"
 * field, product-detail links open the native store, other non-web schemes go to an external app,
 * and thread or forum links open community screens. Results of async work, such as binding and ad
 * rewards, are sent back by loading JavaScript callback URLs into the same WebView. An instance
 * must be built with create so that its activity, WebView and recorder are set.
 */
package com.evnotra.crazy.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.baichuan.android.trade.model.OpenType;
import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.BBSUserInfo;
import com.evnotra.crazy.entity.LocalObject;
import com.evnotra.crazy.ui.analysis.AnalysisCompareUnlockActivity;
import com.evnotra.crazy.ui.baby.BabyVaccineActivity;
import com.evnotra.crazy.ui.bscan.BscanActivityNew;
import com.evnotra.crazy.ui.bscan.BscanPayConfirmActivity;
import com.evnotra.crazy.ui.calendar.CalendarNewActivity;
import com.evnotra.crazy.ui.calendar.recordtrack.RecordTrackHistoryFragment;
import com.evnotra.crazy.ui.clinic.view.AskInfoActivity;
import com.evnotra.crazy.ui.clinic.view.ClinicNewFragment;
import com.evnotra.crazy.ui.clinic.view.CuvetteFragment;
import com.evnotra.crazy.ui.clinic.view.HasCloseConversationActivity;
import com.evnotra.crazy.ui.clinic.view.TestTubeOrderActivity;
import com.evnotra.crazy.ui.communitys.CommunityPoTheme;
import com.evnotra.crazy.ui.communitys.CommunityPostListActivity;
import com.evnotra.crazy.ui.communitys.CommunityPostReplyActivity;
import com.evnotra.crazy.ui.communitys.CommunitySendPostNewActivity;
import com.evnotra.crazy.ui.communitys.DoctorFragment;
import com.evnotra.crazy.ui.diet.PregnancyDietListActivity;
import com.evnotra.crazy.ui.hormone.HormoneDemoActivity;
import com.evnotra.crazy.ui.hormone.HormoneViewActivity;
import com.evnotra.crazy.ui.hormone.SemenAnalysisActivity;
import com.evnotra.crazy.ui.im.ConversationActivity;
import com.evnotra.crazy.ui.initdata.InitPeriodActivity;
import com.evnotra.crazy.ui.ivfwiki.IVFWikiItemDetailActivity;
import com.evnotra.crazy.ui.ivfwiki.IVFWikiMainActivity;
import com.evnotra.crazy.ui.login.LoginCheckPhoneActivity;
import com.evnotra.crazy.ui.main.BaiBaoBoxActivity;
import com.evnotra.crazy.ui.main.MainActivity;
import com.evnotra.crazy.ui.mall.IMallFragment;
import com.evnotra.crazy.ui.moreservice.ServiceDetailActivity;
import com.evnotra.crazy.ui.other.activity.BindMateActivity;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.ui.other.activity.CommonPayActivity;
import com.evnotra.crazy.ui.other.activity.DailyPushActivity;
import com.evnotra.crazy.ui.other.activity.RatingWinGiftActivity;
import com.evnotra.crazy.ui.other.activity.ScienceColumnActivity;
import com.evnotra.crazy.ui.other.activity.SignInDetailActivity;
import com.evnotra.crazy.ui.other.activity.SongZiLingMiaoIndexActivity;
import com.evnotra.crazy.ui.other.activity.UserInfoActivity;
import com.evnotra.crazy.ui.ovulation.OvulationMainActivity;
import com.evnotra.crazy.ui.periodanalysis.PeriodAnalysisActivity;
import com.evnotra.crazy.ui.player.WebPlayerFragment;
import com.evnotra.crazy.ui.prenatalchart.PrenatalChartFragment;
import com.evnotra.crazy.ui.recordanalysis.RecordAnalysisFragment;
import com.evnotra.crazy.ui.temperature.TemperatureChartActivity;
import com.evnotra.crazy.ui.vip2.VipHomeActivity;
import com.evnotra.crazy.ui.webview.StoreWebUtil;
import com.evnotra.crazy.views.webview.WebJsInterface;
import com.evnotra.crazy.ui.weight.WeightChartActivity;
import com.evnotra.crazy.entity.BaseFiled;
import com.evnotra.crazy.utils.CustomerExection;
import com.google.gson.JsonElement;

import com.evnotra.crazy.https.BlessAppEntityObserver;
import com.evnotra.crazy.https.BlessApi;
import com.evnotra.crazy.utils.ThirdLoginTypes;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.UrlParser;
import com.evnotra.crazy.utils.PeriodStateManager;
import shared.modules.app.util.DialogStateChecker;
import com.evnotra.crazy.utils.JsCallbackBuilder;
import com.evnotra.crazy.https.TServerImpl;
import rewardedad.RewardedADAdapter;
import rewardedad.RewardedAdCallback;
import rewardedad.RewardedAdScripts;
import com.evnotra.crazy.db.DbNormalUtils;
import app.util.StringUtils;
import app.util.JsonUtil;
import app.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the activity and WebView it was created for; every launch uses that activity as context,
 * and every script result is loaded into that WebView.
 */
public class OverrideUrlHelper {
    /**
     * Shared across instances and overwritten by each call to create, so it always points at the
     * recorder of the most recently created helper.
     */
    public static RecordUtil recordUtil;
    /**
     * This instance's recorder, used by the record and voice cases of handleAction; unlike the
     * static field it is not replaced when another helper is created.
     */
    private RecordUtil ownRecordUtil;

    public WebView webView;
    public FragmentActivity activity;
    /**
     * Optional; the "controlNativeLive" command is ignored while this is null.
     */
    public PlayerCallBack playerCallBack;

    /**
     * Receives the "isStart" integer from the page's controlNativeLive command exactly as sent,
     * with 0 when the field is missing.
     */
    public interface PlayerCallBack {
        void play(int isStart);
    }

    /**
     * Builds a helper bound to one activity and WebView and gives it a fresh RecordUtil that is
     * stored in both the instance and the static field. Calling setWebContentsDebuggingEnabled
     * turns off remote debugging for all WebViews in the process, not only this one. Record
     * commands need the recorder set here, so helpers should come from this method rather than the
     * implicit constructor.
     */
    public static OverrideUrlHelper create(@NonNull FragmentActivity activity, @NonNull WebView webView) {
        OverrideUrlHelper helper = new OverrideUrlHelper();
        helper.activity = activity;
        helper.webView = webView;
        WebView.setWebContentsDebuggingEnabled(false);
        helper.ownRecordUtil = recordUtil = new RecordUtil(activity, webView);
        return helper;
    }

    public void setPlayerCallBack(@Nullable PlayerCallBack playerCallBack) {
        this.playerCallBack = playerCallBack;
    }

    /**
     * Returns true when the URL was handled natively and false when nothing matched, including
     * product links without an item id. Checks run in order: the two JSON schemes, the app's own
     * scheme, product-detail links, any other non-http(s) scheme, then thread id and forum id.
     * Matching is done on the percent-decoded form, so an encoded JSON payload arrives readable.
     */
    public boolean handleUrl(@Nullable String url) {
        String originalUrl = url;
        // A null input becomes an empty string here, which matches none of the prefixes, is not an
        // item URL, and so reaches the non-http branch below.
        url = StringUtils.nullToEmpty(Uri.decode(url));

        String toastUrl = "url:" + url;

        if (url.startsWith("fkzr://")) {
            handleFkzrScheme(url);
            return true;
        }

        if (url.startsWith("bzinner://")) {
            handleBzinnerScheme(url);
            return true;
        }

        if (url.startsWith(ThirdLoginTypes.APP_SCHEME)) {
            // Only the path of the URI is passed to the router, and the hosting activity is closed
            // whatever the router does.
            DeepLinkRouter.handleUri(activity, Uri.parse(url).getPath());
            activity.finish();
            return true;
        }

        // 处理宝贝链接
        if (isItemUrl(StringUtils.nullToEmpty(url))) {
            // Item id and source tag are read from the decoded URL; the source falls back to
            // "other" when "__s" is absent.
            String itemId = getItemId(url);
            String page = getSourceParam(url);

            if (!TextUtils.isEmpty(itemId)) {
                StoreWebUtil.getInstance(activity).showItemDetail(itemId, "", "", 1, 2, page);
                // The main screen stays open; any other host activity is closed after the native
                // detail page is shown.
                if (!(activity instanceof MainActivity)) {
                    activity.finish();
                }
            } else {
                // 暂不支持！
                return false;
            }
            return true;
        }

        // Any remaining URL without a web scheme, for example a custom scheme of another app, is
        // handed to the system with the original undecoded text so its encoding is preserved.
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            openExternalUrl(StringUtils.nullToEmpty(originalUrl));
            return true;
        }

        // 帖子链接
        int threadId = UrlParser.getTid(url);
        DebugLog.info("test2", "帖子id: " + threadId);
        if (threadId > 0) {
            CommonActivity.launchPostDetail(activity, threadId);
            finishIfBlank();
            return true;
        }

        // 版块链接
        int forumId = UrlParser.getFid(url);
        if (forumId > 0) {
            CommunityPostListActivity.startByFid(activity, forumId);
            finishIfBlank();
            return true;
        }
        return false;
    }

    /**
     * Fires an ACTION_VIEW intent with NEW_TASK. When no installed app can handle the URI, the
     * exception is caught and only its stack trace is printed, so the user sees nothing.
     */
    public final void openExternalUrl(@NonNull String url) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {

            String msg = "没找到能处理链接的activity, url: " + url;
            e.printStackTrace();
        }
    }

    /**
     * 提示该功能已不再支持
     */
    public final void showUnsupported(@NonNull Context context, @NonNull String action) {
        ToastUtils.showShort(context.getString(R.string.agreement_no_longer_supported, "此"));
    }

    /**
     * Shows a rewarded video and reports back to the page through script URLs. The reward script
     * is only stored when the reward is earned and is loaded when the ad closes, so the page hears
     * about the reward after the video is dismissed. Clearing it afterwards means a second close
     * does not repeat the reward. A failure shows a toast and loads the failure script at once,
     * with a default message when the SDK gives none.
     */
    public final void showRewardedAd(@NonNull FragmentActivity activity) {
        RewardedADAdapter.getInstance().show(activity, new RewardedAdCallback() {
            public String rewardUrl = "";

            @Override
            public void onRewardEarned() {
                rewardUrl = RewardedAdScripts.buildRewardScript();
            }

            @Override
            public void onAdFailed(String msg) {
                if (TextUtils.isEmpty(msg)) {
                    msg = "广告错误!";
                }
                ToastUtils.showShort("激励视频展现失败: " + msg);
                webView.loadUrl(RewardedAdScripts.buildFailedScript(msg));
            }

            @Override
            public void onADClosed() {
                if (!TextUtils.isEmpty(rewardUrl)) {
                    webView.loadUrl(rewardUrl);
                    rewardUrl = "";
                }
            }
        });
    }

    /**
     * 拦截跳转后, 当前网页为空白时关闭页面
     */
    public final void finishIfBlank() {
        DebugLog.info("test5", "url: " + webView.getUrl() + "height: " + webView.getContentHeight());
        if (webView.getUrl() == null || webView.getContentHeight() == 0) {
            activity.finish();
        }
    }

    /**
     * 绑定第三方平台, 结果通过 binding 回传给网页
     */
    public static void bindPlatform(@NonNull final WebView webView, @NonNull String platformName) {
        Context context = webView.getContext();
        TServerImpl.getBbsUserInfo(context)
                .flatMap(bbsUserInfo -> {
                    if (Wechat.NAME.equals(platformName) && !bbsUserInfo.hasBindWechat()) {
                        return authorizeWechat();
                    }
                    // The error is wrapped in CustomerExection with code 1, which the observer's
                    // onError then receives as its code.
                    return Observable.<ArrayMap<String, String>>error(new CustomerExection(new BaseFiled<>(1, "已经绑定")));
                })
                .flatMap(map -> BlessApi.bindThirdLogin(context, ThirdLoginTypes.PLATFORM_WECHAT, map))
                .subscribe(new BlessAppEntityObserver<JsonElement>() {
                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        // Only codes 1 and 2 reach the page; any other code, for example a server
                        // 500, is reported as 2. An empty message becomes "绑定失败".
                        code = (code == 1 || code == 2) ? code : 2;
                        if (TextUtils.isEmpty(message)) {
                            message = "绑定失败";
                        }
                        ToastUtils.showShort(message);
                        JsCallbackBuilder builder = JsCallbackBuilder.create("binding");
                        builder.setError(code, message);
                        String result = builder.build();
                        webView.loadUrl(result);
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull JsonElement e) {
                        ToastUtils.showShort("绑定成功!");
                        // A success callback carries no payload; the page only learns that binding
                        // finished.
                        String result = JsCallbackBuilder.create("binding").build();
                        webView.loadUrl(result);
                        super.onNext(e);
                    }
                });
    }

    /**
     * 授权微信, 获取 open_id, token
     */
    @NonNull
    public static Observable<ArrayMap<String, String>> authorizeWechat() {
        return Observable.create(e -> {
            final Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
            wechat.SSOSetting(false);

            boolean validWechat = wechat.isAuthValid();
            if (validWechat) {
                ShareSDK.removeCookieOnAuthorize(true);
                wechat.removeAccount(true);
            }

            wechat.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    // The map holds exactly three entries: openid and token from the platform
                    // database, and a fixed "type" of "1" used by the bind request.
                    ArrayMap<String, String> arrayMap = new ArrayMap<>(3);
                    arrayMap.put("openid", wechat.getDb().getUserId());
                    arrayMap.put("token", wechat.getDb().getToken());
                    arrayMap.put("type", "1");
                    e.onNext(arrayMap);
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    String msg = throwable.getMessage();
                    // Both failure and cancel use code 2, which bindPlatform's observer forwards
                    // to the page unchanged.
                    e.onError(new CustomerExection(new BaseFiled<>(2, msg)));
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    e.onError(new CustomerExection(new BaseFiled<>(2, "绑定取消")));
                }
            });
            wechat.authorize();
        });
    }

    /**
     * Compares "action" case-insensitively; each known action opens one fixed URL in the app's web
     * view screen, and unknown or missing actions do nothing.
     */
    public final void handlePrize(@NonNull JSONObject json) {
        String action = json.optString("action");
        if (action.equalsIgnoreCase("goToTelmerioExchange")) {
            String url = ThirdLoginTypes.TELMERIO_EXCHANGE_URL;
            CommonActivity.launchWebView(activity, url);
        } else if (action.equalsIgnoreCase("goToForumActivity")) {
            String url = ThirdLoginTypes.FORUM_URL;
            CommonActivity.launchWebView(activity, url);
        } else if (action.equalsIgnoreCase("goToFreeWelfare")) {
            String url = "https://huodong.example/shiyong/?x-page=fkzr&x-block=personal";
            CommonActivity.launchWebView(activity, url);
        }
    }

    /***
     * 网页通过shop请求商城相关功能
     */
    public void handleShop(@NonNull JSONObject json) {
        String action = json.optString("action");
        switch (action) {
            case "showItem": // 打开宝贝页
                String itemId = json.optString("itemId");
                int taoke = json.optInt("taoKe");
                int viewStyle = json.optInt("viewStyle");
                String page = json.has("page") ? json.optString("page") : "other"; // 未给出时默认为other
                StoreWebUtil.getInstance(activity).showItemDetail(itemId, "", "", taoke, viewStyle, page);
                break;
            case "showLogin":
            case "logout": // 退出并清除授权信息
                StoreWebUtil.getInstance(activity).logout();
                break;
            case "showMyOrders": // 打开我的订单列表
                int status = json.optInt("status");
                int allOrder = json.optInt("allOrder", 1);
                StoreWebUtil.getInstance(activity).openMyOrders(status, allOrder);
                break;
            case "addItem2Cart": // 添加到购物车
                String itemId2Cart = json.optString("itemId");
                int isTaoKeItem = json.optInt("taoKe", 0);
                // Nothing is added when the item id is missing or empty; taoKe defaults to 0.
                if (!TextUtils.isEmpty(itemId2Cart)) {
                    StoreWebUtil.getInstance(activity).addToCart(itemId2Cart, isTaoKeItem);
                }
                break;
            case "showCart": // 打开购物车
                StoreWebUtil.getInstance(activity).openCart();
                break;
            case "showPage":
                String pageUrl = json.optString("pageUrl");
                // An empty pageUrl is ignored rather than opening a blank page.
                if (!TextUtils.isEmpty(pageUrl)) {
                    // 使用淘宝sdk的处理方式
                    OpenType openType = OpenType.Auto;
                    StoreWebUtil.getInstance(activity).openPage(pageUrl);
                }
                break;
            case "goToRecordAnalysis":
                RecordAnalysisFragment.launch(activity);
                break;
        }
    }

    /**
     * 网页请求统一支付页面
     * {"type":"goToUnifiedPay", "orderType":"", "orderPrice":0, "orderName":"", "orderDetail":"", "orderItems":{}}
     */
    public final void launchUnifiedPay(@NonNull JSONObject json) {
        if (!SPUtil.getInstance().isLogin()) {
            LoginCheckPhoneActivity.launch(activity);
        } else {
            String orderType = json.optString("orderType", "");
            int orderPrice = json.optInt("orderPrice", 0);
            String orderName = json.optString("orderName", "");
            String orderDetail = json.optString("orderDetail", "");
            JSONObject jsonObject = json.optJSONObject("orderItems");
            String orderItems = jsonObject != null ? jsonObject.toString() : "";
            CommonPayActivity.startPay(activity, orderType, orderPrice, orderName, orderDetail, orderItems);
        }
    }

    /**
     * serve_id and serve_price are read as strings and become empty strings when missing.
     */
    public final void launchBscanPay(@NonNull JSONObject json) {
        String serviceId = json.optString("serve_id");
        String serviceFee = json.optString("serve_price");
        BscanPayConfirmActivity.launch(activity, serviceId, serviceFee);
    }

    /**
     * {
     * "type":"doctorConsult",
     * "question":"",
     * "images":[]
     * }
     * {
     * "type":"doctorConsult",
     * "question":"问点什么吧",
     * "images":["http://0.0.0.0/1","http://0.0.0.0/2","http://0.0.0.0/3"]
     * }
     */
    public final void launchDoctorConsult(@NonNull JSONObject json) {
        AnalyticsEvents.logEvent("诊所", "提问", "进入提问页");

        String question = json.optString("question", "");

        JSONArray array = json.optJSONArray("images");

        ArrayList<String> images = new ArrayList<>();
        if (array != null && array.length() > 0) {
            try {
                for (int i = 0; i < array.length(); i++) {
                    images.add(array.getString(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String from = json.optString("from", "");
        String pageType = json.optString("path", "");
        AskInfoActivity.launch(activity, from, pageType, question, images);
    }

    /**
     * The position is forwarded with false as the last argument; handleAction uses 0, 1 and 2 for
     * its sign-in cases.
     */
    public final void launchSignInDetail(int position) {
        SignInDetailActivity.launch(activity, position, false);
    }

    /**
     * Scheme-only counterpart of handleUrl: it returns true only for the two JSON schemes and
     * false for null or anything else, without the deep-link, product or thread handling.
     */
    public boolean handleScheme(@Nullable String url) {
        if (url == null) {
            return false;
        }
        url = StringUtils.nullToEmpty(Uri.decode(url));

        String toastUrl = "url:" + url;

        if (url.startsWith("fkzr://")) {
            handleFkzrScheme(url);
        } else if (url.startsWith("bzinner://")) {
            handleBzinnerScheme(url);
        } else {
            return false;
        }
        return true;
    }

    public void handleFkzrScheme(@NonNull String url) {
        DebugLog.debug("fkzr:" + url);

        JSONObject json = JsonUtil.parseObject(StringUtils.nullToEmpty(url.replace("fkzr://", "")));
        if (json == null) {
            return;
        }
        handleAction(json, true);
    }

    /**
     * Same as handleFkzrScheme for the other prefix; the only difference is the false flag passed
     * to handleAction.
     */
    public final void handleBzinnerScheme(@NonNull String url) {
        JSONObject json = JsonUtil.parseObject(StringUtils.nullToEmpty(url.replace("bzinner://", "")));
        if (json == null) {
            return;
        }
        handleAction(json, false);
    }

    /**
     * 阅读帖子
     *
     * @param json 例：「 {"type":"readThread", "tid":1, "goods_id": 1 }」
     */
    public void readThread(@NonNull JSONObject json) {
        if (!json.has("tid")) return;
        int tid = json.optInt("tid");
        if (tid <= 0) return;
        int goodsId = json.optInt("goods_id", 0);
        CommonActivity.launchPostDetail(activity, tid, 0, false, 0, false, false, false, false, 0, goodsId);
    }

    /**
     * 处理网页通过 fkzr:// 或 bzinner:// 发起的请求, 按 type 分发
     */
    public final void handleAction(@NonNull JSONObject json, boolean isWeb) {
        String type = json.optString("type");
        String toastType = "type=" + type;

        switch (type) {
            case "goToRecordAnalysis":
                RecordAnalysisFragment.launch(activity);
                break;
            case "goToUnifiedPay":  // 网页通过统一支付网页请求统一支付页面
                launchUnifiedPay(json);
                break;
            case "openLeanCloud":  // 打开leancloud并根据id跳转指定用户的消息界面or聊天组的消息界面
                // A positive uid opens a direct chat and takes priority; the conversation id is
                // only used when uid is 0 or missing, and nothing opens when both are absent.
                int uid = json.optInt("uid", 0);
                String conversationId = json.optString("conversation_id", "");
                if (uid > 0) {
                    ConversationActivity.launch(activity, uid);
                } else if (!TextUtils.isEmpty(conversationId)) {
                    ConversationActivity.launch(activity, conversationId);
                }
                break;
            case "goToForum":  // 进入论坛
                activity.startActivity(MainActivity.getIntent(activity, 2));
                break;
            case "goToLogin":
                LoginCheckPhoneActivity.launch(activity);
                break;
            case "goToBaiBaoBox":
                BaiBaoBoxActivity.launch(activity);
                break;
            case "readThread":
                readThread(json);
                break;
            case "goToThreadReply":
                int ids = json.optInt("tid", 0);
                int pid = json.optInt("pid", 0);
                String quote = json.optString("quote");
                // The reply screen opens only for a non-zero tid; pid defaults to 0 and quote to
                // an empty string.
                if (ids != 0) {
                    CommunityPostReplyActivity.launchForResult(activity, ids, pid, quote, false, 9544);
                }
                break;
            case "goToSignInTask":
                launchSignInDetail(0);
                break;
            case "prize":
                handlePrize(json);
                break;
            case "goToNativeLive":
                String liveWebUrl = json.optString("liveWebUrl");
                String liveUrl = json.optString("liveUrl");
                String liveVid = json.optString("liveVid");
                String livePlayAuth = json.optString("livePlayAuth");
                String liveTitle = json.optString("liveTitle");
                String liveClarity = json.optString("liveClarity");
                String liveID = json.optString("liveID");
                // 直播字段值为1,点播字段值为0
                boolean isLive = json.optInt("isLive") == 1;
                // 是否需要进度条
                boolean hasProgressBar = json.optInt("hasProgressBar") == 1;
                WebPlayerFragment.start(activity, liveWebUrl, liveUrl, liveVid, livePlayAuth, liveTitle, liveClarity, liveID, isLive, hasProgressBar);
                break;
            case "controlNativeLive":
                if (playerCallBack != null) {
                    // Forwards the raw isStart value to the player; nothing happens when no
                    // callback has been set.
                    playerCallBack.play(json.optInt("isStart"));
                }
                break;
            case "startRecord":
                // These four cases use this instance's recorder, so they depend on the helper
                // having been built by create.
                ownRecordUtil.startRecordingAsync();
                break;
            case "stopRecord":
                ownRecordUtil.stopRecording();
                break;
            case "playVoice":
                String url = json.optString("url");
                ownRecordUtil.playRecordingAsync(url);
                break;
            case "stopVoice":
                ownRecordUtil.stopVoice();
                break;
            case "gotoReserve":
                // 从h5进入试管预约
                int serviceId = json.optInt("service_id", 0);
                // reserve_type defaults to 2 and service_id to 0 when the page omits them.
                int ReserveType = json.optInt("reserve_type", 2);
                TestTubeOrderActivity.launch(activity, ReserveType, serviceId);
                break;
            case "goToOpenIM":
                int imUid = json.optInt("uid", 0);
                ConversationActivity.launch(activity, imUid);
                break;
            case "openClosedConversation":
                int qid = json.optInt("question_id", 0); // 问题的id
                HasCloseConversationActivity.start(activity, qid);
                break;
            case "goToFolicList":   // 转进自定义叶酸提醒列表
                RecordTrackHistoryFragment.launch(activity);
                break;
            case "doctorConsult":
                launchDoctorConsult(json);
                break;
            case "goToBScan":
                // checkInitPeriod returns true when setup data is missing and has already
                // redirected the user, so the feature opens only on false; the same guard appears
                // in the other period-based cases below.
                if (!checkInitPeriod()) {
                    BscanActivityNew.launch(activity);
                }
                break;
            case "goToPregnancyPlanServiceDetail":
                int did = json.optInt("serviceId", 0); // serviceId
                ServiceDetailActivity.start(activity, did);
                break;
            case "goToBscanPay": // bscan支付
                launchBscanPay(json);
                break;
            case "closeWebView":
                // The main screen is never closed by the page; only secondary hosts finish.
                if (!(activity instanceof MainActivity)) {
                    activity.finish();
                }
                break;
            case "goToAntenatal": // 跳到产检列表
                // Depends on the current period state; users who are not pregnant get a toast and
                // no screen.
                if (PeriodStateManager.getInstance().getState().isPregnantState()) {
                    CommonActivity.startWithTitle(activity, PrenatalChartFragment.class, "产检时间表");
                } else {
                    ToastUtils.showShort("本功能仅对怀孕用户开放!");
                }
                break;
            case "goToReviews":
                RatingWinGiftActivity.start(activity);
                break;
            case "goToBabyVaccine":
                BabyVaccineActivity.launch(activity);
                break;
            case "lh": // 排卵日
                if (!checkInitPeriod()) {
                    OvulationMainActivity.launch(activity);
                }
                break;
            case "weight": // 体重
                if (!checkInitPeriod()) {
                    WeightChartActivity.launch(activity);
                }
                break;
            case "binding":
                int platform = json.optInt("platform", 0);
                // Platform 0, or a missing field, means WeChat; any other value gives an empty
                // name, which bindPlatform answers with the "already bound" error.
                String platformName = (platform == 0) ? Wechat.NAME : "";
                bindPlatform(webView, platformName);
                break;
            case "diet":  // 营养食谱
                PregnancyDietListActivity.launch(activity);
                break;
            case "shop": // 商城
                handleShop(json);
                break;
            case "personalCenter":
                int mUid = json.optInt("uid");
                UserInfoActivity.launch(activity, mUid);
                break;
            case "calendar":
                FragmentManager fm = activity.getSupportFragmentManager();
                // Leaves without launching while a dialog is showing, which avoids opening the
                // calendar over it.
                if (DialogStateChecker.isDialogShowing(fm)) {
                    return;
                }

                CalendarNewActivity.launch(activity);
                break;
            case "ivfWiki":
                if (!checkInitPeriod()) {
                    int itemId = json.optInt("itemId", 0);
                    // itemId 0, or a missing value, opens the wiki home; any other id opens that
                    // entry directly.
                    if (itemId == 0) {
                        IVFWikiMainActivity.launch(activity);
                    } else {
                        IVFWikiItemDetailActivity.launch(activity, itemId);
                    }
                }
                break;
            case "cycleList":  // 周期分析
                if (!checkInitPeriod()) {
                    PeriodAnalysisActivity.launch(activity);
                }
                break;
            case "bbt":  // 基础体温
                if (!checkInitPeriod()) {
                    TemperatureChartActivity.launch(activity);
                }
                break;
            case "webShare":
                // The static flag is set before the JSON is handed to LocalObject, so the share
                // handling reads it as true.
                WebJsInterface.isShowShareDialog = true;
                new LocalObject(activity, webView, null).getJson(json.toString(), true);
                break;
            case "goToClinicHome": //　诊所
                CommonActivity.start(activity, ClinicNewFragment.class);
                break;
            case "goToOmnibusHome":
                DailyPushActivity.start(activity);
                break;
            case "goToVipHome":  //　vip
                int detail = json.optInt("isUpdatePersonInfo");
                // Zero or missing opens the VIP page at once. Otherwise the user info is fetched
                // and saved first, and the page opens only in onNext, so a failed request leaves
                // the user where they are.
                if (detail == 0) {
                    VipHomeActivity.start(activity, false);
                } else {
                    TServerImpl.getBbsUserInfo(activity).subscribe(new BlessAppEntityObserver<BBSUserInfo>() {
                        @Override
                        public void onNext(@io.reactivex.annotations.NonNull BBSUserInfo bbsUserInfo) {
                            SPUtil.getInstance().saveUserInfo(bbsUserInfo);
                            VipHomeActivity.start(activity, false);
                            super.onNext(bbsUserInfo);
                        }
                    });
                }
                break;
            case "goToSignInCost": //签到消耗
                launchSignInDetail(2);
                break;
            case "goToSignInDetail": //跳转签到
                launchSignInDetail(1);
                break;
            case "goToSignIn": //积分商城
                IMallFragment.start(activity);
                break;
            case "goToChildTempleHome":
                // The current activity is finished first and then used as the context to launch
                // the next screen.
                activity.finish();
                SongZiLingMiaoIndexActivity.launch(activity);
                break;
            case "goToLivePush": // 直播间推流
            case "goToHardwareList": // 硬件列表
            case "goToYWOpenIM":
            case "goToCustomerService":
            case "goToRecode":
            case "goToXEShop":
                // All of these retired types show the same unsupported toast.
                showUnsupported(activity, type);
                break;
            case "postThread":
                postThread(json);
                break;
            case "goToOtherReport":                    //　跳转到其他报告
                // Each report case opens the real report view when the local database holds at
                // least one matching record, and the demo screen otherwise, passing the same
                // numeric kind to both.
                if (DbNormalUtils.getInstance(activity).countRestReports() > 0) {
                    HormoneViewActivity.start(activity, 2);
                } else {
                    HormoneDemoActivity.start(activity, 2);
                }
                break;
            case "openReportBusinessSemen":        //　跳转到精检报告
                SemenAnalysisActivity.start(activity);
                break;
            case "goToPeriodSetting":                //　跳转到周期设置
                InitPeriodActivity.launch(activity);
                break;
            case "goToEarlyPregnancy":                //　跳转到早孕报告
                if (DbNormalUtils.getInstance(activity).getEarlyPregnancyCount() > 0) {
                    HormoneViewActivity.start(activity, 6);
                } else {
                    HormoneDemoActivity.start(activity, 6);
                }
                break;
            case "goToThyroidGland":                //　跳转到甲状腺报告
                if (DbNormalUtils.getInstance(activity).countThyroids() > 0) {
                    HormoneViewActivity.start(activity, 4);
                } else {
                    HormoneDemoActivity.start(activity, 4);
                }
                break;
            case "goToSexHormones":                        //　跳转到性激素六项
                if (DbNormalUtils.getInstance(activity).getSexHormoneCount() > 0) {
                    HormoneViewActivity.start(activity, 5);
                } else {
                    HormoneDemoActivity.start(activity, 5);
                }
                break;
            case "testAnalysis":
                AnalysisCompareUnlockActivity.start(activity, "", false);
                break;
            case "goToOvarianAnalysis":                 //　跳转到卵巢分析
                if (DbNormalUtils.getInstance(activity).getOvarianReserveCount() > 0) {
                    HormoneViewActivity.start(activity, 1);
                } else {
                    HormoneDemoActivity.start(activity, 1);
                }
                break;
            case "goToMateBind":                //　跳转到绑定另一半页面
                // Like the calendar case, skips the launch while a dialog is visible.
                if (!DialogStateChecker.isDialogShowing(activity.getSupportFragmentManager())) {
                    BindMateActivity.start(activity);
                }
                break;
            case "goToScienceHallColumn":      // 跳到科普专栏
                // columnId defaults to -1 when absent and is passed through as is.
                int columnId = json.optInt("columnId", -1);
                ScienceColumnActivity.startForResult(activity, columnId, 1874);
                break;
            case "goToScienceHall":      // 跳到科普堂
                CommonActivity.start(activity, DoctorFragment.class);
                break;
            case "goToRewardedAd":
                showRewardedAd(activity);
                break;
            case "goToPostList":
                // fid and typeid default to 0 when missing.
                int fid1 = json.optInt("fid", 0);
                int typeid = json.optInt("typeid", 0);
                CommunityPostListActivity.startByFidAndType(activity, fid1, typeid);
                break;
            case "goToXingFuShengHuo":
                CommunityPostListActivity.startByFid(activity, 2207);
                break;
            case "openMiniProgram":
                String userName = json.optString("name", "");
                int miniProgramType = json.optInt("miniProgramType", 0);

                // Needs a non-empty "name"; path defaults to empty and miniProgramType to 0.
                if (!TextUtils.isEmpty(userName)) {
                    String path = json.optString("path", "");
                    Tools.openMiniProgram(activity, userName, path, miniProgramType);
                }
                break;
            case "goToIvfServe":
                CommonActivity.start(activity, CuvetteFragment.class);
                break;
            default:
                break;
        }
    }

    /**
     * Returns true when no personal record exists in the local database, after showing a long
     * toast and opening the setup screen; callers open their feature only when it returns false.
     */
    public final boolean checkInitPeriod() {
        boolean shouldInit = DbNormalUtils.getInstance(activity.getApplicationContext()).getPersonal() == null;
        if (shouldInit) {
            ToastUtils.showLong("需要填写初始资料才能计算、推算排卵日、推荐同房时间哦!");
            InitPeriodActivity.launch(activity);
        }
        return shouldInit;
    }

    /**
     * Returns the "id" query value of a product link, or an empty string for empty input,
     * non-product URLs or a missing id. Because the query value is decoded, an encoded ampersand
     * can appear in it; the part after it is dropped, so "?id=123%26x" yields "123".
     */
    public static String getItemId(@Nullable String url) {
        if (TextUtils.isEmpty(url)) return "";
        String itemId = "";
        if (isItemUrl(url)) {
            itemId = StringUtils.nullToEmpty(Uri.parse(url).getQueryParameter("id"));
            int i = itemId.indexOf("&");
            if (i != -1) {
                itemId = itemId.substring(0, i);
            }
        }
        return itemId;
    }

    @NonNull
    public static String getSourceParam(@Nullable String url) {
        String s = null;
        try {
            Uri uri = Uri.parse(url);
            s = uri.getQueryParameter("__s");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return TextUtils.isEmpty(s) ? "other" : s;
    }

    /**
     * 判断是否为淘宝/天猫等商品详情链接
     */
    public static boolean isItemUrl(@Nullable String url) {
        if (TextUtils.isEmpty(url)) return false;

        String replaceUrl = "";
        if (url.startsWith("http://")) {
            replaceUrl = url.replaceFirst("http://", "");
        } else if (url.startsWith("https://")) {
            replaceUrl = url.replaceFirst("https://", "");
        }
        return replaceUrl.startsWith("item.taobao.com/item.htm")
                || replaceUrl.startsWith("detail.tmall.com/item.htm")
                || replaceUrl.startsWith("detail.yao.95095.com/item.htm")
                || replaceUrl.startsWith("h5.m.taobao.com/awp/core/detail.htm")
                || replaceUrl.startsWith("detail.m.tmall.com/item.htm");
    }

    /**
     * Logs an analytics event first, so it is recorded even when a visible dialog then stops the
     * launch.
     */
    public final void postThread(@NonNull JSONObject json) {
        AnalyticsEvents.logEvent("社区V2plus", "今日推荐", "活动-发帖");
        if (DialogStateChecker.isDialogShowing(activity.getSupportFragmentManager())) {
            return;
        }
        // 版块id
        int type = json.optInt("fid", 0);
        // 版块名称
        String tagName = json.optString("fname");
        String questionIds = json.optString("ids");
        CommunityPoTheme poTheme = new CommunityPoTheme(type, tagName);
        //话题分类
        int typeId = json.optInt("typeid", 0);
        poTheme.setTypeid(typeId);
        int sortId = json.optInt("sortid");
        poTheme.setSortid(sortId);
        // The post screen is told the topic is typed when either id is non-zero, for example
        // typeid 0 with sortid 3 gives true, and both missing gives false.
        boolean hasType = typeId != 0 || sortId != 0;

        CommunitySendPostNewActivity.launchForResult(activity, poTheme, hasType, null, questionIds, null, 0, 1256);
    }

}
