package com.evnotra.crazy.https;

import android.content.Context;

import com.evnotra.crazy.db.InitPersonal;
import com.evnotra.crazy.entity.User;
import com.google.gson.JsonElement;

import java.util.Map;

import io.reactivex.Observable;

/**
 * Login, user and diet requests, each one a call of HttpApi or TServerImpl.
 */
public final class BlessApi {

    private BlessApi() {
    }

    public static Observable<JsonElement> thirdLogin(Context context, String url, Map<String, String> params) {
        return HttpApi.thirdLogin2(context, url, params);
    }

    public static Observable<User> getUserInfo(Context context) {
        return HttpApi.getUserInfo2(context);
    }

    public static Observable<com.evnotra.crazy.entity.VipRightBean> getVipRights(Context context) {
        return HttpApi.getVipRight(context);
    }

    /** The user's initial settings (cycle, period length ...) as the server holds them. */
    public static Observable<InitPersonal> getInitPersonal(Context context) {
        return HttpApi.fetchInitPersonal(context).map(TServerImpl::parseInitPersonal);
    }

    /** The diet categories (the tabs of the diet list). */
    public static Observable<java.util.List<com.evnotra.crazy.entity.CategoryItem>> getDietCategories(Context context) {
        return TServerImpl.getCategoryItems();
    }

    /**
     * One page of diets: type 0 with an empty zid is the recently viewed list, type 1 the diets of
     * category zid; code is a search keyword.
     */
    public static Observable<com.evnotra.crazy.entity.DietItemModel> getDietList(Context context, int type, String code,
                                                                                String zid, int page, int pageSize) {
        return TServerImpl.getDietItemModel(context, type, code, zid, page, pageSize);
    }

    /** Fetches the popular diets ahead of use, so the diet pages open on data already loaded once. */
    public static Observable<java.util.List<com.evnotra.crazy.entity.DietItem>> preloadDietData(Context context) {
        return TServerImpl.getDietItems(context);
    }

    /** Dan-mu fetched per poll of a live broadcast. */
    private static final int LIVE_DANMU_PAGE_SIZE = 20;

    public static Observable<JsonElement> postLiveLike(Context context, String liveId) {
        return HttpApi.postLiveLike(context, liveId);
    }

    public static Observable<JsonElement> postLiveDanMu(Context context, String liveId, String content) {
        return HttpApi.postLiveDanMu(context, liveId, content);
    }

    public static Observable<com.evnotra.crazy.entity.LiveDanMu> getLiveDanMu(Context context, String liveId, long serverTime) {
        return HttpApi.fetchLiveDanMu(context, liveId, LIVE_DANMU_PAGE_SIZE, serverTime);
    }

    public static Observable<com.evnotra.crazy.entity.ViewsInfo> getLiveViewsInfo(Context context, String liveId) {
        return HttpApi.fetchLiveViewsInfo(context, liveId);
    }

    public static Observable<JsonElement> postLiveReply(Context context, String liveId, String pid) {
        return HttpApi.postLiveReply(context, liveId, pid);
    }

    /** Binds a third-party account (openid, token, type in params) to the signed-in user at the vendor address url. */
    public static Observable<JsonElement> bindThirdLogin(Context context, String url, Map<String, String> params) {
        return HttpApi.thirdLogin2(context, url, params);
    }

    public static Observable<com.evnotra.crazy.entity.BlessAppEntity> getBlessList(Context context, String activityId, int page, int limit) {
        return HttpApi.getBlessList2(context, activityId, page, limit);
    }

    public static Observable<com.evnotra.crazy.entity.BlessAppEntity.Setting> getBlessSetting(Context context, String activityId) {
        return HttpApi.getBlessSetting2(context, activityId);
    }

    /** Binds a phone with a login password to the account uid. */
    public static Observable<JsonElement> bindPhoneWithPassword(Context context, String uid, String areaCode, String phone, String code, String password) {
        return HttpApi.bindPhone2(context, uid, areaCode, phone, code, password);
    }

    /** Binds a phone to the signed-in account without a password. */
    public static Observable<JsonElement> bindPhone(Context context, String areaCode, String phone, String code) {
        return HttpApi.bindPhone2(context, String.valueOf(com.evnotra.crazy.utils.SPUtil.getInstance().getUid()), areaCode, phone, code, "");
    }

    /** Binds a phone to a third-party login (restful/app/thirdphone.json, type 1); the reply holds the uid and access token. */
    public static Observable<com.evnotra.crazy.entity.ThirdLoginRegisterBean> bindThirdPartyAccount(Context context, String thirdPartyUid,
            String thirdPartyToken, String thirdPartyName, String areaCode, String phone, String code) {
        return TServerImpl.getApiService(context).postThirdPhone(1, thirdPartyName, thirdPartyToken, thirdPartyUid,
                app.util.AppInfoUtil.getChannel(context), areaCode, phone, code, null);
    }

    public static Observable<com.evnotra.crazy.entity.VirtueEntity> getVirtueList(Context context, String activityId, int limit) {
        return HttpApi.getVirtueList2(context, activityId, limit);
    }
}
