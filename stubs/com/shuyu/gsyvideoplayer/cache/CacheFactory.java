/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.cache): which cache strategy videos played with cache use. */
package com.shuyu.gsyvideoplayer.cache;

public final class CacheFactory {
    private static Class<? extends ICacheManager> sCacheManager;

    private CacheFactory() {
    }

    public static void setCacheManager(Class<? extends ICacheManager> cacheManager) {
        sCacheManager = cacheManager;
    }

    /** The chosen strategy, or null when none is set. */
    public static ICacheManager getCacheManager() {
        try {
            return sCacheManager == null ? null : sCacheManager.newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
