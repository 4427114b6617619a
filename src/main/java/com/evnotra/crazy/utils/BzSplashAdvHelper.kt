/*
 * Caches the backend-configured splash ads and picks one to show. preloadSplashAds stores the
 * config's start list as JSON under START_ADVERTISE_KEY on an IO thread. For each unexpired entry
 * whose bitmap is not yet cached, it posts an image load to the main thread, and AdvBitmapTarget
 * then saves the bitmap under the ad's url. Later, getAdsToShow reads the JSON back, drops cached
 * bitmaps of expired entries, and prefers force-delivery entries that match the VIP flag.
 */
package com.evnotra.crazy.utils

import android.graphics.Bitmap
import android.text.TextUtils
import app.util.JsonUtils
import com.evnotra.crazy.CrazyApplication
import com.evnotra.crazy.entity.ConfigEntry
import com.evnotra.crazy.entity.SplashAdvertise
import com.evnotra.crazy.https.AccountApi
import com.evnotra.lib.bznettools.ErrorHandlerObserver
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import cache.FileCache

/**
 * des：后端广告策略 的 工具类
 */
object BzSplashAdvHelper {

    /**
     * FileCache key for the JSON ad list; written by prefetchAdvertise and read by
     * getCachedAdList.
     */
    const val START_ADVERTISE_KEY = "key_start_advertise"

    @JvmStatic
    fun preloadSplashAds(configEntry: ConfigEntry?) {
        configEntry?.let {
            val splashAdvertiseList = it.start
            if (splashAdvertiseList == null) {
                return
            }
            // Runs the file writes on the IO scheduler, off the caller's thread.
            io.reactivex.Completable.fromAction {
                prefetchAdvertise(configEntry)
            }.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe()
        }
    }

    private fun prefetchAdvertise(configEntry: ConfigEntry) {
        val startAdvertiseJsonString: String? = JsonUtils.toJsonString(configEntry.start)
        if (!(TextUtils.isEmpty(startAdvertiseJsonString))) {
            FileCache.get(CrazyApplication.getInstance())
                .putString(START_ADVERTISE_KEY, startAdvertiseJsonString!!)
        }
        //配置的 start广告 列表 过期时间已经超过 当前时间的 广告  不需要加入缓存
        val inTimeAdvList = configEntry.start
            .filter {
                !it.isExpired()
            }
        for (inTimeAdv in inTimeAdvList) {
            // The bitmap is fetched only to check whether it is cached, so a hit is recycled at
            // once.
            val cacheBitmap = FileCache.get(CrazyApplication.getInstance()).getBitmap(inTimeAdv.url)
            if (cacheBitmap == null) {
                // The image load is posted to the main thread rather than started from this IO
                // thread.
                io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect {
                    downloadAdImage(inTimeAdv)
                }
            } else {
                cacheBitmap.recycle()
            }
        }
    }

    fun downloadAdImage(advertise: SplashAdvertise) {
        ImageLoader.getInstance().loadBitmap(
            CrazyApplication.getInstance(),
            advertise.url,
            AdvBitmapTarget(advertise)
        )
    }

    fun getStopTimeMillis(bzSplashAdv: SplashAdvertise?): Int {
        // Converts stoptime from seconds to milliseconds: a stoptime of 5 gives 5000, and a null
        // ad or null stoptime gives 0.
        return (bzSplashAdv?.stoptime ?: 0) * 1000
    }

    fun getCachedBitmap(bzSplashAdv: SplashAdvertise?): Bitmap? {
        return bzSplashAdv?.let {
            FileCache.get(CrazyApplication.getInstance()).getBitmap(it.url)
        }
    }

    /**
     * Falls back to an empty list when parsing yields null.
     */
    fun getCachedAdList() =
        Gson().fromJson<List<SplashAdvertise>>(
            FileCache.get(CrazyApplication.getInstance()).getString(START_ADVERTISE_KEY),
            object : TypeToken<List<SplashAdvertise>>() {}.type
        )
            ?: emptyList()


    /**
     * Returns null when no ad qualifies.
     */
    fun getRandomAd(): SplashAdvertise? {
        return getAdsToShow().randomOrNull()
    }

    fun getAdsToShow(): List<SplashAdvertise> {
        //先清除过期的广告
        SPUtil.getInstance().isVip()
        // isCurrentRightAdv receives 1 for a VIP user and 0 otherwise.
        val isVipMember = if (SPUtil.getInstance().isVip()) 1 else 0
        //后端配置的广告列表
        val splashAdvertiseList = getCachedAdList().also { list ->
            val expiredAdvList = list.filter {
                it.isExpired()
            }
            //清除缓存
            for (expiredAdv in expiredAdvList) {
                // Only the cached bitmap is removed; the expired entry stays in the parsed list.
                FileCache.get(CrazyApplication.getInstance()).remove(expiredAdv.url)
            }
        }
        //强制投放的 广告列表
        val forceDeliveryAdList = splashAdvertiseList
            .filter {
                it.isForceAD() && it.isCurrentRightAdv(isVipMember)
            }
        // If any force-delivery ad matches, only those are offered. For example, with two matching
        // forced ads and five matching ordinary ones, the result has two entries. With no forced
        // match, all five matching ads are returned.
        val adsToShow = forceDeliveryAdList
            .ifEmpty {
                splashAdvertiseList.filter {
                    it.isCurrentRightAdv(isVipMember)
                }
            }
        return adsToShow
    }

    fun reportAdvertiseStatus(isShowAdv: Boolean, id: String) {
        // Status 1 means shown, 2 means not shown.
        val status = if (isShowAdv) 1 else 2
        AccountApi.sendAdvertiseAction(CrazyApplication.getInstance(), id, status)
            .subscribe(AdvSubscriber())
    }

    private class AdvBitmapTarget(private val advertise: SplashAdvertise) :
        SimpleTarget<Bitmap>() {
        /**
         * Caches the bitmap under the ad's url, then reports status 1 once the download completes.
         */
        override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
            FileCache.get(CrazyApplication.getInstance())
                .putBitmap(advertise.url, bitmap)
            //上传统计
            reportAdvertiseStatus(true, advertise.id)
        }
    }

    /**
     * Subscribes to the report request without adding handling of its own.
     */
    private class AdvSubscriber : ErrorHandlerObserver<JsonElement>()
}
