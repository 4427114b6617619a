/*
 * Manages splash advertisements: the list is cached as JSON under one key, and images are cached
 * by url. cacheAdvertises saves the list and starts downloads on an io scheduler.
 * getValidAdvertises reads the list back, filters it by the current pregnancy state and deletes
 * images of expired entries. pickRandomAdvertise chooses from that result, and getStopTime and
 * loadBitmap read from the chosen entry. reportAdvertise sends the ad id to the server with action
 * 1 when shown and 2 otherwise.
 */
package com.evnotra.crazy.utils;

import android.content.Context;
import android.graphics.Bitmap;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.entity.SplashAdvertise;
import com.google.gson.Gson;

import com.evnotra.crazy.daoimpl.FileCacheUtil;
import com.evnotra.crazy.https.AccountApi;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.https.ImageLoadCallback;
import com.evnotra.crazy.utils.ReportSubscriber;
import app.util.JsonUtils;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * splash 广告管理类
 */
public class SplashAdvertiseHelper {

    /**
     * 从本地加载已经缓存的广告列表
     *
     * @return 广告列表
     */
    @Nullable
    public static List<SplashAdvertise> loadCachedAdvertises() {
        String json = FileCacheUtil.getInstance().getJson("key_start_advertise");
        Type listType = new SplashAdvertiseTypeToken().getType();
        // The type token keeps the generic element type, so Gson builds SplashAdvertise objects
        // rather than plain maps, reading the same key that cacheAdvertises writes.
        return new Gson().fromJson(json, listType);
    }

    public Context context;

    public SplashAdvertiseHelper(@NonNull Context context) {
        this.context = context;
    }

    /**
     * 获取广告停留的时间
     *
     * @param advertise 广告实体
     * @return (advertise == null) ?  0 : advertise.stoptime * 1000
     */
    public int getStopTime(@Nullable SplashAdvertise advertise) {
        if (advertise != null) {
            // Multiplies stoptime by 1000, so a stoptime of 3 returns 3000.
            return advertise.stoptime * 1000;
        }
        return 0;
    }

    /**
     * 加载广告图片
     *
     * @param advertise 广告实体
     * @return 如果有则返回广告图片,否则null
     */
    @Nullable
    public Bitmap loadBitmap(@Nullable SplashAdvertise advertise) {
        if (advertise != null) {
            return FileCacheUtil.getInstance().getBitmap(advertise.url);
        }
        return null;
    }

    /**
     * 获取当前可用的广告列表,尝试清除过期广告图片
     *
     * @return 广告列表
     */
    @NonNull
    public static List<SplashAdvertise> getValidAdvertises() {
        List<SplashAdvertise> advertises = loadCachedAdvertises();
        List<SplashAdvertise> filteredList = new ArrayList<>();

        PeriodStateManager environment = PeriodStateManager.getInstance();
        environment.refreshState();
        // Type 1 is used when the freshly refreshed state is pregnant and 0 otherwise; each
        // advertise is matched against this value.
        int type = environment.getState().isPregnant() ? 1 : 0;

        if (advertises == null || advertises.isEmpty()) {
            return filteredList;
        }

        // In list order, a matching ad that is not forced is kept. Otherwise, any ad whose
        // isExpired is true has its cached image file deleted. A forced ad that is not expired
        // reaches the last branch.
        for (SplashAdvertise advertise : advertises) {
            /* 保留匹配当前类型的广告 */
            if (advertise.isCurrentRightAdv(type) && !advertise.isForceAD()) {
                filteredList.add(advertise);
            } else if (advertise.isExpired()) {
                /* 清除过期广告图片 */
                FileCacheUtil.getInstance().getFile(advertise.url).delete();
            } else {
                /* 如果有能强制投放的广告则说明要投放单一的广告,则移除所有其他的广告 */
                if (advertise.isForceAD()) {
                    // Forced ads skip the first branch, so the type is checked here before the
                    // forced ad replaces all others.
                    if (advertise.isCurrentRightAdv(type)) {
                        /* 符合要求,填入数据,加入到合格列表中并退出循环 */
                        filteredList.clear();
                        // For a list [A matching, F forced and matching], A is first collected,
                        // then cleared when F is reached, so the result is [F] and later entries
                        // are never examined.
                        filteredList.add(advertise);
                        break;
                    }
                }
            }
        }
        return filteredList;
    }

    /**
     * 从有效的图片广告列表中选中一个投放
     *
     * @return 广告实体
     */
    @Nullable
    public SplashAdvertise pickRandomAdvertise() {
        List<SplashAdvertise> inRangeList = getValidAdvertises();

        if (!inRangeList.isEmpty()) {
            Random random = new Random(System.currentTimeMillis());
            // nextInt(size) returns 0 to size-1, so with three valid ads index 0, 1 or 2 can be
            // chosen.
            return inRangeList.get(random.nextInt(inRangeList.size()));
        }
        return null;
    }

    /**
     * 缓存广告列表的json数据,并下载尚未缓存的广告图片
     */
    public void cacheAdvertises(@Nullable ConfigEntry entry) {
        // A null entry or a null start list leaves the stored list and cached images untouched.
        if (entry == null || entry.start == null) {
            return;
        }
        // The work runs on the scheduler given by Schedulers.io(), so saving json and checking images stay
        // off the caller's thread.
        Completable.fromAction(() -> {
            /* 存储列表 */
            String json = JsonUtils.toJson(entry.start);
            // The whole list is saved, expired entries included, before any image is checked.
            FileCacheUtil.getInstance().saveJson("key_start_advertise", json);

            /* 轮询列表中的url,下载图片 */
            for (SplashAdvertise advertise : entry.start) {
                /* advertise 已经过期,不要下载或缓存图片 */
                if (advertise.isExpired()) {
                    continue;
                }
                // The bitmap is loaded only to test whether the image is already cached; a found
                // bitmap is recycled at once to free its pixels.
                Bitmap bitmap = FileCacheUtil.getInstance().getBitmap(advertise.url);
                if (bitmap == null) {
                    downloadImage(advertise);
                } else {
                    bitmap.recycle();
                }
            }
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * 下载广告图片
     *
     * @param advertise 广告实体
     */
    public final void downloadImage(@NonNull SplashAdvertise advertise) {
        final String id = advertise.id;
        // Completion is handled by ImageLoadCallback, which is given this helper, the advertise
        // and its id.
        ImageLoader.getInstance().loadImage(context, advertise.url, new ImageLoadCallback(this, advertise, id));
    }

    /**
     * 向服务端上报广告操作.
     *
     * @param isShow 是否展示给用户
     * @param adId   广告id
     */
    public void reportAdvertise(boolean isShow, @NonNull String adId) {
        int showAction = isShow ? 1 : 2;
        AccountApi.sendAdvertiseAction(context, adId, showAction).subscribe(new ReportSubscriber(this));
    }
}
