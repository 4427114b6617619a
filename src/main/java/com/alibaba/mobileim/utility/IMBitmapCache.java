/*
 * Keeps in-memory LRU caches of bitmaps, one shared instance per cache type, each sized to a
 * fraction of the maximum heap and measured in bytes. Every instance registers with MemoryManager,
 * so low-memory notices evict its entries and memory queries report its byte total. It also lazily
 * builds default head bitmaps for users, tribes and rooms, shaped as rounded rectangles or circles
 * by the inherited AspectHeadImage settings, plus grayscale versions for offline users. Those
 * defaults are static and created under myLock with double-checked volatile fields, so all
 * instances share them.
 */
package com.alibaba.mobileim.utility;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import androidx.collection.LruCache;
import android.text.TextUtils;

import com.alibaba.mobileim.YWChannel;
import com.alibaba.mobileim.aop.AdviceObjectInitUtil;
import com.alibaba.mobileim.aop.AspectHeadImage;
import com.alibaba.mobileim.aop.BaseAdvice;
import com.alibaba.mobileim.aop.PointCutEnum;
import com.alibaba.sdk.android.R;

public class IMBitmapCache extends AspectHeadImage implements MemoryManager.MemoryManagerListener {

    /**
     * Keyed by caller strings; both the budget and the usage are in bytes through sizeOf.
     */
    private LruCache<String, Bitmap> mBitmaps;
    /**
     * Advice objects built for the chatting fragment pointcuts and bound to this instance at
     * construction.
     */
    private BaseAdvice advice = AdviceObjectInitUtil.initAdvice(PointCutEnum.CHATTING_FRAGMENT_POINTCUT, this);
    private BaseAdvice uiAdvice = AdviceObjectInitUtil.initAdvice(PointCutEnum.CHATTING_FRAGMENT_UI_POINTCUT, this);

    /**
     * Type codes for getInstance; any other value maps to the anonymous cache.
     */
    public static final int HEAD_CACHE = 1;
    public static final int ROUND_HEAD_CACHE = 3;
    public static final int CIRCLE_HEAD_CACHE = 4;
    public static final int IMAGE_CACHE = 2;

    private int mCacheType;

    /**
     * Guards lazy creation of the static default bitmaps; separate from the class monitor used by
     * getInstance and clearCache.
     */
    private static final Object myLock = new Object();

    private static IMBitmapCache headCache;
    private static IMBitmapCache imageCache;
    private static IMBitmapCache anonymousCache;
    private static IMBitmapCache roundHeadCache;
    private static IMBitmapCache circleHeadCache;
    /**
     * Volatile so the unlocked null checks in the default-head getters see bitmaps fully published
     * by other threads.
     */
    private static volatile Bitmap defaultHead;
    private static volatile Bitmap defaultTribeHead;
    private static volatile Bitmap defaultRoomHead;
    private static volatile Bitmap offlineDefaultHead;
    private static volatile Bitmap offlineDefaultTribeHead;

    private int defaultHeadImageResId;

    public int getCacheType() {
        return mCacheType;
    }

    public void setCacheType(int cacheType) {
        mCacheType = cacheType;
    }

    private IMBitmapCache(int size, int cacheType) {
        mBitmaps = new LruCache<String, Bitmap>(size) {
            @Override
            @SuppressLint("NewApi")
            protected int sizeOf(String key, Bitmap bitmap) {
                // Bitmap.getByteCount exists only from API 12, so older devices compute the pixel
                // bytes as row bytes times height.
                if (Build.VERSION.SDK_INT < 12) {
                    return bitmap.getRowBytes() * bitmap.getHeight();
                } else {
                    return bitmap.getByteCount();
                }
            }
        };

        // The listener key includes the type, e.g. "BitmapCache1" for the head cache.
        MemoryManager.getInstance().addListener("BitmapCache" + cacheType, this);
        mCacheType = cacheType;
    }

    /**
     * Synchronized on the class so each static instance is created once. Head and anonymous caches
     * get maxMemory/32 bytes, round and circle caches maxMemory/16; with a 256 MB heap the head
     * cache holds 8 MB of bitmaps.
     */
    public static synchronized IMBitmapCache getInstance(int cacheType) {

        switch (cacheType) {
            case HEAD_CACHE:
                if (headCache == null) {
                    int cacheSize = (int) Runtime.getRuntime().maxMemory() / 32;
                    headCache = new IMBitmapCache(cacheSize, cacheType);
                }
                return headCache;
            case ROUND_HEAD_CACHE:
                if (roundHeadCache == null) {
                    int cacheSize = (int) Runtime.getRuntime().maxMemory() / 16;
                    roundHeadCache = new IMBitmapCache(cacheSize, cacheType);
                }
                return roundHeadCache;
            case CIRCLE_HEAD_CACHE:
            // IMAGE_CACHE shares the circle head instance; its mCacheType and listener key come
            // from whichever of the two types was requested first.
            case IMAGE_CACHE:
                if (circleHeadCache == null) {
                    int cacheSize = (int) Runtime.getRuntime().maxMemory() / 16;
                    circleHeadCache = new IMBitmapCache(cacheSize, cacheType);
                }
                return circleHeadCache;
            default:
                if (anonymousCache == null) {
                    int cacheSize = (int) Runtime.getRuntime().maxMemory() / 32;
                    anonymousCache = new IMBitmapCache(cacheSize, cacheType);
                }
                return anonymousCache;
        }

    }

    /**
     * Evicts entries but keeps the instances, so later getInstance calls return the same emptied
     * caches.
     */
    public static synchronized void clearCache() {
        if (headCache != null) {
            headCache.clear();
        }
        if (imageCache != null) {
            imageCache.clear();
        }
        if (anonymousCache != null) {
            anonymousCache.clear();
        }
        if (roundHeadCache != null) {
            roundHeadCache.clear();
        }
        if (circleHeadCache != null) {
            circleHeadCache.clear();
        }
    }

    /**
     * Empty keys and null bitmaps are ignored; saving under an existing key replaces the old
     * bitmap.
     */
    public synchronized void save(String key, Bitmap value) {
        if (!TextUtils.isEmpty(key) && value != null) {
            mBitmaps.put(key, value);
        }
    }

    /**
     * Returns null for an empty key or a miss; a hit marks the entry as recently used.
     */
    public synchronized Bitmap get(String key) {
        if (!TextUtils.isEmpty(key)) {
            return mBitmaps.get(key);
        }
        return null;
    }

    private synchronized void clear() {
        mBitmaps.evictAll();
    }

    /**
     * Online returns the shaped default and offline its grayscale version; either is null if
     * decoding fails. Because the result is static, the first instance to run decides the resource
     * and shape for every instance.
     */
    public Bitmap getDefaultHead(boolean online) {
        if (defaultHead == null || offlineDefaultHead == null) {
            synchronized (myLock) {
                if (defaultHead == null) {
                    Bitmap bitmap;
                    // A resource id of 0 selects the bundled default head drawable.
                    if(getDefaultHeadImageResId() == 0) {
                        bitmap = BitmapFactory.decodeResource(YWChannel.getApplication().getResources(), R.drawable.aliwx_head_default);
                    } else {
                        bitmap = BitmapFactory.decodeResource(YWChannel.getApplication().getResources(), getDefaultHeadImageResId());
                    }
                    if (bitmap != null) {
                        if (isNeedRoundRectHead()) {
                            // The radius argument is half the width, e.g. 120 px wide gives 60.
                            defaultHead = IMImageUtils.getRoundBitmap(bitmap, bitmap.getWidth() / 2, getRoundRectRadius());
                        } else {
                            defaultHead = IMImageUtils.getCircleBitmap(bitmap, bitmap.getWidth() / 2);
                        }
                        // The decoded source is recycled once the shaped bitmap has been made from
                        // it.
                        bitmap.recycle();
                    }
                }

                // Runs even when defaultHead already existed, so a missing gray version is filled
                // in on a later call.
                if (offlineDefaultHead == null && defaultHead != null) {
                    offlineDefaultHead = IMImageUtils.toGrayscale(defaultHead);
                }
            }
        }
        if (online) {
            return defaultHead;
        } else {
            return offlineDefaultHead;
        }
    }

    /**
     * Same scheme as getDefaultHead but always uses the bundled tribe drawable; no custom resource
     * id applies.
     */
    public Bitmap getDefaultTribeHead(boolean online) {
        if (defaultTribeHead == null || offlineDefaultTribeHead == null) {
            synchronized (myLock) {
                if (defaultTribeHead == null) {
                    Bitmap bitmap = BitmapFactory.decodeResource(YWChannel.getApplication().getResources(), R.drawable.aliwx_tribe_head_default);
                    if (bitmap != null) {
                        if (isNeedRoundRectHead()) {
                            defaultTribeHead = IMImageUtils.getRoundBitmap(bitmap, bitmap.getWidth() / 2, getRoundRectRadius());
                        } else {
                            defaultTribeHead = IMImageUtils.getCircleBitmap(bitmap, bitmap.getWidth() / 2);
                        }
                        bitmap.recycle();
                    }
                }
                if (offlineDefaultTribeHead == null && defaultTribeHead != null) {
                    offlineDefaultTribeHead = IMImageUtils.toGrayscale(defaultTribeHead);
                }
            }
        }
        if (online) {
            return defaultTribeHead;
        } else {
            return offlineDefaultTribeHead;
        }

    }

    /**
     * Room heads have no offline variant, so one null check suffices.
     */
    public Bitmap getDefaultRoomHead() {
        if (defaultRoomHead == null) {
            synchronized (myLock) {
                if (defaultRoomHead == null) {
                    Bitmap bitmap = BitmapFactory.decodeResource(YWChannel.getApplication().getResources(), R.drawable.aliwx_room_head_default);
                    if (bitmap != null) {
                        if (isNeedRoundRectHead()) {
                            defaultRoomHead = IMImageUtils.getRoundBitmap(bitmap, bitmap.getWidth() / 2, getRoundRectRadius());
                        } else {
                            defaultRoomHead = IMImageUtils.getCircleBitmap(bitmap, bitmap.getWidth() / 2);
                        }
                        bitmap.recycle();
                    }
                }
            }
        }
        return defaultRoomHead;
    }

    /**
     * LruCache.size reports the summed sizeOf values, so this is the cached bitmaps' byte total.
     */
    @Override
    public synchronized int onGetMemory() {
        if (mBitmaps != null) {
            return mBitmaps.size();
        } else {
            return 0;
        }
    }

    /**
     * Drops every entry rather than trimming, freeing this cache entirely on low memory.
     */
    @Override
    public synchronized void onLowMemory() {
        if (mBitmaps != null) {
            mBitmaps.evictAll();
        }
    }

    /**
     * Clears and drops the static references so the next getInstance builds fresh caches, which
     * register with MemoryManager again.
     */
    public synchronized static void recycleCache() {
        clearCache();
        headCache = null;
        imageCache = null;
        anonymousCache = null;
        roundHeadCache = null;
        circleHeadCache = null;
    }
}
