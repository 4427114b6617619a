/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.cache): a play-while-caching strategy. */
package com.shuyu.gsyvideoplayer.cache;

public interface ICacheManager {
    /** The address the engine should open for url. */
    String cachedUrl(String url);
}
