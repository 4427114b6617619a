package com.evnotra.crazy.cache.dao;

import android.graphics.Bitmap;

/**
 * 说明：缓存接口
 */
public interface CacheDao {
    /**
     * 1. description: 保存json数据
     * 2. params：
     * 3. return: 是否保存成功
     */
    boolean saveJson(String cacheKey, String json);

    /**
     * 1. description: 获取json数据
     * 2. params：
     * 3. return: json字符串
     */
    String getJson(String cacheKey);

    /**
     * 1. description: 保存图片缓存
     * 2. params：
     * 3. return:
     */
    boolean saveBitmap(String cacheKey, Bitmap bitmap);

    /**
     * 1. description: 获取缓存图片
     * 2. params：
     * 3. return:
     */
    Bitmap getBitmap(String cacheKey);

    /**
     * 1. description: 删除json缓存
     * 2. params：
     * 3. return: 是否删除成功
     */
    boolean delJsonCache(String cacheKey);

    /**
     * 1. description: 清空所有json缓存
     * 2. params：
     * 3. return:
     */
    void cleanAllCache();
}
