/*
 * Declares the app's Retrofit HTTP endpoints. Each method is an annotated request that returns an
 * RxJava Observable; the call goes out on subscription, and the reply is emitted parsed into the
 * declared type or as a raw Gson JsonElement. Most methods carry a base-url header naming a host
 * key such as crazy, common, bbs, account or label, while those without it take their target from
 * an @Url argument. Many server paths are shared by several methods that differ only in HTTP verb
 * or in an action value, so one resource such as deepseek/index.json, search.json or
 * blessv2_index.json is reached through many signatures. Most writes send url-encoded forms, a few
 * send converter-serialized objects, uploads send multipart parts, and one response is streamed.
 */
package com.evnotra.crazy.https;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.evnotra.crazy.db.DetailMessage;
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
import com.evnotra.crazy.ui.aichat.entity.AiChatAnalysisPageData;
import com.evnotra.crazy.ui.aichat.entity.AiChatHistoryData;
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
import com.evnotra.crazy.wxpay.WXPreOrder;
import com.evnotra.lib.bznettools.BodyParams;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit builds the implementation from these annotations at runtime. Each returned Observable
 * is cold, so nothing is sent until it is subscribed, and every new subscription repeats the
 * request.
 */
public interface CrazyApiService {

    /**
     * Interface fields are implicitly public static final, so this string is fixed once the
     * interface is initialized. The trailing question mark means any text a caller appends becomes
     * the query string; for example, appending a=1 yields ...period.json?a=1.
     */
    String periodUrl = ApiUrls.API_BASE_URL + "zaoren/api/period.json?";

    /**
     * Sends code as a url-encoded form field to the label host. A null code drops the field and
     * leaves an empty form, and the reply is kept as an untyped JSON tree.
     */
    @FormUrlEncoded
    @Headers("base-url:label")
    @POST("restful/coupon/item.json")
    Observable<JsonElement> postCouponItem(@Field("code") String code);

    /**
     * Both ids are long primitives, so they are always sent as decimal text. recommendAdminPost
     * posts to this same path with a start and end time instead of ids.
     */
    @FormUrlEncoded
    @Headers("base-url:bbs")
    @POST("restful/forum/admin_recommendpost.json")
    Observable<JsonElement> postAdminRecommendPost(@Field("tid") long tid, @Field("pid") long pid);

    /**
     * PUT with a form body. params is one opaque string field, so any structure inside it must
     * already be encoded by the caller, and the int type is always sent beside it.
     */
    @FormUrlEncoded
    @Headers("base-url:account")
    @PUT("restful/personal.json")
    Observable<JsonElement> updatePersonal(@Field("type") int type, @Field("params") String params);

    /**
     * Posts action plus every entry of map as form fields to the bless index path. Retrofit
     * rejects a null map, or a null key or value, with an IllegalArgumentException before sending.
     * getBlessListIndex, getBlessIndex and getGoodslistIndex read the same path with GET, each
     * expecting a different reply shape.
     */
    @FormUrlEncoded
    @Headers("base-url:common")
    @POST("tools/blessv2_index.json")
    Observable<BlessListEntity.BlessItemEntity> blessIndex(@Field("action") String action, @FieldMap Map<String, String> map);

    @GET("zaoren/api/analysis/content.json")
    @Headers("base-url:crazy")
    Observable<List<OtherSymptomAnalysis>> getOtherSymptomAnalysi(@Query("action") @NonNull String action,
            @Query("menses_othersymptom") String mensesOthersymptom);

    /**
     * Every map entry becomes a query parameter in the map's iteration order. A null map, key or
     * value throws IllegalArgumentException when the call is built, not when the server answers.
     */
    @GET("bbs2/thread_subject.json")
    @Headers("base-url:common")
    Observable<PostEntity> getThreadSubject(@QueryMap Map<String, String> map);

    /**
     * POST on the im_shield path. deleteIMShield sends DELETE to the same path with the same uid
     * key as a query value, and getShieldcheck reads the sibling im_shieldcheck.json.
     */
    @FormUrlEncoded
    @Headers("base-url:common")
    @POST("user/im_shield.json")
    Observable<JsonElement> postIMShield(@Field("uid") long uid);

    /**
     * Paged list query. page and limit are primitives and always sent, while a null keyword or
     * category is dropped; for example, (1, null, null, 2, 20) requests
     * ...diet.json?type=1&page=2&limit=20.
     */
    @GET("restful/qatopic/diet.json")
    @Headers("base-url:label")
    Observable<DietItemModel> getDietList(@Query("type") int type, @Query("keyword") String keyword,
            @Query("category") String category, @Query("page") int page, @Query("limit") int limit);

    /**
     * Shares the bless index path with blessIndex but sends only action and id, so the reply is
     * left as raw JSON rather than a typed entity.
     */
    @FormUrlEncoded
    @Headers("base-url:common")
    @POST("tools/blessv2_index.json")
    Observable<JsonElement> postBlessAction(@Field("action") String action, @Field("id") String id);

    /**
     * All four query values are int primitives, so each is always present even at zero; for
     * example, page 0 still appears as page=0.
     */
    @GET("restful/forum/thread/best.json")
    @Headers("base-url:bbs")
    Observable<PostGuessYouLike> getBestThreads(@Query("fid") int fid, @Query("order") int order, @Query("page") int page,
            @Query("limit") int limit);

    /**
     * Reads from the common host. state cannot be null and is always sent.
     */
    @GET("hospital/index.json")
    @Headers("base-url:common")
    Observable<OnlineHospitalBean> getOnlineHospital(@Query("state") int state);

    /**
     * POST form to evnotra/unbind.json. putUnbindPlatform sends the same platform field to the
     * same path with PUT, so the two differ only by HTTP verb.
     */
    @FormUrlEncoded
    @Headers("base-url:account")
    @POST("restful/evnotra/unbind.json")
    Observable<JsonElement> postEvnotraUnbind(@Field("platform") int platform);

    /**
     * 手机号码快捷登录
     */
    @FormUrlEncoded
    @Headers("base-url:account")
    @POST("restful/dypns/crazy/getmobiletologin.json")
    Observable<LoginInfo> postMobileToLogin(@Field("sdk_access_token") String sdkAccessToken);

    /**
     * The SendPostParams object is serialized as the request body by the registered converter
     * rather than sent as form fields. Unlike the other common-host paths, this one begins with
     * api/, so it resolves one segment deeper under the common base.
     */
    @Headers("base-url:common")
    @PUT("api/bbs2/thread_add.json")
    Observable<JsonElement> putThreadAdd(@BodyParams @Body SendPostParams params);

    /**
     * Paged GET on the bless index. page is always sent, and the action value tells this call
     * apart from the other bless index reads on the same path.
     */
    @GET("tools/blessv2_index.json")
    @Headers("base-url:common")
    Observable<BlessListEntity> getBlessListIndex(@Query("action") String action, @Query("page") int page);

    /**
     * The Java parameter is named status but goes out under the pregnancy query key. The reply is
     * a JSON array mapped to a list.
     */
    @GET("zaoren/api/search/tags.json")
    @Headers("base-url:crazy")
    Observable<List<CommunitySearchTag>> searchTags(@Query("pregnancy") int status);

    /**
     * POST on home_favorite.json with a String id. putHomeFavorite sends a title and an int id to
     * the same path with PUT, and getFavorite pages it with GET.
     */
    @FormUrlEncoded
    @Headers("base-url:common")
    @POST("bbs2/home_favorite.json")
    Observable<JsonElement> postHomeFavorite(@Field("idtype") String idtype, @Field("id") String id);

    /**
     * Takes no parameters, so the URL is fixed. The raw JsonElement reply leaves parsing to the
     * caller.
     */
    @GET("zaoren/api/ad/evaluatepoint.json")
    @Headers("base-url:crazy")
    Observable<JsonElement> getEvaluatePoint();

    /**
     * POST with no fields and no form annotation, so Retrofit attaches an empty request body.
     */
    @Headers("base-url:common")
    @POST("user/vip_send.json")
    Observable<VipSendBean> postVipSend();

    /**
     * mode, page and limit are always sent. The sibling jieshunchanfilter.json path is read by
     * getJieShunChanFilter.
     */
    @GET("restful/beiyundagonglue/jieshunchanlist.json")
    @Headers("base-url:label")
    Observable<JieShunChanEntity> getJieShunChanList(@Query("mode") int mode, @Query("page") int page,
            @Query("limit") int limit);

    /**
     * pregnancyStatus is a boxed Integer, so passing null omits it, while the primitive sceneId is
     * always present; for example, (3, null) gives ?scene_id=3.
     */
    @GET("zaoren/api/home/guide.json")
    @Headers("base-url:crazy")
    Observable<HomeGuideBean> getHomeGuide(@Query("scene_id") int sceneId, @Query("pregnancy_status") Integer pregnancyStatus);

    /**
     * Read side of custom/setting.json. postCustomSetting posts an action to the same path and
     * parses the reply into the same SettingEntity type.
     */
    @GET("zaoren/api/v2/user/custom/setting.json")
    @Headers("base-url:crazy")
    Observable<SettingEntity> getCustomSetting();

    /**
     * Map values are Objects and are turned into query text by toString, so an Integer 2 becomes
     * "2". A null value throws rather than being skipped.
     */
    @GET("chunyu/user_couponuser.json")
    @Headers("base-url:common")
    Observable<CouponList> getCouponList(@QueryMap Map<String, Object> map);

    /**
     * Report form in which rid, tid and fid are int primitives and always sent. A null rtype or
     * message is dropped from the form.
     */
    @FormUrlEncoded
    @Headers("base-url:bbs")
    @POST("restful/misc/report.json")
    Observable<JsonElement> postReport(@Field("rtype") String rtype, @Field("rid") int rid, @Field("tid") int tid,
            @Field("fid") int fid, @Field("message") String message);

    /**
     * POST to im_groupchatsub.json. getGroupChatSub reads the same path with conversation_id as a
     * query value instead of a form field.
     */
    @FormUrlEncoded
    @Headers("base-url:common")
    @POST("leancloud/im_groupchatsub.json")
    Observable<JsonElement> postGroupChatSub(@Field("conversation_id") String conversationId);

    /**
     * Read side of group_area.json. putGroupArea writes an area_name to the same path.
     */
    @GET("bbs2/group_area.json")
    @Headers("base-url:common")
    Observable<GroupAreaEntity> getGroupArea();

    /**
     * Both values are optional in the URL: a null action or module is simply left out.
     */
    @GET("zaoren/api/pay/feature/weixinworkkefu.json")
    @Headers("base-url:crazy")
    Observable<WeChatKefuEntity> getWeChatKefu(@Query("action") String action, @Query("module") String module);

    /**
     * 上传文件到服务器
     */
    @Headers("base-url:upfile")
    @Multipart
    @POST("upload.php")
    Observable<UploadFile> postUploadBody(@Part MultipartBody.Part pid, @Part MultipartBody.Part uid,
            @Part MultipartBody.Part verify, @Part MultipartBody.Part type, @Part MultipartBody.Part upload);

    /**
     * The reply is parsed straight into the nested PostDetail.DataEntity, the same type that
     * getPostappreply and getPostDetailData return.
     */
    @GET("bbsext/invit_question.json")
    @Headers("base-url:common")
    Observable<PostDetail.DataEntity> getInviteQuestion(@Query("question_id") int questionId);

    /**
     * uid is an int here, while user lookups such as getUserInfo take it as a String. Either way
     * it goes out as plain text in the query.
     */
    @GET("zaoren/api/user/qrcode.json")
    @Headers("base-url:crazy")
    Observable<QrCodeInfo> getUserQrCode(@Query("uid") int uid);

    /**
     * PUT with a single form field. The primitive tid is always sent, so the form is never empty.
     */
    @FormUrlEncoded
    @Headers("base-url:common")
    @PUT("bbs2/thread_deliverchoice.json")
    Observable<JsonElement> putDeliverChoice(@Field("tid") int tid);

    /**
     * DELETE carries tid and pid in the query string because Retrofit allows no form body on
     * DELETE. postExtLaud posts to the same path with a map of fields.
     */
    @DELETE("restful/forum/ext/laud.json")
    @Headers("base-url:bbs")
    Observable<JsonElement> deleteLaud(@Query("tid") int tid, @Query("pid") int pid);

    /**
     * Unparameterized configuration fetch from the crazy host, mapped into ConfigEntry.
     */
    @GET("zaoren/api/config.json")
    @Headers("base-url:crazy")
    Observable<ConfigEntry> getConfig();

    /**
     * 投票
     */
    @FormUrlEncoded
    @Headers("base-url:bbs")
    @POST("restful/forum/misc/vote/poll.json")
    Observable<JsonElement> postVote(@Field("tid") int tid, @Field("pollanswers") String pollanswers);

    /**
     * GET on the deepseek index path, where action decides which of the many reply shapes declared
     * for that path comes back. This one is read as a JSON array of QuickQuestionData.
     */
    @GET("zaoren/api/v2/deepseek/index.json")
    @Headers("base-url:crazy")
    Observable<List<QuickQuestionData>> getQuickQuestions(@Query("action") String action);

    /**
     * PUT variant of reward/cash.json taking token and code. postRewardCash sends amount and
     * idstring to the same path with POST, and getWithdrawInfo reads it.
     */
    @FormUrlEncoded
    @Headers("base-url:crazy")
    @PUT("zaoren/api/reward/cash.json")
    Observable<JsonElement> putRewardCash(@Field("token") String token, @Field("code") String code);

    /**
     * GET on video/info.json with id always sent. postVideoData posts id plus a type string to the
     * same path.
     */
    @GET("zaoren/api/video/info.json")
    @Headers("base-url:crazy")
    Observable<VideoDetailDataEntity> getVideoDataEntity(@Query("id") int id);

    /**
     * DELETE with block_uid in the query. putUserBlock sends the same key as a PUT form field, and
     * getUserBlockList pages the same path.
     */
    @DELETE("bbs2/user_block.json")
    @Headers("base-url:common")
    Observable<JsonElement> deleteUserBlock(@Query("block_uid") int blockUid);

    /**
     * 取消屏蔽
     */
    @DELETE("user/im_shield.json")
    @Headers("base-url:common")
    Observable<JsonElement> deleteIMShield(@Query("uid") long uid);

    /**
     * type is dropped from the URL when null, which leaves a bare token.json request.
     */
    @GET("restful/misc/token.json")
    @Headers("base-url:bbs")
    Observable<PoToken> getPoToken(@Query("type") String type);

    /**
     * Fetches user/config.json, parsed as IPInfo. With no inputs, the request is identical on
     * every call.
     */
    @GET("zaoren/api/user/config.json")
    @Headers("base-url:crazy")
    Observable<IPInfo> getIPInfo();

    /**
     * POST with tid and status, both always sent. The reply is parsed into the same
     * PostRemindStatusEntity that getPursueRemind reads, so either call yields the current state
     * in one shape.
     */
    @FormUrlEncoded
    @Headers("base-url:bbs")
    @POST("restful/forum/ext/pursue/remind.json")
    Observable<PostRemindStatusEntity> postPursueRemind(@Field("tid") int tid, @Field("status") int status);

    /**
     * Read side of ad/ovulate.json. ovulateAdPost and postOvulateAd both post to this path with
     * different field pairs: id and type, or user_from and user_to.
     */
    @GET("zaoren/api/ad/ovulate.json")
    @Headers("base-url:crazy")
    Observable<OvulationAd> getOvulationAd();

    /**
     * GET on signapp/sign.json. postSign and putSign reach the same path with only a __time query,
     * so they send empty request bodies.
     */
    @GET("restful/signapp/sign.json")
    @Headers("base-url:label")
    Observable<SignModel> getSign();

    /**
     * The path has no .json suffix and goes to the taobao host key. Every map entry becomes a
     * query value, and the reply is mapped straight into a list of nested FlashDeal items.
     */
    @GET("openapi/other/getItems")
    @Headers("base-url:taobao")
    Observable<List<FlashDeals.FlashDeal>> getFlashDeals(@QueryMap Map<String, String> map);

    /**
     * 表情列表
     */
    @GET("ivf/restful/bbs/thread/meme.json")
    @Headers("base-url:api")
    Observable<ThreadMeme> getThreadMeme(@Query("tid") int tid);

    /**
     * Reads the bless index for a single action into BlessDataEntity. blessIndex is the POST form
     * of this path.
     */
    @GET("tools/blessv2_index.json")
    @Headers("base-url:common")
    Observable<BlessDataEntity> getBlessIndex(@Query("action") String action);

    /**
     * 搜索帖子
     */
    @GET("zaoren/api/v2/index/search.json")
    @Headers("base-url:crazy")
    Observable<SearchResultPageEntity<SearchResultPostEntity>> getSearchData(@Query("action") String action,
            @Query("keyword") String keyword, @Query("page") int page, @Query("order") String order);

    /**
     * Despite the get prefix, this sends DELETE with conversation_id in the query.
     * postGroupChatUser and getGroupChatUsers use the same path with POST and GET.
     */
    @DELETE("leancloud/im_groupchatuser.json")
    @Headers("base-url:common")
    Observable<JsonElement> getDeleteGroupChatUser(@Query("conversation_id") String conversationId);

    /**
     * Fixed request to checkpostimg.json with no inputs, mapped into PostImgLimition.
     */
    @GET("restful/forum/post/checkpostimg.json")
    @Headers("base-url:bbs")
    Observable<PostImgLimition> getPostImgLimit();

    /**
     * Paged list wrapped in PagerAble of Books. All four ints are always sent, so is_top=0 is sent
     * rather than omitted.
     */
    @GET("crazy/zhishi.json")
    @Headers("base-url:common")
    Observable<PagerAble<Books>> getZhihsi(@Query("id") int id, @Query("is_top") int isTop, @Query("page") int page,
            @Query("limit") int limit);

    /**
     * params travels as a single form string, so any nested structure has to be encoded into it by
     * the caller before the call.
     */
    @FormUrlEncoded
    @Headers("base-url:crazy")
    @POST("zaoren/api/page/feedback.json")
    Observable<JsonElement> postFeedback(@Field("params") String params);

    /**
     * type, page and limit are int primitives and always present; for example, (2, 1, 10) yields
     * ?type=2&page=1&limit=10.
     */
    @GET("zaoren/api/science/article.json")
    @Headers("base-url:crazy")
    Observable<ScienceHallEntity> getScienceArticles(@Query("type") int type, @Query("page") int page,
            @Query("limit") int limit);

    /**
     * 请求微信
     */
    @FormUrlEncoded
    @Headers("base-url:crazy")
    @POST("zaoren/api/pay/wxpayapp.json")
    Observable<WXPreOrder> postWXPreOrder(@FieldMap Map<String, String> map);

    /**
     * GET on pay/feature/share.json. getShareVipNewUser and getShareVipCodeInfo read the same path
     * with other actions and reply types, and postShareVip and postShareVipCode post to it.
     */
    @GET("zaoren/api/pay/feature/share.json")
    @Headers("base-url:crazy")
    Observable<ShareVipUserInfoBean> getShareVipUserInfo(@Query("action") @NonNull String action,
            @Query("module") String module);

    /**
     * The reply is a JSON array of PostEventMore. All three filters are primitives and always
     * present.
     */
    @GET("zaoren/api/huodongtab.json")
    @Headers("base-url:crazy")
    Observable<List<PostEventMore>> getHuodongtab(@Query("type") int type, @Query("limit") int limit,
            @Query("source") int source);

    /**
     * analysis/content.json variant carrying yunqi_week, data_full and a percent. All three are
     * primitives and always sent, so a percent of 0 still appears as vomitus_severe_percent=0.
     */
    @GET("zaoren/api/analysis/content.json")
    @Headers("base-url:crazy")
    Observable<List<MensesVomitusAnalysis>> getMensesVomitusAnalysis(@Query("action") @NonNull String action,
            @Query("yunqi_week") int yunqiWeek, @Query("data_full") int dataFull,
            @Query("vomitus_severe_percent") int vomitusSeverePercent);

    /**
     * data_str is one form field, so the caller packs the whole payload into a single string.
     */
    @FormUrlEncoded
    @Headers("base-url:crazy")
    @POST("zaoren/api/yuncheng/temperature.json")
    Observable<JsonElement> postYuncheng(@Field("data_str") String dataStr);

    /**
     * Fetches user.json from the crazy host into User, with no parameters.
     */
    @GET("zaoren/api/user.json")
    @Headers("base-url:crazy")
    Observable<User> getUser();

    /**
     * 设置推送开关
     */
    @FormUrlEncoded
    @Headers("base-url:common")
    @PUT("push/switch.json")
    Observable<JsonElement> putPushSwitch(@Field("status") int status);

    /**
     * 屏蔽情况查询
     */
    @GET("user/im_shieldcheck.json")
    @Headers("base-url:common")
    Observable<IMblockCheckBean> getShieldcheck(@Query("uid") long uid);

    /**
     * 请求Alipay
     */
    @FormUrlEncoded
    @Headers("base-url:crazy")
    @POST("zaoren/api/pay/alipayapp2.json")
    Observable<AlipayOrder> postAlipayOrder2(@FieldMap Map<String, String> map);

    /**
     * POST with no parameters and no form annotation, so Retrofit sends an empty body.
     */
    @Headers("base-url:crazy")
    @POST("zaoren/api/avatar.json")
    Observable<JsonElement> postAvatar();

    /**
     * Query-map GET whose reply is left as raw JSON. A null map, key or value makes Retrofit throw
     * before anything is sent.
     */
    @GET("zaoren/api/collection.json")
    @Headers("base-url:crazy")
    Observable<JsonElement> getCollection(@QueryMap Map<String, String> map);

    /**
     * Form with action, tid and is_open. The two ints are always sent, while a null action is
     * dropped.
     */
    @FormUrlEncoded
    @Headers("base-url:bbs")
    @POST("restful/forum/ext/im.json")
    Observable<JsonElement> postThreadIm(@Field("action") String action, @Field("tid") int tid, @Field("is_open") int isOpen);

    /**
     * Array reply mapped to a list of ConfigToolsEntity. type is always sent.
     */
    @GET("zaoren/api/tools/list.json")
    @Headers("base-url:crazy")
    Observable<List<ConfigToolsEntity>> getToolsList(@Query("type") int type);

    /**
     * Fetches master/user.json into FollowList, with no parameters.
     */
    @GET("zaoren/api/master/user.json")
    @Headers("base-url:crazy")
    Observable<FollowList> getMasterUser();

    /**
     * Returns raw JSON. coupon_id is always sent because it is an int.
     */
    @GET("user/vip_vegas.json")
    @Headers("base-url:common")
    Observable<JsonElement> getUserVegas(@Query("coupon_id") int couponId);

    /**
     * Shares v2/vip/index.json with getPoolIndex. Here action and page_from are dropped when null,
     * and the reply maps to VipDiscountEntity.
     */
    @GET("zaoren/api/v2/vip/index.json")
    @Headers("base-url:crazy")
    Observable<VipDiscountEntity> getVipDiscount(@Query("action") String action, @Query("page_from") String pageFrom);

    /**
     * PUT with tid and pid as long form fields, sent to the common host's tongji path rather than
     * the bbs host.
     */
    @FormUrlEncoded
    @Headers("base-url:common")
    @PUT("tongji/best_answer.json")
    Observable<JsonElement> putBestAnswer(@Field("tid") long tid, @Field("pid") long pid);

    /**
     * Returns GoodsListBean. This endpoint uses a page_size key where other lists here use limit
     * or pSize, so the key must stay exactly as written.
     */
    @GET("wx/university/restful//univ/goods/list.json")
    @Headers("base-url:api")
    Observable<GoodsListBean> getRobotIds(@Query("id") int id, @Query("page") int page, @Query("page_size") int pageSize);

    /**
     * Single form field. A null sid leaves an empty form body.
     */
    @FormUrlEncoded
    @Headers("base-url:crazy")
    @POST("zaoren/api/task/date.json")
    Observable<JsonElement> postTaskDate(@Field("sid") String sid);

    /**
     * analysis/content.json variant with a single int menses_stomach value, always sent.
     */
    @GET("zaoren/api/analysis/content.json")
    @Headers("base-url:crazy")
    Observable<List<MensesStomachAnalysis>> getMensesStomachAnalysis(@Query("action") @NonNull String action,
            @Query("menses_stomach") int mensesStomach);

    /**
     * GET side of home_favorite.json. Retrofit appends idtype, limit and page in parameter order,
     * and the reply is an array of MyFavorite.
     */
    @GET("bbs2/home_favorite.json")
    @Headers("base-url:common")
    Observable<List<MyFavorite>> getFavorite(@Query("idtype") String idtype, @Query("limit") int limit,
            @Query("page") int page);

    /**
     * live_id is always sent. The reply is mapped to LiveInfoBean.
     */
    @GET("ivf/restful/polymeric/live/info.json")
    @Headers("base-url:api")
    Observable<LiveInfoBean> getLiveInfo(@Query("live_id") int liveId);

    /**
     * Read side of the antenatal archives. The singular archive.json path is written by
     * postAntenatalArchive and putAntenatalArchive and deleted by delArchivesId.
     */
    @GET("zaoren/api/antenatal/archives.json")
    @Headers("base-url:crazy")
    Observable<AntenatalArchives> getAntenatalArchives();

    /**
     * POST with no fields, so it sends an empty body. putMobile sends a mobile field to the same
     * path with PUT.
     */
    @Headers("base-url:account")
    @POST("restful/app/mobile.json")
    Observable<JsonElement> postAppMobile();

    /**
     * 与 postShareVipCode 请求相同
     */
    @FormUrlEncoded
    @Headers("base-url:crazy")
    @POST("zaoren/api/pay/feature/share.json")
    Observable<JsonElement> postShareVip(@Field("action") @NonNull String action, @Field("code") String code);

    /**
     * PUT form with six fields. item_id and from are ints and always sent, while ids, name, mobile
     * and remark are each dropped when null.
     */
    @FormUrlEncoded
    @Headers("base-url:label")
    @PUT("restful/shiguan/service/service.json")
    Observable<JsonElement> puyShiGuanServiceService(@Field("item_id") int itemId, @Field("ids") String ids,
            @Field("name") String name, @Field("mobile") String mobile, @Field("remark") String remark,
            @Field("from") int from);

    /**
     * 游客登录
     */
    @Headers("base-url:account")
    @POST("restful/evnotra/tourist.json")
    Observable<AuthInfo> postTourist(@Query("qudao") String qudao);

    /**
     * Reads the activity data for a thread id into PostEvent.
     */
    @GET("bbs2/thread_activity.json")
    @Headers("base-url:common")
    Observable<PostEvent> getThreadActivity(@Query("tid") int tid);

    /**
     * Despite the get prefix, this sends POST with an empty body to welfare.json.
     */
    @Headers("base-url:crazy")
    @POST("zaoren/api/welfare.json")
    Observable<JsonElement> getNewerReward();

    /**
     * All four ints are always sent. The reply is mapped into CircleContentListBean, the same type
     * getThreadList returns.
     */
    @GET("bbs2/tag_threadlist.json")
    @Headers("base-url:common")
    Observable<CircleContentListBean> getTagThreadlist(@Query("tag_id") int tagId, @Query("order") int order,
            @Query("page") int page, @Query("limit") int limit);

    /**
     * chatId is a boxed Integer, so null drops chat_id from the form. action, reason and content
     * are likewise dropped only when they themselves are null.
     */
    @FormUrlEncoded
    @Headers("base-url:crazy")
    @POST("zaoren/api/v2/deepseek/index.json")
    Observable<JsonElement> postChatFeedback(@Field("action") String action, @Field("chat_id") Integer chatId,
            @Field("reason") String reason, @Field("content") String content);

    /**
     * doctor_id is always sent. The mixed-case path segment is sent exactly as written, and the
     * reply is mapped to DoctorDetailInfo.
     */
    @GET("chunyu/User_doctordetail.json")
    @Headers("base-url:common")
    Observable<DoctorDetailInfo> getDoctorDetail(@Query("doctor_id") int doctorId);

    /**
     * fid is a String here, so a null fid is omitted, unlike the int fid used by other bbs-host
     * calls.
     */
    @GET("restful/forum/threadtype/list.json")
    @Headers("base-url:bbs")
    Observable<List<CommunityPoTheme>> getPoQuestionSearch(@Query("fid") String fid);

    /**
     * chatId and page are boxed, and either is left out when null; for example, (action, null, 2)
     * sends only action and page=2.
     */
    @GET("zaoren/api/v2/deepseek/index.json")
    @Headers("base-url:crazy")
    Observable<AiChatAnalysisPageData> getDeepseekData(@Query("action") String action, @Query("chat_id") Integer chatId,
            @Query("page") Integer page);

    /**
     * 获取关注的群组
     */
    @GET("bbs2/tag_me.json")
    @Headers("base-url:common")
    Observable<BBSCircle> getTagMe();

    /**
     * Posts a UnifiedPayParams object as the body and reads the reply as AlipayOrder.
     * postUnifiedPayWx posts the same type to the same path but reads WXPreOrder, so the method
     * chosen fixes the reply shape.
     */
    @Headers("base-url:api")
    @POST("pay/restful/pay/unifiedpay.json")
    Observable<AlipayOrder> postUnifiedPayAlipay(@BodyParams @Body UnifiedPayParams params);

    /**
     * 删除帖子
     */
    @DELETE("restful/forum/admin_post.json")
    @Headers("base-url:bbs")
    Observable<JsonElement> deleteAdminPost(@QueryMap Map<String, String> map);

    /**
     * item_id is always sent. The reply is a list of ConsultantBean.
     */
    @GET("ivf/restful/service/consultant.json")
    @Headers("base-url:api")
    Observable<List<ConsultantBean>> getConsultants(@Query("item_id") int itemId);

    /**
     * Despite the post prefix, this is a GET. chat_id is a primitive int and always present,
     * unlike the Integer chat_id of getDeepseekData.
     */
    @GET("zaoren/api/v2/deepseek/index.json")
    @Headers("base-url:crazy")
    Observable<SuggestQuestionData> postDeepseekChatId(@Query("action") String action, @Query("chat_id") int chatId);

    /**
     * There is no base-url header: an absolute url replaces the host, and a relative one resolves
     * against the Retrofit base URL. Each of the five payment fields is dropped on its own when
     * null.
     */
    @FormUrlEncoded
    @POST
    Observable<JsonElement> postToUrl(@Url String url, @Field("total_fee") String totalFee,
            @Field("project_id") String projectId, @Field("sub_class") String subClass,
            @Field("body") String body, @Field("openid") String openId);

    /**
     * GET on invit_inviter.json. postInviteInviter posts an id to the same path.
     */
    @GET("bbsext/invit_inviter.json")
    @Headers("base-url:common")
    Observable<PostDetailInviteEntity> getInviteInviter(@Query("tid") int tid);

    /**
     * hid is always sent, and data_list carries the whole list as one string built by the caller.
     */
    @FormUrlEncoded
    @Headers("base-url:hardware")
    @POST("restful/hardware/temperaturedata.json")
    Observable<JsonElement> postTemperatureData(@Field("hid") int hid, @Field("data_list") String dataList);

    /**
     * PUT with every map entry as a form field. getUserInformation reads the same path with GET.
     */
    @FormUrlEncoded
    @Headers("base-url:crazy")
    @PUT("zaoren/api/user/information.json")
    Observable<JsonElement> putUserInfo(@FieldMap Map<String, String> map);

    /**
     * memberCouponId is a long primitive, so 0 is sent as member_coupon_id=0 rather than omitted.
     * module is dropped when null.
     */
    @GET("zaoren/api/pay/feature/info.json")
    @Headers("base-url:crazy")
    Observable<PayInfo> getPayInfo(@Query("module") String module, @Query("click") int click,
            @Query("member_coupon_id") long memberCouponId);

    /**
     * PUT with only a __time query and no fields, so Retrofit attaches an empty body. The long
     * time is sent as decimal text.
     */
    @Headers("base-url:label")
    @PUT("restful/signapp/sign.json")
    Observable<JsonElement> putSign(@Query("__time") long time);

    /**
     * single is an int and always sent, while wiki_alias is dropped when null. getWikiItems reads
     * the sibling item.json with only the alias.
     */
    @GET("wiki/itemdetail.json")
    @Headers("base-url:common")
    Observable<IVFWikiItemDetailBean> getWikiItemDetail(@Query("wiki_alias") String wikiAlias, @Query("item_id") int itemId,
            @Query("single") int single);

    /**
     * Read side of leancloud_convtop.json, returning a list. postLeancloudConvtop and
     * deleteLeancloudConvtop send conv_id to the same path.
     */
    @GET("user/leancloud_convtop.json")
    @Headers("base-url:common")
    Observable<List<ConvTop>> getLeancloudConvtop();

    /**
     * The reply parses straight into the nested HomeSkin.DataEntity, not the outer HomeSkin type.
     */
    @GET("zaoren/api/home/skin.json")
    @Headers("base-url:crazy")
    Observable<HomeSkin.DataEntity> getHomeSkin();

    /**
     * The array reply is mapped to PrenatalChartService items.
     */
    @GET("zaoren/api/checkentry.json")
    @Headers("base-url:crazy")
    Observable<List<PrenatalChartService>> getCheckEntry();

    /**
     * Read side of user/im.json. postUserIm posts an empty body to the same path.
     */
    @GET("zaoren/api/user/im.json")
    @Headers("base-url:crazy")
    Observable<IMHasUsedBefore> getUserIm();

    /**
     * user_status is always sent. The reply maps to BBSCircleListBean, the same type getTagThread
     * returns.
     */
    @GET("bbs2/tag_list.json")
    @Headers("base-url:common")
    Observable<BBSCircleListBean> getTagList(@Query("user_status") int userStatus);

    /**
     * Paged deepseek index read with a primitive page, always present, mapped to
     * CollectPageEntity.
     */
    @GET("zaoren/api/v2/deepseek/index.json")
    @Headers("base-url:crazy")
    Observable<CollectPageEntity> getDeepseekIndex(@Query("action") String action, @Query("page") int page);

    /**
     * 分享状态统计
     */
    @GET("zaoren/api/shares.json")
    @Headers("base-url:crazy")
    Observable<StatisticsNumbers> getShares();

    /**
     * Sends only an image URL string as a form field. The reply is parsed into AnalysisImageBean.
     */
    @FormUrlEncoded
    @Headers("base-url:crazy")
    @POST("zaoren/api/antenatal/analyse.json")
    Observable<AnalysisImageBean> postAntenatalAnalyse(@Field("img_url") String imgUrl);

    /**
     * POST on user_follow.json. deleteUserFollow sends the same uid key with DELETE, and
     * getUserFollows and getFollowings read the same path.
     */
    @FormUrlEncoded
    @Headers("base-url:common")
    @POST("crazy/user_follow.json")
    Observable<JsonElement> postUserFollow(@Field("uid") String uid);

    /**
     * data is one form string, sent with action to the shared deepseek index path. Either value is
     * dropped when null.
     */
    @FormUrlEncoded
    @Headers("base-url:crazy")
    @POST("zaoren/api/v2/deepseek/index.json")
    Observable<JsonElement> postDeepseekData(@Field("action") String action, @Field("data") String data);

    /**
     * week is always sent, while pregnant_day is a String dropped when null. postWeeklyTipsClockIn
     * posts to the same path.
     */
    @GET("zaoren/api/tips/weekly.json")
    @Headers("base-url:crazy")
    Observable<WeeklyChange> getWeeklyTips(@Query("week") int week, @Query("pregnant_day") String pregnantDay);

    /**
     * uid is a String, so a null uid drops it from the query entirely.
     */
    @GET("crazy/user_status.json")
    @Headers("base-url:common")
    Observable<UserLoginInfo> getUserStatus(@Query("uid") String uid);

    /**
     * Despite the get prefix, this sends DELETE on tag_me.json with tag_id in the query.
     */
    @DELETE("bbs2/tag_me.json")
    @Headers("base-url:common")
    Observable<JsonElement> getDeleteTagMe(@Query("tag_id") int tagId);

    /**
     * Form login with phone prefix, phone and captcha, plus an int is_debug that is always sent.
     * The reply maps to LoginInfo.
     */
    @FormUrlEncoded
    @Headers("base-url:account")
    @POST("restful/app/codelogin.json")
    Observable<LoginInfo> postCodeLogin(@Field("phone_prefix") String phonePrefix, @Field("phone") String phone,
            @Field("mobilecaptcha") String mobileCaptcha, @Field("is_debug") int isDebug);

    /**
     * Fixed request mapped into LiveClassifyBean.
     */
    @GET("ivf/restful/polymeric/live/classify.json")
    @Headers("base-url:api")
    Observable<LiveClassifyBean> getLiveClassify();

    /**
     * is_get_userinfo, page and limit are all ints and always sent, including zeros.
     */
    @GET("bbs2/user_block.json")
    @Headers("base-url:common")
    Observable<BlacklistEntity> getUserBlockList(@Query("is_get_userinfo") int isGetUserinfo, @Query("page") int page,
            @Query("limit") int limit);

    /**
     * Reads crazy/user_info.json for a String uid into OtherUserInfo. A null uid leaves no uid
     * query.
     */
    @GET("crazy/user_info.json")
    @Headers("base-url:common")
    Observable<OtherUserInfo> getUserInfo(@Query("uid") String uid);

    /**
     * Fixed request for the tips path, mapped into BabyTipBeans.
     */
    @GET("zaoren/api/tips/baby.json")
    @Headers("base-url:crazy")
    Observable<BabyTipBeans> getBabayTips();

    /**
     * Query map of Object values, each turned into text by toString. The reply is the same
     * CircleContentListBean that getTagThreadlist returns.
     */
    @GET("zaoren/api/bbs/feedflow.json")
    @Headers("base-url:crazy")
    Observable<CircleContentListBean> getThreadList(@QueryMap Map<String, Object> map);

    /**
     * conversation_id and search are dropped when null, while pIndex, pSize, is_count and sort are
     * ints and always present; for example, ("c1", null, 1, 20, 0, 0) sends
     * conversation_id=c1&pIndex=1&pSize=20&is_count=0&sort=0.
     */
    @GET("leancloud/im_groupchatuser.json")
    @Headers("base-url:common")
    Observable<GroupChatUser> getGroupChatUsers(@Query("conversation_id") String conversationId,
            @Query("search") String search, @Query("pIndex") int pIndex, @Query("pSize") int pSize,
            @Query("is_count") int isCount, @Query("sort") int sort);

    /**
     * Although the path is science/columns.json, the reply is read as a list of RecommendDoctor.
     */
    @GET("zaoren/api/science/columns.json")
    @Headers("base-url:crazy")
    Observable<List<RecommendDoctor>> getScienceColumns();

    /**
     * fid is always sent. The reply maps to PostDetailBottomGoods.
     */
    @GET("restful/youpinsheng/recommgood.json")
    @Headers("base-url:label")
    Observable<PostDetailBottomGoods> getRecommendGoods(@Query("fid") int fid);

    /**
     * The array reply is mapped to AdvertiseType items.
     */
    @GET("zaoren/api/ad/data.json")
    @Headers("base-url:crazy")
    Observable<List<AdvertiseType>> getAdvertisements();

    /**
     * 验证码
     */
    @GET("restful/register/getmobilecaptcha.json")
    @Headers("base-url:account")
    Observable<JsonElement> getMobileCaptcha(@Query("area_code") String areaCode, @Query("mobile") String mobile,
            @Query("captcha") String captcha);

    /**
     * GET side of vote/poll.json. postVote posts pollanswers to the same path.
     */
    @GET("restful/forum/misc/vote/poll.json")
    @Headers("base-url:bbs")
    Observable<PoVote> getVote(@Query("tid") int tid);

    /**
     * The array reply is mapped to HormoneBook items.
     */
    @GET("zaoren/api/reportguide.json")
    @Headers("base-url:crazy")
    Observable<List<HormoneBook>> getReportGuide();

    /**
     * type is dropped when null, while tid, page and limit are ints and always sent. The reply is
     * a list of the DetailMessage type from the db package.
     */
    @GET("restful/pm/noti.json")
    @Headers("base-url:account")
    Observable<List<DetailMessage>> getMessages(@Query("type") String type, @Query("tid") int tid,
            @Query("page") int page, @Query("limit") int limit);

    /**
     * 快速回复列表（易产版块）
     */
    @GET("zaoren/api/shunchan/quickreply.json")
    @Headers("base-url:crazy")
    Observable<List<EasyDeliveryQuickReply>> getEasyDeliveryQuickReply();

    /**
     * GET on reward/cash.json, the path that putRewardCash and postRewardCash also write.
     */
    @GET("zaoren/api/reward/cash.json")
    @Headers("base-url:crazy")
    Observable<WithdrawInfo> getWithdrawInfo();

    /**
     * POST on pm/summary.json with a type field. getMessageSummary reads the same path with a
     * qudao query.
     */
    @FormUrlEncoded
    @Headers("base-url:account")
    @POST("restful/pm/summary.json")
    Observable<JsonElement> postMessageSummary(@Field("type") String type);

    /**
     * PUT to a caller-supplied url with a single params form field. With no base-url header, the
     * host comes from an absolute url or from the Retrofit base.
     */
    @FormUrlEncoded
    @PUT
    Observable<JsonElement> putUrl(@Url String url, @Field("params") String params);

    /**
     * Read side of user/information.json. putUserInfo writes it with a form map.
     */
    @GET("zaoren/api/user/information.json")
    @Headers("base-url:crazy")
    Observable<JsonElement> getUserInformation();

    /**
     * uid and hid are always sent. postHardwareUser posts the same pair plus type to this path.
     */
    @GET("restful/hardware/hardwareuser.json")
    @Headers("base-url:hardware")
    Observable<SyncableHardware> getHardwareUser(@Query("uid") int uid, @Query("hid") int hid);

    /**
     * type and bind_id are always sent. The reply maps to ADBanner.
     */
    @GET("ivf/restful/ad/banner.json")
    @Headers("base-url:api")
    Observable<ADBanner> getBannerAds(@Query("type") int type, @Query("bind_id") int bindId);

    /**
     * Form with a single id, which as a primitive is always sent.
     */
    @FormUrlEncoded
    @Headers("base-url:api")
    @POST("wx/university/restful/univ/live/qiniu/share.json")
    Observable<JsonElement> postLiveShare(@Field("id") int id);

    /**
     * Three String fields, each dropped when null. Like the other taobao-host calls, the path has
     * no .json suffix.
     */
    @FormUrlEncoded
    @Headers("base-url:taobao")
    @POST("openapi/order/uidbindorder")
    Observable<JsonElement> postBindOrder(@Field("uid") String uid, @Field("username") String username,
            @Field("order_ids") String orderIds);

    /**
     * qudao is dropped when null. The reply is mapped to AccumulateWallAd.
     */
    @GET("zaoren/api/ad/jfq.json")
    @Headers("base-url:crazy")
    Observable<AccumulateWallAd> getAccumulateWallAd(@Query("qudao") String qudao);

    /**
     * All four ints are always sent; for example, (0, 1, 10, 0) gives
     * country_id=0&page=1&limit=10&order=0.
     */
    @GET("ivf/restful/service/index.json")
    @Headers("base-url:api")
    Observable<CuvetteServiceBean> getIVFService(@Query("country_id") int countryId, @Query("page") int page,
            @Query("limit") int limit, @Query("order") int order);

    /**
     * Fixed request to restful/own.json, mapped into OwnEntity.
     */
    @GET("restful/own.json")
    @Headers("base-url:account")
    Observable<OwnEntity> getOwn();

    /**
     * 获取最新视频
     */
    @GET("zaoren/api/video/newer.json")
    @Headers("base-url:crazy")
    Observable<List<NewerVideoBean>> getNewerVideo();

    /**
     * auth_app_id is always sent. The reply is mapped to ThirtyOauth.
     */
    @GET("restful/app/oauth.json")
    @Headers("base-url:account")
    Observable<ThirtyOauth> getOauth(@Query("auth_app_id") int authAppId);

    /**
     * authorids is one String query value, so several ids have to be joined by the caller into
     * that single value.
     */
    @GET("bbs2/post_authorlist.json")
    @Headers("base-url:common")
    Observable<PostAuthorList> getAuthorlist(@Query("authorids") String authorIds);

    /**
     * pushId and clickTime are longs, always sent as decimal text. tag_id and is_start_up are
     * always present, and a null jobId is dropped.
     */
    @FormUrlEncoded
    @Headers("base-url:common")
    @POST("push/click.json")
    Observable<JsonElement> pushClick(@Field("tag_id") int tagId, @Field("push_id") long pushId,
            @Field("is_start_up") int isStartUp, @Field("click_time") long clickTime, @Field("job_id") String jobId);

    /**
     * Two-argument overload of postDeepseekChat; the four-argument overload adds chat_type and
     * reason. Java picks between them by argument count and types.
     */
    @FormUrlEncoded
    @Headers("base-url:crazy")
    @POST("zaoren/api/v2/deepseek/index.json")
    Observable<JsonElement> postDeepseekChat(@Field("action") String action, @Field("chat_id") int chatId);

    /**
     * Fixed request mapped into UpgradeLabels.
     */
    @GET("restful/beiyundagonglue/index.json")
    @Headers("base-url:label")
    Observable<UpgradeLabels> getUpgradeLabels();

    /**
     * hour and min are boxed Integers, so null leaves them out of the form. postDailyTipsClockIn
     * posts other fields to the same path.
     */
    @FormUrlEncoded
    @Headers("base-url:crazy")
    @POST("zaoren/api/tips/daily.json")
    Observable<JsonElement> postDailyTipsRemind(@Field("action") String action, @Field("hour") Integer hour,
            @Field("min") Integer min);

    /**
     * POST on im_groupchatuser.json with conversation_id as a form field.
     */
    @FormUrlEncoded
    @Headers("base-url:common")
    @POST("leancloud/im_groupchatuser.json")
    Observable<JsonElement> postGroupChatUser(@Field("conversation_id") String conversationId);

    /**
     * Read side of push/notify.json. postPushNotify posts a tid to the same path.
     */
    @GET("push/notify.json")
    @Headers("base-url:common")
    Observable<PushNotifyInfo> getPushNotify();

    /**
     * cid, page and limit are always sent. The reply maps to ScienceColumnEntity.
     */
    @GET("zaoren/api/science/column.json")
    @Headers("base-url:crazy")
    Observable<ScienceColumnEntity> getScienceColumn(@Query("cid") int cid, @Query("page") int page,
            @Query("limit") int limit);

    /**
     * 情绪压力分析
     */
    @GET("zaoren/api/analysis/content.json")
    @Headers("base-url:crazy")
    Observable<List<MensesEmotionPressureAnalysis>> getEmotionPressureAnalysis(@Query("action") @NonNull String action,
            @Query("yunqi_week") int yunqiWeek, @Query("pressure_day") int pressureDay,
            @Query("neg_emotion_percent") int negEmotionPercent);

    /**
     * Sends DELETE on bindmobile.json with mobile and idstring as query values, each dropped when
     * null, and parses the reply as VerifyOriginalMobile. putBindMobile and postBindMobile use the
     * same path.
     */
    @DELETE("zaoren/api/user/bindmobile.json")
    @Headers("base-url:crazy")
    Observable<VerifyOriginalMobile> verificaitonBindMobile(@Query("mobile") String mobile,
            @Query("idstring") String idstring);

    /**
     * 快速回复列表（好孕版块）
     */
    @GET("zaoren/api/haoyun/quickreply.json")
    @Headers("base-url:crazy")
    Observable<List<QuickReply>> getHaoyunQuickReply();

    /**
     * index is sent as a String form field next to a primitive chat_id that is always present.
     */
    @FormUrlEncoded
    @Headers("base-url:crazy")
    @POST("zaoren/api/v2/deepseek/index.json")
    Observable<JsonElement> postDeepseekIndex(@Field("action") String action, @Field("chat_id") int chatId,
            @Field("index") String index);

    /**
     * Multipart POST whose part names come from each MultipartBody.Part itself. A null part is
     * skipped, and if both are null, building the multipart body fails because it needs at least
     * one part.
     */
    @Headers("base-url:media")
    @Multipart
    @POST("upload_normal.php")
    Observable<UploadFile> postUploadNormal(@Part MultipartBody.Part type, @Part MultipartBody.Part file);

    /**
     * Fixed request. The array reply maps to CategoryItem.
     */
    @GET("restful/qatopic/category.json")
    @Headers("base-url:label")
    Observable<List<CategoryItem>> getQuestionCaTegories();

    /**
     * tool_ids is one string, so the caller joins several ids into it. type is always sent.
     */
    @FormUrlEncoded
    @Headers("base-url:crazy")
    @POST("zaoren/api/user/tool.json")
    Observable<JsonElement> postUserTools(@Field("tool_ids") String toolIds, @Field("type") int type);

    /**
     * POST with no fields, so it sends an empty body. getLeancloud reads the same path with an
     * isAdd query.
     */
    @Headers("base-url:common")
    @POST("user/leancloud.json")
    Observable<JsonElement> postLeancloud();

    /**
     * Same path as getPostDetailData, but parsed into PostReplyDetail instead of
     * PostDetail.DataEntity, so the two read one reply through different types.
     */
    @GET("bbs2/thread_detail.json")
    @Headers("base-url:common")
    Observable<PostReplyDetail> getThreadsDetail(@Query("tid") int tid);

    /**
     * Fixed request for upload parameters, mapped into ImageUploadParams.
     */
    @GET("zaoren/api/authkey/upload.json")
    @Headers("base-url:crazy")
    Observable<ImageUploadParams> getUploadAuthKey();

    /**
     * GET side of pursue/remind.json, with tid always sent.
     */
    @GET("restful/forum/ext/pursue/remind.json")
    @Headers("base-url:bbs")
    Observable<PostRemindStatusEntity> getPursueRemind(@Query("tid") int tid);

    /**
     * id and num are ints and always sent. The reply maps to LiveLikeEntity.
     */
    @FormUrlEncoded
    @Headers("base-url:api")
    @POST("wx/university/restful/univ/live/qiniu/like.json")
    Observable<LiveLikeEntity> postLiveLike(@Field("id") int id, @Field("num") int num);

    /**
     * type, page and limit are all primitives and always present.
     */
    @GET("zaoren/api/reward/listuser.json")
    @Headers("base-url:crazy")
    Observable<RewardUserEntity> getRewardUser(@Query("type") int type, @Query("page") int page, @Query("limit") int limit);

    /**
     * GET side of blesslighting.json. blesslighting posts action to the same path and parses the
     * same BlessLightingEntity.
     */
    @GET("tools/blesslighting.json")
    @Headers("base-url:common")
    Observable<BlessLightingEntity> getBlesslighting(@Query("action") String action);

    /**
     * 获取课程列表
     */
    @GET("zaoren/api/video/list.json")
    @Headers("base-url:crazy")
    Observable<VideoListDataEntity> getVideoList(@Query("page") int page, @Query("limit") int limit);

    /**
     * Despite the get prefix, this sends PUT, with tag_id as a String form field dropped when
     * null.
     */
    @FormUrlEncoded
    @Headers("base-url:common")
    @PUT("bbs2/tag_me.json")
    Observable<JsonElement> getPutTagMe(@Field("tag_id") String tagId);

    /**
     * DELETE with both values in the query, each dropped when null.
     */
    @DELETE("leancloud/im_groupchat.json")
    @Headers("base-url:common")
    Observable<JsonElement> deleteGroupChatMember(@Query("conversation_id") String conversationId,
            @Query("del_uid") String delUid);

    /**
     * Form map posted to period/record.json, which getPeriodRecord reads. A null map, key or value
     * throws.
     */
    @FormUrlEncoded
    @Headers("base-url:crazy")
    @POST("zaoren/api/period/record.json")
    Observable<JsonElement> postPeriodRecord(@FieldMap Map<String, String> map);

    /**
     * uid is a long and always sent. The reply is left as raw JSON.
     */
    @GET("zaoren/api/user/admin.json")
    @Headers("base-url:crazy")
    Observable<JsonElement> getAdminList(@Query("uid") long uid);

    /**
     * action and key are dropped when null. The reply maps to AnalysisCompareDanmuEntity.
     */
    @GET("zaoren/api/v2/index/config.json")
    @Headers("base-url:crazy")
    Observable<AnalysisCompareDanmuEntity> getIndexConfig(@Query("action") String action, @Query("key") String key);

    @GET("bbs2/thread_digest.json")
    @Headers("base-url:common")
    Observable<IndexDigestPostBean> getThreadDigest(@Query("action") @NonNull String action, @Query("page") int page);

    /**
     * GET side of restful/personal.json. updatePersonal writes it with PUT.
     */
    @GET("restful/personal.json")
    @Headers("base-url:account")
    Observable<BBSUserInfo> getBBSUserInfo();

    /**
     * POST on search.json, the path that the search-result GET methods read. type is always sent.
     */
    @FormUrlEncoded
    @Headers("base-url:crazy")
    @POST("zaoren/api/v2/index/search.json")
    Observable<JsonElement> postSearch(@Field("action") String action, @Field("type") int type);

    /**
     * id is always sent as a form field.
     */
    @FormUrlEncoded
    @Headers("base-url:common")
    @POST("bbsext/invit_inviter.json")
    Observable<JsonElement> postInviteInviter(@Field("id") int id);

    /**
     * Takes an androidx ArrayMap, which is a Map, so each entry is sent as a form field. A null
     * map, key or value throws.
     */
    @FormUrlEncoded
    @Headers("base-url:bbs")
    @POST("restful/forum/post/banpost.json")
    Observable<JsonElement> postBanPost(@FieldMap ArrayMap<String, String> map);

    /**
     * yunqi_week is always sent. The reply maps to MotherChangeTongJi.
     */
    @GET("zaoren/api/tongji/index.json")
    @Headers("base-url:crazy")
    Observable<MotherChangeTongJi> getKindDate(@Query("action") @NonNull String action, @Query("yunqi_week") int yunqiWeek);

    /**
     * Fixed request mapped into TelmerioCountInfo.
     */
    @GET("crazy/telmerio_my.json")
    @Headers("base-url:common")
    Observable<TelmerioCountInfo> getTelmerioMy();

    /**
     * type is always sent. The sibling mitao/qrcode.json is read by getBindInfo and posted to by
     * postBindInfo.
     */
    @FormUrlEncoded
    @Headers("base-url:crazy")
    @POST("zaoren/api/mitao/unbind.json")
    Observable<JsonElement> postMitaoUnbind(@Field("type") int type);

    /**
     * GET side of the ovarianreserve aging path. postOvarianReserveAging posts an action and an id
     * to the same path.
     */
    @GET("zaoren/api/v2/ovarianreserve/special/aging.json")
    @Headers("base-url:crazy")
    Observable<OvarianReserveAgingBean> getOvarianReserveAging(@Query("action") String action);

    /**
     * Fixed request mapped into RecordAnalysis.
     */
    @GET("zaoren/api/analysis/record.json")
    @Headers("base-url:crazy")
    Observable<RecordAnalysis> getRecord();

    /**
     * The array reply is mapped into PoRecviews items.
     */
    @GET("user/recviews.json")
    @Headers("base-url:common")
    Observable<List<PoRecviews>> getRecviews();

    /**
     * GET side of ad/evaluate.json. putEvaluateNum writes the same path with PUT.
     */
    @GET("zaoren/api/ad/evaluate.json")
    @Headers("base-url:crazy")
    Observable<RatingInfoEntity> getRatingNum();

    /**
     * Multipart upload like postUploadNormal, with an extra key query value. A null key drops only
     * the query, while non-null parts are still sent.
     */
    @Headers("base-url:media")
    @Multipart
    @POST("upload_normal.php")
    Observable<UploadFile> postUpload(@Query("key") String key, @Part MultipartBody.Part type,
            @Part MultipartBody.Part file);

    /**
     * keyword is dropped when null. pIndex and pSize are always sent.
     */
    @GET("chunyu/question_recommend.json")
    @Headers("base-url:common")
    Observable<List<AskDoctorQuestion>> getRecommendQuestions(@Query("keyword") String keyword, @Query("pIndex") int pIndex,
            @Query("pSize") int pSize);

    /**
     * id is always sent. The reply maps to LivePopularity.
     */
    @GET("wx/university/restful/univ/live/qiniu/popularity.json")
    @Headers("base-url:api")
    Observable<LivePopularity> getLivePopularity(@Query("id") int id);

    /**
     * GET side of tag_thread.json. postTagThread posts tid with a tag_id string to the same path.
     */
    @GET("bbs2/tag_thread.json")
    @Headers("base-url:common")
    Observable<BBSCircleListBean> getTagThread(@Query("tid") int tid);

    /**
     * POST on pay/feature/exchange.json with action and code. A null code is dropped.
     */
    @FormUrlEncoded
    @Headers("base-url:crazy")
    @POST("zaoren/api/pay/feature/exchange.json")
    Observable<JsonElement> postExchange(@Field("action") @NonNull String action, @Field("code") String code);

    /**
     * PUT with a single params string. Unlike most writes here, the reply is typed as Userfield.
     */
    @FormUrlEncoded
    @Headers("base-url:crazy")
    @PUT("zaoren/api/user/field.json")
    Observable<Userfield> updateField(@Field("params") String params);

    /**
     * POST side of custom/setting.json, parsed into the same SettingEntity that getCustomSetting
     * returns.
     */
    @FormUrlEncoded
    @Headers("base-url:crazy")
    @POST("zaoren/api/v2/user/custom/setting.json")
    Observable<SettingEntity> postCustomSetting(@Field("action") String action);

    /**
     * page and limit are always sent. postCashList posts an id to the same path.
     */
    @GET("zaoren/api/reward/cashlist.json")
    @Headers("base-url:crazy")
    Observable<WithDrawList> getWithdrawList(@Query("page") int page, @Query("limit") int limit);

    /**
     * GET side of push/switch.json. putPushSwitch writes the status.
     */
    @GET("push/switch.json")
    @Headers("base-url:common")
    Observable<JsonElement> getPushSwitch();

    /**
     * Fixed request on search/all.json, mapped into Keyword.
     */
    @GET("zaoren/api/search/all.json")
    @Headers("base-url:crazy")
    Observable<Keyword> getSearchAll();

    /**
     * No base-url header: the url is absolute or resolved against the Retrofit base, and every map
     * entry becomes a form field.
     */
    @FormUrlEncoded
    @POST
    Observable<JsonElement> postFieldsToUrl(@Url String url, @FieldMap Map<String, String> params);

    /**
     * The reply is a JSON array of integers. chat_id here is a String form value, unlike the int
     * chat_id of the other deepseek posts.
     */
    @FormUrlEncoded
    @Headers("base-url:crazy")
    @POST("zaoren/api/v2/deepseek/index.json")
    Observable<List<Integer>> postDeepseekChatIds(@Field("action") String action, @Field("chat_id") String chatId);

    /**
     * dueDate is a long, always sent as decimal text, and id is always sent too.
     * putAntenatalArchive sends the same fields without id via PUT.
     */
    @FormUrlEncoded
    @Headers("base-url:crazy")
    @POST("zaoren/api/antenatal/archive.json")
    Observable<JsonElement> postAntenatalArchive(@Field("id") int id, @Field("nickname") String nickname,
            @Field("avatar") String avatar, @Field("due_date") long dueDate, @Field("hospital") String hospital);

    /**
     * conversation_id is dropped when null. The reply is left as raw JSON.
     */
    @GET("leancloud/im_groupchatuserexist.json")
    @Headers("base-url:common")
    Observable<JsonElement> getGroupChatUserExist(@Query("conversation_id") String conversationId);

    /**
     * 流式返回 AI 回复
     */
    @FormUrlEncoded
    @Headers("base-url:crazy")
    @POST("zaoren/api/v2/deepseek/index.json")
    @Streaming
    Observable<ResponseBody> postIndex(@FieldMap Map<String, String> stringMap);

    /**
     * POST side of mitao/qrcode.json, parsed into the same BindInfo that getBindInfo returns.
     */
    @FormUrlEncoded
    @Headers("base-url:crazy")
    @POST("zaoren/api/mitao/qrcode.json")
    Observable<BindInfo> postBindInfo(@Field("type") int type);

    /**
     * POST with only a __time query, so Retrofit sends an empty body. The reply is the same
     * SignModel that getSign reads.
     */
    @Headers("base-url:label")
    @POST("restful/signapp/sign.json")
    Observable<SignModel> postSign(@Query("__time") long time);

    /**
     * tid is always sent as a form field.
     */
    @FormUrlEncoded
    @Headers("base-url:common")
    @POST("push/notify.json")
    Observable<JsonElement> postPushNotify(@Field("tid") int tid);

    /**
     * last_id is a primitive and always sent, so 0 still appears as last_id=0.
     */
    @GET("zaoren/api/v2/deepseek/index.json")
    @Headers("base-url:crazy")
    Observable<AiChatHistoryData> getDeepseekChatThread(@Query("action") String action, @Query("last_id") int lastId);

    /**
     * Fixed request mapped into AnalysisPeriodBean.
     */
    @GET("zaoren/api/analysis/period.json")
    @Headers("base-url:crazy")
    Observable<AnalysisPeriodBean> getAnalysisPeriod();

    /**
     * fid, order and page are always sent. The reply is a PagerAble of EssencePost.
     */
    @GET("restful/forum/thread/digest.json")
    @Headers("base-url:bbs")
    Observable<PagerAble<EssencePost>> getEssencePosts(@Query("fid") int fid, @Query("order") int order,
            @Query("page") int page);

    /**
     * type is always sent, and action is dropped when null.
     */
    @GET("zaoren/api/tools/category.json")
    @Headers("base-url:crazy")
    Observable<IndexToolsBean> getIndexClick(@Query("action") String action, @Query("type") int type);

    /**
     * All four ints are always sent. The reply is a list of PostReplyBean.
     */
    @GET("ivf/restful/bbs/thread/replies.json")
    @Headers("base-url:api")
    Observable<List<PostReplyBean>> getLoadData(@Query("tid") int tid, @Query("page") int page, @Query("limit") int limit,
            @Query("order") int order);

    /**
     * Both ints are always sent. postToolRecommend posts stage, type and fid to this same path.
     */
    @FormUrlEncoded
    @Headers("base-url:crazy")
    @POST("zaoren/api/tools/recommend.json")
    Observable<JsonElement> postToolsRecommend(@Field("id") int id, @Field("type") int type);

    /**
     * GET side of im_groupchatsub.json. postGroupChatSub posts the same key as a form field.
     */
    @GET("leancloud/im_groupchatsub.json")
    @Headers("base-url:common")
    Observable<JsonElement> getGroupChatSub(@Query("conversation_id") String conversationId);

    /**
     * Fixed request mapped into VipMemberBean.
     */
    @GET("user/vip_member.json")
    @Headers("base-url:common")
    Observable<VipMemberBean> getVipMember();

    /**
     * DELETE on user_follow.json, the path postUserFollow posts to. uid is dropped when null.
     */
    @DELETE("crazy/user_follow.json")
    @Headers("base-url:common")
    Observable<JsonElement> deleteUserFollow(@Query("uid") String uid);

    /**
     * page and page_size are always sent. The reply maps to ExchangeInfo.
     */
    @GET("restful/kedoustore/detail.json")
    @Headers("base-url:label")
    Observable<ExchangeInfo> getTelmerioStoreDetail(@Query("page") int page, @Query("page_size") int pageSize);

    /**
     * 修改昵称
     */
    @FormUrlEncoded
    @Headers("base-url:crazy")
    @POST("zaoren/api/user/reusername.json")
    Observable<JsonElement> postUserRename(@Field("newusername") String username);

    /**
     * POST side of blesslighting.json. Both directions parse into BlessLightingEntity.
     */
    @FormUrlEncoded
    @Headers("base-url:common")
    @POST("tools/blesslighting.json")
    Observable<BlessLightingEntity> blesslighting(@Field("action") String action);

    /**
     * PUT form in which type is always sent and a null id is dropped.
     */
    @FormUrlEncoded
    @Headers("base-url:crazy")
    @PUT("zaoren/api/start.json")
    Observable<JsonElement> putStart(@Field("id") String id, @Field("type") int type);

    /**
     * Fixed request. The array reply maps into DietItem.
     */
    @GET("restful/qatopic/diethot.json")
    @Headers("base-url:label")
    Observable<List<DietItem>> getHotDiets();

    /**
     * isAdd is always sent. postLeancloud posts an empty body to the same path.
     */
    @GET("user/leancloud.json")
    @Headers("base-url:common")
    Observable<LeanCloudInfo> getLeancloud(@Query("isAdd") int isAdd);

    /**
     * PUT side of activity/applies.json. postActivityApplies posts a field map there, and
     * getActivityApplies reads it.
     */
    @FormUrlEncoded
    @Headers("base-url:bbs")
    @PUT("restful/forum/misc/activity/applies.json")
    Observable<JsonElement> putActivityApplies(@Field("tid") int tid);

    /**
     * Fixed request mapped into VipPersonalEntranceBean.
     */
    @GET("user/vip_personal.json")
    @Headers("base-url:common")
    Observable<VipPersonalEntranceBean> getVipPersonal();

    /**
     * Both relate values are always sent. putGroupChat and getGroupChatDetail use the same path
     * with PUT and GET.
     */
    @FormUrlEncoded
    @Headers("base-url:common")
    @POST("leancloud/im_groupchat.json")
    Observable<JsonElement> postGroupChat(@Field("relate_id") int relateId, @Field("relate_type") int relateType);

    /**
     * All four ints are always sent; for example, (21, 35, 3, 7) gives the form
     * period_min=21&period_max=35&days_min=3&days_max=7. getPeriodAbnomal reads the same path.
     */
    @FormUrlEncoded
    @Headers("base-url:crazy")
    @PUT("zaoren/api/period/abnomal.json")
    Observable<JsonElement> putPeriodAbnomal(@Field("period_min") int periodMin, @Field("period_max") int periodMax,
            @Field("days_min") int daysMin, @Field("days_max") int daysMax);

    /**
     * GET side of doctor/reserve.json. Both ints are always sent.
     */
    @GET("ivf/restful/doctor/reserve.json")
    @Headers("base-url:api")
    Observable<TestTubeOrderInfo> getDoctorReserve(@Query("reserve_type") int reserveType, @Query("service_id") int serviceId);

    /**
     * type is always sent, while cid and fid are strings dropped when null.
     */
    @FormUrlEncoded
    @Headers("base-url:crazy")
    @POST("zaoren/api/science/follow.json")
    Observable<JsonElement> postScienceFollow(@Field("type") int type, @Field("cid") String cid, @Field("fid") String fid);

    /**
     * PUT on home_favorite.json with an int id, unlike the String id of postHomeFavorite.
     */
    @FormUrlEncoded
    @Headers("base-url:common")
    @PUT("bbs2/home_favorite.json")
    Observable<JsonElement> putHomeFavorite(@Field("idtype") String idtype, @Field("title") String title, @Field("id") int id);

    @GET("zaoren/api/pay/feature/coupon/hcgtrend.json")
    @Headers("base-url:crazy")
    Observable<IndexMemberCoupon> getHcgTrendCoupon(@Query("action") @NonNull String action);

    /**
     * type is always sent. The reply maps to ChatAtAndQuoteInfo.
     */
    @GET("leancloud/im_groupchatset.json")
    @Headers("base-url:common")
    Observable<ChatAtAndQuoteInfo> getGroupChatSet(@Query("conversation_id") String conversationId, @Query("type") int type);

    /**
     * GET side of user/tool.json. postUserTools writes tool ids to the same path.
     */
    @GET("zaoren/api/user/tool.json")
    @Headers("base-url:crazy")
    Observable<UserToolsEntity> getUserTools(@Query("type") int type);

    /**
     * value is a double sent in its string form, so 36.5 becomes value=36.5. postData posts more
     * fields to the same path.
     */
    @FormUrlEncoded
    @Headers("base-url:crazy")
    @POST("zaoren/api/data/push.json")
    Observable<JsonElement> postDataPush(@Field("action") @NonNull String action, @Field("age") int age,
            @Field("value") double value);

    /**
     * status is always sent. The reply maps to TelmeRioStore.
     */
    @GET("restful/kedoustore/all.json")
    @Headers("base-url:label")
    Observable<TelmeRioStore> getTelmeRioStore(@Query("status") int status);

    /**
     * tid and pid are always sent as form fields.
     */
    @FormUrlEncoded
    @Headers("base-url:bbs")
    @POST("restful/forum/bfw/press.json")
    Observable<JsonElement> postBfwPress(@Field("tid") int tid, @Field("pid") int pid);

    /**
     * 表情列表
     */
    @GET("ivf/restful/bbs/post/meme.json")
    @Headers("base-url:api")
    Observable<PostMeme> getPostMeme();

    /**
     * uid is dropped when null, while page, page_size and sort are always sent. getFollowings
     * reads the same path with action, perpage and an int uid.
     */
    @GET("crazy/user_follow.json")
    @Headers("base-url:common")
    Observable<Follows> getUserFollows(@Query("uid") String uid, @Query("page") int page, @Query("page_size") int pageSize,
            @Query("sort") int sort);

    /**
     * woman and man are String values dropped when null. type, page and limit are always sent.
     */
    @GET("restful/beiyundagonglue/list.json")
    @Headers("base-url:label")
    Observable<UpgradePapers> getUpgradePapers(@Query("type") int type, @Query("page") int page, @Query("limit") int limit,
            @Query("woman") String woman, @Query("man") String man);

    /**
     * PUT side of doctor/reserve.json, with id and status always sent.
     */
    @FormUrlEncoded
    @Headers("base-url:api")
    @PUT("ivf/restful/doctor/reserve.json")
    Observable<JsonElement> putDoctorReserve(@Field("id") int id, @Field("status") int status);

    /**
     * timeStart, timeEnd, idGt and idLt are boxed and left out when null, so a caller can send any
     * subset of them while the int keys are always present. For example, idLt 100 with the other
     * three null adds only id_lt=100.
     */
    @GET("leancloud/im_groupchatmsg.json")
    @Headers("base-url:common")
    Observable<GroupChatMsg> getGroupChatMessages(@Query("conversation_id") String conversationId,
            @Query("search") String search, @Query("uid") int uid, @Query("time_start") Integer timeStart,
            @Query("time_end") Integer timeEnd, @Query("id_gt") Integer idGt, @Query("id_lt") Integer idLt,
            @Query("pIndex") int pIndex, @Query("pSize") int pSize, @Query("sort") int sort);

    /**
     * 与 postShareVip 请求相同
     */
    @FormUrlEncoded
    @Headers("base-url:crazy")
    @POST("zaoren/api/pay/feature/share.json")
    Observable<JsonElement> postShareVipCode(@Field("action") @NonNull String action, @Field("code") String code);

    /**
     * Same path as getShareVipUserInfo but with only action, parsed into ShareVipNewUserBean.
     */
    @GET("zaoren/api/pay/feature/share.json")
    @Headers("base-url:crazy")
    Observable<ShareVipNewUserBean> getShareVipNewUser(@Query("action") @NonNull String action);

    /**
     * day is always sent. pregnant_day is a String dropped when null.
     */
    @GET("zaoren/api/tips/daily.json")
    @Headers("base-url:crazy")
    Observable<DailyTip> getDailyTips(@Query("day") int day, @Query("pregnant_day") String pregnantDay);

    /**
     * PUT on user_block.json with block_uid as a form field.
     */
    @FormUrlEncoded
    @Headers("base-url:common")
    @PUT("bbs2/user_block.json")
    Observable<JsonElement> putUserBlock(@Field("block_uid") int blockUid);

    /**
     * type is always sent. The reply maps to Clinic.
     */
    @GET("zaoren/api/clinic/all.json")
    @Headers("base-url:crazy")
    Observable<Clinic> getClinicAll(@Query("type") int type);

    /**
     * query is dropped when null. page and limit are always sent.
     */
    @GET("bbs2/thread_search.json")
    @Headers("base-url:common")
    Observable<SearchThreadResult> getThreadSearch(@Query("query") String query, @Query("page") int page,
            @Query("limit") int limit);

    /**
     * Fixed request. The array reply maps into PoGoodComment.
     */
    @GET("zaoren/api/ad/evaluatebest.json")
    @Headers("base-url:crazy")
    Observable<List<PoGoodComment>> getEvaluateBest();

    /**
     * type, page and page_size are always sent. The reply maps to DailyPushMessage.
     */
    @GET("restful/pm/omnibus.json")
    @Headers("base-url:account")
    Observable<DailyPushMessage> getOmnibusMessages(@Query("type") int type, @Query("page") int page,
            @Query("page_size") int pageSize);

    /**
     * Fixed request. The array reply maps to CountryBean.
     */
    @GET("ivf/restful/service/country.json")
    @Headers("base-url:api")
    Observable<List<CountryBean>> getServiceCountries();

    /**
     * POST with no fields, so it sends an empty body to user/im.json.
     */
    @Headers("base-url:crazy")
    @POST("zaoren/api/user/im.json")
    Observable<JsonElement> postUserIm();

    /**
     * PUT with every map entry as a form field. A null map, key or value throws.
     */
    @FormUrlEncoded
    @Headers("base-url:crazy")
    @PUT("zaoren/api/bchao.json")
    Observable<JsonElement> putBchao(@FieldMap Map<String, String> map);

    /**
     * Posts id and type strings to ad/ovulate.json. postOvulateAd posts user_from and user_to to
     * the same path.
     */
    @FormUrlEncoded
    @Headers("base-url:crazy")
    @POST("zaoren/api/ad/ovulate.json")
    Observable<JsonElement> ovulateAdPost(@Field("id") String id, @Field("type") String type);

    /**
     * All three ints are always sent. The reply maps to GroupChatPostEntity.
     */
    @GET("zaoren/api/openim/groupchatlist.json")
    @Headers("base-url:crazy")
    Observable<GroupChatPostEntity> getGroupChatList(@Query("pIndex") int pIndex, @Query("pSize") int pSize,
            @Query("is_count") int isCount);

    @GET("zaoren/api/video/ending.json")
    @Headers("base-url:crazy")
    Observable<VideoEndingData> getVideoEnding(@Nullable @Query("action") String action, @Query("tid") long tid);

    /**
     * id and need_time are always sent, and pregnant_day is dropped when null. The reply maps to
     * DailyTipClockIn.
     */
    @FormUrlEncoded
    @Headers("base-url:crazy")
    @POST("zaoren/api/tips/daily.json")
    Observable<DailyTipClockIn> postDailyTipsClockIn(@Field("action") String action, @Field("id") int id,
            @Field("need_time") int needTime, @Field("pregnant_day") String pregnantDay);

    /**
     * No base-url header: the url is absolute or resolved against the Retrofit base, and map
     * entries become query values. It takes a HashMap where getUrlWithParams takes any Map.
     */
    @GET
    Observable<JsonElement> getUrlWithMap(@Url String url, @QueryMap HashMap<String, String> map);

    /**
     * id is a String dropped when null. uid is always sent.
     */
    @GET("crazy/zhishi_info.json")
    @Headers("base-url:common")
    Observable<ZhishiBean> getZhishi(@Query("id") String id, @Query("uid") int uid);

    /**
     * Nine form fields: type is always sent, and each String is dropped when null.
     */
    @FormUrlEncoded
    @Headers("base-url:account")
    @POST("restful/app/thirdphone.json")
    Observable<ThirdLoginRegisterBean> postThirdPhone(@Field("type") int type, @Field("oauth_type") String oauthType,
            @Field("oauth_token") String oauthToken, @Field("oauth_id") String oauthId, @Field("qudao") String qudao,
            @Field("phone_prefix") String phonePrefix, @Field("phone") String phone,
            @Field("mobilecaptcha") String mobileCaptcha, @Field("password") String password);

    /**
     * DELETE on archive.json with id in the query. The same path also takes POST and PUT writes.
     */
    @DELETE("zaoren/api/antenatal/archive.json")
    @Headers("base-url:crazy")
    Observable<JsonElement> delArchivesId(@Query("id") int id);

    /**
     * token and tag_code are each dropped when null.
     */
    @FormUrlEncoded
    @Headers("base-url:common")
    @POST("push/token.json")
    Observable<JsonElement> pushToken(@Field("token") String token, @Field("tag_code") String tagCode);

    /**
     * No base-url header: the url is absolute or resolved against the Retrofit base, and three
     * payment strings go as form fields.
     */
    @FormUrlEncoded
    @POST
    Observable<JsonElement> postAliPayUrl(@Url String url, @Field("pay_type") String payType,
            @Field("order_id") String orderId, @Field("project_id") String projectId);

    /**
     * Same path and body type as postUnifiedPayAlipay; only the reply is read as WXPreOrder.
     */
    @Headers("base-url:api")
    @POST("pay/restful/pay/unifiedpay.json")
    Observable<WXPreOrder> postUnifiedPayWx(@BodyParams @Body UnifiedPayParams params);

    /**
     * status is always sent. The reply maps to GroupChatDeleteMarks.
     */
    @GET("leancloud/im_groupchatmark.json")
    @Headers("base-url:common")
    Observable<GroupChatDeleteMarks> getGroupMarks(@Query("status") int status);

    /**
     * POST side of doctor/reserve.json. The reply maps to the same TestTubeOrderInfo that
     * getDoctorReserve returns.
     */
    @FormUrlEncoded
    @Headers("base-url:api")
    @POST("ivf/restful/doctor/reserve.json")
    Observable<TestTubeOrderInfo> postDoctorReserve(@Field("service_id") int serviceId, @Field("reserve_type") int reserveType,
            @Field("content") String content, @Field("phone") String phone);

    /**
     * page and page_size are always sent. The reply maps to TelmerioInfo.
     */
    @GET("crazy/telmerio_detail.json")
    @Headers("base-url:common")
    Observable<TelmerioInfo> getTelmerioDetail(@Query("page") int page, @Query("page_size") int pageSize);

    /**
     * Each map entry becomes a form field. A null map, key or value throws.
     */
    @FormUrlEncoded
    @Headers("base-url:bbs")
    @POST("restful/forum/post/editpost.json")
    Observable<JsonElement> postEditPost(@FieldMap Map<String, String> map);

    /**
     * pregnancy_status is a primitive here and always sent, unlike the Integer in getHomeGuide.
     * The reply maps to VipIndexData.
     */
    @GET("zaoren/api/v2/vip/index.json")
    @Headers("base-url:crazy")
    Observable<VipIndexData> getPoolIndex(@Query("action") String action, @Query("pregnancy_status") int status);

    /**
     * type is dropped when null, which leaves an empty form.
     */
    @FormUrlEncoded
    @Headers("base-url:label")
    @POST("restful/kedoustore/log.json")
    Observable<JsonElement> postTelmerioStoreLog(@Field("type") String type);

    /**
     * thread_info is always sent. The same path is also used by getImGroupChat with GET and by
     * POST and PUT writes.
     */
    @GET("leancloud/im_groupchat.json")
    @Headers("base-url:common")
    Observable<PostGroupChatDetailEntity> getGroupChatDetail(@Query("conversation_id") String conversationId,
            @Query("thread_info") int threadInfo);

    /**
     * POST side of video/info.json. id is always sent.
     */
    @FormUrlEncoded
    @Headers("base-url:crazy")
    @POST("zaoren/api/video/info.json")
    Observable<JsonElement> postVideoData(@Field("id") int id, @Field("type") String type);

    /**
     * The array reply is mapped to IVFWikiBean. getWikiItemDetail reads the item detail path.
     */
    @GET("wiki/item.json")
    @Headers("base-url:common")
    Observable<List<IVFWikiBean>> getWikiItems(@Query("wiki_alias") String wikiAlias);

    /**
     * PUT on im_groupchat.json with conversation_id in the form.
     */
    @FormUrlEncoded
    @Headers("base-url:common")
    @PUT("leancloud/im_groupchat.json")
    Observable<JsonElement> putGroupChat(@Field("conversation_id") String conversationId);

    /**
     * id is always sent. The reply maps to DietDetailItem.
     */
    @GET("restful/qatopic/info.json")
    @Headers("base-url:label")
    Observable<DietDetailItem> getQuestionInfo(@Query("id") int id);

    /**
     * Three String fields on search.json, each dropped when null.
     */
    @FormUrlEncoded
    @Headers("base-url:crazy")
    @POST("zaoren/api/v2/index/search.json")
    Observable<JsonElement> postSearchBannerClick(@Field("action") String action, @Field("position") String position,
            @Field("type") String type);

    /**
     * Posts a form map. The reply maps to DoctorEntity.
     */
    @FormUrlEncoded
    @Headers("base-url:common")
    @POST("chunyu/user_dtrecommend.json")
    Observable<DoctorEntity> postDoctorRecommend(@FieldMap Map<String, String> map);

    /**
     * PUT side of group_area.json.
     */
    @FormUrlEncoded
    @Headers("base-url:common")
    @PUT("bbs2/group_area.json")
    Observable<JsonElement> putGroupArea(@Field("area_name") String areaName);

    /**
     * Same GET path as the other search methods. The generic SearchResultPageEntity is filled with
     * SearchResultMallItem for this call.
     */
    @GET("zaoren/api/v2/index/search.json")
    @Headers("base-url:crazy")
    Observable<SearchResultPageEntity<SearchResultMallItem>> getSearchMallData(@Query("action") String action,
            @Query("keyword") String keyword, @Query("page") int page);

    /**
     * POST side of tips/weekly.json. id and need_time are always sent.
     */
    @FormUrlEncoded
    @Headers("base-url:crazy")
    @POST("zaoren/api/tips/weekly.json")
    Observable<WeeklyChangeClockIn> postWeeklyTipsClockIn(@Field("id") int id, @Field("need_time") int needTime,
            @Field("pregnant_day") String pregnantDay);

    /**
     * 搜索用户
     */
    @GET("zaoren/api/v2/index/search.json")
    @Headers("base-url:crazy")
    Observable<SearchResultPageEntity<SearchResultUserEntity>> getSearchUserData(@Query("action") String action,
            @Query("keyword") String keyword, @Query("page") int page);

    /**
     * question_id and isIM are always sent. The String fields are dropped when null.
     */
    @FormUrlEncoded
    @Headers("base-url:common")
    @POST("chunyu/question_Ask.json")
    Observable<JsonElement> postQuestionAsk(@Field("question_id") int questionId, @Field("partner_key") String partnerKey,
            @Field("content") String content, @Field("img") String img, @Field("isIM") int isIM);

    /**
     * action is dropped when null. The reply maps to WelcomeIndexData.
     */
    @GET("zaoren/api/v2/deepseek/index.json")
    @Headers("base-url:crazy")
    Observable<WelcomeIndexData> getWelcomeIndex(@Query("action") String action);

    /**
     * 请求微信
     */
    @FormUrlEncoded
    @Headers("base-url:crazy")
    @POST("zaoren/api/pay/wxpayapp2.json")
    Observable<WXPreOrder> postWXPreOrder2(@FieldMap Map<String, String> map);

    /**
     * PUT on bindmobile.json. The three strings are each dropped when null.
     */
    @FormUrlEncoded
    @Headers("base-url:crazy")
    @PUT("zaoren/api/user/bindmobile.json")
    Observable<JsonElement> putBindMobile(@Field("mobile") String mobile, @Field("token") String token,
            @Field("code") String code);

    /**
     * qudao is dropped when null. The reply maps to CommonMessages.
     */
    @GET("restful/pm/summary.json")
    @Headers("base-url:account")
    Observable<CommonMessages> getMessageSummary(@Query("qudao") String qudao);

    /**
     * POST side of reward/cashlist.json with a single id string.
     */
    @FormUrlEncoded
    @Headers("base-url:crazy")
    @POST("zaoren/api/reward/cashlist.json")
    Observable<JsonElement> postCashList(@Field("id") String id);

    /**
     * Read side of period/abnomal.json, which putPeriodAbnomal writes.
     */
    @GET("zaoren/api/period/abnomal.json")
    @Headers("base-url:crazy")
    Observable<PeriodExceptionSetting> getPeriodAbnomal();

    /**
     * POST side of bindmobile.json with a form map.
     */
    @FormUrlEncoded
    @Headers("base-url:crazy")
    @POST("zaoren/api/user/bindmobile.json")
    Observable<JsonElement> postBindMobile(@FieldMap Map<String, String> map);

    /**
     * All three ints are always sent.
     */
    @FormUrlEncoded
    @Headers("base-url:hardware")
    @POST("restful/hardware/hardwareuser.json")
    Observable<JsonElement> postHardwareUser(@Field("uid") int uid, @Field("hid") int hid, @Field("type") int type);

    /**
     * The reply is a JSON array of the nested AiChatAnalysisPageData.AiChatAnalysisListData, not
     * the page wrapper that getDeepseekData returns.
     */
    @GET("zaoren/api/v2/deepseek/index.json")
    @Headers("base-url:crazy")
    Observable<List<AiChatAnalysisPageData.AiChatAnalysisListData>> getDeepseekAnalysis(@Query("action") String action);

    /**
     * PUT side of ad/evaluate.json with a single string field.
     */
    @FormUrlEncoded
    @Headers("base-url:crazy")
    @PUT("zaoren/api/ad/evaluate.json")
    Observable<JsonElement> putEvaluateNum(@Field("evaluate") String evaluate);

    /**
     * Posts a form map to chunyu/question_ask.json with a typed AskQuestionResponse reply, where
     * most posts here keep raw JSON.
     */
    @FormUrlEncoded
    @Headers("base-url:common")
    @POST("chunyu/question_ask.json")
    Observable<AskQuestionResponse> question_ask(@FieldMap Map<String, String> map);

    /**
     * The VerifyCodeParams object is sent as the body through the converter.
     */
    @Headers("base-url:account")
    @POST("restful/register/getappmobilecaptcha.json")
    Observable<JsonElement> postAppMobileCaptcha(@BodyParams @Body VerifyCodeParams params);

    /**
     * No base-url header: the url is absolute or resolved against the base, and each map entry
     * becomes a query value.
     */
    @GET
    Observable<JsonElement> getUrlWithParams(@Url String url, @QueryMap Map<String, String> map);

    /**
     * tag_id is always sent as a PUT form field.
     */
    @FormUrlEncoded
    @Headers("base-url:common")
    @PUT("bbs2/tag_userfollowtop.json")
    Observable<JsonElement> putTagFollowTop(@Field("tag_id") int tagId);

    /**
     * uid is dropped when null. page and limit are always sent.
     */
    @GET("bbs/user_reply.json")
    @Headers("base-url:common")
    Observable<ReplyEntity> getUserReply(@Query("uid") String uid, @Query("page") int page, @Query("limit") int limit);

    /**
     * tid is always sent, while tag_id is a String dropped when null.
     */
    @FormUrlEncoded
    @Headers("base-url:common")
    @POST("bbs2/tag_thread.json")
    Observable<JsonElement> postTagThread(@Field("tid") int tid, @Field("tag_id") String tagId);

    /**
     * page and limit are always sent. The reply maps to RewardMsg.
     */
    @GET("zaoren/api/reward/record.json")
    @Headers("base-url:crazy")
    Observable<RewardMsg> getWithReword(@Query("page") int page, @Query("limit") int limit);

    /**
     * limit is always sent. The reply maps to RecomDocAndKeyWord.
     */
    @GET("zaoren/api/clinic/index.json")
    @Headers("base-url:crazy")
    Observable<RecomDocAndKeyWord> getClinicIndex(@Query("limit") int limit);

    /**
     * fid is always sent as a PUT form field.
     */
    @FormUrlEncoded
    @Headers("base-url:common")
    @PUT("bbs2/group_me.json")
    Observable<JsonElement> putGroupMe(@Field("fid") int fid);

    /**
     * Both ids are boxed, and each is dropped when null; for example, (action, 5, null) sends
     * chat_id=5 without pchat_id.
     */
    @GET("zaoren/api/v2/deepseek/index.json")
    @Headers("base-url:crazy")
    Observable<AiChatHistoryData.MessageData> getDeepseekChatMessage(@Query("action") String action,
            @Query("chat_id") Integer chatId, @Query("pchat_id") Integer pchatId);

    /**
     * 百宝箱
     */
    @GET("zaoren/api/baibaoxiang.json")
    @Headers("base-url:crazy")
    Observable<List<BaiBaoBoxEntity>> getBaiBaoBoxItems(@Query("page") int page, @Query("limit") int limit);

    /**
     * 搜索问答
     */
    @GET("zaoren/api/v2/index/search.json")
    @Headers("base-url:crazy")
    Observable<SearchResultPageEntity<SearchResultQuestionEntity>> getSearchQueData(@Query("action") String action,
            @Query("keyword") String keyword, @Query("page") int page);

    /**
     * Seven form fields, all primitives except action and so always sent. The longs go out as
     * decimal text, and value uses the double's string form.
     */
    @FormUrlEncoded
    @Headers("base-url:crazy")
    @POST("zaoren/api/data/push.json")
    Observable<JsonElement> postData(@Field("action") @NonNull String action, @Field("period_num") int periodNum,
            @Field("period_num_of_temperature") long periodNumOfTemperature, @Field("value") double value,
            @Field("start_time") long startTime, @Field("end_time") long endTime, @Field("result") int result);

    /**
     * Sends the PostListParams object as the body with PUT on post_list.json and parses
     * PostListEntity.
     */
    @Headers("base-url:common")
    @PUT("bbs2/post_list.json")
    Observable<PostListEntity> putPostList(@BodyParams @Body PostListParams params);

    /**
     * Query-map GET returning PostDetail.DataEntity. Null entries throw.
     */
    @GET("bbs2/post_appreply.json")
    @Headers("base-url:common")
    Observable<PostDetail.DataEntity> getPostappreply(@QueryMap Map<String, String> stringStringMap);

    /**
     * DELETE side of leancloud_convtop.json, with conv_id in the query.
     */
    @DELETE("user/leancloud_convtop.json")
    @Headers("base-url:common")
    Observable<JsonElement> deleteLeancloudConvtop(@Query("conv_id") String convId);

    /**
     * sid is always sent, and action is dropped when null.
     */
    @GET("zaoren/api/v2/ovarianreserve/conditioner/suggestion.json")
    @Headers("base-url:crazy")
    Observable<HormoneSuggestionEntity> getHormoneSuggestion(@Query("action") String action, @Query("sid") int sid);

    /**
     * Same parameter shape as getUserFollows, but on user_fans.json.
     */
    @GET("crazy/user_fans.json")
    @Headers("base-url:common")
    Observable<Follows> getUserFans(@Query("uid") String uid, @Query("page") int page, @Query("page_size") int pageSize,
            @Query("sort") int sort);

    /**
     * Posts a form map to smart.json.
     */
    @FormUrlEncoded
    @Headers("base-url:crazy")
    @POST("zaoren/api/smart.json")
    Observable<JsonElement> postSmart(@FieldMap Map<String, String> map);

    /**
     * POST side of ext/laud.json with an ArrayMap of fields. deleteLaud sends tid and pid in the
     * query instead.
     */
    @FormUrlEncoded
    @Headers("base-url:bbs")
    @POST("restful/forum/ext/laud.json")
    Observable<JsonElement> postExtLaud(@FieldMap ArrayMap<String, String> map);

    /**
     * account and password are url-encoded into the form body, and each is dropped when null.
     */
    @FormUrlEncoded
    @Headers("base-url:account")
    @POST("restful/evnotra/login.json")
    Observable<AuthInfo> postLogin(@Field("account") String account, @Field("password") String password);

    @FormUrlEncoded
    @Headers("base-url:account")
    @POST("restful/dypns/crazy/getmobiletothird.json")
    Observable<LoginInfo> postMobileToThirdRx(@Field("oauth_type") String oauthType,
            @Nullable @Field("oauth_id") String oauthId,
            @Nullable @Field("oauth_token") String oauthToken,
            @Nullable @Field("qudao") String qudao,
            @Nullable @Field("sdk_access_token") String sdkAccessToken,
            @Nullable @Field("password") String password);

    /**
     * POST side of leancloud_convtop.json.
     */
    @FormUrlEncoded
    @Headers("base-url:common")
    @POST("user/leancloud_convtop.json")
    Observable<JsonElement> postLeancloudConvtop(@Field("conv_id") String convId);

    /**
     * GET side of mitao/qrcode.json, with type always sent.
     */
    @GET("zaoren/api/mitao/qrcode.json")
    @Headers("base-url:crazy")
    Observable<BindInfo> getBindInfo(@Query("type") int type);

    /**
     * POST side of activity/applies.json with a field map.
     */
    @FormUrlEncoded
    @Headers("base-url:bbs")
    @POST("restful/forum/misc/activity/applies.json")
    Observable<JsonElement> postActivityApplies(@FieldMap Map<String, String> map);

    /**
     * id is always sent. The reply maps to MoreServiceDetailBean.
     */
    @GET("zaoren/api/service/info.json")
    @Headers("base-url:crazy")
    Observable<MoreServiceDetailBean> getServiceInfo(@Query("id") int id);

    /**
     * Query-map GET whose reply maps to PostDetail, the outer type around the DataEntity that
     * other thread reads return.
     */
    @GET("bbs2/post_applist2.json")
    @Headers("base-url:common")
    Observable<PostDetail> getPostApplist2(@QueryMap Map<String, String> map);

    /**
     * Fixed request. The array reply maps to EasyDeliveryLabels.
     */
    @GET("restful/beiyundagonglue/jieshunchanfilter.json")
    @Headers("base-url:label")
    Observable<List<EasyDeliveryLabels>> getJieShunChanFilter();

    /**
     * POST side of the ovarianreserve aging path. id is always sent.
     */
    @FormUrlEncoded
    @Headers("base-url:crazy")
    @POST("zaoren/api/v2/ovarianreserve/special/aging.json")
    Observable<JsonElement> postOvarianReserveAging(@Field("action") String action, @Field("id") int id);

    /**
     * Third GET on share.json, adding code and reading ShareVipCodeInfoBean.
     */
    @GET("zaoren/api/pay/feature/share.json")
    @Headers("base-url:crazy")
    Observable<ShareVipCodeInfoBean> getShareVipCodeInfo(@Query("action") @NonNull String action,
            @Query("code") String code);

    /**
     * PUT with nickname, avatar, due_date and hospital: the fields of postAntenatalArchive without
     * id.
     */
    @FormUrlEncoded
    @Headers("base-url:crazy")
    @PUT("zaoren/api/antenatal/archive.json")
    Observable<JsonElement> putAntenatalArchive(@Field("nickname") String nickname, @Field("avatar") String avatar,
            @Field("due_date") long dueDate, @Field("hospital") String hospital);

    /**
     * POST on reward/cash.json. amount is a String, so the caller chooses its text form.
     */
    @FormUrlEncoded
    @Headers("base-url:crazy")
    @POST("zaoren/api/reward/cash.json")
    Observable<JsonElement> postRewardCash(@Field("amount") String amount, @Field("idstring") String idstring);

    /**
     * All four ints are always sent.
     */
    @GET("zaoren/api/reward/listthread.json")
    @Headers("base-url:crazy")
    Observable<RewardThreadEntity> getRewardThreadEntity(@Query("type") int type, @Query("tid") int tid,
            @Query("page") int page, @Query("limit") int limit);

    /**
     * ovulate is a long, always sent as decimal text.
     */
    @FormUrlEncoded
    @Headers("base-url:crazy")
    @POST("zaoren/api/period/ovulate.json")
    Observable<JsonElement> postPeriodOvulate(@Field("ovulate") long ovulate);

    /**
     * chat_id is always sent. type is a String dropped when null.
     */
    @FormUrlEncoded
    @Headers("base-url:crazy")
    @POST("zaoren/api/v2/deepseek/index.json")
    Observable<JsonElement> postDeepseekTypeId(@Field("action") String action, @Field("chat_id") int chatId,
            @Field("type") String type);

    @FormUrlEncoded
    @Headers("base-url:account")
    @POST("restful/dypns/crazy/getmobiletobind.json")
    Observable<LoginInfo> postThirdPartyBind(@Field("action") String action,
            @Nullable @Field("sdk_access_token") String sdkAccessToken,
            @Nullable @Field("password") String password,
            @Nullable @Field("phone_prefix") String phonePrefix,
            @Nullable @Field("phone") String phone,
            @Nullable @Field("captcha") String captcha,
            @Nullable @Field("access_token_B") String accessTokenB);

    /**
     * All three ints are always sent.
     */
    @FormUrlEncoded
    @Headers("base-url:api")
    @POST("ivf/restful/bbs/post/replynotice.json")
    Observable<JsonElement> postReplyNotice(@Field("tid") int tid, @Field("pid") int pid, @Field("status") int status);

    /**
     * GET side of period/record.json.
     */
    @GET("zaoren/api/period/record.json")
    @Headers("base-url:crazy")
    Observable<JsonElement> getPeriodRecord();

    /**
     * search is dropped when null. page, limit, classify_id and location_type are always sent.
     */
    @GET("ivf/restful/polymeric/live/list.json")
    @Headers("base-url:api")
    Observable<LiveListBean> getLiveList(@Query("page") int page, @Query("limit") int limit, @Query("search") String search,
            @Query("classify_id") int classifyId, @Query("location_type") int locationType);

    /**
     * APP版本更新检测
     */
    @GET("update/app.json")
    @Headers("base-url:common")
    Observable<AppVersionInfo> getAppVersion(@Query("app") String app, @Query("terminal") String terminal,
            @Query("user_status") String userStatus);

    /**
     * Bless index GET whose reply is read as a JSON array of BlessGoodsEntity.
     */
    @GET("tools/blessv2_index.json")
    @Headers("base-url:common")
    Observable<List<BlessGoodsEntity>> getGoodslistIndex(@Query("action") String action);

    /**
     * GET side of tools/recommend.json, with type always sent.
     */
    @GET("zaoren/api/tools/recommend.json")
    @Headers("base-url:crazy")
    Observable<ToolsRecommend> getToolsRecommend(@Query("type") int type);

    /**
     * Query-map GET on a taobao-host path without a .json suffix.
     */
    @GET("openapi/other/getHomeItems")
    @Headers("base-url:taobao")
    Observable<StoreHomeItem> getStoreHomeItems(@QueryMap Map<String, String> map);

    /**
     * type is always sent.
     */
    @FormUrlEncoded
    @Headers("base-url:common")
    @POST("user/vip_connection.json")
    Observable<JsonElement> postVipConnection(@Field("type") int type);

    /**
     * Fixed request mapped into NewsMsgNumber.
     */
    @GET("restful/pm/point.json")
    @Headers("base-url:account")
    Observable<NewsMsgNumber> getPointSwitch();

    /**
     * search.json read returning SearchResultAllEntity. order is dropped when null.
     */
    @GET("zaoren/api/v2/index/search.json")
    @Headers("base-url:crazy")
    Observable<SearchResultAllEntity> getSearchAllData(@Query("action") String action, @Query("keyword") String keyword,
            @Query("order") String order);

    /**
     * GET side of activity/applies.json, with tid always sent.
     */
    @GET("restful/forum/misc/activity/applies.json")
    @Headers("base-url:bbs")
    Observable<PoActivity> getActivityApplies(@Query("tid") int tid);

    /**
     * refresh_time is an int primitive, so any value passed must fit in 32 bits, and it is always
     * sent.
     */
    @GET("zaoren/api/home/feedflow2.json")
    @Headers("base-url:crazy")
    Observable<FeedFlowEntity1> getHomeFeedFlow(@Query("status") int status, @Query("refresh_time") int refreshTime,
            @Query("page") int page);

    /**
     * question_id is a String dropped when null.
     */
    @GET("doctor/restful/problem/Convinfo2.json")
    @Headers("base-url:api")
    Observable<ConvDetailBean> getConvInfo(@Query("question_id") String questionId);

    /**
     * 请求Alipay
     */
    @FormUrlEncoded
    @Headers("base-url:crazy")
    @POST("zaoren/api/pay/alipayapp.json")
    Observable<AlipayOrder> postAlipayOrder(@FieldMap Map<String, String> map);

    /** The deepseek chat action with its chat type and a reason, e.g. action "report". */
    @FormUrlEncoded
    @Headers("base-url:crazy")
    @POST("zaoren/api/v2/deepseek/index.json")
    Observable<JsonElement> postDeepseekChat(@Field("action") String action, @Field("chat_id") int chatId,
            @Field("chat_type") String chatType, @Field("reason") String reason);

    /**
     * code is dropped when null.
     */
    @GET("zaoren/api/code/check.json")
    @Headers("base-url:crazy")
    Observable<JsonElement> checkCode(@Query("code") String code);

    /**
     * page and limit are boxed and left out when null.
     */
    @GET("zaoren/api/v2/deepseek/index.json")
    @Headers("base-url:crazy")
    Observable<AiChatAnalysisPageData> getAiChatAnalysis(@Query("action") String action, @Query("page") Integer page,
            @Query("limit") Integer limit);

    /**
     * Despite the get prefix, this sends POST with a form body of mobile, password and type.
     */
    @FormUrlEncoded
    @POST("restful/app/mobilelogin.json")
    @Headers("base-url:account")
    Observable<JsonElement> getAppMobileLogin(@Field("mobile") String mobile, @Field("password") String password,
            @Field("type") String type);

    /**
     * token travels in the query string and is dropped when null.
     */
    @GET("restful/evnotra/auth.json")
    @Headers("base-url:account")
    Observable<AuthInfo> getAuthInfo(@Query("token") String token);

    /**
     * Same path as getUserFollows, but with action and perpage keys and an int uid.
     */
    @GET("crazy/user_follow.json")
    @Headers("base-url:common")
    Observable<Follows> getFollowings(@Query("action") String action, @Query("uid") int uid, @Query("page") int page,
            @Query("perpage") int perpage);

    /**
     * tid is always sent.
     */
    @GET("user/im_reply.json")
    @Headers("base-url:common")
    Observable<JsonElement> getIMReply(@Query("tid") int tid);

    /**
     * GET on im_groupchat.json. offset and perpage are always sent, and action is dropped when
     * null.
     */
    @GET("leancloud/im_groupchat.json")
    @Headers("base-url:common")
    Observable<JsonElement> getImGroupChat(@Query("action") String action, @Query("offset") int offset,
            @Query("perpage") int perpage);

    /**
     * Fixed request with a raw JSON reply.
     */
    @GET("user/im_settings.json")
    @Headers("base-url:common")
    Observable<JsonElement> getImSettings();

    /**
     * Despite the get prefix, this POSTs a form in which uid and type are always sent and the four
     * strings are dropped when null.
     */
    @FormUrlEncoded
    @Headers("base-url:common")
    @POST("member/profitcash.json")
    Observable<JsonElement> getMemberProfitcash(@Field("uid") int uid, @Field("contact") String contact, @Field("name") String name,
            @Field("mobile") String mobile, @Field("content") String content, @Field("type") int type);

    /**
     * Same thread_detail path as getThreadsDetail, read as PostDetail.DataEntity.
     */
    @GET("bbs2/thread_detail.json")
    @Headers("base-url:common")
    Observable<PostDetail.DataEntity> getPostDetailData(@Query("tid") int tid);

    /**
     * key is dropped when null.
     */
    @GET("zaoren/api/user/rsflag.json")
    @Headers("base-url:crazy")
    Observable<JsonElement> getRsFlag(@Query("key") String key);

    /**
     * Fixed request on user/status.json with a raw JSON reply.
     */
    @GET("zaoren/api/user/status.json")
    @Headers("base-url:crazy")
    Observable<JsonElement> getUserStatusJson();

    /**
     * Fixed request with a raw JSON reply.
     */
    @GET("zaoren/api/version/less.json")
    @Headers("base-url:crazy")
    Observable<JsonElement> getVersionLess();

    /**
     * id is always sent.
     */
    @FormUrlEncoded
    @Headers("base-url:crazy")
    @POST("zaoren/api/action.json")
    Observable<JsonElement> postActionById(@Field("id") int id);

    /**
     * Form map posted to chunyu/pay_order.json.
     */
    @FormUrlEncoded
    @Headers("base-url:common")
    @POST("chunyu/pay_order.json")
    Observable<JsonElement> postConsultPayOrder(@FieldMap Map<String, String> map);

    /**
     * content is dropped when null, which leaves an empty form.
     */
    @FormUrlEncoded
    @Headers("base-url:crazy")
    @POST("zaoren/api/content.json")
    Observable<JsonElement> postContent(@Field("content") String content);

    /**
     * POST with no fields, so it sends an empty body.
     */
    @Headers("base-url:crazy")
    @POST("zaoren/api/daily/check.json")
    Observable<JsonElement> postDailyCheck();

    /**
     * Same path and fields as the two-argument postDeepseekChat, under another name.
     */
    @FormUrlEncoded
    @Headers("base-url:crazy")
    @POST("zaoren/api/v2/deepseek/index.json")
    Observable<JsonElement> postDeepseekAction(@Field("action") String action, @Field("chat_id") int chatId);

    /**
     * Form map. A null map, key or value throws.
     */
    @FormUrlEncoded
    @Headers("base-url:crazy")
    @POST("zaoren/api/redpacket/download.json")
    Observable<JsonElement> postDownloadRedPacket(@FieldMap Map<String, String> map);

    /**
     * Form map posted to editreply.json. postEditPost uses the sibling editpost.json.
     */
    @FormUrlEncoded
    @Headers("base-url:bbs")
    @POST("restful/forum/post/editreply.json")
    Observable<JsonElement> postEditReply(@FieldMap Map<String, String> map);

    /**
     * ArrayMap form map whose entries each become a form field.
     */
    @FormUrlEncoded
    @Headers("base-url:common")
    @POST("user/feedback_image.json")
    Observable<JsonElement> postFeedbackImage(@FieldMap ArrayMap<String, String> map);

    /**
     * Form map. A null map, key or value throws.
     */
    @FormUrlEncoded
    @Headers("base-url:crazy")
    @POST("zaoren/api/period/init.json")
    Observable<JsonElement> postInitPeriod(@FieldMap Map<String, String> map);

    /**
     * Same path as ovulateAdPost, but with user_from and user_to instead of id and type.
     */
    @FormUrlEncoded
    @Headers("base-url:crazy")
    @POST("zaoren/api/ad/ovulate.json")
    Observable<JsonElement> postOvulateAd(@Field("user_from") String userFrom, @Field("user_to") String userTo);

    /**
     * No base-url header. Three strings are sent as form fields to the caller's url.
     */
    @FormUrlEncoded
    @POST
    Observable<JsonElement> postPayToUrl(@Url String url, @Field("cash_order_id") String cashOrderId,
            @Field("uid") String uid, @Field("sign") String sign);

    /**
     * Form map posted to user/personal.json.
     */
    @FormUrlEncoded
    @Headers("base-url:crazy")
    @POST("zaoren/api/user/personal.json")
    Observable<JsonElement> postPersonal(@FieldMap Map<String, String> map);

    /**
     * Both ints are always sent.
     */
    @FormUrlEncoded
    @Headers("base-url:crazy")
    @POST("zaoren/api/record/pair.json")
    Observable<JsonElement> postRecordPair(@Field("id") int id, @Field("value") int value);

    /**
     * Takes a HashMap specifically, and every entry becomes a form field.
     */
    @FormUrlEncoded
    @Headers("base-url:bbs")
    @POST("restful/forum/post/replyaction.json")
    Observable<JsonElement> postReplyAction(@FieldMap HashMap<String, String> map);

    /**
     * POST on reply.json with id and content. putPostReply sends PUT to the same path with a map.
     */
    @FormUrlEncoded
    @Headers("base-url:bbs")
    @POST("restful/forum/post/reply.json")
    Observable<JsonElement> postReplyContent(@Field("id") int id, @Field("content") String content);

    /**
     * Two strings, each dropped when null.
     */
    @FormUrlEncoded
    @Headers("base-url:crazy")
    @POST("zaoren/api/share.json")
    Observable<JsonElement> postShareNum(@Field("action") String action, @Field("id") String id);

    /**
     * bcard is dropped when null.
     */
    @FormUrlEncoded
    @Headers("base-url:crazy")
    @POST("zaoren/api/temperature.json")
    Observable<JsonElement> postTemperature(@Field("bcard") String bcard);

    /**
     * Form map whose reply is typed as PostEntity, like getThreadSubject.
     */
    @FormUrlEncoded
    @Headers("base-url:bbs")
    @POST("restful/forum/thread.json")
    Observable<PostEntity> postThread(@FieldMap Map<String, String> map);

    /**
     * Both longs are always sent as decimal text.
     */
    @FormUrlEncoded
    @Headers("base-url:crazy")
    @POST("zaoren/api/user/timerange.json")
    Observable<JsonElement> postTimeRange(@Field("start_time") long startTime, @Field("end_time") long endTime);

    /**
     * Three ints on tools/recommend.json, the path that postToolsRecommend also posts to with id
     * and type.
     */
    @FormUrlEncoded
    @Headers("base-url:crazy")
    @POST("zaoren/api/tools/recommend.json")
    Observable<JsonElement> postToolRecommend(@Field("stage") int stage, @Field("type") int type, @Field("fid") int fid);

    /**
     * id is always sent.
     */
    @FormUrlEncoded
    @Headers("base-url:crazy")
    @POST("zaoren/api/video/record.json")
    Observable<JsonElement> postVideoRecord(@Field("id") int id);

    /**
     * Posts to ext/vote.json, a different path from the misc/vote/poll.json used by postVote.
     * sel_id is a string.
     */
    @FormUrlEncoded
    @Headers("base-url:bbs")
    @POST("restful/forum/ext/vote.json")
    Observable<JsonElement> postVotePoll(@Field("tid") int tid, @Field("sel_id") String selId);

    /**
     * PUT side of app/mobile.json. A null mobile leaves an empty form.
     */
    @FormUrlEncoded
    @Headers("base-url:account")
    @PUT("restful/app/mobile.json")
    Observable<JsonElement> putMobile(@Field("mobile") String mobile);

    /**
     * uid is a long and always sent.
     */
    @FormUrlEncoded
    @Headers("base-url:crazy")
    @PUT("zaoren/api/user/pregnant.json")
    Observable<JsonElement> putPregnantId(@Field("uid") long uid);

    /**
     * PUT counterpart of postEvnotraUnbind on the same path.
     */
    @FormUrlEncoded
    @Headers("base-url:account")
    @PUT("restful/evnotra/unbind.json")
    Observable<JsonElement> putUnbindPlatform(@Field("platform") int platform);

    /**
     * Same path as postAdminRecommendPost, with two long time fields instead of tid and pid.
     */
    @FormUrlEncoded
    @Headers("base-url:bbs")
    @POST("restful/forum/admin_recommendpost.json")
    Observable<JsonElement> recommendAdminPost(@Field("start_time") long startTime, @Field("end_time") long endTime);

    /**
     * Form map posted to app/account.json.
     */
    @FormUrlEncoded
    @Headers("base-url:account")
    @POST("restful/app/account.json")
    Observable<JsonElement> submitAccountForm(@FieldMap Map<String, String> map);

    /** Replies to a thread: tid, pid (the quoted floor, 0 for none), message and an optional subject. */
    @FormUrlEncoded
    @Headers("base-url:bbs")
    @PUT("restful/forum/post/reply.json")
    Observable<JsonElement> putPostReply(@FieldMap Map<String, String> params);

    /** Reports the device's LeanCloud installation id with the user's type (GUEST, BEIYUN, HUAIYUN, YUER). */
    @FormUrlEncoded
    @Headers("base-url:common")
    @POST("push/installation.json")
    Observable<JsonElement> postInstallationStatus(@Field("installation_id") String installationId, @Field("user_type") String userType);
}
