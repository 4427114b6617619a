/*
 * Declares the Retrofit contract for the app's HTTP calls. Retrofit turns each abstract method
 * into a request: the annotations give the verb and relative path, and the parameters fill the
 * query string, form body, multipart parts or a serialized body. Each method that does not take an
 * @Url adds a base-url header naming a host group such as crazy, common, bbs, account, label, api,
 * hardware, media or upfile; the @Url methods take their address from the caller instead. Replies
 * arrive as RxJava Observables of Gson-mapped entities, or of a raw JsonElement that the caller
 * reads itself. Many paths are shared by two to four methods, and only the HTTP verb tells them
 * apart.
 */
package com.evnotra.crazy.https;

import androidx.collection.ArrayMap;

import com.evnotra.crazy.db.DetailMessage;
import com.evnotra.crazy.entity.ADBanner;
import com.evnotra.crazy.entity.AccumulateWallAd;
import com.evnotra.crazy.entity.AdvertiseType;
import com.evnotra.crazy.entity.AlipayOrder;
import com.evnotra.crazy.entity.AnalysisPeriodBean;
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
import com.evnotra.crazy.entity.BlackCheckBean;
import com.evnotra.crazy.entity.BlacklistEntity;
import com.evnotra.crazy.entity.BlessAppEntity;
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
import com.evnotra.crazy.entity.CustomPlanDetailEntity;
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
import com.evnotra.crazy.entity.GroupAreaEntity;
import com.evnotra.crazy.entity.GroupChatDeleteMarks;
import com.evnotra.crazy.entity.GroupChatMsg;
import com.evnotra.crazy.entity.GroupChatPostEntity;
import com.evnotra.crazy.entity.GroupChatUser;
import com.evnotra.crazy.entity.HomeSkin;
import com.evnotra.crazy.entity.HormoneBook;
import com.evnotra.crazy.entity.IMHasUsedBefore;
import com.evnotra.crazy.entity.IMblockCheckBean;
import com.evnotra.crazy.entity.IPInfo;
import com.evnotra.crazy.entity.IVFWikiBean;
import com.evnotra.crazy.entity.IVFWikiItemDetailBean;
import com.evnotra.crazy.entity.ImageUploadParams;
import com.evnotra.crazy.entity.JieShunChanEntity;
import com.evnotra.crazy.entity.TelmeRioStore;
import com.evnotra.crazy.entity.TelmerioCountInfo;
import com.evnotra.crazy.entity.TelmerioInfo;
import com.evnotra.crazy.entity.Keyword;
import com.evnotra.crazy.entity.LeanCloudInfo;
import com.evnotra.crazy.entity.LimitActivityBean;
import com.evnotra.crazy.entity.LiveDanMu;
import com.evnotra.crazy.entity.LoginInfo;
import com.evnotra.crazy.entity.MoreServiceDetailBean;
import com.evnotra.crazy.entity.MyFavorite;
import com.evnotra.crazy.entity.NewsMsgNumber;
import com.evnotra.crazy.entity.OnlineHospitalBean;
import com.evnotra.crazy.entity.OtherUserInfo;
import com.evnotra.crazy.entity.OvulationAd;
import com.evnotra.crazy.entity.OwnEntity;
import com.evnotra.crazy.entity.PagerAble;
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
import com.evnotra.crazy.entity.PostReplyDetail;
import com.evnotra.crazy.entity.PrenatalChartService;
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
import com.evnotra.crazy.entity.SearchUser;
import com.evnotra.crazy.entity.SignModel;
import com.evnotra.crazy.entity.SilentDownloadEntity;
import com.evnotra.crazy.entity.StatisticsNumbers;
import com.evnotra.crazy.entity.StoreHomeItem;
import com.evnotra.crazy.entity.SyncableHardware;
import com.evnotra.crazy.entity.TestTubeOrderInfo;
import com.evnotra.crazy.entity.TextAd;
import com.evnotra.crazy.entity.ThermometerHardwareDetailEntity;
import com.evnotra.crazy.entity.ThirdLoginRegisterBean;
import com.evnotra.crazy.entity.ThirtyOauth;
import com.evnotra.crazy.entity.ThreadMeme;
import com.evnotra.crazy.entity.ToolsRecommend;
import com.evnotra.crazy.entity.UpgradeLabels;
import com.evnotra.crazy.entity.UpgradePapers;
import com.evnotra.crazy.entity.UploadFile;
import com.evnotra.crazy.entity.User;
import com.evnotra.crazy.entity.UserLoginInfo;
import com.evnotra.crazy.entity.UserToolsEntity;
import com.evnotra.crazy.entity.Userfield;
import com.evnotra.crazy.entity.VerifyCodeParams;
import com.evnotra.crazy.entity.VerifyOriginalMobile;
import com.evnotra.crazy.entity.ViewsInfo;
import com.evnotra.crazy.entity.VipCouponConfigBean;
import com.evnotra.crazy.entity.VipMemberBean;
import com.evnotra.crazy.entity.VipPersonalEntranceBean;
import com.evnotra.crazy.entity.VipRightBean;
import com.evnotra.crazy.entity.VipSendBean;
import com.evnotra.crazy.entity.VirtueEntity;
import com.evnotra.crazy.entity.WeeklyChange;
import com.evnotra.crazy.entity.WeeklyChangeClockIn;
import com.evnotra.crazy.entity.WithDrawList;
import com.evnotra.crazy.entity.WithdrawInfo;
import com.evnotra.crazy.entity.ZhishiBean;
import com.evnotra.crazy.entity.request.PostListParams;
import com.evnotra.crazy.entity.request.SendPostParams;
import com.evnotra.crazy.ui.communitys.CommunityPoTheme;
import com.evnotra.crazy.ui.communitys.EasyDeliveryQuickReply;
import com.evnotra.crazy.ui.communitys.QuickReply;
import com.evnotra.crazy.ui.communitys.entity.VideoDetailDataEntity;
import com.evnotra.crazy.ui.communitys.entity.VideoListDataEntity;
import com.evnotra.crazy.wxpay.WXPreOrder;
import com.google.gson.JsonElement;

import com.evnotra.crazy.utils.ThirdLoginTypes;
import com.evnotra.lib.bznettools.BodyParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.PUT;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface TServer {

    String PERIOD = ThirdLoginTypes.BASE_URL + "api/period.json?";

    // 淘宝接口
    @Headers("base-url:taobao")
    @GET("openapi/other/getItems")
    Observable<List<FlashDeals.FlashDeal>> getKillingGoods(@QueryMap Map<String, String> map);

    /**
     * The whole query comes from the map: Retrofit appends each entry in the map's iteration
     * order. It throws IllegalArgumentException on a null map, key or value, so optional
     * parameters must be left out of the map rather than set to null.
     */
    @Headers("base-url:taobao")
    @GET("openapi/other/getHomeItems")
    Observable<StoreHomeItem> getStoreTopData(@QueryMap Map<String, String> map);

    /**
     * Form POST with three String fields. A null argument makes Retrofit skip that field, so the
     * server sees it as missing rather than empty. All order ids share the single order_ids value.
     */
    @Headers("base-url:taobao")
    @POST("openapi/order/uidbindorder")
    @FormUrlEncoded
    Observable<JsonElement> bindUidAndOrder(@Field("uid") String uid,
                                     @Field("username") String username,
                                     @Field("order_ids") String orderIds);

    // 配置
    @GET("api/config.json")
    @Headers("base-url:crazy")
    Observable<ConfigEntry> getAPPConfig();

    /**
     * type is a primitive int and can never be null, so it is always sent; 0 reaches the server as
     * type=0 rather than being dropped.
     */
    @GET("api/tools/list.json")
    @Headers("base-url:crazy")
    Observable<List<ConfigToolsEntity>> getToolList(@Query("type") int type);

    @GET("api/tools/recommend.json")
    @Headers("base-url:crazy")
    Observable<ToolsRecommend> toolsRecommend(@Query("type") int type);

    /**
     * Shares its path with toolsRecommend: that GET reads the recommendation, while this form POST
     * sends an id and a type to the same resource.
     */
    @POST("api/tools/recommend.json")
    @Headers("base-url:crazy")
    @FormUrlEncoded
    Observable<JsonElement> toolsRecommendStatis(@Field("id") int id, @Field("type") int type);

    /**
     * All three values are primitives and always sent. refresh_time is an int, so it holds at most
     * 2,147,483,647; a millisecond clock reading would have to be narrowed by the caller before
     * this call.
     */
    @GET("api/home/feedflow2.json")
    @Headers("base-url:crazy")
    Observable<FeedFlowEntity1> newFeedFlow(@Query("status") int status, @Query("refresh_time") int refresh_time, @Query("page") int page);

    // 皮肤
    @GET("api/home/skin.json")
    @Headers("base-url:crazy")
    Observable<HomeSkin.DataEntity> getSkinData();

    // 广告
    @GET("api/ad/data.json")
    @Headers("base-url:crazy")
    Observable<List<AdvertiseType>> getADData();

    /**
     * Uses the api host group and an ivf-prefixed path, unlike the crazy-group ad calls around it.
     * type and bind_id are always sent, and 0 is sent literally.
     */
    @GET("ivf/restful/ad/banner.json")
    @Headers("base-url:api")
    Observable<ADBanner> getADBanner(@Query("type") int type, @Query("bind_id") int bind_id);

    /**
     * PUT with a form body; Retrofit allows form encoding here because PUT carries a body, unlike
     * DELETE. A null String id is omitted, while type=0 is still sent.
     */
    @PUT("api/start.json")
    @Headers("base-url:crazy")
    @FormUrlEncoded
    Observable<JsonElement> putADStatus(@Field("id") String id, @Field("type") int type);

    /**
     * A null qudao is left out of the query string instead of being sent as an empty value.
     */
    @GET("api/ad/jfq.json")
    @Headers("base-url:crazy")
    Observable<AccumulateWallAd> getAccumulateWallAd(@Query("qudao") String qudao);

    // 排卵
    @GET("api/ad/ovulate.json")
    @Headers("base-url:crazy")
    Observable<OvulationAd> getOvulationAd();

    /**
     * Paired with getOvulationAd on the same path: the GET fetches, and this form POST sends an id
     * and a type, both as Strings.
     */
    @FormUrlEncoded
    @POST("api/ad/ovulate.json")
    @Headers("base-url:crazy")
    Observable<JsonElement> submitOvulationAdResult(@Field("id") String id, @Field("type") String type);

    /*搜索*/
    @GET("api/search/all.json")
    @Headers("base-url:crazy")
    Observable<Keyword> getSearchKeywords();

    @GET("api/search/tags.json")
    @Headers("base-url:crazy")
    Observable<List<CommunitySearchTag>> getSearchTags();

    /**
     * Paged user search on the common host group. Retrofit URL-encodes the query text by default,
     * so spaces or non-ASCII keywords need no escaping by the caller.
     */
    @GET("bbs2/user_search.json")
    @Headers("base-url:common")
    Observable<PagerAble<SearchUser>> getUserSearch(@Query("query") String query, @Query("page") int page);

    /**
     * Same encoding as getUserSearch, plus an explicit limit. The reply maps to a dedicated result
     * type rather than the PagerAble wrapper used for user search.
     */
    @GET("bbs2/thread_search.json")
    @Headers("base-url:common")
    Observable<SearchThreadResult> getSearchResult(@Query("query") String keyword, @Query("page") int page, @Query("limit") int limit);

    // 文字广告
    @GET("api/home/textad.json")
    @Headers("base-url:crazy")
    Observable<TextAd> textAd();

    /**
     * Takes the uid as a String; a null uid drops the parameter from the query entirely.
     */
    @GET("crazy/user_status.json")
    @Headers("base-url:common")
    Observable<UserLoginInfo> adminGetUserInfo(@Query("uid") String uid);

    @GET("api/science/article.json")
    @Headers("base-url:crazy")
    Observable<ScienceHallEntity> getScienceHallEntity(@Query("type") int type, @Query("page") int page, @Query("limit") int limit);

    @GET("api/science/columns.json")
    @Headers("base-url:crazy")
    Observable<List<RecommendDoctor>> getRecommendScienceDoctors();

    /**
     * Form POST of an int type and two String ids. Either id is omitted when null, while type is
     * always present.
     */
    @POST("api/science/follow.json")
    @Headers("base-url:crazy")
    @FormUrlEncoded
    Observable<JsonElement> followScienceDoctor(@Field("type") int type, @Field("cid") String cid, @Field("fid") String fid);

    /**
     * Unlike followScienceDoctor, the cid here is an int, so a caller holding a String cid must
     * parse it first.
     */
    @GET("api/science/column.json")
    @Headers("base-url:crazy")
    Observable<ScienceColumnEntity> getScienceColumn(@Query("cid") int cid, @Query("page") int page, @Query("limit") int limit);

    @GET("api/mitao/qrcode.json")
    @Headers("base-url:crazy")
    Observable<BindInfo> getBindInfo(@Query("type") int type);

    /**
     * Same path as getBindInfo. This form POST maps its reply to the same BindInfo type as the
     * GET, so the read and the create result are handled alike.
     */
    @POST("api/mitao/qrcode.json")
    @Headers("base-url:crazy")
    @FormUrlEncoded
    Observable<BindInfo> postBindInfo(@Field("type") int type);

    /**
     * Returns a raw JsonElement, so no entity mapping happens and the caller picks fields from the
     * tree itself.
     */
    @GET("api/collection.json")
    @Headers("base-url:crazy")
    Observable<JsonElement> getGoodPregnancyRateCollection(@QueryMap Map<String, String> map);

    @PUT("api/bchao.json")
    @Headers("base-url:crazy")
    @FormUrlEncoded
    Observable<JsonElement> putBscanData(@FieldMap Map<String, String> map);

    @POST("api/mitao/unbind.json")
    @Headers("base-url:crazy")
    @FormUrlEncoded
    Observable<JsonElement> unbindHusband(@Field("type") int type);

    /**
     * The Java parameter is named fid but is sent under the query key id; the annotation, not the
     * parameter name, decides the wire name.
     */
    @GET("api/video/info.json")
    @Headers("base-url:crazy")
    Observable<VideoDetailDataEntity> getCommunityVideoDetailDataById(@Query("id") int fid);

    /**
     * Same path as the video detail GET. This form POST sends the numeric id together with a
     * String type.
     */
    @POST("api/video/info.json")
    @Headers("base-url:crazy")
    @FormUrlEncoded
    Observable<JsonElement> updateVideoInfo(@Field("id") int id, @Field("type") String type);

    @GET("api/clinic/all.json")
    @Headers("base-url:crazy")
    Observable<Clinic> getClinicInfo(@Query("type") int type);

    @GET("api/user/config.json")
    @Headers("base-url:crazy")
    Observable<IPInfo> getIpInfo();

    @GET
    Observable<JsonElement> getList(@Url String uri, @QueryMap HashMap<String, String> map);

    @POST("api/cservice/dialogresponse.json")
    @FormUrlEncoded
    @Headers("base-url:crazy")
    Observable<JsonElement> requestIMMenu(@Field("id") int id);

    @POST("api/openim/report.json")
    @FormUrlEncoded
    @Headers("base-url:crazy")
    Observable<JsonElement> reportIMUser(@Field("uid") String uid);

    @GET("api/user/im.json")
    @Headers("base-url:crazy")
    Observable<IMHasUsedBefore> hasUsedIMBefore();

    /**
     * A POST with no parameters and no form encoding, so Retrofit supplies an empty request body
     * to keep the POST valid. hasUsedIMBefore reads the same path with GET.
     */
    @POST("api/user/im.json")
    @Headers("base-url:crazy")
    Observable<JsonElement> setUsedIMBefore();

    @GET("api/user.json")
    @Headers("base-url:crazy")
    Observable<User> getUserData();

    /**
     * The whole payload travels as one params form field, already encoded as a String by the
     * caller. The reply maps to the same Userfield type that getUserField's GET returns.
     */
    @PUT("api/user/field.json")
    @FormUrlEncoded
    @Headers("base-url:crazy")
    Observable<Userfield> putUserField(@Field("params") String content);

    @GET("api/user/field.json")
    @Headers("base-url:crazy")
    Observable<Userfield> getUserField();

    @GET("api/analysis/period.json")
    @Headers("base-url:crazy")
    Observable<AnalysisPeriodBean> getAnalysisPeriod();

    @GET("api/analysis/record.json")
    @Headers("base-url:crazy")
    Observable<RecordAnalysis> getRecordAnalysis();

    @GET("api/tips/baby.json")
    @Headers("base-url:crazy")
    Observable<BabyTipBeans> getBabyTip();

    /**
     * pregnant_day is a String while day is an int, so a null pregnant_day is omitted from the
     * query but day is always sent.
     */
    @GET("api/tips/daily.json")
    @Headers("base-url:crazy")
    Observable<DailyTip> getDailyTip(@Query("day") int day, @Query("pregnant_day") String pregnant_day);

    /**
     * The Java tid is sent under the wire name id. The reply maps to a typed DailyTipClockIn
     * rather than raw JSON.
     */
    @POST("api/tips/daily.json")
    @Headers("base-url:crazy")
    @FormUrlEncoded
    Observable<DailyTipClockIn> clockInDailyTip(@Field("id") int tid, @Field("need_time") int need_time, @Field("pregnant_day") String pregnant_day);

    @GET("api/tips/weekly.json")
    @Headers("base-url:crazy")
    Observable<WeeklyChange> getWeeklyChange(@Query("week") int week, @Query("pregnant_day") String pregnant_day);

    /**
     * Mirrors clockInDailyTip for the weekly resource: the same three fields, the same tid-to-id
     * renaming and a typed reply.
     */
    @POST("api/tips/weekly.json")
    @Headers("base-url:crazy")
    @FormUrlEncoded
    Observable<WeeklyChangeClockIn> clockInWeeklyChange(@Field("id") int tid, @Field("need_time") int need_time, @Field("pregnant_day") String pregnant_day);

    @GET("api/todo.json")
    @Headers("base-url:crazy")
    Observable<JsonElement> getDailyWorkData(@QueryMap Map<String, String> map);

    @POST("api/todo.json")
    @Headers("base-url:crazy")
    @FormUrlEncoded
    Observable<JsonElement> postTodo(@Field("type") String type, @Field("id") String id);

    /**
     * A parameterless POST, so Retrofit sends an empty body.
     */
    @POST("api/telmerio/todo.json")
    @Headers("base-url:crazy")
    Observable<JsonElement> postTodoTelmeRio();

    @GET("api/user/tool.json")
    @Headers("base-url:crazy")
    Observable<UserToolsEntity> getUserTool(@Query("type") int type);

    /**
     * tool_ids is a single String field, so several ids share one value. type is always sent.
     */
    @POST("api/user/tool.json")
    @Headers("base-url:crazy")
    @FormUrlEncoded
    Observable<JsonElement> postUserTool(@Field("tool_ids") String tool_ids, @Field("type") int type);

    @POST("api/page/feedback.json")
    @Headers("base-url:crazy")
    @FormUrlEncoded
    Observable<JsonElement> postPageFeedBack(@Field("params") String params);

    /**
     * Generic GET: the address comes wholly from the caller and the map fills the query. A null
     * key or value makes Retrofit throw before any request is built.
     */
    @GET
    Observable<JsonElement> commonGetRequest(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Form POST to a caller-supplied address with three payment fields. There is no base-url
     * header, so the url argument alone decides the host.
     */
    @POST
    @FormUrlEncoded
    Observable<JsonElement> postTestPay(@Url String url,
                                 @Field("pay_type") String pay_type,
                                 @Field("order_id") String order_id,
                                 @Field("project_id") String project_id);

    /**
     * Like postTestPay, but with five order fields; any null field is dropped from the form rather
     * than sent blank.
     */
    @POST
    @FormUrlEncoded
    Observable<JsonElement> postTestPayOrder(@Url String url,
                                      @Field("total_fee") String total_fee,
                                      @Field("project_id") String project_id,
                                      @Field("sub_class") String sub_class,
                                      @Field("body") String body,
                                      @Field("openid") String openid);

    /**
     * ovulate is a long, so a millisecond clock value fits without narrowing; it is written into
     * the form body as its decimal text.
     */
    @POST("api/period/ovulate.json")
    @FormUrlEncoded
    @Headers("base-url:crazy")
    Observable<JsonElement> postPeriodOvulate(@Field("ovulate") long ovulate);

    @POST("api/plan/list.json")
    @FormUrlEncoded
    @Headers("base-url:crazy")
    Observable<JsonElement> postPreparePregnancyPlanStatus(@Field("type") int type, @Field("label") String label);

    @GET("api/checkentry.json")
    @Headers("base-url:crazy")
    Observable<List<PrenatalChartService>> getPrenatalChartService();

    @GET("api/shares.json")
    @Headers("base-url:crazy")
    Observable<StatisticsNumbers> getShareNums();

    @GET("api/user/information.json")
    @Headers("base-url:crazy")
    Observable<JsonElement> getPregnantGiftData();

    /**
     * PUT form built from a map, on the same path whose GET (getPregnantGiftData) returns raw
     * JSON.
     */
    @PUT("api/user/information.json")
    @FormUrlEncoded
    @Headers("base-url:crazy")
    Observable<JsonElement> putMailAddressInfo(@FieldMap Map<String, String> params);

    // 评价
    @GET("api/ad/evaluatepoint.json")
    @Headers("base-url:crazy")
    Observable<JsonElement> getEvaluateUpateTime();

    @GET("api/ad/evaluate.json")
    @Headers("base-url:crazy")
    Observable<RatingInfoEntity> getRatingInfo();

    /**
     * PUT on the same path as getRatingInfo's GET; the evaluation travels as one String form
     * field.
     */
    @PUT("api/ad/evaluate.json")
    @FormUrlEncoded
    @Headers("base-url:crazy")
    Observable<JsonElement> submitRatingInfo(@Field("evaluate") String evaluate);

    /**
     * Same path as updateInitSettingInfo: this GET reads the record as raw JSON, and that form
     * POST writes it.
     */
    @GET("api/period/record.json")
    @Headers("base-url:crazy")
    Observable<JsonElement> getInitPersonal();

    /**
     * All four int query values are always sent, so is_top=0 reaches the server just as is_top=1
     * does; zero is not treated as absent.
     */
    @GET("crazy/zhishi.json")
    @Headers("base-url:common")
    Observable<PagerAble<Books>> getBookList(@Query("id") int id, @Query("is_top") int is_top, @Query("page") int page, @Query("limit") int limit);

    /**
     * Here id is a String and uid is an int, while several other methods take uid as a String, so
     * the same uid value cannot be passed to both kinds unchanged.
     */
    @GET("crazy/zhishi_info.json")
    @Headers("base-url:common")
    Observable<ZhishiBean> getZhishi(@Query("id") String id, @Query("uid") int uid);

    @GET("api/master/user.json")
    @Headers("base-url:crazy")
    Observable<FollowList> getSisterFollowList();

    @Headers("base-url:crazy")
    @GET("api/haoyun/quickreply.json")
    Observable<List<QuickReply>> getQuickReply();

    /**
     * Returns a typed list: a JSON array of objects is mapped element by element to
     * EasyDeliveryQuickReply.
     */
    @GET("api/shunchan/quickreply.json")
    @Headers("base-url:crazy")
    Observable<List<EasyDeliveryQuickReply>> quickReply();

    /**
     * Mixes widths: pushId and click_time are longs, tagId and is_start_up are ints, and job_id is
     * a String. A null job_id is omitted, while every numeric field is always sent.
     */
    @POST("push/click.json")
    @Headers("base-url:common")
    @FormUrlEncoded
    Observable<JsonElement> submitPushClickCount(@Field("tag_id") int tagId, @Field("push_id") long pushId, @Field("is_start_up") int is_start_up,
                                          @Field("click_time") long click_time, @Field("job_id") String job_id);

    // 静默下载
    @GET("api/download/url.json")
    @Headers("base-url:crazy")
    Observable<JsonElement> getSilentDownloadUrl();

    @GET("api/download/do.json")
    @Headers("base-url:crazy")
    Observable<SilentDownloadEntity> getSilentDownloadData(@Query("uid") int uid, @Query("source") int source, @Query("type") int type);

    /**
     * Form POST on the same path as getSilentDownloadData. stime is an int, so it cannot carry a
     * millisecond timestamp unless the caller narrows it.
     */
    @POST("api/download/do.json")
    @Headers("base-url:crazy")
    @FormUrlEncoded
    Observable<JsonElement> silentDownloadComplete(@Field("uid") int uid, @Field("stime") int stime);

    /**
     * All three values are primitives; a limit of 0 is sent literally, so the server decides what
     * zero means.
     */
    @GET("api/huodongtab.json")
    @Headers("base-url:crazy")
    Observable<List<PostEventMore>> getMoreEvent(@Query("type") int type, @Query("limit") int limit, @Query("source") int source);

    /**
     * A parameterless GET whose reply is mapped to ImageUploadParams.
     */
    @GET("api/authkey/upload.json")
    @Headers("base-url:crazy")
    Observable<ImageUploadParams> getUploadParams();

    // 点评
    @GET("api/ad/evaluatebest.json")
    @Headers("base-url:crazy")
    Observable<List<PoGoodComment>> getAllGoodComments();

    // 书籍
    @GET("api/reportguide.json")
    @Headers("base-url:crazy")
    Observable<List<HormoneBook>> getHormoneBookInfo();

    @GET("api/service/info.json")
    @Headers("base-url:crazy")
    Observable<MoreServiceDetailBean> getMoreServiceDetail(@Query("id") int id);

    @GET("api/user/bindmobile.json")
    @Headers("base-url:crazy")
    Observable<JsonElement> checkBindMobileNumber();

    @POST("api/user/bindmobile.json")
    @Headers("base-url:crazy")
    @FormUrlEncoded
    Observable<JsonElement> bindMobileNumber(@FieldMap Map<String, String> param);

    /**
     * api/user/bindmobile.json is served by GET, POST, DELETE and PUT methods here. DELETE cannot
     * carry a form body in Retrofit, so mobile and idstring go in the query string.
     */
    @DELETE("api/user/bindmobile.json")
    @Headers("base-url:crazy")
    Observable<VerifyOriginalMobile> updateMobileNumber(@Query("mobile") String mobile, @Query("idstring") String idstring);

    /**
     * Despite the name, this is a form PUT of mobile, token and code on the bindmobile path, and
     * its reply is raw JSON.
     */
    @PUT("api/user/bindmobile.json")
    @Headers("base-url:crazy")
    @FormUrlEncoded
    Observable<JsonElement> getCheckCode(@Field("mobile") String mobile, @Field("token") String token, @Field("code") String code);

    @Multipart
    @Headers("base-url:media")
    @POST("upload_normal.php")
    Observable<UploadFile> postFile(@Part MultipartBody.Part file, @Part MultipartBody.Part file_action);

    @GET("bbs2/tag_me.json")
    @Headers("base-url:common")
    Observable<BBSCircle> getMyCircle();

    //标签圈内容列表
    @GET("bbs2/tag_threadlist.json")
    @Headers("base-url:common")
    Observable<CircleContentListBean> getCircleContentListById(@Query("tag_id") int tag_id, @Query("order") int order, @Query("page") int page, @Query("limit") int limit);

    /**
     * GET to a caller-supplied address, with no extra query parameters and no base-url header.
     */
    @GET
    Observable<JsonElement> jumpUrl(@Url String url);

    //圈列表
    @GET("bbs2/tag_list.json")
    @Headers("base-url:common")
    Observable<BBSCircleListBean> getBBSCircleList(@Query("user_status") int user_status);

    //标签
    @GET("bbs2/tag_thread.json")
    @Headers("base-url:common")
    Observable<BBSCircleListBean> getThreadTags(@Query("tid") int tid);

    //标签
    @POST("bbs2/tag_thread.json")
    @Headers("base-url:common")
    @FormUrlEncoded
    Observable<JsonElement> postThreadTags(@Field("tid") int tid, @Field("tag_id") String tag_id);

    //加入圈
    @PUT("bbs2/tag_me.json")
    @Headers("base-url:common")
    @FormUrlEncoded
    Observable<JsonElement> joinCircle(@Field("tag_id") String tag_id);

    // 退出圈
    @DELETE("bbs2/tag_me.json")
    @Headers("base-url:common")
    Observable<JsonElement> exitCircle(@Query("tag_id") int tag_id);

    // 圈置顶
    @PUT("bbs2/tag_userfollowtop.json")
    @Headers("base-url:common")
    @FormUrlEncoded
    Observable<JsonElement> putUserFollowTop(@Field("tag_id") int tag_id);

    /**
     * PUT form that sends fid. exitCircle, by contrast, uses DELETE and so must put its tag_id in
     * the query string.
     */
    @PUT("bbs2/group_me.json")
    @Headers("base-url:common")
    @FormUrlEncoded
    Observable<JsonElement> addToGroup(@Field("fid") int fid);

    // 社区
    @GET("api/bbs/feedflow.json")
    @Headers("base-url:crazy")
    Observable<CircleContentListBean> getCommunityFeedFlowData(@QueryMap Map<String, Object> params);

    /**
     * fid is a String here, while most other fid parameters are ints; a null fid is omitted.
     */
    @GET("restful/forum/threadtype/list.json")
    @Headers("base-url:bbs")
    Observable<List<CommunityPoTheme>> getCommunityThemeCategoryList(@Query("fid") String fid);

    @GET("api/video/list.json")
    @Headers("base-url:crazy")
    Observable<VideoListDataEntity> getCommunityVideoListData(@Query("page") int page, @Query("limit") int limit);

    /**
     * Form PUT to a caller-supplied address, with the whole payload in one params String. PERIOD
     * above is a full address of the kind this url argument takes.
     */
    @PUT
    @FormUrlEncoded
    Observable<JsonElement> putPeriod(@Url String url, @Field("params") String params);

    /**
     * Four int bounds, all sent even when 0. Nothing here checks that a min does not exceed its
     * max, so keeping them ordered is up to the caller.
     */
    @PUT("api/period/abnomal.json")
    @FormUrlEncoded
    @Headers("base-url:crazy")
    Observable<JsonElement> putPeriodExceptionSetting(@Field("period_min") int period_min, @Field("period_max") int period_max, @Field("days_min") int days_min, @Field("days_max") int days_max);

    @GET("api/period/abnomal.json")
    @Headers("base-url:crazy")
    Observable<PeriodExceptionSetting> getPeriodExceptionSetting();

    /**
     * Writes the record that getInitPersonal reads. Map entries become form fields, and a null key
     * or value throws.
     */
    @POST("api/period/record.json")
    @FormUrlEncoded
    @Headers("base-url:crazy")
    Observable<JsonElement> updateInitSettingInfo(@FieldMap Map<String, String> params);

    /**
     * A parameterless POST to the account host group, sent with an empty body.
     */
    @POST("restful/app/mobile.json")
    @Headers("base-url:account")
    Observable<JsonElement> getAppMobile();

    @GET("user/recviews.json")
    @Headers("base-url:common")
    Observable<List<PoRecviews>> getRecentlyBrowseData();

    /**
     * Adds an entry by long uid. removeIMBlock deletes on the same path with DELETE, so its uid
     * goes in the query string rather than a form body.
     */
    @POST("user/im_shield.json")
    @Headers("base-url:common")
    @FormUrlEncoded
    Observable<JsonElement> addIMBlock(@Field("uid") long uid);

    /**
     * There are two separate checks: this one on the bbs2 path, mapped to BlackCheckBean, and
     * hasBlocked2 on the IM shield path, mapped to IMblockCheckBean. Which answer comes back
     * depends on which resource is asked.
     */
    @GET("bbs2/user_blockcheck.json")
    @Headers("base-url:common")
    Observable<BlackCheckBean> hasBlocked(@Query("uid") long uid);

    @GET("user/im_shieldcheck.json")
    @Headers("base-url:common")
    Observable<IMblockCheckBean> hasBlocked2(@Query("uid") long uid);

    @DELETE("user/im_shield.json")
    @Headers("base-url:common")
    Observable<JsonElement> removeIMBlock(@Query("uid") long uid);

    @GET("hospital/index.json")
    @Headers("base-url:common")
    Observable<OnlineHospitalBean> getOnlineHospitalIndex(@Query("state") int state);

    // 昵称
    @POST("api/user/reusername.json")
    @Headers("base-url:crazy")
    @FormUrlEncoded
    Observable<JsonElement> renameUserName(@Field("newusername") String newusername);

    @GET("ivf/restful/service/country.json")
    @Headers("base-url:api")
    Observable<List<CountryBean>> getCountryList();

    /**
     * The reserve path is shared: this GET reads, submitTestTubeOrderInfo POSTs and cancelTestTube
     * PUTs a status, all on the api host group.
     */
    @GET("ivf/restful/doctor/reserve.json")
    @Headers("base-url:api")
    Observable<TestTubeOrderInfo> getTestTubeOrderInfo(@Query("reserve_type") int reserve_type, @Query("service_id") int service_id);

    /**
     * Four ints, all always sent; order=0 is sent, not skipped.
     */
    @GET("ivf/restful/service/index.json")
    @Headers("base-url:api")
    Observable<CuvetteServiceBean> getTestTubeService(@Query("country_id") int country_id, @Query("page") int page,
                                               @Query("limit") int limit, @Query("order") int order);

    @GET("ivf/restful/service/consultant.json")
    @Headers("base-url:api")
    Observable<List<ConsultantBean>> getTestTubeConsultant(@Query("item_id") int item_id);

    @GET("wiki/item.json")
    @Headers("base-url:common")
    Observable<List<IVFWikiBean>> getIVFWikiList(@Query("wiki_alias") String alias);

    /**
     * single is an int flag and always sent; the String alias is dropped when null.
     */
    @GET("wiki/itemdetail.json")
    @Headers("base-url:common")
    Observable<IVFWikiItemDetailBean> getIVFWikiItemDetail(@Query("wiki_alias") String alias, @Query("item_id") int item_id, @Query("single") int single);

    @POST("ivf/restful/doctor/reserve.json")
    @FormUrlEncoded
    @Headers("base-url:api")
    Observable<TestTubeOrderInfo> submitTestTubeOrderInfo(@Field("service_id") int service_id,
                                                   @Field("reserve_type") int reserve_type,
                                                   @Field("content") String content,
                                                   @Field("phone") String phone);

    /**
     * PUT on the group chat resource, keyed by a String conversation id. createGroupChat POSTs and
     * removeFromGroupChat DELETEs the same path.
     */
    @PUT("leancloud/im_groupchat.json")
    @Headers("base-url:common")
    @FormUrlEncoded
    Observable<JsonElement> closeGroupChat(@Field("conversation_id") String conversationId);

    @POST("user/vip_connection.json")
    @Headers("base-url:common")
    @FormUrlEncoded
    Observable<JsonElement> postVipConnection(@Field("type") int type);

    @POST("user/vip_info.json")
    @Headers("base-url:common")
    @FormUrlEncoded
    Observable<JsonElement> postVipInfo(@Field("vip_level") int vip_level);

    @PUT("ivf/restful/doctor/reserve.json")
    @Headers("base-url:api")
    @FormUrlEncoded
    Observable<JsonElement> cancelTestTube(@Field("id") int id, @Field("status") int status);

    /**
     * Uses DELETE on the group-chat-user path, so conversation_id travels in the query string.
     * postGroupChatUser POSTs a form to the same path.
     */
    @DELETE("leancloud/im_groupchatuser.json")
    @Headers("base-url:common")
    Observable<JsonElement> quitGroupChat(@Query("conversation_id") String conversationId);

    /**
     * pindex, psize, iscount and sort are primitives and always sent. Passing null for search
     * leaves that key out entirely, whereas an empty string sends search= with no value.
     */
    @GET("leancloud/im_groupchatuser.json")
    @Headers("base-url:common")
    Observable<GroupChatUser> getGroupChatUser(@Query("conversation_id") String conversationId, @Query("search") String search,
                                        @Query("pIndex") int pindex, @Query("pSize") int psize, @Query("is_count") int iscount, @Query("sort") int sort);

    @GET("leancloud/im_groupchatsub.json")
    @Headers("base-url:common")
    Observable<JsonElement> isGroupChatSubscribed(@Query("conversation_id") String conversationId);

    @GET("leancloud/im_groupchatuserexist.json")
    @Headers("base-url:common")
    Observable<JsonElement> hasJoinedInGroupChat(@Query("conversation_id") String conversationId);

    /**
     * POST on the subscription path whose GET is isGroupChatSubscribed.
     */
    @POST("leancloud/im_groupchatsub.json")
    @Headers("base-url:common")
    @FormUrlEncoded
    Observable<JsonElement> subscribeGroupChat(@Field("conversation_id") String conversationId);

    @POST("leancloud/im_groupchatuser.json")
    @Headers("base-url:common")
    @FormUrlEncoded
    Observable<JsonElement> postGroupChatUser(@Field("conversation_id") String conversationId);

    @GET("leancloud/im_groupchatmark.json")
    @Headers("base-url:common")
    Observable<GroupChatDeleteMarks> getGroupChatDeleteMarks(@Query("status") int status);

    @POST("leancloud/im_groupchat.json")
    @Headers("base-url:common")
    @FormUrlEncoded
    Observable<JsonElement> createGroupChat(@Field("relate_id") int relate_id, @Field("relate_type") int relate_type);

    /**
     * DELETE with both values in the query. A null del_uid drops that key, leaving only
     * conversation_id.
     */
    @DELETE("leancloud/im_groupchat.json")
    @Headers("base-url:common")
    Observable<JsonElement> removeFromGroupChat(@Query("conversation_id") String conversationId, @Query("del_uid") String del_uid);

    @GET("leancloud/im_groupchatset.json")
    @Headers("base-url:common")
    Observable<ChatAtAndQuoteInfo> getAtAndQuoteNotifyInfo(@Query("conversation_id") String conversationId, @Query("type") int type);

    @GET("leancloud/im_groupchatmsg.json")
    @Headers("base-url:common")
    Observable<GroupChatMsg> getGroupChatMsg(@Query("conversation_id") String conversationId, @Query("search") String search,
                                      @Query("uid") int uid, @Query("time_start") Integer time_start, @Query("time_end") Integer time_end,
                                      @Query("id_gt") Integer id_gt, @Query("id_lt") Integer id_lt,
                                      @Query("pIndex") int pindex, @Query("pSize") int psize, @Query("sort") int sort);

    /**
     * Creation is a PUT with an area_name form field; getGroupArea reads the same path with GET.
     */
    @PUT("bbs2/group_area.json")
    @Headers("base-url:common")
    @FormUrlEncoded
    Observable<JsonElement> createGroupArea(@Field("area_name") String areaName);


    @GET("bbs2/group_area.json")
    @Headers("base-url:common")
    Observable<GroupAreaEntity> getGroupArea();

    /**
     * Pages with pIndex and pSize; is_count is an int flag and always sent.
     */
    @GET("api/openim/groupchatlist.json")
    @Headers("base-url:crazy")
    Observable<GroupChatPostEntity> getGroupChatList(@Query("pIndex") int pindex, @Query("pSize") int psize, @Query("is_count") int is_count);

    @GET("push/notify.json")
    @Headers("base-url:common")
    Observable<PushNotifyInfo> getPushNotify();

    @GET("push/switch.json")
    @Headers("base-url:common")
    Observable<JsonElement> getPushEnableStatus();

    /**
     * status is written as an int form field; getPushEnableStatus reads the same path back as raw
     * JSON.
     */
    @PUT("push/switch.json")
    @FormUrlEncoded
    @Headers("base-url:common")
    Observable<JsonElement> submitPushEnableStatus(@Field("status") int status);

    @POST("push/notify.json")
    @Headers("base-url:common")
    @FormUrlEncoded
    Observable<JsonElement> postPushNotify(@Field("tid") int tid);

    /**
     * Takes uid as a long, whereas adminGetUserInfo takes it as a String.
     */
    @GET("api/user/admin.json")
    @Headers("base-url:crazy")
    Observable<JsonElement> isAdmin(@Query("uid") long uid);

    /**
     * Form POST to the bbs host group with an action name, an int thread id and an int is_open
     * flag.
     */
    @FormUrlEncoded
    @Headers("base-url:bbs")
    @POST("restful/forum/ext/im.json")
    Observable<JsonElement> postGroupChatPermission(@Field("action") String action, @Field("tid") int tid, @Field("is_open") int is_open);

    /*会话-start*/
    @GET("user/leancloud.json")
    @Headers("base-url:common")
    Observable<LeanCloudInfo> getMyLeanCloudInfo(@Query("isAdd") int isAdd);

    @POST("user/leancloud.json")
    @Headers("base-url:common")
    Observable<JsonElement> resetMyLeanCloudPWD();

    /**
     * Both values are Strings; a null tag_code is omitted while token still goes out.
     */
    @POST("push/token.json")
    @Headers("base-url:common")
    @FormUrlEncoded
    Observable<JsonElement> updatePushToken(@Field("token") String token, @Field("tag_code") String tagCode);

    @GET("user/leancloud_convtop.json")
    @Headers("base-url:common")
    Observable<List<ConvTop>> getTopedConversation();

    @POST("user/leancloud_convtop.json")
    @Headers("base-url:common")
    @FormUrlEncoded
    Observable<JsonElement> addTopedConversation(@Field("conv_id") String conv_id);

    /**
     * Uses DELETE, so conv_id moves from the form body that addTopedConversation uses into the
     * query string.
     */
    @DELETE("user/leancloud_convtop.json")
    @Headers("base-url:common")
    Observable<JsonElement> removeTopedConversation(@Query("conv_id") String conv_id);

    @DELETE("user/leancloud_conv.json")
    @Headers("base-url:common")
    Observable<JsonElement> delConversation(@Query("conv_id") String conv_id);
    /*会话-end*/

    @POST("api/welfare.json")
    @Headers("base-url:crazy")
    Observable<JsonElement> removeWelfareRed();

    /**
     * Account and password go as form fields in the POST body, not in the URL, and the reply maps
     * to AuthInfo.
     */
    @POST("restful/evnotra/login.json")
    @FormUrlEncoded
    @Headers("base-url:account")
    Observable<AuthInfo> loginEvnotra(@Field("account") String account,
                               @Field("password") String password);

    /**
     * A POST whose only value, qudao, goes in the query string; with no form fields, the body is
     * empty.
     */
    @POST("restful/evnotra/tourist.json")
    @Headers("base-url:account")
    Observable<AuthInfo> getVisitor(@Query("qudao") String qudao);

    @GET("restful/forum/misc/vote/poll.json")
    @Headers("base-url:bbs")
    Observable<PoVote> getVote(@Query("tid") int tid);

    /**
     * All chosen poll answers share the single pollanswers String.
     */
    @FormUrlEncoded
    @POST("restful/forum/misc/vote/poll.json")
    @Headers("base-url:bbs")
    Observable<JsonElement> submitVoteData(@Field("tid") int tid, @Field("pollanswers") String options);

    @GET("restful/forum/misc/activity/applies.json")
    @Headers("base-url:bbs")
    Observable<PoActivity> getEventJoin(@Query("tid") int tid);

    @FormUrlEncoded
    @POST("restful/forum/misc/activity/applies.json")
    @Headers("base-url:bbs")
    Observable<JsonElement> postEventJoin(@FieldMap Map<String, String> param);

    /**
     * Uses PUT with only tid, while postEventJoin POSTs an arbitrary field map to the same path.
     */
    @PUT("restful/forum/misc/activity/applies.json")
    @Headers("base-url:bbs")
    @FormUrlEncoded
    Observable<JsonElement> putEventCancel(@Field("tid") int tid);

    @GET("restful/misc/token.json")
    @Headers("base-url:bbs")
    Observable<PoToken> getValidateImageToken(@Query("type") String type);

    /**
     * rid, tid and fid are ints and always sent; rtype and message are omitted when null.
     */
    @POST("restful/misc/report.json")
    @FormUrlEncoded
    @Headers("base-url:bbs")
    Observable<JsonElement> report(@Field("rtype") String rtype,
                            @Field("rid") int rid,
                            @Field("tid") int tid,
                            @Field("fid") int fid,
                            @Field("message") String message);

    @FormUrlEncoded
    @POST("restful/forum/bfw/press.json")
    @Headers("base-url:bbs")
    Observable<JsonElement> postPress(@Field("tid") int tid, @Field("pid") int pid);

    /**
     * The reply maps to the PagerAble wrapper, the same paging type used by user search and the
     * book list.
     */
    @GET("restful/forum/thread/digest.json")
    @Headers("base-url:bbs")
    Observable<PagerAble<EssencePost>> getEssencePosts(@Query("fid") int fid, @Query("order") int order, @Query("page") int page);

    /**
     * tid and pid are longs here, whereas most thread ids in this interface are ints.
     */
    @PUT("tongji/best_answer.json")
    @Headers("base-url:common")
    @FormUrlEncoded
    Observable<JsonElement> setBestAnswer(@Field("tid") long tid, @Field("pid") long pid);

    @FormUrlEncoded
    @POST("restful/forum/admin_recommendpost.json")
    @Headers("base-url:bbs")
    Observable<JsonElement> setRecommendReply(@Field("tid") long tid, @Field("pid") long pid);

    /**
     * Every parameter comes from the map into the query string, since Retrofit forbids form fields
     * on DELETE.
     */
    @DELETE("restful/forum/admin_post.json")
    @Headers("base-url:bbs")
    Observable<JsonElement> deletePost(@QueryMap Map<String, String> map);

    /**
     * Form POST built from a map. Entries with null values must be removed by the caller, because
     * Retrofit throws on them.
     */
    @FormUrlEncoded
    @POST("restful/forum/post/editpost.json")
    @Headers("base-url:bbs")
    Observable<JsonElement> editPost(@FieldMap Map<String, String> params);


    /*小助手*/
    @GET("api/reward/record.json")
    @Headers("base-url:crazy")
    Observable<RewardMsg> getRewardAssistantData(@Query("page") int page, @Query("limit") int limit);

    @GET("api/reward/listuser.json")
    @Headers("base-url:crazy")
    Observable<RewardUserEntity> getRewardBalanceDetailData(@Query("type") int type, @Query("page") int page, @Query("limit") int limit);

    // 问答
    @GET("api/clinic/index.json")
    @Headers("base-url:crazy")
    Observable<RecomDocAndKeyWord> getRecomDocAndKeyWord(@Query("limit") int limit);

    /**
     * Pages with pIndex and pSize instead of page and limit; keyword is omitted when null.
     */
    @GET("chunyu/question_recommend.json")
    @Headers("base-url:common")
    Observable<List<AskDoctorQuestion>> getRecommondQuestionReplys(@Query("keyword") String keyword, @Query("pIndex") int pIndex, @Query("pSize") int pSize);

    @POST("chunyu/question_ask.json")
    @Headers("base-url:common")
    @FormUrlEncoded
    Observable<AskQuestionResponse> askQuestion(@FieldMap Map<String, String> params);

    @GET("doctor/restful/problem/Convinfo2.json")
    @Headers("base-url:api")
    Observable<ConvDetailBean> getConvInfo(@Query("question_id") String question_id);

    /**
     * Retrofit sends the path exactly as written, so question_Ask.json and askQuestion's
     * question_ask.json are different strings on the wire. The Java isTextChat is sent under the
     * name isIM.
     */
    @POST("chunyu/question_Ask.json")
    @Headers("base-url:common")
    @FormUrlEncoded
    Observable<JsonElement> sendMsgToDoctor(@Field("question_id") int question_id,
                                     @Field("partner_key") String partner_key,
                                     @Field("content") String msg,
                                     @Field("img") String img,
                                     @Field("isIM") int isTextChat);

    /**
     * A form POST of map fields despite the get prefix; the reply maps to a typed DoctorEntity.
     */
    @POST("chunyu/user_dtrecommend.json")
    @Headers("base-url:common")
    @FormUrlEncoded
    Observable<DoctorEntity> getRecommendDoctors(@FieldMap Map<String, String> params);

    @GET("chunyu/User_doctordetail.json")
    @Headers("base-url:common")
    Observable<DoctorDetailInfo> getDoctorDetailInfo(@Query("doctor_id") int doctorId);

    /**
     * The Map<String, Object> values are turned into strings, so ints and strings can be mixed in
     * one query map.
     */
    @GET("chunyu/user_couponuser.json")
    @Headers("base-url:common")
    Observable<CouponList> getCouponList(@QueryMap Map<String, Object> params);

    @GET("crazy/user_fans.json")
    @Headers("base-url:common")
    Observable<Follows> getFansData(@Query("uid") String uid, @Query("page") int page, @Query("page_size") int pageSize, @Query("sort") int sort);

    /**
     * Same parameter list as getFansData on a sibling path; page, page_size and sort are always
     * sent.
     */
    @GET("crazy/user_follow.json")
    @Headers("base-url:common")
    Observable<Follows> getFollowsData(@Query("uid") String uid, @Query("page") int page, @Query("page_size") int pageSize, @Query("sort") int sort);

    /**
     * Returns a bare list of String ids. postFollow and cancelFollow use POST and DELETE on
     * user_follow.json.
     */
    @GET("crazy/user_followids.json")
    @Headers("base-url:common")
    Observable<List<String>> getFollowIds();

    @POST("crazy/user_follow.json")
    @Headers("base-url:common")
    @FormUrlEncoded
    Observable<JsonElement> postFollow(@Field("uid") String uid);

    @DELETE("crazy/user_follow.json")
    @Headers("base-url:common")
    Observable<JsonElement> cancelFollow(@Query("uid") String uid);

    @GET("crazy/user_info.json")
    @Headers("base-url:common")
    Observable<OtherUserInfo> getUserInfo(@Query("uid") String uid);

    @GET("bbs2/user_block.json")
    @Headers("base-url:common")
    Observable<BlacklistEntity> getBlacklistData(@Query("is_get_userinfo") int is_get_userinfo, @Query("page") int page, @Query("limit") int limit);

    /**
     * Adds the entry with a form PUT of block_uid. cancelBlacklistUser DELETEs on the same path
     * with the id in the query, and getBlacklistData GETs that path with paging.
     */
    @PUT("bbs2/user_block.json")
    @Headers("base-url:common")
    @FormUrlEncoded
    Observable<JsonElement> blacklistUser(@Field("block_uid") int block_uid);

    @DELETE("bbs2/user_block.json")
    @Headers("base-url:common")
    Observable<JsonElement> cancelBlacklistUser(@Query("block_uid") int block_uid);

    @POST("hospital/user_ribbon.json")
    @Headers("base-url:common")
    Observable<JsonElement> postUserRibbon();

    /**
     * The GET counterpart to postUserRibbon on the same path; neither takes any parameters.
     */
    @GET("hospital/user_ribbon.json")
    @Headers("base-url:common")
    Observable<JsonElement> getUserRibbon();

    /**
     * All three values are Strings, and each one is dropped from the query if null.
     */
    @GET("update/app.json")
    @Headers("base-url:common")
    Observable<AppVersionInfo> getUpdate(@Query("app") String app, @Query("terminal") String terminal, @Query("user_status") String user_status);

    @GET("restful/blessapp/setting.json")
    @Headers("base-url:label")
    Observable<BlessAppEntity.Setting> getSZLMSetting(@Query("activityid") String activityid);

    @GET("restful/blessapp/blessapp.json")
    @Headers("base-url:label")
    Observable<BlessAppEntity> getBlessAppInfo(@Query("activityid") String activityid, @Query("page") int page, @Query("limit") int limit);

    /**
     * Form POST of a caller-built map to the label host group. The reply stays raw JSON, so the
     * caller extracts the order fields itself.
     */
    @POST("restful/wxpay/Unifiedorder.json")
    @Headers("base-url:label")
    @FormUrlEncoded
    Observable<JsonElement> getSongZiWxPayOrder(@FieldMap Map<String, String> options);

    @GET("restful/hardware/hardwareuser.json")
    @Headers("base-url:hardware")
    Observable<SyncableHardware> getSyncHardwareData(@Query("uid") int uid, @Query("hid") int hid);

    /**
     * Same path as getSyncHardwareData; this POST form adds an int type alongside uid and hid.
     */
    @POST("restful/hardware/hardwareuser.json")
    @Headers("base-url:hardware")
    @FormUrlEncoded
    Observable<JsonElement> updateHardwareSyncTime(@Field("uid") int uid, @Field("hid") int hid, @Field("type") int type);

    @GET("restful/hardware/hardwarebz.json")
    @Headers("base-url:hardware")
    Observable<ThermometerHardwareDetailEntity> getHardwareDetailData(@Query("bz_id") int bz_id);

    /**
     * data_list is one String, so the caller serializes the whole batch of readings into a single
     * form field.
     */
    @POST("restful/hardware/temperaturedata.json")
    @Headers("base-url:hardware")
    @FormUrlEncoded
    Observable<JsonElement> uploadHardwareTemperatureData(@Field("hid") int hid, @Field("data_list") String data_list);

    /**
     * A single String field upload, sent to the crazy host group.
     */
    @POST("api/yuncheng/temperature.json")
    @Headers("base-url:crazy")
    @FormUrlEncoded
    Observable<JsonElement> uploadDeviceTemp(@Field("data_str") String dataStr);

    @POST("api/smart.json")
    @Headers("base-url:crazy")
    @FormUrlEncoded
    Observable<JsonElement> temperatureAnalysisEvaluation(@FieldMap Map<String, String> params);

    // 签到
    @GET("restful/signapp/sign.json")
    @Headers("base-url:label")
    Observable<SignModel> getSignInfo();

    /**
     * A POST with the time in the query string and no form fields, so Retrofit sends an empty
     * body. putSignInfo has the same query shape with PUT, and getSignInfo reads the path with
     * GET.
     */
    @Headers("base-url:label")
    @POST("restful/signapp/sign.json")
    Observable<SignModel> postSignInfo(@Query("__time") long time);

    @Headers("base-url:label")
    @PUT("restful/signapp/sign.json")
    Observable<JsonElement> putSignInfo(@Query("__time") long time);

    @GET("restful/activity/crazy/task/limit.json")
    @Headers("base-url:label")
    Observable<LimitActivityBean> getSignLimitActivity(@Query("need_info") int need_info);

    @GET("restful/beiyundagonglue/index.json")
    @Headers("base-url:label")
    Observable<UpgradeLabels> getZhengZhuang();

    @GET("restful/beiyundagonglue/jieshunchanfilter.json")
    @Headers("base-url:label")
    Observable<List<EasyDeliveryLabels>> jieShunChanFilter();

    @GET("restful/beiyundagonglue/jieshunchanlist.json")
    @Headers("base-url:label")
    Observable<JieShunChanEntity> jieShunChanList(@Query("mode") int mode, @Query("page") int page, @Query("limit") int limit);

    /**
     * Form PUT of six fields; ids is one String shared by several ids, and from is an int that is
     * always sent.
     */
    @Headers("base-url:label")
    @PUT("restful/shiguan/service/service.json")
    @FormUrlEncoded
    Observable<JsonElement> putOrderTestTubeConsultant(@Field("item_id") int itemId, @Field("ids") String ids, @Field("name") String name,
                                                @Field("mobile") String mobile, @Field("remark") String remark,
                                                @Field("from") int from);

    /**
     * woman and man are Strings and omitted when null, while type, page and limit always go out.
     */
    @GET("restful/beiyundagonglue/list.json")
    @Headers("base-url:label")
    Observable<UpgradePapers> getUpgradePapers(@Query("type") int type, @Query("page") int page, @Query("limit") int limit, @Query("woman") String woman, @Query("man") String man);

    @GET("restful/kedoustore/all.json")
    @Headers("base-url:label")
    Observable<TelmeRioStore> getTelmeRioStore(@Query("status") int status);

    @FormUrlEncoded
    @POST("restful/kedoustore/log.json")
    @Headers("base-url:label")
    Observable<JsonElement> telmeRioStoreLog(@Field("type") String type);

    /**
     * Pages with page and page_size rather than limit.
     */
    @GET("restful/kedoustore/detail.json")
    @Headers("base-url:label")
    Observable<ExchangeInfo> getTelmerioExchangeList(@Query("page") int page, @Query("page_size") int pageSize);

    @GET("crazy/telmerio_my.json")
    @Headers("base-url:common")
    Observable<TelmerioCountInfo> getTelmerioCount();

    /**
     * Uses the same paging keys as getTelmerioExchangeList, but on the common host group.
     */
    @GET("crazy/telmerio_detail.json")
    @Headers("base-url:common")
    Observable<TelmerioInfo> getTelmerioDetail(@Query("page") int page, @Query("page_size") int pageSize);

    /**
     * A form POST of code despite the get prefix, returning raw JSON.
     */
    @FormUrlEncoded
    @POST("restful/coupon/item.json")
    @Headers("base-url:label")
    Observable<JsonElement> getExchangeCouponsData(@Field("code") String code);

    /**
     * GET on api/plan/list.json; postPreparePregnancyPlanStatus POSTs a form to the same path.
     */
    @GET("api/plan/list.json")
    @Headers("base-url:crazy")
    Observable<CustomPlanDetailEntity> getCustomPlanListData();

    @POST("api/pay/alipayapp.json")
    @Headers("base-url:crazy")
    @FormUrlEncoded
    Observable<AlipayOrder> alipayOrder(@FieldMap Map<String, String> options);

    /**
     * Differs from alipayOrder only in the path ending in 2; both post a caller-built field map
     * and map the reply to AlipayOrder.
     */
    @POST("api/pay/alipayapp2.json")
    @Headers("base-url:crazy")
    @FormUrlEncoded
    Observable<AlipayOrder> commonAlipayPay(@FieldMap Map<String, String> options);

    @GET("restful/own.json")
    @Headers("base-url:account")
    Observable<OwnEntity> getPersonCommunityData();

    @FormUrlEncoded
    @POST("api/pay/wxpayapp.json")
    @Headers("base-url:crazy")
    Observable<WXPreOrder> wxpayOrder(@FieldMap Map<String, String> options);

    /**
     * Like wxpayOrder, but on the path ending in 2; the reply maps to WXPreOrder.
     */
    @FormUrlEncoded
    @POST("api/pay/wxpayapp2.json")
    @Headers("base-url:crazy")
    Observable<WXPreOrder> commonWxPay(@FieldMap Map<String, String> options);

    //缓存回调
    @FormUrlEncoded
    @POST("restful/zaolive/live/callback.json")
    @Headers("base-url:label")
    Observable<JsonElement> callbackCache(@Field("id") String id, @Field("pid") String pid);

    //弹幕点赞
    @GET("restful/zaolive/live/commentlaud.json")
    @Headers("base-url:label")
    Observable<LiveDanMu> getDanMu(@Query("id") String id, @Query("page_size") int pageSize, @Query("time") long time);

    /**
     * Posts content for a live id; getDanMu reads a sibling path with a page size and a long time
     * value.
     */
    @FormUrlEncoded
    @POST("restful/zaolive/live/post.json")
    @Headers("base-url:label")
    Observable<JsonElement> postDanMu(@Field("id") String id, @Field("content") String content);

    //直播点赞
    @FormUrlEncoded
    @POST("restful/zaolive/live/laud.json")
    @Headers("base-url:label")
    Observable<JsonElement> postLike(@Field("id") String id);

    //获取浏览人次信息
    @GET("restful/zaolive/live/views.json")
    @Headers("base-url:label")
    Observable<ViewsInfo> getViewsInfo(@Query("id") String id);

    @GET("restful/virtue/virtue.json")
    @Headers("base-url:label")
    Observable<VirtueEntity> getVirtueEntitys(@Query("activityid") String activityId, @Query("limit") int limit);

    @PUT("bbs2/thread_deliverchoice.json")
    @Headers("base-url:common")
    @FormUrlEncoded
    Observable<JsonElement> putDeliverChoice(@Field("tid") int tid);

    @GET("bbs2/thread_activity.json")
    @Headers("base-url:common")
    Observable<PostEvent> getEvent(@Query("tid") int tid);

    /**
     * coupon_id is an int and always sent; the reply stays raw JSON.
     */
    @GET("user/vip_vegas.json")
    @Headers("base-url:common")
    Observable<JsonElement> getVipVegas(@Query("coupon_id") int coupon_id);

    @GET("user/vip_right.json")
    @Headers("base-url:common")
    Observable<VipRightBean> getVipRight();

    @GET("user/vip_member.json")
    @Headers("base-url:common")
    Observable<VipMemberBean> getVipMember();

    @GET("user/vip_purchase.json")
    @Headers("base-url:common")
    Observable<VipCouponConfigBean> getVipCouponConfig();

    /**
     * A parameterless POST whose reply is typed as VipSendBean rather than raw JSON.
     */
    @POST("user/vip_send.json")
    @Headers("base-url:common")
    Observable<VipSendBean> requestVipMsg();

    @GET("user/vip_personal.json")
    @Headers("base-url:common")
    Observable<VipPersonalEntranceBean> getVipPersonalEntranceAndNotice();

    @POST("api/avatar.json")
    @Headers("base-url:crazy")
    Observable<JsonElement> updateAvatarStatus();

    @GET("bbs2/thread_subject.json")
    @Headers("base-url:common")
    Observable<PostEntity> getMyPostData(@QueryMap Map<String, String> map);

    /**
     * Unlike getMyPostData's map, this takes an explicit uid, page and limit, and uses the bbs
     * path rather than bbs2.
     */
    @GET("bbs/user_reply.json")
    @Headers("base-url:common")
    Observable<ReplyEntity> getMyReplyData(@Query("uid") String uid, @Query("page") int page, @Query("limit") int limit);

    @GET("bbs2/thread_detail.json")
    @Headers("base-url:common")
    Observable<PostReplyDetail> getThreadDetail(@Query("tid") int tid);

    @GET("bbs2/post_appreply.json")
    @Headers("base-url:common")
    Observable<PostDetail.DataEntity> getPostReplyDetail(@QueryMap Map<String, String> map);

    /**
     * Like getPostReplyDetail, this builds the whole query from a map. This one maps the full
     * PostDetail, while the reply variant maps only the nested DataEntity.
     */
    @GET("bbs2/post_applist2.json")
    @Headers("base-url:common")
    Observable<PostDetail> getPostDetail(@QueryMap Map<String, String> map);

    /**
     * Reuses PostDetail.DataEntity as its reply type; the Java id is sent as the question_id query
     * key.
     */
    @GET("bbsext/invit_question.json")
    @Headers("base-url:common")
    Observable<PostDetail.DataEntity> getPostInviteDoctorReplyData(@Query("question_id") int id);

    @POST("bbsext/invit_inviter.json")
    @Headers("base-url:common")
    @FormUrlEncoded
    Observable<JsonElement> postInviteUser(@Field("id") int id);

    @PUT("bbs2/home_favorite.json")
    @Headers("base-url:common")
    @FormUrlEncoded
    Observable<JsonElement> addMyFavorite(@Field("idtype") String idType, @Field("title") String title, @Field("id") int id);

    /**
     * Deletion here is a form POST, not a DELETE, on the same path where addMyFavorite uses PUT
     * and getMyFavoriteList uses GET. id is a String here but an int in addMyFavorite.
     */
    @POST("bbs2/home_favorite.json")
    @Headers("base-url:common")
    @FormUrlEncoded
    Observable<JsonElement> delMyFavorite(@Field("idtype") String idType, @Field("id") String id);

    @GET("bbs2/home_favorite.json")
    @Headers("base-url:common")
    Observable<List<MyFavorite>> getMyFavoriteList(@Query("idtype") String idType, @Query("limit") int limit, @Query("page") int page);

    @GET("restful/personal.json")
    @Headers("base-url:account")
    Observable<BBSUserInfo> getBBSUserInfo();

    /**
     * Form PUT of an int type and a params String; getBBSUserInfo reads the same path with GET.
     */
    @PUT("restful/personal.json")
    @Headers("base-url:account")
    @FormUrlEncoded
    Observable<JsonElement> putBBSUserInfo(@Field("type") int type, @Field("params") String params);

    @FormUrlEncoded
    @POST("restful/app/resetphone.json")
    @Headers("base-url:account")
    Observable<JsonElement> resetPhoneNum(@Field("type") String type, @Field("phone_prefix") String phone_prefix,
                                   @Field("phone") String phone, @Field("mobilecaptcha") String mobilecaptcha);

    /**
     * Six String form fields, including a password, all sent in the POST body; any null field is
     * omitted.
     */
    @FormUrlEncoded
    @POST("restful/register/bind.json")
    @Headers("base-url:account")
    Observable<JsonElement> bindPhone(@Field("uid") String uid,
                               @Field("type") String type,
                               @Field("phone_prefix") String phone_prefix,
                               @Field("phone") String phone,
                               @Field("mobilecaptcha") String mobilecaptcha,
                               @Field("password") String password);

    @GET("restful/register/check.json")
    @Headers("base-url:account")
    Observable<JsonElement> checkPhoneExists(@Query("type") String type, @Query("verification") String verification);

    @GET("restful/register/getmobilecaptcha.json")
    @Headers("base-url:account")
    Observable<JsonElement> checkMobileCaptcha(@Query("area_code") String area_code, @Query("mobile") String mobile,
                                        @Query("captcha") String captcha);

    @POST("restful/register/getappmobilecaptcha.json")
    @Headers("base-url:account")
    Observable<JsonElement> sendMobileCaptcha(@BodyParams @Body VerifyCodeParams params);

    /**
     * is_debug is an int and always sent, next to the three String fields.
     */
    @FormUrlEncoded
    @POST("restful/app/codelogin.json")
    @Headers("base-url:account")
    Observable<LoginInfo> loginByCode(@Field("phone_prefix") String phone_prefix,
                               @Field("phone") String phone,
                               @Field("mobilecaptcha") String mobilecaptcha,
                               @Field("is_debug") int is_debug);

    /**
     * uid is an int here, while bindPhone sends uid as a String.
     */
    @FormUrlEncoded
    @POST("restful/dypns/auth.json")
    @Headers("base-url:account")
    Observable<LoginInfo> submitAuth(@Field("scene_code") String scene_code,
                              @Field("type") int type,
                              @Field("uid") int uid,
                              @Field("sdk_version") String sdk_version,
                              @Field("access_code") String access_code,
                              @Field("phone") String phone);

    /**
     * Eight form fields: type is an int, and the seven Strings are each omitted when null.
     */
    @FormUrlEncoded
    @POST("restful/app/thirdphone.json")
    @Headers("base-url:account")
    Observable<ThirdLoginRegisterBean> loginOrRegisterFromThird(@Field("type") int type,
                                                          @Field("oauth_type") String oauth_type,
                                                          @Field("oauth_token") String oauth_token,
                                                          @Field("oauth_id") String oauth_id,
                                                          @Field("qudao") String qudao,
                                                          @Field("phone_prefix") String phone_prefix,
                                                          @Field("phone") String phone,
                                                          @Field("mobilecaptcha") String mobilecaptcha);

    @GET("restful/app/oauth.json")
    @Headers("base-url:account")
    Observable<ThirtyOauth> thirtyOauth(@Query("auth_app_id") int auth_app_id);

    @FormUrlEncoded
    @POST("restful/evnotra/unbind.json")
    @Headers("base-url:account")
    Observable<JsonElement> unBindAccount(@Field("platform") int platform);

    /**
     * Form POST of map fields to a caller-supplied address; with no base-url header, the url alone
     * decides the host.
     */
    @POST
    @FormUrlEncoded
    Observable<JsonElement> getThirdLoginAccessToken(@Url String url, @FieldMap Map<String, String> map);

    /**
     * A PUT whose body is the serialized PostListParams object, while the reply maps to a list
     * entity.
     */
    @PUT("bbs2/post_list.json")
    @Headers("base-url:common")
    Observable<PostListEntity> postList(@BodyParams @Body PostListParams params);

    /**
     * Like postList, the body is a serialized object; the path here begins with api/ although the
     * host group is common.
     */
    @PUT("api/bbs2/thread_add.json")
    @Headers("base-url:common")
    Observable<JsonElement> sendPost(@BodyParams @Body SendPostParams params);

    /**
     * authorIds is one String that carries every requested author id.
     */
    @GET("bbs2/post_authorlist.json")
    @Headers("base-url:common")
    Observable<PostAuthorList> getPostAuthorList(@Query("authorids") String authorIds);

    @GET("restful/forum/thread/best.json")
    @Headers("base-url:bbs")
    Observable<PostGuessYouLike> getPostGuessYouLikeData(@Query("fid") int fid, @Query("order") int order, @Query("page") int page, @Query("limit") int limit);

    /**
     * GET on the group chat path that closeGroupChat PUTs and createGroupChat POSTs; thread_info
     * is an int and always sent.
     */
    @GET("leancloud/im_groupchat.json")
    @Headers("base-url:common")
    Observable<PostGroupChatDetailEntity> getPostGroupChatDetail(@Query("conversation_id") String conversationId, @Query("thread_info") int threadInfo);

    @POST("restful/forum/ext/laud.json")
    @Headers("base-url:bbs")
    @FormUrlEncoded
    Observable<JsonElement> postLikeDetail(@FieldMap ArrayMap<String, String> map);

    @GET("bbsext/invit_inviter.json")
    @Headers("base-url:common")
    Observable<PostDetailInviteEntity> getPostInviteData(@Query("tid") int tid);

    @GET("restful/forum/post/checkpostimg.json")
    @Headers("base-url:bbs")
    Observable<PostImgLimition> getPostImageLimit();

    @GET("ivf/restful/bbs/post/meme.json")
    @Headers("base-url:api")
    Observable<PostMeme> getPostMeme();

    @GET("ivf/restful/bbs/thread/meme.json")
    @Headers("base-url:api")
    Observable<ThreadMeme> getThreadMeme(@Query("tid") int tid);

    /**
     * Form POST of three ints, tid, pid and status, all always sent.
     */
    @FormUrlEncoded
    @POST("ivf/restful/bbs/post/replynotice.json")
    @Headers("base-url:api")
    Observable<JsonElement> setWeChatReplyNotice(@Field("tid") int tid, @Field("pid") int pid, @Field("status") int status);

    /**
     * Five unnamed MultipartBody.Part arguments, each supplying its own part name. Argument order
     * decides only the order of the parts in the body.
     */
    @Multipart
    @POST("upload.php")
    @Headers("base-url:upfile")
    Observable<UploadFile> postImage(@Part MultipartBody.Part file,
                              @Part MultipartBody.Part fileName,
                              @Part MultipartBody.Part fileType,
                              @Part MultipartBody.Part mimeType,
                              @Part MultipartBody.Part size); // 上传图片

    @GET("restful/qatopic/diethot.json")
    @Headers("base-url:label")
    Observable<List<DietItem>> getPopularDietSearch();

    /**
     * type, page and limit are always sent; keyword and category are dropped when null.
     */
    @GET("restful/qatopic/diet.json")
    @Headers("base-url:label")
    Observable<DietItemModel> getPregancyDiet(@Query("type") int type,
                                       @Query("keyword") String keyword,
                                       @Query("category") String category,
                                       @Query("page") int page,
                                       @Query("limit") int limit);

    @GET("restful/qatopic/category.json")
    @Headers("base-url:label")
    Observable<List<CategoryItem>> getCategoryItem();

    @GET("restful/qatopic/info.json")
    @Headers("base-url:label")
    Observable<DietDetailItem> getDietDetail(@Query("id") int id);

    /**
     * A POST with no fields, sent with an empty body.
     */
    @POST("restful/qatopic/into.json")
    @Headers("base-url:label")
    Observable<JsonElement> sendDietStatistics();

    @GET("restful/pm/summary.json")
    @Headers("base-url:account")
    Observable<CommonMessages> getMessageList(@Query("qudao") String qudao);

    @GET("restful/pm/omnibus.json")
    @Headers("base-url:account")
    Observable<DailyPushMessage> getDailyPushData(@Query("type") int type, @Query("page") int page, @Query("page_size") int pageSize);

    /**
     * type is a String and omitted when null; tid, page and limit are always sent.
     */
    @GET("restful/pm/noti.json")
    @Headers("base-url:account")
    Observable<List<DetailMessage>> getMsgDetail(@Query("type") String type, @Query("tid") int tid, @Query("page") int page, @Query("limit") int limit);

    /**
     * A form POST of sid despite the get prefix, returning raw JSON.
     */
    @FormUrlEncoded
    @POST("api/task/date.json")
    @Headers("base-url:crazy")
    Observable<JsonElement> getTodoCreateTime(@Field("sid") String sid);

    /**
     * Form POST on the summary path that getMessageList reads with GET.
     */
    @FormUrlEncoded
    @POST("restful/pm/summary.json")
    @Headers("base-url:account")
    Observable<JsonElement> updateMessage(@Field("type") String type);


    @GET("restful/pm/point.json")
    @Headers("base-url:account")
    Observable<NewsMsgNumber> getMsgNum();

    @GET("restful/forum/ext/pursue/remind.json")
    @Headers("base-url:bbs")
    Observable<PostRemindStatusEntity> getChasingStatus(@Query("tid") int tid);

    /**
     * The form POST returns the same PostRemindStatusEntity type that getChasingStatus reads, so
     * one reply type covers both the read and the change.
     */
    @FormUrlEncoded
    @POST("restful/forum/ext/pursue/remind.json")
    @Headers("base-url:bbs")
    Observable<PostRemindStatusEntity> changeChasingStatus(@Field("tid") int tid, @Field("status") int status);

    @GET("restful/forum/ext/pursue/noti.json")
    @Headers("base-url:bbs")
    Observable<PostRemindStatusEntity> getNoticeStatus(@Query("tid") int tid);

    /**
     * Same pattern as changeChasingStatus, on the noti path.
     */
    @FormUrlEncoded
    @POST("restful/forum/ext/pursue/noti.json")
    @Headers("base-url:bbs")
    Observable<PostRemindStatusEntity> changeNoticeStatus(@Field("tid") int tid, @Field("status") int status);

    /**
     * The ArrayMap entries become form fields posted to the bbs host group.
     */
    @POST("restful/forum/post/banpost.json")
    @Headers("base-url:bbs")
    @FormUrlEncoded
    Observable<JsonElement> postBanpost(@FieldMap ArrayMap<String, String> stringArrayMap);

    @GET("restful/youpinsheng/recommgood.json")
    @Headers("base-url:label")
    Observable<PostDetailBottomGoods> getRecommendedGoods(@Query("fid") int fid);

    @GET("api/user/qrcode.json")
    @Headers("base-url:crazy")
    Observable<QrCodeInfo> qrCode(@Query("uid") int uid);

    /**
     * page and limit are always sent, and the reply maps to a typed list.
     */
    @GET("api/baibaoxiang.json")
    @Headers("base-url:crazy")
    Observable<List<BaiBaoBoxEntity>> getBaiBaoBoxList(@Query("page") int page, @Query("limit") int limit);

    // 打赏
    @GET("api/reward/listthread.json")
    @Headers("base-url:crazy")
    Observable<RewardThreadEntity> getReward(@Query("type") int type, @Query("tid") int tid, @Query("page") int page, @Query("limit") int limit);

    /**
     * A form POST of id to cashlist.json; getCashList GETs the same path with paging.
     */
    @POST("api/reward/cashlist.json")
    @FormUrlEncoded
    @Headers("base-url:crazy")
    Observable<JsonElement> getWithdrawStatus(@Field("id") String id);

    @GET("api/reward/cashlist.json")
    @Headers("base-url:crazy")
    Observable<WithDrawList> getCashList(@Query("page") int page, @Query("limit") int limit);

    /**
     * amount is a String, so any decimal formatting is up to the caller; idstring is omitted when
     * null.
     */
    @POST("api/reward/cash.json")
    @FormUrlEncoded
    @Headers("base-url:crazy")
    Observable<JsonElement> getWithdrawData(@Field("amount") String amount,
                                     @Field("idstring") String idstring);

    @GET("api/reward/cash.json")
    @Headers("base-url:crazy")
    Observable<WithdrawInfo> checkRewardBindAccount();

    /**
     * PUT with token and code on the cash path, which checkRewardBindAccount reads with GET and
     * getWithdrawData POSTs to.
     */
    @FormUrlEncoded
    @Headers("base-url:crazy")
    @PUT("api/reward/cash.json")
    Observable<JsonElement> getWithdrawCheckCode(@Field("token") String token,
                                          @Field("code") String code);

    /**
     * Spells out java.util.List and CategoryPlanEntity by full name; the JSON array maps to a list
     * of CategoryPlanEntity.
     */
    @GET("api/plan/data.json")
    @Headers("base-url:crazy")
    Observable<java.util.List<com.evnotra.crazy.entity.CategoryPlanEntity>> getPlanData();
}
