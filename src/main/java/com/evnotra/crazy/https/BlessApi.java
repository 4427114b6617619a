package com.evnotra.crazy.https;

import android.content.Context;

import com.evnotra.crazy.db.InitPersonal;
import com.evnotra.crazy.entity.User;
import com.google.gson.Gson;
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

    /** The user's initial settings (cycle, period length ...) as the server holds them. */
    public static Observable<InitPersonal> getInitPersonal(Context context) {
        return HttpApi.fetchInitPersonal(context).map(json -> new Gson().fromJson(json, InitPersonal.class));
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
}
