/*
 * Static gateway from app code to the HTTP API. Most methods reshape their arguments into the form
 * the CrazyApiService interface expects and return its RxJava Observable as is: booleans become 1
 * or 0, fixed action strings are added, and phone numbers and passwords are encoded with
 * Crypt.encode. A service is built fresh on each call. getApiService passes a Context that is also
 * a LifecycleProvider on to getBuildApiService, which gets its Retrofit from buildRetrofit and
 * BZRetrofitFactory with a CommonInterceptor and the shared ERROR_MESSAGES table. buildService
 * instead assembles Retrofit by hand on the OkHttp client from buildHttpClient. Some calls add
 * steps on the result stream: saving values through SPUtil or MemberCouponStore in doOnNext, or
 * mapping JSON to Boolean or InitPersonal through the parse helpers.
 */
package com.evnotra.crazy.https;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.db.DetailMessage;
import com.evnotra.crazy.db.InitPersonal;
import com.evnotra.crazy.entity.ADBanner;
import com.evnotra.crazy.entity.AccumulateWallAd;
import com.evnotra.crazy.entity.AdvertiseType;
import com.evnotra.crazy.entity.AlipayOrder;
import com.evnotra.crazy.entity.AnalysisImageBean;
import com.evnotra.crazy.entity.AnalysisPeriodBean;
import com.evnotra.crazy.entity.AntenatalArchives;
import com.evnotra.crazy.entity.AppVersionInfo;
import com.evnotra.crazy.entity.AskDoctorQuestion;
import com.evnotra.crazy.entity.AskQuestionResponse;
import com.evnotra.crazy.entity.AuthInfo;
import com.evnotra.crazy.entity.BBSCircle;
import com.evnotra.crazy.entity.BBSCircleListBean;
import com.evnotra.crazy.entity.BBSUserInfo;
import com.evnotra.crazy.entity.BabyTipBeans;
import com.evnotra.crazy.entity.BaiBaoBoxEntity;
import com.evnotra.crazy.entity.BindInfo;
import com.evnotra.crazy.entity.BlacklistEntity;
import com.evnotra.crazy.entity.Books;
import com.evnotra.crazy.entity.CategoryItem;
import com.evnotra.crazy.entity.ChatAtAndQuoteInfo;
import com.evnotra.crazy.entity.CircleContentListBean;
import com.evnotra.crazy.entity.Clinic;
import com.evnotra.crazy.entity.CommonMessages;
import com.evnotra.crazy.entity.CommunitySearchTag;
import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.entity.ConfigToolsEntity;
import com.evnotra.crazy.entity.ConsultantBean;
import com.evnotra.crazy.entity.ConvDetailBean;
import com.evnotra.crazy.entity.ConvTop;
import com.evnotra.crazy.entity.CountryBean;
import com.evnotra.crazy.entity.CouponList;
import com.evnotra.crazy.entity.CuvetteServiceBean;
import com.evnotra.crazy.entity.DailyPushMessage;
import com.evnotra.crazy.entity.DailyTip;
import com.evnotra.crazy.entity.DailyTipClockIn;
import com.evnotra.crazy.entity.DietDetailItem;
import com.evnotra.crazy.entity.DietItem;
import com.evnotra.crazy.entity.DietItemModel;
import com.evnotra.crazy.entity.DoctorDetailInfo;
import com.evnotra.crazy.entity.DoctorEntity;
import com.evnotra.crazy.entity.EasyDeliveryLabels;
import com.evnotra.crazy.entity.EssencePost;
import com.evnotra.crazy.entity.ExchangeInfo;
import com.evnotra.crazy.entity.FeedFlowEntity1;
import com.evnotra.crazy.entity.FlashDeals;
import com.evnotra.crazy.entity.FollowList;
import com.evnotra.crazy.entity.Follows;
import com.evnotra.crazy.entity.GoodsListBean;
import com.evnotra.crazy.entity.GroupAreaEntity;
import com.evnotra.crazy.entity.GroupChatDeleteMarks;
import com.evnotra.crazy.entity.GroupChatMsg;
import com.evnotra.crazy.entity.GroupChatPostEntity;
import com.evnotra.crazy.entity.GroupChatUser;
import com.evnotra.crazy.entity.HomeGuideBean;
import com.evnotra.crazy.entity.HomeSkin;
import com.evnotra.crazy.entity.HormoneBook;
import com.evnotra.crazy.entity.HormoneSuggestionEntity;
import com.evnotra.crazy.entity.IMHasUsedBefore;
import com.evnotra.crazy.entity.IMblockCheckBean;
import com.evnotra.crazy.entity.IPInfo;
import com.evnotra.crazy.entity.IVFWikiBean;
import com.evnotra.crazy.entity.IVFWikiItemDetailBean;
import com.evnotra.crazy.entity.ImageUploadParams;
import com.evnotra.crazy.entity.IndexDigestPostBean;
import com.evnotra.crazy.entity.IndexMemberCoupon;
import com.evnotra.crazy.entity.IndexToolsBean;
import com.evnotra.crazy.entity.JieShunChanEntity;
import com.evnotra.crazy.entity.TelmeRioStore;
import com.evnotra.crazy.entity.TelmerioCountInfo;
import com.evnotra.crazy.entity.TelmerioInfo;
import com.evnotra.crazy.entity.Keyword;
import com.evnotra.crazy.entity.LeanCloudInfo;
import com.evnotra.crazy.entity.LiveClassifyBean;
import com.evnotra.crazy.entity.LiveInfoBean;
import com.evnotra.crazy.entity.LiveLikeEntity;
import com.evnotra.crazy.entity.LiveListBean;
import com.evnotra.crazy.entity.LivePopularity;
import com.evnotra.crazy.entity.LoginInfo;
import com.evnotra.crazy.entity.MensesEmotionPressureAnalysis;
import com.evnotra.crazy.entity.MensesStomachAnalysis;
import com.evnotra.crazy.entity.MensesVomitusAnalysis;
import com.evnotra.crazy.entity.MoreServiceDetailBean;
import com.evnotra.crazy.entity.MotherChangeTongJi;
import com.evnotra.crazy.entity.MyFavorite;
import com.evnotra.crazy.entity.NewerVideoBean;
import com.evnotra.crazy.entity.NewsMsgNumber;
import com.evnotra.crazy.entity.OnlineHospitalBean;
import com.evnotra.crazy.entity.OtherSymptomAnalysis;
import com.evnotra.crazy.entity.OtherUserInfo;
import com.evnotra.crazy.entity.OvulationAd;
import com.evnotra.crazy.entity.OwnEntity;
import com.evnotra.crazy.entity.PagerAble;
import com.evnotra.crazy.entity.PayInfo;
import com.evnotra.crazy.entity.PeriodExceptionSetting;
import com.evnotra.crazy.entity.PoActivity;
import com.evnotra.crazy.entity.PoGoodComment;
import com.evnotra.crazy.entity.PoRecviews;
import com.evnotra.crazy.entity.PoToken;
import com.evnotra.crazy.entity.PoVote;
import com.evnotra.crazy.entity.PostAuthorList;
import com.evnotra.crazy.entity.PostDetail;
import com.evnotra.crazy.entity.PostDetailBottomGoods;
import com.evnotra.crazy.entity.PostDetailInviteEntity;
import com.evnotra.crazy.entity.PostEntity;
import com.evnotra.crazy.entity.PostEvent;
import com.evnotra.crazy.entity.PostEventMore;
import com.evnotra.crazy.entity.PostGroupChatDetailEntity;
import com.evnotra.crazy.entity.PostGuessYouLike;
import com.evnotra.crazy.entity.PostImgLimition;
import com.evnotra.crazy.entity.PostListEntity;
import com.evnotra.crazy.entity.PostMeme;
import com.evnotra.crazy.entity.PostRemindStatusEntity;
import com.evnotra.crazy.entity.PostReplyBean;
import com.evnotra.crazy.entity.PostReplyDetail;
import com.evnotra.crazy.entity.PrenatalChartService;
import com.evnotra.crazy.entity.ProStage;
import com.evnotra.crazy.entity.PushNotifyInfo;
import com.evnotra.crazy.entity.QrCodeInfo;
import com.evnotra.crazy.entity.RatingInfoEntity;
import com.evnotra.crazy.entity.RecomDocAndKeyWord;
import com.evnotra.crazy.entity.RecommendDoctor;
import com.evnotra.crazy.entity.RecordAnalysis;
import com.evnotra.crazy.entity.ReplyEntity;
import com.evnotra.crazy.entity.RewardMsg;
import com.evnotra.crazy.entity.RewardThreadEntity;
import com.evnotra.crazy.entity.RewardUserEntity;
import com.evnotra.crazy.entity.ScienceColumnEntity;
import com.evnotra.crazy.entity.ScienceHallEntity;
import com.evnotra.crazy.entity.SearchThreadResult;
import com.evnotra.crazy.entity.SettingEntity;
import com.evnotra.crazy.entity.ShareVipCodeInfoBean;
import com.evnotra.crazy.entity.ShareVipNewUserBean;
import com.evnotra.crazy.entity.ShareVipUserInfoBean;
import com.evnotra.crazy.entity.SignModel;
import com.evnotra.crazy.entity.StatisticsNumbers;
import com.evnotra.crazy.entity.StoreHomeItem;
import com.evnotra.crazy.entity.SyncableHardware;
import com.evnotra.crazy.entity.TestTubeOrderInfo;
import com.evnotra.crazy.entity.ThirdLoginRegisterBean;
import com.evnotra.crazy.entity.ThirtyOauth;
import com.evnotra.crazy.entity.ThreadMeme;
import com.evnotra.crazy.entity.ToolsRecommend;
import com.evnotra.crazy.entity.UnifiedPayParams;
import com.evnotra.crazy.entity.UpgradeLabels;
import com.evnotra.crazy.entity.UpgradePapers;
import com.evnotra.crazy.entity.UploadFile;
import com.evnotra.crazy.entity.User;
import com.evnotra.crazy.entity.UserLoginInfo;
import com.evnotra.crazy.entity.UserToolsEntity;
import com.evnotra.crazy.entity.Userfield;
import com.evnotra.crazy.entity.VerifyCodeParams;
import com.evnotra.crazy.entity.VerifyOriginalMobile;
import com.evnotra.crazy.entity.VideoEndingData;
import com.evnotra.crazy.entity.VipDiscountEntity;
import com.evnotra.crazy.entity.VipIndexData;
import com.evnotra.crazy.entity.VipMemberBean;
import com.evnotra.crazy.entity.VipPersonalEntranceBean;
import com.evnotra.crazy.entity.VipSendBean;
import com.evnotra.crazy.entity.WeChatKefuEntity;
import com.evnotra.crazy.entity.WeeklyChange;
import com.evnotra.crazy.entity.WeeklyChangeClockIn;
import com.evnotra.crazy.entity.WithDrawList;
import com.evnotra.crazy.entity.WithdrawInfo;
import com.evnotra.crazy.entity.ZhishiBean;
import com.evnotra.crazy.entity.request.PostListParams;
import com.evnotra.crazy.entity.request.SendPostParams;
import com.evnotra.crazy.module.amhguide.domain.model.OvarianReserveAgingBean;
import com.evnotra.crazy.module.songzilingmiao.domain.model.BlessDataEntity;
import com.evnotra.crazy.module.songzilingmiao.domain.model.BlessGoodsEntity;
import com.evnotra.crazy.module.songzilingmiao.domain.model.BlessLightingEntity;
import com.evnotra.crazy.module.songzilingmiao.domain.model.BlessListEntity;
import com.evnotra.crazy.module.songzilingmiao.domain.model.BlessPayInfo;
import com.evnotra.crazy.ui.aichat.entity.AiAnalysisDeleteData;
import com.evnotra.crazy.ui.aichat.entity.AiChatAnalysisPageData;
import com.evnotra.crazy.ui.aichat.entity.AiChatHistoryData;
import com.evnotra.crazy.ui.aichat.entity.AiChatPostMsgData;
import com.evnotra.crazy.ui.aichat.entity.CollectPageEntity;
import com.evnotra.crazy.ui.aichat.entity.QuickQuestionData;
import com.evnotra.crazy.ui.aichat.entity.SuggestQuestionData;
import com.evnotra.crazy.ui.aichat.entity.WelcomeIndexData;
import com.evnotra.crazy.ui.analysis.AnalysisCompareDanmuEntity;
import com.evnotra.crazy.ui.communitys.CommunityPoTheme;
import com.evnotra.crazy.ui.communitys.EasyDeliveryQuickReply;
import com.evnotra.crazy.ui.communitys.QuickReply;
import com.evnotra.crazy.ui.communitys.entity.SearchResultAllEntity;
import com.evnotra.crazy.ui.communitys.entity.SearchResultMallItem;
import com.evnotra.crazy.ui.communitys.entity.SearchResultPageEntity;
import com.evnotra.crazy.ui.communitys.entity.SearchResultPostEntity;
import com.evnotra.crazy.ui.communitys.entity.SearchResultQuestionEntity;
import com.evnotra.crazy.ui.communitys.entity.SearchResultUserEntity;
import com.evnotra.crazy.ui.communitys.entity.VideoDetailDataEntity;
import com.evnotra.crazy.ui.communitys.entity.VideoListDataEntity;
import com.evnotra.crazy.ui.hcgtrend.coupon.MemberCouponStore;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.crazy.utils.RxSchedulers;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.wxpay.WXPreOrder;
import com.evnotra.lib.bznettools.LifecycleCallAdapterFactory;
import com.evnotra.lib.bznettools.BZCommonInterceptor;
import com.evnotra.lib.bznettools.BZRetrofitFactory;
import com.evnotra.lib.bznettools.NetToolsConfig;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.seedit.util.Crypt;

import app.util.AppInfoUtil;
import app.util.JsonUtils;
import app.util.StringUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class TServerImpl {

    /**
     * Keyed by response error code and handed to BZRetrofitFactory.create in buildRetrofit, so
     * every service from getBuildApiService shares this one table. It is filled once in the static
     * block below and not changed anywhere else in this class. The lint suppression is there
     * because the keys are Integer boxes in a HashMap.
     */
    @SuppressLint("UseSparseArrays")
    public static final HashMap<Integer, String> ERROR_MESSAGES = new HashMap<>();

    static {
        // Runs once, when the class is first loaded, so this switch is already set before any
        // method here builds a service.
        NetToolsConfig.enabled = false;
        // Only codes 1701 and 1705 have a user-facing text here; any other code has no entry in
        // this table.
        ERROR_MESSAGES.put(1701, "请求服务器超时，请确认网络连接正常或反馈给管管!");
        ERROR_MESSAGES.put(1705, "服务器异常，请反馈给管管!");
    }

    /**
     * isRemind true sends 1 and false sends 0, the boolean convention most methods in this class
     * follow.
     */
    public static Observable<PostRemindStatusEntity> updatePostRemindStatus(Context context, int tid, boolean isRemind) {
        return getApiService(context).postPursueRemind(tid, isRemind ? 1 : 0);
    }

    /**
     * A null Context makes getApiService build the service with no lifecycle provider.
     */
    public static Observable<List<CategoryItem>> getCategoryItems() {
        return getApiService(null).getQuestionCaTegories();
    }

    public static Observable<LiveInfoBean> getLiveInfo(Context context, int liveId) {
        return getApiService(context).getLiveInfo(liveId);
    }

    public static Observable<RewardThreadEntity> getRewardThreads(Context context, int uid, int page, int order, int size) {
        return getApiService(context).getRewardThreadEntity(uid, page, order, size);
    }

    public static Observable<AuthInfo> getAuthInfo(Context context, String token) {
        return getApiService(context).getAuthInfo(token);
    }

    /**
     * The id is passed straight through; the response is left as a raw JsonElement for the caller
     * to read.
     */
    public static Observable<JsonElement> postActionById(Context context, int id) {
        return getApiService(context).postActionById(id);
    }

    /**
     * Sends the fixed action set_remind with both ids. deleteRemind sends del_remind to the same
     * endpoint with both ids null.
     */
    public static Observable<JsonElement> setRemindSwitch(int fid, int tid) {
        return getApiService(null)
                .postDailyTipsRemind("set_remind", fid, tid);
    }

    /**
     * Only the password is encoded with Crypt.encode; name and type are sent exactly as given.
     */
    public static Observable<JsonElement> keyLogin(Context context, String name, String password, String type) {
        return getApiService(context).getAppMobileLogin(name, Crypt.encode(password), type);
    }

    public static Observable<PostRemindStatusEntity> getPostRemindStatus(Context context, int tid) {
        return getApiService(context).getPursueRemind(tid);
    }

    public static Observable<LiveListBean> getLiveList(Context context, int classifyId, int page, String keyword, int status, int limit) {
        return getApiService(context).getLiveList(classifyId, page, keyword, status, limit);
    }

    public static Observable<RewardMsg> getRewardMessage(Context context, int tid, int page) {
        return getApiService(context).getWithReword(tid, page);
    }

    public static Observable<PoVote> getPoVote(Context context, int tid) {
        return getApiService(context).getVote(tid);
    }

    /**
     * Both ids are written into an ArrayMap as decimal strings, e.g. tid 12 becomes "12".
     * getMapJson posts a map the caller builds to the same endpoint.
     */
    public static Observable<JsonElement> getPostByTidPid(Context context, int tid, int pid) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("tid", tid + "");
        params.put("pid", pid + "");
        return getApiService(context).postExtLaud(params);
    }

    /**
     * The two times are passed on as long values with no conversion or range check here.
     */
    public static Observable<JsonElement> getUserTimeRangeData(Context context, long startTime, long endTime) {
        return getApiService(context).recommendAdminPost(startTime, endTime);
    }

    public static Observable<WithdrawInfo> getWithdrawInfo(Context context) {
        return getApiService(context).getWithdrawInfo();
    }

    /**
     * phone is encoded here, but encodedPassword is passed through untouched, so the caller must
     * supply it already in its final form.
     */
    public static Observable<JsonElement> encryptedLoginRequest(Context context, String phone, String code, String encodedPassword) {
        return getApiService(context).putBindMobile(Crypt.encode(phone), code, encodedPassword);
    }

    public static Observable<LivePopularity> getLivePopularity(Context context, int liveId) {
        return getApiService(context).getLivePopularity(liveId);
    }

    public static Observable<RewardUserEntity> getRewardUsers(Context context, int tid, int page, int order) {
        return getApiService(context).getRewardUser(tid, page, order);
    }

    public static Observable<WeChatKefuEntity> getWeChatKefu(String str) {
        return getApiService(null).getWeChatKefu("info", str);
    }

    public static Observable<JsonElement> getMapJson(Context context, ArrayMap<String, String> params) {
        return getApiService(context).postExtLaud(params);
    }

    public static Observable<JsonElement> getUserStatusJson(Context context) {
        return getApiService(context).getUserStatusJson();
    }

    /**
     * Sends the fixed action daka, then fid, tid and the caller's own action string.
     */
    public static Observable<DailyTipClockIn> clockInDailyTip(Context context, int fid, int tid, String action) {
        return getApiService(context).postDailyTipsClockIn("daka", fid, tid, action);
    }

    public static Observable<CircleContentListBean> getCircleContentList(@NonNull Context context, int tagId, int page, int orderBy, int isbest) {
        return getApiService(context).getTagThreadlist(tagId, page, orderBy, isbest);
    }

    public static Observable<LiveClassifyBean> getLiveClassify(Context context) {
        return getApiService(context).getLiveClassify();
    }

    public static Observable<ScienceColumnEntity> getScienceColumn(Context context, int page, int perpage, int pageTotal) {
        return getApiService(context).getScienceColumn(page, perpage, pageTotal);
    }

    public static Observable<WeeklyChange> getWeeklyChange(int type, String stage) {
        return getApiService(null)
                .getWeeklyTips(type, stage);
    }

    @Nonnull
    public static Observable<PostListEntity> getPostList(Context context, PostListParams params) {
        return getApiService(context).putPostList(params);
    }

    /**
     * After tid and fid, isRemind true sends 1 and false sends 0.
     */
    public static Observable<JsonElement> updateFlagStatus(Context context, int tid, int fid, boolean isRemind) {
        return getApiService(context).postReplyNotice(tid, fid, isRemind ? 1 : 0);
    }

    public static Observable<WeeklyChangeClockIn> getWeeklyChangeClockIn(Context context, int id, int isImLxPush, String content) {
        return getApiService(context).postWeeklyTipsClockIn(id, isImLxPush, content);
    }

    /**
     * Takes a LifecycleProvider directly instead of a Context, so the caller picks the provider
     * and no instanceof check is made.
     */
    public static Observable<Clinic> getClinicById(com.trello.rxlifecycle3.LifecycleProvider<?> provider, int cid) {
        return getBuildApiService(provider).getClinicAll(cid);
    }

    public static Observable<CommonMessages> getCommonMessages(Context context,
                                                               @NonNull String type) {
        return getApiService(context).getMessageSummary(type);
    }

    public static Observable<ScienceHallEntity> getScienceHall(Context context, int page, int perpage, int pageTotal) {
        return getApiService(context).getScienceArticles(page, perpage, pageTotal);
    }

    public static Observable<JsonElement> postCashWithdraw(Context context, String first, String second) {
        return getApiService(context).postRewardCash(first, second);
    }

    public static Observable<LiveLikeEntity> postLiveLike(int liveId, int likeNum) {
        return getApiService(null).postLiveLike(liveId, likeNum);
    }

    public static Observable<AnalysisImageBean> getAnalysisImage(Context context, String url) {
        return getApiService(context).postAntenatalAnalyse(url);
    }

    public static Observable<JsonElement> postFeedback(Context context, String feedback) {
        return getApiService(context).postFeedback(feedback);
    }

    public static Observable<CollectPageEntity> getCollectList(Context context, int page) {
        // Sends the action collect_list with the page number. Unlike most methods here, the stream
        // goes through RxSchedulers.applySchedulers before it is returned.
        return getApiService(context).getDeepseekIndex("collect_list", page)
                .compose(RxSchedulers.applySchedulers());
    }

    public static Observable<MoreServiceDetailBean> getServiceInfo(Context context, int cid) {
        return getApiService(context).getServiceInfo(cid);
    }

    public static Observable<Keyword> getKeywords(@NonNull Context context) {
        return getApiService(context).getSearchAll();
    }

    public static Observable<JsonElement> putRewardCash(Context context, String postion, String postid) {
        return getApiService(context).putRewardCash(postion, postid);
    }

    public static Observable<UploadFile> uploadFile(Context context, File file, String mimeType) {
        // Builds a two-part multipart upload: the file under the form name file, plus a fixed
        // class value. MediaType.parse returns null for a malformed mimeType, which leaves the
        // file part with no content type.
        RequestBody fileBody = RequestBody.create(MediaType.parse(mimeType), file);
        MultipartBody.Part pic;
        try {
            // The file name is URL-encoded as UTF-8, so my photo.jpg travels as my+photo.jpg.
            // Every Java runtime must support UTF-8, so the raw-name branch in the catch is not
            // reached in practice.
            pic = MultipartBody.Part.createFormData("file", URLEncoder.encode(file.getName(), "UTF-8"), fileBody);
        } catch (UnsupportedEncodingException e) {
            pic = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        }
        MultipartBody.Part classPart = MultipartBody.Part.createFormData("class", "flome_private");
        // The first argument is a fixed host string for the upload endpoint, and the stream goes
        // through RxSchedulers.applySchedulers.
        return getApiService(context).postUpload("static.files.example", pic, classPart)
                .compose(RxSchedulers.applySchedulers());
    }

    public static Observable<JsonElement> queryUserStrings(@NonNull Context context, @NonNull String userFrom, @NonNull String userTo) {
        return getApiService(context).postOvulateAd(userFrom, userTo);
    }

    /**
     * Sends the fixed action close with the caller's tag.
     */
    public static Observable<JsonElement> closeStatus(String tag) {
        return getApiService(null).postBlessAction("close", tag);
    }

    public static Observable<CircleContentListBean> getCircleContentByMap(@NonNull com.trello.rxlifecycle3.LifecycleProvider<?> provider, Map<String, Object> params) {
        return getBuildApiService(provider).getThreadList(params);
    }

    public static Observable<List<MensesEmotionPressureAnalysis>> getMensesEmotionPressure(int range, int order, int perpage) {
        // Sends the fixed analysis name first, then range, order and perpage as given.
        return getApiService(null).getEmotionPressureAnalysis("menses_emotion_pressure", range, order, perpage);
    }

    public static Observable<SearchThreadResult> searchThreads(@NonNull Context context,
                                                               @NonNull String keyword,
                                                               int page,
                                                               int limit) {
        return getApiService(context).getThreadSearch(keyword, page, limit);
    }

    public static Observable<JsonElement> postContent(Context context, String content) {
        return getApiService(context).postContent(content);
    }

    public static Observable<JsonElement> postStatusFlag(@NonNull String status, int uid) {
        return getApiService(null).postOvarianReserveAging(status, uid);
    }

    public static Observable<JsonElement> saveRecordEntry(Context context,
                                                          int type, long eventDate, boolean send, long startTimeMill, String content) {
        // send becomes 1 or 0; eventDate and startTimeMill are passed as long values unchanged.
        return getApiService(context).pushClick(type, eventDate, send ? 1 : 0, startTimeMill, content);
    }

    public static Observable<JsonElement> setCollected(Context context, int id, boolean status) {
        // status true sends null as the third argument and false sends cancel, so one endpoint
        // both sets and clears the collected state.
        return getApiService(context).postDeepseekTypeId("collect", id, status ? null : "cancel")
                .compose(RxSchedulers.applySchedulers());
    }

    public static Observable<List<CommunityPoTheme>> getPoThemes(Context context, String type) {
        return getApiService(context).getPoQuestionSearch(type);
    }

    public static Observable<List<MensesStomachAnalysis>> getMensesStomach(int range) {
        return getApiService(null).getMensesStomachAnalysis("menses_stomach", range);
    }

    /**
     * The search methods share one pattern: a fixed query action (query_all, query_mall,
     * query_discuz_thread, query_chunyu_question, query_member) picks the result set, and the
     * generic page entity type of the return matches it.
     */
    public static Observable<SearchResultAllEntity> searchAll(String keyword, String area) {
        return getApiService(null).getSearchAllData("query_all", keyword, area);
    }

    public static Observable<UpgradeLabels> getUpgradeLabels(Context context) {
        return getApiService(context).getUpgradeLabels();
    }

    public static Observable<JsonElement> updateGroupChat(Context context, String uid) {
        return getApiService(context).putGroupChat(uid);
    }

    public static Observable<JsonElement> updatePushSwitch(Context context, int tid) {
        return getApiService(context).putPushSwitch(tid);
    }

    public static Observable<AlipayOrder> submitAlipayOrder(Context context, Map<String, String> params) {
        // Only the JSON string under the data key is rewritten; other map entries are sent
        // untouched, and a missing data key skips the rewrite entirely.
        String data = params.get("data");
        if (data != null) {
            try {
                JSONObject obj = new JSONObject(data);
                // obj.get throws JSONException when the JSON has no mobile key. The catch below
                // then leaves data exactly as the caller sent it.
                String mobile = (String) obj.get("mobile");
                // An empty mobile is kept as is; a non-empty one is replaced by its Crypt.encode
                // form inside the JSON object.
                if (!mobile.isEmpty()) {
                    String encodedMobile = Crypt.encode(mobile);
                    obj.put("mobile", encodedMobile);
                }
                // The caller's own map is changed in place. Passing the same map again would
                // encode the already-encoded mobile a second time.
                params.put("data", obj.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return getApiService(context).postAlipayOrder(params);
    }

    public static Observable<VideoDetailDataEntity> getVideoDetail(com.trello.rxlifecycle3.LifecycleProvider<?> provider, int videoId) {
        return getBuildApiService(provider).getVideoDataEntity(videoId);
    }

    public static Observable<List<OtherSymptomAnalysis>> getOtherSymptom(@NonNull String symptoms) {
        // An empty symptom string returns an Observable of an empty list at once, without building
        // a service or sending a request.
        if (symptoms.isEmpty()) {
            return Observable.just(Collections.emptyList());
        }
        return getApiService(null).getOtherSymptomAnalysi("menses_othersymptom", symptoms);
    }

    public static Observable<SearchResultPageEntity<SearchResultMallItem>> searchMall(String keyword, int page) {
        return getApiService(null).getSearchMallData("query_mall", keyword, page);
    }

    public static Observable<ZhishiBean> getZhishi(Context context, String key, int size) {
        return getApiService(context).getZhishi(key, size);
    }

    public static Observable<JsonElement> postOvulateDate(Context context, long enddate) {
        return getApiService(context).postPeriodOvulate(enddate);
    }

    public static Observable<JsonElement> postTemperature(Context context, String bcard) {
        return getApiService(context).postTemperature(bcard);
    }

    public static Observable<WXPreOrder> submitWxPreOrder(Context context, Map<String, String> params) {
        // Same mobile rewrite as submitAlipayOrder: a missing data key skips it, a JSON without
        // mobile is left as sent, and the caller's map is changed in place. The result is sent to
        // postWXPreOrder2.
        String data = params.get("data");
        if (data != null) {
            try {
                JSONObject obj = new JSONObject(data);
                String mobile = (String) obj.get("mobile");
                if (!mobile.isEmpty()) {
                    String encodedMobile = Crypt.encode(mobile);
                    obj.put("mobile", encodedMobile);
                }
                params.put("data", obj.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return getApiService(context).postWXPreOrder2(params);
    }

    public static Observable<VideoListDataEntity> getVideoList(com.trello.rxlifecycle3.LifecycleProvider<?> provider, int fid, int page) {
        return getBuildApiService(provider).getVideoList(fid, page);
    }

    public static Observable<MotherChangeTongJi> getMotherChangeTongJi(int pregnantDays) {
        // Sends the fixed value all with the pregnancy day count.
        return getApiService(null).getKindDate("all", pregnantDays);
    }

    public static Observable<SearchResultPageEntity<SearchResultPostEntity>> searchDiscuzThreads(String keyword, int page, String order) {
        return getApiService(null).getSearchData("query_discuz_thread", keyword, page, order);
    }

    public static Observable<Boolean> isImBlocked(Context context, long toUid) {
        // Maps the response bean to its isBlocked value, so subscribers get a single Boolean
        // rather than the bean.
        return getApiService(context).getShieldcheck(toUid).map(IMblockCheckBean::isBlocked);
    }

    public static Observable<JsonElement> postGroupChat(Context context, int tid, int vote) {
        return getApiService(context).postGroupChat(tid, vote);
    }

    public static Observable<JsonElement> analyzeBasalTemperature(int type,
                                                                  long eventDate, double temp, long ovulateDate, long conceptionDate,
                                                                  int pushTime) {
        // The fixed analysis name goes first, followed by the six measurement values in the order
        // given.
        return getApiService(null)
                .postData("basal_body_temperature_intelligent_analysis", type, eventDate, temp, ovulateDate, conceptionDate, pushTime);
    }

    public static Observable<JsonElement> postTelmerioLog(Context context, String token) {
        return getApiService(context).postTelmerioStoreLog(token);
    }

    public static Observable<ConvDetailBean> getConvDetail(Context context, String convId) {
        return getApiService(context).getConvInfo(convId);
    }

    public static Observable<List<MensesVomitusAnalysis>> getMensesVomitus(int range, boolean isPeriod, int phase) {
        // isPeriod true sends 1 and false sends 0, between range and phase.
        return getApiService(null).getMensesVomitusAnalysis("menses_vomitus", range, isPeriod ? 1 : 0, phase);
    }

    public static Observable<SearchResultPageEntity<SearchResultQuestionEntity>> searchChunyuQuestion(String keyword, int page) {
        return getApiService(null).getSearchQueData("query_chunyu_question", keyword, page);
    }

    public static Observable<Boolean> isRsFlagSet(Context context, String key) {
        // parseRsFlag runs inside map, so a missing rs field fails the stream with an error.
        // Unlike isCodeValid, there is no fallback value here.
        return getApiService(context).getRsFlag(key).map(element -> parseRsFlag(element));
    }

    public static Observable<JsonElement> postVipConnection(Context context, int type) {
        return getApiService(context).postVipConnection(type);
    }

    public static Observable<JsonElement> getLabReport(int type, double score) {
        return getApiService(null)
                .postDataPush("laboratory_test_report", type, score);
    }

    public static Observable<JsonElement> postBfwPress(Context context, int tid, int fid) {
        return getApiService(context).postBfwPress(tid, fid);
    }

    public static Observable<List<CountryBean>> getCountries(Context context) {
        return getApiService(context).getServiceCountries();
    }

    public static Observable<List<DetailMessage>> getDetailMessages(Context context, String cate, int id, int order, int orderby) {
        return getApiService(context).getMessages(cate, id, order, orderby);
    }

    public static Observable<SearchResultPageEntity<SearchResultUserEntity>> searchMembers(String keyword, int page) {
        return getApiService(null).getSearchUserData("query_member", keyword, page);
    }

    public static Observable<Boolean> hasUsedBefore(Context context) {
        // Unwraps the IMHasUsedBefore response to its hasUsedBefore value.
        return getApiService(context).getUserIm()
                .map(IMHasUsedBefore::hasUsedBefore);
    }

    public static Observable<JsonElement> putDeliverChoice(Context context, int pid) {
        return getApiService(context).putDeliverChoice(pid);
    }

    public static Observable<TestTubeOrderInfo> createTestTubeOrder(Context context, int serviceId, int count, String name, String mobile) {
        // Only the mobile is encoded; serviceId, count and name are sent as given.
        return getApiService(context).postDoctorReserve(serviceId, count, name, Crypt.encode(mobile));
    }

    public static Observable<JsonElement> addFavorite(Context context, String tid) {
        // The fixed type string tid goes with the id; getMyFavorites and updateFavorite use the
        // same type string.
        return getApiService(context).postHomeFavorite("tid", tid);
    }

    public static Observable<CouponList> getCouponList(Context context, Map<String, Object> params) {
        return getApiService(context).getCouponList(params);
    }

    public static Observable<NewsMsgNumber> getNewsMsgNumber(Context context) {
        return getApiService(context).getPointSwitch();
    }

    public static Observable<List<CommunitySearchTag>> getCommunitySearchTags(@NonNull Context context, int type) {
        return getApiService(context).searchTags(type);
    }

    public static Observable<JsonElement> increaseShareNum(@NonNull String id) {
        // Sends the fixed action inc_share_num with the id.
        return getApiService(null).postShareNum("inc_share_num", id);
    }

    public static Observable<JsonElement> reportSearchSatisfaction(int flag) {
        return getApiService(null)
                .postSearch("tongji_search_satisfaction", flag);
    }

    public static Observable<JsonElement> postVotePoll(Context context, int tid, String selId) {
        return getApiService(context).postVotePoll(tid, selId);
    }

    public static Observable<List<Integer>> deleteChat(Context context, String chatid) {
        // Sends the action delete_chat with the id string, and the stream goes through
        // RxSchedulers.applySchedulers.
        return getApiService(context).postDeepseekChatIds("delete_chat", chatid)
                .compose(RxSchedulers.applySchedulers());
    }

    public static Observable<DailyPushMessage> getDailyPushMessage(Context context, int swich, int start, int num) {
        return getApiService(context).getOmnibusMessages(swich, start, num);
    }

    public static Observable<BBSCircle> getBbsCircle(@Nullable Context context) {
        return getApiService(context).getTagMe();
    }

    public static Observable<List<MyFavorite>> getMyFavorites(Context context, int page, int perpage) {
        return getApiService(context).getFavorite("tid", page, perpage);
    }

    public static Observable<StatisticsNumbers> getStatisticsNumbers(Context context) {
        return getApiService(context).getShares();
    }

    public static Observable<Boolean> isCodeValid(Context context, @NonNull String code) {
        // Any failure, network or parse, becomes false through onErrorReturnItem. A response with
        // code 0 and a timeout therefore both give false, so a code that cannot be checked counts
        // as invalid.
        return getApiService(context).checkCode(code).map(element -> parseCodeFlag(element)).onErrorReturnItem(Boolean.FALSE);
    }

    public static Observable<SettingEntity> postSettingEntity(String params) {
        // Unlike most methods here, threads are set inside this method: the request is subscribed
        // on the io scheduler and the result delivered on the Android main thread.
        return getApiService(null)
                .postCustomSetting(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public static Observable<JsonElement> postEditPost(Context context, Map<String, String> params) {
        return getApiService(context).postEditPost(params);
    }

    public static Observable<JsonElement> postInvitInviter(Context context, int tid) {
        return getApiService(context).postInviteInviter(tid);
    }

    public static Observable<DietDetailItem> getDietDetail(@NonNull Context context, int id) {
        return getApiService(context).getQuestionInfo(id);
    }

    public static Observable<LeanCloudInfo> getLeanCloudInfo(Context context) {
        // doOnNext hands each result to SPUtil.saveLeanCloudInfoAsync before the subscriber sees
        // it. The fixed argument 1 is sent with the request.
        return getApiService(context)
                .getLeancloud(1)
                .doOnNext(SPUtil::saveLeanCloudInfoAsync);
    }

    public static Observable<ShareVipCodeInfoBean> getShareVipCodeInfo(@NonNull String code) {
        // Sends the fixed action code_info with the code; getShareVipUserInfo sends user_info with
        // a mobile that is not encoded here.
        return getApiService(null)
                .getShareVipCodeInfo("code_info", code);
    }

    @Nonnull
    public static Observable<List<EasyDeliveryLabels>> getEasyDeliveryLabels(Context context) {
        return getApiService(context).getJieShunChanFilter();
    }

    public static Observable<SignModel> postSign(Context context, long timeMillis) {
        return getApiService(context).postSign(timeMillis);
    }

    public static Observable<ThirtyOauth> getThirtyOauth(Context context, int type) {
        return getApiService(context).getOauth(type);
    }

    public static Observable<JsonElement> postBfwResult(Context context, int bfwId, int time) {
        return getApiService(context).postBfwPress(bfwId, time);
    }

    public static Observable<DoctorDetailInfo> getDoctorDetail(Context context, int uid) {
        return getApiService(context).getDoctorDetail(uid);
    }

    public static Observable<PostEntity> postThread(Context context, Map<String, String> params) {
        return getApiService(context).postThread(params);
    }

    public static Observable<ShareVipUserInfoBean> getShareVipUserInfo(@NonNull String mobile) {
        return getApiService(null)
                .getShareVipUserInfo("user_info", mobile);
    }

    @Nonnull
    public static Observable<JieShunChanEntity> getJieShunChan(Context context, int floor, int page, int perpage) {
        return getApiService(context).getJieShunChanList(floor, page, perpage);
    }

    public static Observable<JsonElement> payRequest(com.trello.rxlifecycle3.LifecycleProvider<?> provider, String cashOrderId, String uid, String sign) {
        // A fixed absolute address is passed as the first argument, followed by cashOrderId, uid
        // and sign. The service comes from getBuildApiService with the caller's provider.
        return getBuildApiService(provider).postPayToUrl("https://pay.office.example/restful/pay_pay.json", cashOrderId, uid, sign);
    }

    public static Observable<ToolsRecommend> getToolsRecommend(Context context, int type) {
        return getApiService(context).getToolsRecommend(type);
    }

    public static Observable<JsonElement> postReplyAction(Context context, String type, int tid, int pid) {
        // The three values are packed as strings into a HashMap; tid and pid are turned into
        // strings by concatenation, so 12 becomes "12".
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("tid", "" + tid);
        params.put("pid", "" + pid);
        return getApiService(context).postReplyAction(params);
    }

    public static Observable<PagerAble<EssencePost>> getEssencePosts(Context context, int stage, int page, int pageSize) {
        return getApiService(context).getEssencePosts(stage, page, pageSize);
    }

    public static Observable<ReplyEntity> getReplies(Context context, String tid, int page, int perpage) {
        return getApiService(context).getUserReply(tid, page, perpage);
    }

    public static Observable<ShareVipNewUserBean> getShareVipNewUser() {
        // Sends only the fixed action pre_code_info.
        return getApiService(null)
                .getShareVipNewUser("pre_code_info");
    }

    public static Observable<JsonElement> addTagMe(Context context, @NonNull String sharesIds) {
        return getApiService(context).getPutTagMe(sharesIds);
    }

    public static Observable<JsonElement> payOrder(com.trello.rxlifecycle3.LifecycleProvider<?> provider, String url, String cashOrderId, String uid, String device, String sign) {
        // Two addresses go to the endpoint: a fixed absolute one as the first argument and the
        // caller's url as the second, followed by cashOrderId, uid, device and sign.
        return getBuildApiService(provider).postToUrl("https://activity.office.example/restful/paymentplatform/payorder.json", url, cashOrderId, uid, device, sign);
    }

    public static Observable<JsonElement> postRecordPair(Context context, int id, int value) {
        return getApiService(context).postRecordPair(id, value);
    }

    public static Observable<AlipayOrder> unifiedAlipayOrder(Context context, @NonNull UnifiedPayParams params) {
        return getApiService(context).postUnifiedPayAlipay(params);
    }

    public static Observable<JsonElement> getVersionLess(Context context) {
        return getApiService(context).getVersionLess();
    }

    public static Observable<List<NewerVideoBean>> getNewerVideos() {
        return getApiService(null).getNewerVideo();
    }

    public static Observable<SignModel> getSignStatus(Context context) {
        return getApiService(context).getSign();
    }

    public static Observable<JsonElement> toggleTagMe(Context context, boolean flag, int type) {
        CrazyApiService api = getApiService(context);
        // flag true adds the tag by sending type as a string, e.g. 4 as "4"; flag false removes it
        // by sending the int type to the delete endpoint.
        return flag ? api.getPutTagMe(String.valueOf(type)) : api.getDeleteTagMe(type);
    }

    public static Observable<JsonElement> joinCircleTags(Context context, int tid, @NonNull List<BBSCircleListBean.BBSCircleBean> beans) {
        // Collects each bean's tag_id as a string and joins them with commas, e.g. tag ids 3 and 7
        // give "3,7". An empty list sends an empty string.
        List<String> tagIds = new ArrayList<>();
        for (BBSCircleListBean.BBSCircleBean bean : beans) {
            tagIds.add(String.valueOf(bean.tag_id));
        }
        String tidStr = TextUtils.join(",", tagIds);
        return getApiService(context).postTagThread(tid, tidStr);
    }

    public static Observable<LoginInfo> confirmBind(@NonNull String ticket) {
        // confirm_bind sends only the ticket, with the five slots between action and ticket left
        // null. bindAccount and bindByCaptcha use the same endpoint with other actions and other
        // filled slots.
        return getApiService(null).postThirdPartyBind("confirm_bind", null, null, null, null, null, ticket);
    }

    public static Observable<WXPreOrder> unifiedWxOrder(Context context, @NonNull UnifiedPayParams params) {
        return getApiService(context).postUnifiedPayWx(params);
    }

    public static Observable<PostEvent> getPostEvent(Context context, int tid) {
        return getApiService(context).getThreadActivity(tid);
    }

    public static Observable<AiChatHistoryData.MessageData> getChatInfo(Context context, int chatId) {
        // Sends the action chat_info with the chat id and a null third argument. The stream goes
        // through RxSchedulers.applySchedulers.
        return getApiService(context).getDeepseekChatMessage("chat_info", chatId, null)
                .compose(RxSchedulers.applySchedulers());
    }

    public static Observable<FollowList> getFollowList(Context context) {
        return getApiService(context).getMasterUser();
    }

    public static Observable<JsonElement> postFollowUser(Context context, String followuid) {
        return getApiService(context).postUserFollow(followuid);
    }

    public static Observable<JsonElement> postUserTool(Context context, String uid) {
        // The period state type is read from PeriodStateManager when this method runs, not when
        // the returned Observable is subscribed.
        int stateType = PeriodStateManager.getInstance().getCurrentStateType();
        return getApiService(context).postUserTools(uid, stateType);
    }

    public static Observable<JsonElement> putTagFollowTop(Context context, int pid) {
        return getApiService(context).putTagFollowTop(pid);
    }

    public static Observable<JsonElement> postInitPeriod(Context context, Map<String, String> params) {
        return getApiService(context).postInitPeriod(params);
    }

    @Nonnull
    public static Observable<PoActivity> getPoActivity(Context context, int tid) {
        return getApiService(context).getActivityApplies(tid);
    }

    public static Observable<OnlineHospitalBean> getOnlineHospital(Context context, int id) {
        return getApiService(context).getOnlineHospital(id);
    }

    public static Observable<HomeSkin.DataEntity> getHomeSkin(Context context) {
        return getApiService(context).getHomeSkin();
    }

    public static void saveAntenatalArchives(AntenatalArchives archives) throws Exception {
        // Stores the archive list through SPUtil. getAntenatalArchives calls this in doOnNext, so
        // an exception thrown here turns that response into an error instead of delivering it.
        SPUtil.saveAntenatalArchives(archives.getList());
    }

    public static Observable<JsonElement> putBlockUser(Context context, int uid) {
        return getApiService(context).putUserBlock(uid);
    }

    public static Observable<JsonElement> deleteBlockUser(Context context, int uid) {
        return getApiService(context).deleteUserBlock(uid);
    }

    public static Observable<JsonElement> postScienceFollow(Context context, int start, String status, String ovulate) {
        return getApiService(context).postScienceFollow(start, status, ovulate);
    }

    public static Observable<List<PostEventMore>> getEventsMore(Context context) {
        // The three fixed values 2, 5 and 1 are sent; the caller passes no paging.
        return getApiService(context).getHuodongtab(2, 5, 1);
    }

    public static Observable<OvarianReserveAgingBean> getOvarianReserveAging() {
        return getApiService(null).getOvarianReserveAging("index");
    }

    public static Observable<StoreHomeItem> getStoreHomeItems(Context context, Map<String, String> map) {
        return getApiService(context).getStoreHomeItems(map);
    }

    public static void saveUserInfo(boolean isRefresh, BBSUserInfo bbsUserInfo) throws Exception {
        // Saves only when isRefresh is true. getBbsUserInfo passes false, so only
        // getBbsUserInfoWithRefresh called with true writes the info to SPUtil.
        if (isRefresh) {
            SPUtil.getInstance().saveBbsUserInfo(bbsUserInfo);
        }
    }

    public static Observable<JsonElement> postStart(Context context, String referer, int handler) {
        return getApiService(context).putStart(referer, handler);
    }

    public static Observable<JsonElement> getImSettings(Context context) {
        return getApiService(context).getImSettings();
    }

    public static Observable<ADBanner> bannerFeed(Context context, int screen, int type) {
        return getApiService(context).getBannerAds(screen, type);
    }

    public static Observable<JsonElement> postCouponItem(Context context, String ia) {
        return getApiService(context).postCouponItem(ia);
    }

    public static Observable<OvulationAd> getOvulationAd(Context context) {
        return getApiService(context).getOvulationAd();
    }

    public static OkHttpClient buildHttpClient(BZCommonInterceptor bzCommonInterceptor) {
        // Builds the OkHttp client that buildService uses; connect, read and write each time out
        // after 120 seconds.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        // Host names are checked by verifyHostname, and failed connections are retried. Stetho is
        // added as a network interceptor, so it sees each request as sent on the wire, retries
        // included. bzCommonInterceptor is an application interceptor, so it runs once per call.
        builder.connectTimeout(120L, unit)
                .hostnameVerifier((hostname, sslSession) -> verifyHostname(hostname, sslSession))
                .readTimeout(120L, unit)
                .writeTimeout(120L, unit)
                .retryOnConnectionFailure(true)
                .addNetworkInterceptor(new StethoInterceptor())
                .addInterceptor(bzCommonInterceptor);
        return builder.build();
    }

    public static void saveMemberCoupon(IndexMemberCoupon coupon) throws Exception {
        // Saves only when the response carries a nested member coupon, and then only its id goes
        // to MemberCouponStore. A null member coupon is skipped without error.
        if (coupon.getMember_coupon() != null) {
            MemberCouponStore.save(coupon.getMember_coupon().getId());
        }
    }

    public static Observable<JsonElement> postAntenatalRecord(Context context, String type, String info, long time, String content) {
        return getApiService(context).putAntenatalArchive(type, info, time, content);
    }

    public static Observable<JsonElement> postToolRecommend(Context context, int stage, int type, int fid) {
        return getApiService(context).postToolRecommend(stage, type, fid);
    }

    public static Observable<List<AdvertiseType>> getAdvertisements(Context context) {
        return getApiService(context).getAdvertisements();
    }

    public static Observable<Follows> getFollows(Context context, String action, int uid, int page, int perpage) {
        return getApiService(context).getUserFans(action, uid, page, perpage);
    }

    public static Observable<PayInfo> getPayInfo(@NonNull String orderId, boolean flag) {
        // Delegates with time 0, so getPayInfoWithTime is the only place where a time is actually
        // chosen.
        return getPayInfoWithTime(orderId, flag, 0L);
    }

    public static CrazyApiService buildService(Context context) {
        // The Context becomes the adapter's provider only when it also implements com.trello.rxlifecycle3.LifecycleProvider.
        // Otherwise null is passed.
        com.trello.rxlifecycle3.LifecycleProvider provider = context instanceof com.trello.rxlifecycle3.LifecycleProvider ? (com.trello.rxlifecycle3.LifecycleProvider) context : null;
        // Unlike getBuildApiService, this assembles Retrofit by hand. It uses the base address
        // from UrlConfig.serverUrl, a new client from buildHttpClient with a CommonInterceptor on
        // the application instance, Gson conversion, then the RxJava2 adapter and the lifecycle
        // adapter. In this class only getBot calls it.
        return new Retrofit.Builder()
                .baseUrl(UrlConfig.serverUrl("https://www.app-service.example/"))
                .client(buildHttpClient(new CommonInterceptor(CrazyApplication.getInstance())))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addCallAdapterFactory(LifecycleCallAdapterFactory.create(provider, null))
                .build()
                .create(CrazyApiService.class);
    }

    public static InitPersonal parseInitPersonal(JsonElement json) throws Exception {
        // Converts through the printed form: the Gson element is turned into text and parsed again
        // with org.json. A response that is not a JSON object throws JSONException, which inside
        // map fails the stream.
        return InitPersonal.fromJson(new JSONObject(json.toString()));
    }

    public static Observable<JsonElement> postTemperatureData(Context context, int tid, String content) {
        return getApiService(context).postTemperatureData(tid, content);
    }

    public static Observable<InitPersonal> updateInitPersonal(Context context, Map<String, String> params) {
        // Each response is parsed with parseInitPersonalIfPresent, so its empty-string rule
        // applies here.
        return getApiService(context).postPersonal(params)
                .map(element -> parseInitPersonalIfPresent(element));
    }

    public static Observable<WelcomeIndexData> getWelcomeIndex(Context context) {
        return getApiService(context).getWelcomeIndex("index");
    }

    public static Observable<Follows> getFollowings(Context context, String action, int uid, int page, int perpage) {
        return getApiService(context).getFollowings(action, uid, page, perpage);
    }

    public static Observable<PayInfo> getPayInfoWithTime(@NonNull String orderId, boolean flag, long time) {
        // flag true sends 1 and false sends 0; time is passed as given, and getPayInfo uses 0.
        return getApiService(null).getPayInfo(orderId, flag ? 1 : 0, time);
    }

    public static Observable<SuggestQuestionData> getSuggestQuestions(Context context, int chatId) {
        // Sends the action suggest_list with the chat id. Unlike the other chat calls, the stream
        // is returned without RxSchedulers.applySchedulers.
        return getApiService(context).postDeepseekChatId("suggest_list", chatId);
    }

    public static void reverseChatList(GroupChatMsg groupChatMsg) throws Exception {
        // Copies the list before reversing, and the reversed copy is set back on the message. A
        // null list throws NullPointerException here, which inside doOnNext becomes an error for
        // the subscriber.
        ArrayList list = new ArrayList<>(groupChatMsg.getList());
        Collections.reverse(list);
        groupChatMsg.setList(list);
    }

    public static Observable<JsonElement> downLoadRedPacket(Context context, Map<String, String> params) {
        return getApiService(context).postDownloadRedPacket(params);
    }

    public static Observable<JsonElement> postReusername(Context context, @NonNull String name) {
        return getApiService(context).postUserRename(name);
    }

    public static Observable<ConfigEntry> getConfigEntry(Context context) {
        return getApiService(context).getConfig();
    }

    public static Observable<JsonElement> postAskDoctorPayOrder(Context context, Map<String, String> params) {
        return getApiService(context).postConsultPayOrder(params);
    }

    public static Observable<PeriodExceptionSetting> getPeriodException(Context context) {
        return getApiService(context).getPeriodAbnomal();
    }

    public static Observable<SyncableHardware> getSyncableHardware(Context context, int type, int coupon) {
        return getApiService(context).getHardwareUser(type, coupon);
    }

    public static boolean verifyHostname(String hostname, SSLSession sslSession) {
        // Delegates to the default verifier of HttpsURLConnection, so the client from
        // buildHttpClient checks host names the same way that class does by default.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession);
    }

    public static Observable<JsonElement> putUnbindPlatform(Context context, int home) {
        return getApiService(context).putUnbindPlatform(home);
    }

    public static Observable<VerifyOriginalMobile> verifyOriginalMobile(Context context, String mobile, String code) {
        // The mobile is encoded with Crypt.encode; the code is sent as given.
        return getApiService(context).verificaitonBindMobile(Crypt.encode(mobile), code);
    }

    public static Observable<AccumulateWallAd> getAccumulateWallAd(@NonNull Context context) {
        // The channel is lowercased with the default locale before it is sent.
        String channel = AppInfoUtil.getChannel(context).toLowerCase();
        return getApiService(context).getAccumulateWallAd(channel);
    }

    public static Observable<GoodsListBean> getGoodsList(Context context, int page, int perpage, int id) {
        // id goes first and page and perpage after it, so the argument order differs from this
        // method's own parameter order.
        return getApiService(context).getRobotIds(id, page, perpage);
    }

    public static Observable<OwnEntity> getOwnEntity(Context context) {
        return getApiService(context).getOwn();
    }

    /**
     * A Context that is not a com.trello.rxlifecycle3.LifecycleProvider, including null, builds the service with no provider.
     */
    public static CrazyApiService getApiService(@androidx.annotation.Nullable Context context) {
        // Each call builds a fresh Retrofit and service through getBuildApiService; nothing is
        // cached in this class.
        return getBuildApiService(context instanceof com.trello.rxlifecycle3.LifecycleProvider ? (com.trello.rxlifecycle3.LifecycleProvider) context : null);
    }

    public static Boolean parseRsFlag(JsonElement json) throws Exception {
        // True only when the rs field holds 1, e.g. {"rs":1} gives true while {"rs":0} or {"rs":2}
        // give false. A missing rs field or a non-object response throws, which inside map fails
        // the stream.
        return json.getAsJsonObject().get("rs").getAsInt() == 1;
    }

    @Nonnull
    public static Observable<JsonElement> postVideoRecord(Context context, int videoId) {
        return getApiService(context).postVideoRecord(videoId);
    }

    public static Observable<JsonElement> registerPushToken(String token, String info) {
        // The info is prefixed with ANDROID and a comma, e.g. info 13 is sent as ANDROID,13. The
        // token first passes through StringUtils.nullToEmpty.
        return getApiService(null).pushToken(StringUtils.nullToEmpty(token), "ANDROID," + info);
    }

    public static Observable<List<AiChatAnalysisPageData.AiChatAnalysisListData>> getChatAnalysisIng(Context context) {
        return getApiService(context).getDeepseekAnalysis("chat_analysis_ing")
                .compose(RxSchedulers.applySchedulers());
    }

    public static Observable<GroupAreaEntity> getGroupArea(Context context) {
        return getApiService(context).getGroupArea();
    }

    public static Observable<List<DietItem>> getDietItems(Context context) {
        return getApiService(context).getHotDiets();
    }

    public static CrazyApiService getBuildApiService(@androidx.annotation.Nullable com.trello.rxlifecycle3.LifecycleProvider<?> provider) {
        // Each call runs buildRetrofit again and creates a new CrazyApiService proxy; a null
        // provider is allowed.
        return buildRetrofit(provider).create(CrazyApiService.class);
    }

    public static Boolean parseIsAdmin(JsonElement json) throws Exception {
        // Same rule as parseRsFlag, applied to the is_admin field: only 1 gives true, and a
        // missing field throws.
        return json.getAsJsonObject().get("is_admin").getAsInt() == 1;
    }

    public static Observable<JsonElement> postEditReply(Context context, Map<String, String> params) {
        return getApiService(context).postEditReply(params);
    }

    public static Observable<JsonElement> postVideoInfo(Context context, int floor, String content) {
        return getApiService(context).postVideoData(floor, content);
    }

    /** Deletes analysis entries; the list goes as one JSON array in the "data" field. */
    public static Observable<JsonElement> deleteAnalysisChat(Context context, List<AiAnalysisDeleteData> list) {
        // Gson writes the list as one array string, e.g. two entries give [{...},{...}] and an
        // empty list gives [].
        return getApiService(context).postDeepseekData("delete_analysis", new Gson().toJson(list))
                .compose(RxSchedulers.applySchedulers());
    }

    public static Observable<AiChatAnalysisPageData> getChatAnalysisList(Context context, Integer page, Integer limit) {
        // Sends the action chat_analysis_list with page and limit. Both are boxed Integer, so the
        // caller may pass null.
        return getApiService(context).getAiChatAnalysis("chat_analysis_list", page, limit)
                .compose(RxSchedulers.applySchedulers());
    }

    public static Observable<GroupChatDeleteMarks> getGroupChatDelete(Context context, int groupId) {
        return getApiService(context).getGroupMarks(groupId);
    }

    public static Observable<PostAuthorList> getPostAuthors(Context context, String tid) {
        return getApiService(context).getAuthorlist(tid);
    }

    public static Observable<List<ConsultantBean>> getConsultants(Context context, int doctorType) {
        return getApiService(context).getConsultants(doctorType);
    }

    public static Boolean parseCodeFlag(JsonElement json) throws Exception {
        // Reads code instead of rs. isCodeValid maps any exception thrown here to false.
        return json.getAsJsonObject().get("code").getAsInt() == 1;
    }

    public static Observable<JsonElement> consultDoctor(Context context, int uid, String name, String contact, String mobile) {
        // Sends uid, contact, a fixed display name text, the encoded mobile, a fixed message text
        // with name embedded in brackets, and the fixed value 4.
        return getApiService(context).getMemberProfitcash(uid, contact, "匿名",
                Crypt.encode(mobile), "咨询[" + name + "]，请24小时内联系", 4);
    }

    public static Observable<JsonElement> deleteConvTop(Context context, @NonNull String tid) {
        return getApiService(context).deleteLeancloudConvtop(tid);
    }

    public static Observable<AiChatHistoryData> getChatHistory(Context context, int page) {
        return getApiService(context).getDeepseekChatThread("chat_list", page)
                .compose(RxSchedulers.applySchedulers());
    }

    public static Observable<GroupChatPostEntity> getGroupChatPosts(Context context, int groupId, int page) {
        // The third argument is fixed at 1; the caller controls only the group and the page.
        return getApiService(context).getGroupChatList(groupId, page, 1);
    }

    public static Observable<PostDetail> getPostDetail(com.trello.rxlifecycle3.LifecycleProvider<?> provider, Map<String, String> params) {
        return getBuildApiService(provider).getPostApplist2(params);
    }

    public static Observable<TestTubeOrderInfo> getTestTubeOrders(Context context, int status, int offset) {
        return getApiService(context).getDoctorReserve(status, offset);
    }

    public static InitPersonal parseInitPersonalIfPresent(JsonElement json) throws Exception {
        // Works on the printed form of the element. An empty string returns null without parsing;
        // otherwise parsing follows parseInitPersonal and fails the same way.
        String info = json.toString();
        if (!TextUtils.isEmpty(info)) {
            return InitPersonal.fromJson(new JSONObject(info));
        }
        return null;
    }

    public static Observable<JsonElement> postJsonArray(@NonNull Context context, @NonNull JSONArray jsonArray) {
        String str = jsonArray.toString();
        // The whole array goes as one JSON string to the fixed periodUrl held on CrazyApiService.
        return getApiService(context).putUrl(CrazyApiService.periodUrl, str);
    }

    public static Observable<JsonElement> postReplyContent(Context context, int id, String content) {
        return getApiService(context).postReplyContent(id, content);
    }

    public static Observable<List<QuickQuestionData>> getQuickQuestions(Context context) {
        return getApiService(context).getQuickQuestions("quick_list")
                .compose(RxSchedulers.applySchedulers());
    }

    public static Observable<GroupChatMsg> getGroupChatMsgs(Context context, String qq, int type, String direction,
                                                            int start, int perpage, int order) {
        // Arguments four to seven stay null here; getGroupChatMsgsByDirection uses the sixth and
        // seventh for its pid bounds and leaves direction null instead.
        return getApiService(context).getGroupChatMessages(qq, direction, type, null, null, null, null, start, perpage, order);
    }

    public static Observable<PostGroupChatDetailEntity> getPostGroupChatDetail(Context context, String tid, boolean flag) {
        return getApiService(context).getGroupChatDetail(tid, flag ? 1 : 0);
    }

    public static Observable<CuvetteServiceBean> getCuvetteService(com.trello.rxlifecycle3.LifecycleProvider<?> provider,
                                                                   int screen,
                                                                   int precount,
                                                                   int pageindex,
                                                                   int pagecount) {
        return getBuildApiService(provider).getIVFService(screen, precount, pageindex, pagecount);
    }

    public static Observable<AuthInfo> passwordLogin(@NonNull Context context, @NonNull String account, @NonNull String password) {
        // Only the password is encoded; the account is sent as given.
        return getApiService(context).postLogin(account, Crypt.encode(password));
    }

    public static Observable<JsonElement> putPeriodAbnormal(Context context, int uid, int flag, int page, int perpage) {
        return getApiService(context).putPeriodAbnomal(uid, flag, page, perpage);
    }

    public static Observable<WXPreOrder> submitWxOrder(Context context, Map<String, String> params) {
        return getApiService(context).postWXPreOrder(params);
    }

    public static Observable<List<PoGoodComment>> getPoGoodComments(Context context) {
        return getApiService(context).getEvaluateBest();
    }

    public static Observable<GroupChatMsg> getGroupChatMsgsByFlag(Context context,
                                                                  String qq, boolean reverse, String direction, int start, int perpage) {
        // reverse true sends type -1 and false sends 0, with order fixed at 1.
        return getGroupChatMsgs(context, qq, reverse ? -1 : 0, direction, start, perpage, 1);
    }

    public static Observable<PostGuessYouLike> getGuessYouLike(Context context, int tid, int fid, int page, int perpage) {
        return getApiService(context).getBestThreads(tid, fid, page, perpage);
    }

    public static Observable<JsonElement> postJsonWithMap(Context context, String url, Map<String, String> params) {
        return getApiService(context).postFieldsToUrl(url, params);
    }

    public static Observable<LoginInfo> login(Context context, String mobile, String password, String type) {
        return loginWithFlag(context, mobile, password, type, false);
    }

    public static Observable<JsonElement> putPregnantId(Context context, long uid) {
        return getApiService(context).putPregnantId(uid);
    }

    public static Observable<AnalysisCompareDanmuEntity> getAnalysisCompareDanmu() {
        return getApiService(null).getIndexConfig("info", "measuringrowbarrage");
    }

    public static Observable<GroupChatMsg> getGroupChatMsgsByDirection(Context context,
                                                                       String qq,
                                                                       int uid,
                                                                       boolean up,
                                                                       int perpage) {
        // Exactly one bound is set: up puts uid in pidup, otherwise it goes in piddown. For
        // example, uid 500 with up true sends pidup 500 and piddown null. Start and order are
        // fixed at 1 and type at 0.
        Integer piddown = up ? null : Integer.valueOf(uid);
        Integer pidup = up ? Integer.valueOf(uid) : null;
        return getApiService(context).getGroupChatMessages(qq, null, 0, null, null, piddown, pidup, 1, perpage, 1);
    }

    public static Observable<PostImgLimition> getImgLimit(Context context) {
        return getApiService(context).getPostImgLimit();
    }

    public static Observable<PostReplyDetail> getPostReplyDetail(Context context, int pid) {
        return getApiService(context).getThreadsDetail(pid);
    }

    public static Observable<LoginInfo> loginWithFlag(Context context, String mobile, String password, String type, boolean flag) {
        // Only the password is encoded; flag true sends 1 and false sends 0. login always passes
        // false.
        return getApiService(context).postCodeLogin(mobile, Crypt.encode(password), type, flag ? 1 : 0);
    }

    public static Observable<Userfield> getUserfield(Context context, String uid) {
        return getApiService(context).updateField(uid);
    }

    public static Observable<AnalysisPeriodBean> getAnalysisPeriod(Context context) {
        return getApiService(context).getAnalysisPeriod();
    }

    public static Observable<GroupChatUser> getGroupChatUser(Context context, String qq, int group, int offset, int size, boolean isRandom) {
        // Delegates with an empty name, so this is the unfiltered form of getGroupChatUserByName.
        return getGroupChatUserByName(context, qq, "", group, offset, size, isRandom);
    }

    public static Observable<PostDetailInviteEntity> getDetailInvite(com.trello.rxlifecycle3.LifecycleProvider<?> provider, int tid) {
        return getBuildApiService(provider).getInviteInviter(tid);
    }

    public static Observable<ThreadMeme> getThreadMeme(Context context, int tid) {
        return getApiService(context).getThreadMeme(tid);
    }

    public static Observable<ThirdLoginRegisterBean> registerThirdLogin(Context context, String code, String password, String mobile) {
        // Mode 0 sends only code, password and mobile, with the five remaining slots null.
        // registerThirdLoginWithMobile uses mode 1 and fills those slots.
        return getApiService(context).postThirdPhone(0, code, password, mobile, null, null, null, null, null);
    }

    public static Observable<JsonElement> postPushNotify(Context context, int switchStatus) {
        return getApiService(context).postPushNotify(switchStatus);
    }

    public static Observable<AntenatalArchives> getAntenatalArchives(Context context) {
        // The archives are saved through saveAntenatalArchives before the subscriber receives
        // them; a failed save fails the stream.
        return getApiService(context).getAntenatalArchives().doOnNext(archives -> saveAntenatalArchives(archives));
    }

    public static Observable<GroupChatUser> getGroupChatUserByName(Context context, String qq, String name, int group, int offset, int size, boolean isRandom) {
        // isRandom true sends 1 and false sends 0; note that offset comes before the random flag
        // and size is last.
        return getApiService(context).getGroupChatUsers(qq, name, group, offset, isRandom ? 1 : 0, size);
    }

    public static Observable<PostDetail.DataEntity> getPostDetailData(Context context, int tid) {
        return getApiService(context).getPostDetailData(tid);
    }

    public static Observable<List<PostReplyBean>> getPostReplies(Context context, int tid, int page, int replyNum) {
        // The third argument fixes the page size at 10 whatever the caller shows.
        return getApiService(context).getLoadData(tid, page, 10, replyNum);
    }

    public static Observable<LoginInfo> loginByToken(String token) {
        return getApiService(null).postMobileToLogin(token);
    }

    public static Observable<QrCodeInfo> getQrCode(Context context, int type) {
        return getApiService(context).getUserQrCode(type);
    }

    public static Observable<JsonElement> getEvaluatePoint(Context context) {
        return getApiService(context).getEvaluatePoint();
    }

    public static Observable<HomeGuideBean> getHomeGuide(Context context, int page, Integer isPregnancy) {
        return getApiService(context).getHomeGuide(page, isPregnancy);
    }

    public static Observable<PostMeme> getPostMeme(Context context) {
        return getApiService(context).getPostMeme();
    }

    public static Observable<BBSCircleListBean> getBbsCircleList(Context context, int fid) {
        return getApiService(context).getTagThread(fid);
    }

    public static Observable<FeedFlowEntity1> getFeedFlow(com.trello.rxlifecycle3.LifecycleProvider<?> provider,
                                                          int stage,
                                                          int page,
                                                          int pageSize) {
        return getBuildApiService(provider).getHomeFeedFlow(stage, page, pageSize);
    }

    @Nonnull
    public static Observable<List<EasyDeliveryQuickReply>> getEasyDeliveryQuickReplies(Context context) {
        return getApiService(context).getEasyDeliveryQuickReply();
    }

    public static Observable<JsonElement> deleteImShield(Context context, long userTo) {
        return getApiService(context).deleteIMShield(userTo);
    }

    public static Observable<ChatAtAndQuoteInfo> getChatAtAndQuote(Context context, String chatGroupId) {
        // The second argument is fixed at 2.
        return getApiService(context).getGroupChatSet(chatGroupId, 2);
    }

    public static Observable<List<HormoneBook>> getHormoneBooks(Context context) {
        return getApiService(context).getReportGuide();
    }

    public static Observable<PostDetail.DataEntity> getPostDetailDataMap(Context context, Map<String, String> map) {
        return getApiService(context).getPostappreply(map);
    }

    public static Observable<JsonElement> deleteGroupChatUser(Context context, String sid) {
        return getApiService(context).getDeleteGroupChatUser(sid);
    }

    public static Observable<ResponseBody> getBot(Context context, AiChatPostMsgData msgData) {
        // Built with buildService rather than getApiService, so this request goes through the
        // client from buildHttpClient. The response is returned as a raw ResponseBody, and the
        // message is sent as form fields from toFieldMap.
        return buildService(context).postIndex(msgData.toFieldMap());
    }

    public static Observable<JsonElement> postGroupChatUser(Context context, String userFrom) {
        return getApiService(context).postGroupChatUser(userFrom);
    }

    public static Observable<JsonElement> updateFavorite(Context context, String tid, int stage) {
        return getApiService(context).putHomeFavorite("tid", tid, stage);
    }

    public static Observable<BBSCircleListBean> getBbsCircleByStage(@Nullable Context context, @NonNull ProStage stage) {
        int currentArea;
        // HuaiYun maps to area 2, RECOVERY to 3 and any other stage to 1. equals is called on
        // stage itself, so a null stage throws NullPointerException.
        if (stage.equals(ProStage.HuaiYun)) {
            currentArea = 2;
        } else if (stage.equals(ProStage.RECOVERY)) {
            currentArea = 3;
        } else {
            currentArea = 1;
        }

        return getApiService(context).getTagList(currentArea);
    }

    public static Observable<HormoneSuggestionEntity> getHormoneSuggestion(int sid) {
        return getApiService(null).getHormoneSuggestion("get_info_by_sid", sid);
    }

    public static Observable<DietItemModel> getDietItemModel(Context context, int offset, String posId, String words, int wordLength, int total) {
        return getApiService(context).getDietList(offset, posId, words, wordLength, total);
    }

    public static Observable<List<ConfigToolsEntity>> getConfigTools(Context context) {
        int stage = PeriodStateManager.getInstance().getCurrentStateType();
        // The stage is read from PeriodStateManager when this method runs.
        return getApiService(context).getToolsList(stage);
    }

    public static Observable<JsonElement> postAntenatalArchive(Context context, int bcard, String type, String info, long beiyunTime, String ovulateDay) {
        return getApiService(context).postAntenatalArchive(bcard, type, info, beiyunTime, ovulateDay);
    }

    public static Observable<LoginInfo> bindMobileAccount(@NonNull String type, @NonNull String openId, @NonNull String token,
                                                          @NonNull String code, @NonNull String captcha, @Nullable String mobile) {
        // Only mobile is encoded; type, openId, token, code and captcha are sent as given.
        return getApiService(null).postMobileToThirdRx(type, openId, token, code, captcha, Crypt.encode(mobile));
    }

    public static Observable<JsonElement> getIMReply(Context context, int tid) {
        return getApiService(context).getIMReply(tid);
    }

    public static Observable<BBSUserInfo> getBbsUserInfo(Context context) {
        return getBbsUserInfoWithRefresh(context, false);
    }

    public static Observable<IVFWikiItemDetailBean> getIvfWikiItemDetail(Context context, int id) {
        // Sends the fixed category zaoren, the item id and the fixed value 1; getIvfWikis uses the
        // same category.
        return getApiService(context).getWikiItemDetail("zaoren", id, 1);
    }

    public static Observable<JsonElement> getPushSwitch(Context context) {
        return getApiService(context).getPushSwitch();
    }

    public static Observable<List<ConvTop>> getConvTop(Context context) {
        return getApiService(context).getLeancloudConvtop();
    }

    public static Observable<JsonElement> postActivityApplies(Context context, ArrayMap<String, String> params) {
        return getApiService(context).postActivityApplies(params);
    }

    public static Observable<ThirdLoginRegisterBean> registerThirdLoginWithMobile(Context context, String code, String password, String mobile,
                                                                                  String nickname, String phone, String captcha, String confirmPhone) {
        // Mode 1 adds the app channel, the nickname, and the encoded phone and confirmPhone, while
        // mobile itself is sent as given.
        return getApiService(context).postThirdPhone(1, code, password, mobile, AppInfoUtil.getChannel(context), nickname,
                Crypt.encode(phone), captcha, Crypt.encode(confirmPhone));
    }

    public static Observable<JsonElement> putMobile(Context context, @NonNull String mobile) {
        return getApiService(context).putMobile(mobile);
    }

    public static Observable<BBSUserInfo> getBbsUserInfoWithRefresh(Context context, boolean needSaveInSp) {
        // The save step runs in doOnNext, so with needSaveInSp true a failed save fails the stream
        // before the info reaches the subscriber.
        return getApiService(context).getBBSUserInfo()
                .doOnNext(bbsUserInfo -> saveUserInfo(needSaveInSp, bbsUserInfo));
    }

    public static Observable<List<IVFWikiBean>> getIvfWikis(Context context) {
        return getApiService(context).getWikiItems("zaoren");
    }

    public static Observable<List<PrenatalChartService>> getPrenatalCharts(@NonNull Context context) {
        return getApiService(context).getCheckEntry();
    }

    public static Observable<AppVersionInfo> getAppVersion(@NonNull Context context, String device) {
        // The current period state type is sent as its decimal string, with the fixed platform
        // value Android.
        return getApiService(context).getAppVersion(device, "Android", "" + PeriodStateManager.getInstance().getCurrentStateType());
    }

    public static Observable<BindInfo> getBindInfo(Context context, int uid) {
        return getApiService(context).getBindInfo(uid);
    }

    public static Observable<JsonElement> deleteGroupChat(Context context, String tag, String ip) {
        return getApiService(context).deleteGroupChatMember(tag, ip);
    }

    public static Observable<UserLoginInfo> getUserLoginInfo(Context context, String uid) {
        return getApiService(context).getUserStatus(uid);
    }

    public static Observable<BabyTipBeans> getBabyTips(Context context) {
        return getApiService(context).getBabayTips();
    }

    public static Observable<IndexDigestPostBean> getIndexDigestPosts(int stage) {
        return getApiService(null).getThreadDigest("zaoren_index", stage);
    }

    public static Observable<JsonElement> postWelfare(Context context) {
        return getApiService(context).getNewerReward();
    }

    public static Observable<UpgradePapers> getUpgradePapers(Context context, int uid, int page, String uname, String uimg) {
        // The first argument is fixed at 2; the others follow in the order given.
        return getApiService(context).getUpgradePapers(2, uid, page, uname, uimg);
    }

    public static Observable<BlessListEntity.BlessItemEntity> getBlessItem(BlessPayInfo.BlessCaseParams params) {
        // Round-trips params through Gson, first to JSON and then back as a Map of strings, so
        // each top-level field becomes one entry. Gson leaves out null fields by default, so unset
        // fields are not sent.
        Gson gson = new Gson();
        String jsonStr = gson.toJson(params);
        Type type = new TypeToken<Map<String, String>>() {}.getType();
        return getApiService(null).blessIndex("bless", (Map) gson.fromJson(jsonStr, type));
    }

    public static Observable<JsonElement> postImShield(Context context, long userTo) {
        return getApiService(context).postIMShield(userTo);
    }

    public static Observable<AlipayOrder> createAlipayOrder(Context context, Map<String, String> params) {
        return getApiService(context).postAlipayOrder2(params);
    }

    public static Observable<List<BaiBaoBoxEntity>> getBaiBaoBoxes(Context context, int size, int catid) {
        return getApiService(context).getBaiBaoBoxItems(size, catid);
    }

    public static Observable<IndexMemberCoupon> getIndexMemberCoupon() {
        // saveMemberCoupon runs in doOnNext, so the coupon id is stored before the subscriber sees
        // the result.
        return getApiService(null).getHcgTrendCoupon("index")
                .doOnNext(coupon -> saveMemberCoupon(coupon));
    }

    public static Observable<PushNotifyInfo> getPushNotifyInfo(Context context) {
        return getApiService(context).getPushNotify();
    }

    public static Observable<ImageUploadParams> getImageUploadParams() {
        return getApiService(null).getUploadAuthKey();
    }

    public static Observable<BlessLightingEntity> getBlessLighting() {
        return getApiService(null).blesslighting("lighting");
    }

    public static Observable<JsonElement> deleteFollow(Context context, @NonNull String uid) {
        return getApiService(context).deleteUserFollow(uid);
    }

    public static Observable<AskQuestionResponse> askQuestion(Context context, @NonNull Map<String, String> params) {
        // Adds isIM=1 only when the caller has not set the key, so an explicit value wins. The
        // caller's map is changed in place.
        if (!params.containsKey("isIM")) {
            params.put("isIM", "1");
        }
        return getApiService(context).question_ask(params);
    }

    public static Observable<JsonElement> postPrimaryForm(Context context, Map<String, String> params) {
        // The fixed address ApiUrls.PRIMARY_FORM_URL is used; postSecondaryForm does the same with
        // SECONDARY_FORM_URL, and postJsonWithMap takes the address from the caller.
        return getApiService(context).postFieldsToUrl(ApiUrls.PRIMARY_FORM_URL, params);
    }

    public static Observable<IndexToolsBean> getIndexTools(int periodState) {
        return getApiService(null).getIndexClick("index", periodState);
    }

    public static Observable<List<QuickReply>> getQuickReplies(Context context) {
        return getApiService(context).getHaoyunQuickReply();
    }

    public static Observable<User> getUser(Context context) {
        return getApiService(context).getUser();
    }

    public static Observable<JsonElement> getSelectionJson(int chatId, String list) {
        // Sends the action selection with the chat id and the list string, and the stream goes
        // through RxSchedulers.applySchedulers.
        return getApiService(null).postDeepseekIndex("selection", chatId, list)
                .compose(RxSchedulers.applySchedulers());
    }

    public static Observable<JsonElement> postDailyCheck(@NonNull Context context) {
        return getApiService(context).postDailyCheck();
    }

    public static Observable<JsonElement> submitAccountForm(Context context, Map<String, String> params) {
        // Each of mobile, phone and password present in the map is replaced by its Crypt.encode
        // form in the caller's own map, and absent keys stay absent. Calling again with the same
        // map encodes the values a second time.
        if (params.containsKey("mobile")) {
            params.put("mobile", Crypt.encode(params.get("mobile")));
        }
        if (params.containsKey("phone")) {
            params.put("phone", Crypt.encode(params.get("phone")));
        }
        if (params.containsKey("password")) {
            params.put("password", Crypt.encode(params.get("password")));
        }
        return getApiService(context).submitAccountForm(params);
    }

    public static Observable<BindInfo> getBindInfoByType(Context context, int type) {
        return getApiService(context).postBindInfo(type);
    }

    public static Observable<InitPersonal> getInitPersonal(Context context) {
        // The first observeOn moves parseInitPersonal onto the io scheduler, off the thread that
        // received the response. The second delivers the parsed result on the Android main thread.
        return getApiService(context).getPeriodRecord()
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(element -> parseInitPersonal(element))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public static Observable<RatingInfoEntity> getRatingInfo(Context context) {
        return getApiService(context).getRatingNum();
    }

    public static Observable<OtherUserInfo> getOtherUserInfo(Context context, @NonNull String idlink) {
        return getApiService(context).getUserInfo(idlink);
    }

    public static Observable<JsonElement> getChatClientStop(int chatId) {
        // Sends the action chat_client_stop with the chat id, and the stream goes through
        // RxSchedulers.applySchedulers.
        return getApiService(null).postDeepseekAction("chat_client_stop", chatId)
                .compose(RxSchedulers.applySchedulers());
    }

    public static Observable<JsonElement> postCashList(Context context, String msg) {
        return getApiService(context).postCashList(msg);
    }

    public static Observable<LoginInfo> bindByCaptcha(@NonNull String code, @NonNull String password, @NonNull String type, @Nullable String mobile) {
        // captcha_to_bind encodes both mobile and password. The slot bindAccount fills with its
        // code and the slot confirmBind fills with its ticket are both null here.
        return getApiService(null).postThirdPartyBind("captcha_to_bind", null, Crypt.encode(mobile), code, Crypt.encode(password), type, null);
    }

    public static Observable<BlacklistEntity> getBlacklist(Context context, boolean isMine, int page, int perpage) {
        // isMine true sends 1 and false sends 0.
        return getApiService(context).getUserBlockList(isMine ? 1 : 0, page, perpage);
    }

    public static Observable<IPInfo> getIpInfo(Context context) {
        return getApiService(context).getIPInfo();
    }

    public static Observable<List<PoRecviews>> getPoRecviews(Context context) {
        return getApiService(context).getRecviews();
    }

    public static Observable<UserToolsEntity> getUserTools(Context context) {
        int stage = PeriodStateManager.getInstance().getCurrentStateType();
        // The stage is read when this method runs, as in getConfigTools.
        return getApiService(context).getUserTools(stage);
    }

    public static Observable<JsonElement> postFeedbackImage(Context context, ArrayMap<String, String> feedback) {
        return getApiService(context).postFeedbackImage(feedback);
    }

    public static Observable<JsonElement> postReport(Context context, String type, int page, int perpage, int id, String content) {
        return getApiService(context).postReport(type, page, perpage, id, content);
    }

    public static Observable<LoginInfo> bindAccount(@NonNull String code) {
        return getApiService(null).postThirdPartyBind("bind", code, null, null, null, null, null);
    }

    public static Observable<BlessDataEntity> getBlessData() {
        return getApiService(null).getBlessIndex("iam");
    }

    public static Observable<TelmeRioStore> getTelmeRioStore(Context context, int type) {
        return getApiService(context).getTelmeRioStore(type);
    }

    public static Observable<RecomDocAndKeyWord> getRecomDocAndKeyWord(Context context, int type) {
        return getApiService(context).getClinicIndex(type);
    }

    public static Observable<PoToken> getPoToken(Context context, String tid) {
        return getApiService(context).getPoToken(tid);
    }

    public static Observable<JsonElement> exchangeCode(@NonNull String code) {
        // Sends exchange_code to the share endpoint; exchangeVipCode sends the same action string
        // to a different endpoint.
        return getApiService(null)
                .postShareVipCode("exchange_code", code);
    }

    public static Observable<JsonElement> reportContent(Context context, Integer chatId, String chatType, String reason) {
        return getApiService(context).postDeepseekChat("report", chatId, chatType, reason)
                .compose(RxSchedulers.applySchedulers());
    }

    public static Observable<JsonElement> postBindOrder(Context context, String pregnantId, String channel, String status) {
        return getApiService(context).postBindOrder(pregnantId, channel, status);
    }

    public static Observable<List<BlessGoodsEntity>> getBlessGoods() {
        return getApiService(null).getGoodslistIndex("goods");
    }

    public static Observable<TelmerioCountInfo> getTelmerioCountInfo(Context context) {
        return getApiService(context).getTelmerioMy();
    }

    public static Observable<DoctorEntity> getConsultDoctorList(Context context, Map<String, String> options) {
        return getApiService(context)
                .postDoctorRecommend(options);
    }

    public static Observable<VideoEndingData> getVideoEnding(long beginDay) {
        return getApiService(null).getVideoEnding("index", beginDay);
    }

    public static Observable<JsonElement> exchangeVipCode(@NonNull String code) {
        return getApiService(null).postExchange("exchange_code", code);
    }

    public static Observable<VipSendBean> getVipSend(Context context) {
        return getApiService(context).postVipSend();
    }

    public static Observable<JsonElement> postMitaoUnbind(Context context, int home) {
        return getApiService(context).postMitaoUnbind(home);
    }

    public static Observable<BlessLightingEntity> getBlessLightingInfo() {
        return getApiService(null).getBlesslighting("info");
    }

    public static Observable<TelmerioInfo> getTelmerioInfo(Context context, int page, int perpage) {
        return getApiService(context).getTelmerioDetail(page, perpage);
    }

    public static Observable<List<RecommendDoctor>> getRecommendDoctors(Context context) {
        return getApiService(context).getScienceColumns();
    }

    public static Observable<VipDiscountEntity> getVipDiscount(String tag) {
        return getApiService(null).getVipDiscount("get_preferential_price", tag);
    }

    @Nonnull
    public static Observable<UploadFile> uploadAudio(Context context, File file) {
        RequestBody fileBody = RequestBody.create(file, MediaType.parse("audio/*"));
        MultipartBody.Part pic = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        MultipartBody.Part classPart = MultipartBody.Part.createFormData("class", "live");
        return getApiService(context).postUploadNormal(pic, classPart);
    }

    public static Observable<JsonElement> postAvatar(Context context) {
        return getApiService(context).postAvatar();
    }

    public static Observable<JsonElement> putGroupMe(Context context, int groupId) {
        return getApiService(context).putGroupMe(groupId);
    }

    public static Observable<BlessListEntity> getBlessList(boolean isMine, int page) {
        // isMine selects the action: my_bless_list when true, bless_again_list when false.
        return getApiService(null).getBlessListIndex(isMine ? "my_bless_list" : "bless_again_list", page);
    }

    public static Observable<ExchangeInfo> getExchangeInfo(Context context, int page, int perpage) {
        return getApiService(context).getTelmerioStoreDetail(page, perpage);
    }

    public static Observable<PostDetailBottomGoods> getPostBottomGoods(@Nullable Context context, int tid) {
        return getApiService(context).getRecommendGoods(tid);
    }

    public static Observable<VipIndexData> getVipIndex() {
        // The prepare stage sends 2 and any other state sends 1, read when this method runs.
        int conceptionType = PeriodStateManager.getInstance().getState().isPrepareStage() ? 2 : 1;
        return getApiService(null).getPoolIndex("index", conceptionType);
    }

    public static Observable<JsonElement> postTaskDate(Context context, String content) {
        return getApiService(context).postTaskDate(content);
    }

    public static Observable<JsonElement> verifyCode(Context context, VerifyCodeParams verifyCodeParams) {
        // The mobile field of the passed object is overwritten with its encoded form, so the
        // caller's object changes; reusing the same object would encode the value twice.
        verifyCodeParams.setMobile(Crypt.encode(verifyCodeParams.getMobile()));
        return getApiService(context).postAppMobileCaptcha(verifyCodeParams);
    }

    public static Observable<JsonElement> deleteRemind() {
        // Both ids are sent as null with del_remind.
        return getApiService(null).postDailyTipsRemind("del_remind", null, null);
    }

    public static Observable<PagerAble<Books>> getBooks(Context context, int page, int perpage, int pageTotal, int tid) {
        return getApiService(context).getZhihsi(page, perpage, pageTotal, tid);
    }

    public static Observable<List<FlashDeals.FlashDeal>> getFlashDeals(Context context, Map<String, String> params) {
        return getApiService(context).getFlashDeals(params);
    }

    public static Observable<List<AskDoctorQuestion>> getAskDoctorQuestions(Context context, String type, int page, int perpage) {
        return getApiService(context).getRecommendQuestions(type, page, perpage);
    }

    public static Observable<VipMemberBean> getVipMember(Context context) {
        return getApiService(context).getVipMember();
    }

    public static Observable<JsonElement> getImGroupChat(Context context, int offset, int perpage) {
        return getApiService(context).getImGroupChat("im_group_chat", offset, perpage);
    }

    public static Observable<JsonElement> postQuestionAsk(Context context, int position, String title, String content, String images) {
        // The last argument is fixed at 1.
        return getApiService(context).postQuestionAsk(position, title, content, images, 1);
    }

    public static Observable<JsonElement> postMessageSummary(Context context, @NonNull String type) {
        return getApiService(context).postMessageSummary(type);
    }

    public static Observable<JsonElement> postSecondaryForm(Context context, Map<String, String> params) {
        return getApiService(context).postFieldsToUrl(ApiUrls.SECONDARY_FORM_URL, params);
    }

    public static Observable<GroupChatMsg> getMessagesDanmu(Context context,
                                                            String flag,
                                                            int offset) {
        // Start is fixed at 1, type at 0 and order at 2, with offset in the slot getGroupChatMsgs
        // fills with perpage. doOnNext then reverses the message list through reverseChatList
        // before delivery.
        return getApiService(context).getGroupChatMessages(flag, null, 0, null, null, null, null, 1, offset, 2)
                .doOnNext(msg -> reverseChatList(msg));
    }

    public static Observable<RecordAnalysis> getRecordAnalysis(Context context) {
        return getApiService(context).getRecord();
    }

    public static Observable<VipPersonalEntranceBean> getVipPersonal(Context context) {
        return getApiService(context).getVipPersonal();
    }

    public static Observable<JsonElement> putEvaluate(Context context, String flag) {
        return getApiService(context).putEvaluateNum(flag);
    }

    public static Observable<JsonElement> sendPost(Context context,
                                                   @NonNull SendPostParams params) {
        return getApiService(context).putThreadAdd(params);
    }

    public static Observable<JsonElement> setDoctorReserve(Context context, int goodsId, boolean status) {
        // Inverted mapping: status true sends 0 and false sends 1.
        return getApiService(context).putDoctorReserve(goodsId, !status ? 1 : 0);
    }

    public static Observable<WithDrawList> getWithdrawList(Context context, int page, int perpage) {
        return getApiService(context).getWithdrawList(page, perpage);
    }

    public static Observable<JsonElement> postUrlWithParams(Context context, String url, HashMap<String, String> params) {
        return getApiService(context).postFieldsToUrl(url, params);
    }

    public static Retrofit buildRetrofit(@androidx.annotation.Nullable com.trello.rxlifecycle3.LifecycleProvider<?> provider) {
        // Every service from getBuildApiService comes from here. It uses the shared base address
        // ApiUrls.API_BASE_URL, the caller's provider, a new CommonInterceptor on the application
        // instance, and ERROR_MESSAGES, and creates a new Retrofit on each call.
        return BZRetrofitFactory.create(ApiUrls.API_BASE_URL, provider, new CommonInterceptor(CrazyApplication.getInstance()), ERROR_MESSAGES);
    }

    public static Observable<JsonElement> getVipVegas(Context context, int postDate) {
        return getApiService(context).getUserVegas(postDate);
    }

    @Nonnull
    public static Observable<UploadFile> uploadImage(Context context, File file, @NonNull ImageUploadParams params) {
        RequestBody fileBody = RequestBody.create(file, MediaType.parse("image/*"));
        String filename = file.getName();
        try {
            // The file name is URL-encoded as UTF-8; if encoding failed, the catch only logs and
            // the raw name is kept.
            filename = URLEncoder.encode(filename, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        MultipartBody.Part pic = MultipartBody.Part.createFormData("file", filename, fileBody);
        MultipartBody.Part classPart = MultipartBody.Part.createFormData("class", params.classType);
        // forcename, authkey and callback each become a part only when non-empty; otherwise null
        // is passed in their place, and Retrofit skips null part arguments, leaving just file and
        // class.
        MultipartBody.Part forcenamePart = TextUtils.isEmpty(params.forcename) ? null : MultipartBody.Part.createFormData("forcename", params.forcename);
        MultipartBody.Part authkeyPart = TextUtils.isEmpty(params.authkey) ? null : MultipartBody.Part.createFormData("authkey", params.authkey);
        MultipartBody.Part callbackPart = TextUtils.isEmpty(params.callback) ? null : MultipartBody.Part.createFormData("callback", params.callback);
        return getApiService(context).postUploadBody(pic, classPart, forcenamePart, authkeyPart, callbackPart);
    }

    public static Observable<JsonElement> postTimeRange(Context context, long startTime, long endTime) {
        return getApiService(context).postTimeRange(startTime, endTime);
    }

    /** A user's posts (bbs2/thread_subject.json); the query (uid, page, limit) comes from the map. */
    public static Observable<PostEntity> getPostEntity(Context context, Map<String, String> params) {
        return getApiService(context).getThreadSubject(params);
    }

    /** Saves a part of the user's profile (restful/personal.json): type 1 contact details, 2 personal data; params is its JSON. */
    public static Observable<JsonElement> updatePersonal(Context context, int type, String params) {
        return getApiService(context).updatePersonal(type, params);
    }

    /** Feedback on the smart temperature analysis (zaoren/api/smart.json): types, comment, start_time, end_time, period. */
    public static Observable<JsonElement> postSmart(Context context, Map<String, String> params) {
        return getApiService(context).postSmart(params);
    }

    /** Refreshes the sign-in (tadpole) state on the server; the time goes in the query as __time. */
    public static Observable<JsonElement> putSign(Context context, long time) {
        return getApiService(context).putSign(time);
    }

    /** Cancels the user's sign-up for the activity thread tid. */
    public static Observable<JsonElement> putActivityApplies(Context context, int tid) {
        return getApiService(context).putActivityApplies(tid);
    }

    /** Sends a reply to a thread (see CrazyApiService.putPostReply for the fields). */
    public static Observable<JsonElement> replyPost(Context context, Map<String, String> params) {
        return getApiService(context).putPostReply(params);
    }

    /** Reports which kind of user (GUEST, BEIYUN, HUAIYUN, YUER) this LeanCloud installation belongs to. */
    public static Observable<JsonElement> uploadInstallationStatus(String installationId, String userType) {
        // The installation id first passes through StringUtils.nullToEmpty; userType is sent as
        // given.
        return getApiService(null).postInstallationStatus(StringUtils.nullToEmpty(installationId), userType);
    }

    /**
     * One page of a forum's threads, with the forum's details (fname, forum): the parameters are
     * fid, order and, when set, page, sortid and typeid.
     */
    public static Observable<JsonElement> getForumThreads(Context context, Map<String, String> params) {
        // bbsHost is trimmed before the fixed path is appended, so leading or trailing whitespace
        // in the host, such as a newline, does not end up in the address.
        return getApiService(context).getUrlWithParams(UrlConfig.bbsHost.trim() + "restful/forum/thread/list.json", params);
    }

    /** The tip of a pregnancy day, with the user's reminder; the pregnancy mark date may be empty. */
    public static Observable<DailyTip> getDailyTip(Context context, int day, String pregnantDay) {
        return getApiService(context).getDailyTips(day, pregnantDay);
    }

    /**
     * Whether the user has joined the group chat of the conversation: true only when the "rs"
     * field of the membership answer (im_groupchatuserexist) is 1, as in isRsFlagSet.
     */
    public static Observable<Boolean> isFlagSet(Context context, String conversationId) {
        // The same parseRsFlag rule as isRsFlagSet applies, with no fallback on error.
        return getApiService(context).getGroupChatUserExist(conversationId).map(element -> parseRsFlag(element));
    }

    /**
     * Posts the bind-mobile form (mobile, idstring, optional update_code); the mobile is encoded
     * with Crypt.encode like every other number this class sends.
     */
    public static Observable<JsonElement> postEncryptedMap(Context context, ArrayMap<String, String> params) {
        // Copies the map first, so unlike submitAccountForm the caller's map keeps the plain
        // mobile. With no mobile key, the copy is sent unchanged.
        ArrayMap<String, String> encrypted = new ArrayMap<>(params);
        String mobile = encrypted.get("mobile");
        if (mobile != null) {
            encrypted.put("mobile", Crypt.encode(mobile));
        }
        return getApiService(context).postBindMobile(encrypted);
    }
}
