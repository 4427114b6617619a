package com.evnotra.crazy.https;

import android.content.Context;

import com.evnotra.crazy.db.InitPersonal;
import com.evnotra.crazy.entity.User;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.Map;

import io.reactivex.Observable;

/**
 * Login and user requests, each one a call of HttpApi.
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

    /** The user's initial settings (cycle, period length ...) as the server holds them. */
    public static Observable<InitPersonal> getInitPersonal(Context context) {
        return HttpApi.fetchInitPersonal(context).map(json -> new Gson().fromJson(json, InitPersonal.class));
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
