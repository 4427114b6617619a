/*
 * Stand-in for GSYVideoPlayer's ExoPlayer cache (tv.danmaku.ijk.media.exo2): the platform player
 * streams the URL itself, so the address is used as it is and nothing is cached.
 */
package tv.danmaku.ijk.media.exo2;

import com.shuyu.gsyvideoplayer.cache.ICacheManager;

public class ExoPlayerCacheManager implements ICacheManager {
    @Override
    public String cachedUrl(String url) {
        return url;
    }
}
