/*
 * Plays audio through ExoPlayer from raw resources, local files or HTTP URLs, and sends HTTP
 * sources through a caching local proxy. Player events come in through the Player.Listener
 * overrides and go out to an optional PlayerCallback and to a PlayStateListener as integer codes.
 * prepare and setPlaylist set the media and register a cache listener for uncached URLs. When a
 * download completes, the caller's key and URL are saved with SPUtil, so a later prepare with the
 * same key can play the cached copy. Instances are reused through a shared pool of up to 12
 * players, via obtain, recycle and releaseAll.
 */
package com.evnotra.crazy.utils.music

import android.content.Context
import android.net.Uri
import androidx.core.util.Pools
import com.evnotra.crazy.CrazyApplication
import com.evnotra.crazy.utils.DebugLog
import com.evnotra.crazy.utils.SPUtil
import com.danikula.videocache.HttpProxyCacheServer
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.danikula.videocache.CacheListener
import playback.PlayStateListener
import callback.PlayerCallback
import java.io.File

class MusicPlayer constructor(private val context: Context) : Player.Listener {
    /**
     * The player is built on first access and registers this object as its listener, so no events
     * arrive before some member touches it.
     */
    private val simpleExoPlayer by lazy {
        ExoPlayer.Builder(context).build().apply { addListener(this@MusicPlayer) }
    }

    private val proxyCacheServerLazy = lazy {
        HttpProxyCacheServer.Builder(context)
            .cacheDirectory(cacheDirectory)
            .fileNameGenerator { url -> url.substring(url.lastIndexOf("/") + 1) }
            .build()
    }
    private val proxyCacheServer: HttpProxyCacheServer by proxyCacheServerLazy

    /**
     * At 100 percent the listener unregisters itself for that URL. It then saves the (key, url)
     * pair only if prepare recorded a key for the URL.
     */
    private val cacheListener: CacheListener = CacheListener { _, url, percentsAvailable ->
        DebugLog.logInfo("缓存已可用：$url , percentsAvailable: $percentsAvailable")
        if (100 == percentsAvailable) {
            proxyCacheServer.unregisterCacheListener(cacheListener, url)
            if (cacheKeys.containsKey(url)) {
                val pair = cacheKeys[url]!! to url
                SPUtil.addChatRecord(pair)
            }
        }
    }

    /**
     * Exposes the same player, and reading it builds the player if needed.
     */
    val exoPlayer: ExoPlayer get() = simpleExoPlayer
    private var playbackListener: PlayStateListener? = null
    private var playerCallback: PlayerCallback? = null
    /**
     * Maps a playing URL to the caller's key. Only prepare fills it, and cacheListener reads it.
     */
    private val cacheKeys = hashMapOf<String, String>()
    fun clearPlayerCallback() {
        playerCallback = null
    }

    fun clearPlaybackListener() {
        playbackListener = null
    }

    val position get() = simpleExoPlayer.currentPosition
    val duration get() = simpleExoPlayer.duration
    private val cacheDirectory: File get() = File(context.getExternalFilesDir("music"), "audio-cache")
    /**
     * The first call builds the proxy server.
     */
    fun isCached(url: String) = proxyCacheServer.isCached(url)
    private var usesProxy = false

    /**
     * Returns false while buffering, even when playback has been requested.
     */
    fun isPlaying(): Boolean {
        return simpleExoPlayer.playWhenReady && simpleExoPlayer.playbackState == Player.STATE_READY
    }

    fun pause() {
        simpleExoPlayer.pause()
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
        super.onIsLoadingChanged(isLoading)
        playerCallback?.onLoadingChanged(isLoading)
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        mediaItem?.let {
            playerCallback?.onMediaItemChanged(it)
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        error.printStackTrace()
        playerCallback?.onPlayerError(error)
    }

    /**
     * Sends these codes to the state listener: READY gives 1 if playWhenReady is set and 2 if not,
     * IDLE gives 3 and ENDED gives 4. BUFFERING sends nothing. prepare sends 0 and
     * onPositionDiscontinuity sends 5.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
        when (playbackState) {
            Player.STATE_READY -> playbackListener?.onVoicePlayStateChanged(if (playWhenReady) 1 else 2)
            Player.STATE_ENDED -> playbackListener?.onVoicePlayStateChanged(4)
            Player.STATE_IDLE -> playbackListener?.onVoicePlayStateChanged(3)
        }
    }

    override fun onPositionDiscontinuity(reason: Int) {
        super.onPositionDiscontinuity(reason)
        // Only automatic moves to the next item, including repeat loops, send 5. Seeks send
        // nothing.
        if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) {
            playbackListener?.onVoicePlayStateChanged(5)
        }
    }

    fun play() {
        simpleExoPlayer.play()
    }

    /**
     * @param url 可以参考Uri， 可以是本地文件、网络协议、raw文件。
     */
    fun prepare(key: String?, url: String, stateListener: PlayStateListener?) {
        val cacheUrl = key?.let { SPUtil.getChatRecordMap()[it] ?: url }
        val realUrl = if (cacheUrl != null) {
            if (isCached(cacheUrl)) cacheUrl else url
        } else {
            url
        }
        this.playbackListener = stateListener
        // Sources containing "rawresource" are parsed directly and skip the proxy. Of the rest,
        // only URLs containing "http" play through the proxy address. All others are opened as
        // file paths.
        val uri = if (realUrl.contains("rawresource")) {
            usesProxy = false
            Uri.parse(realUrl)
        } else {
            val proxyUrl = proxyCacheServer.getProxyUrl(realUrl, true)
            usesProxy = true
            if (realUrl.contains("http")) Uri.parse(proxyUrl) else Uri.fromFile(File(realUrl))
        }

        val userAgent = Util.getUserAgent(context, "MusicPlayerDemo")
        // This factory reads file, raw resource and HTTP URIs, which covers the local proxy
        // address.
        val dataSourceFactory = DefaultDataSourceFactory(context, userAgent)
        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(uri))
        simpleExoPlayer.setMediaSource(mediaSource)
        simpleExoPlayer.prepare()
        // 0 is sent right after prepare, before the player reports any state.
        stateListener?.onVoicePlayStateChanged(0)
        DebugLog.logDebug("prepare: cacheUrl = $cacheUrl")
        DebugLog.logDebug("prepare: realUrl = $realUrl")
        // For an uncached URL, the key is remembered and the listener registered, so the finished
        // download can be linked to the key.
        if (!isCached(realUrl)) {
            key?.let {
                cacheKeys[realUrl] = key
                DebugLog.logDebug("prepare: cacheKeyUrl = $realUrl, $key")
            }
            proxyCacheServer.registerCacheListener(cacheListener, realUrl)
        }
    }

    /**
     * Each pair's first value becomes the item's media id. index must lie within urls. If
     * resetTime is false, the current position is kept instead of starting at 0. A repeat value
     * other than the three constants sets no items but still calls prepare.
     */
    fun setPlaylist(urls: List<Pair<Int, String>>, stateListener: PlayStateListener?, index: Int, repeat: Int = REPEAT_OFF, resetTime: Boolean = true) {
        this.playbackListener = stateListener
        val lists = ArrayList<MediaItem>(urls.size)
        urls.forEach {
            val uri = if (it.second.contains("rawresource")) {
                usesProxy = false
                Uri.parse(it.second)
            } else {
                val proxyUrl = proxyCacheServer.getProxyUrl(it.second, true)
                usesProxy = true
                if (it.second.contains("http")) Uri.parse(proxyUrl) else Uri.fromFile(File(it.second))
            }
            if (!isCached(it.second)) {
                proxyCacheServer.registerCacheListener(cacheListener, it.second)
            }
            val item = MediaItem.Builder().setUri(uri).setMediaId(it.first.toString()).build()
            lists.add(item)
        }

        when (repeat) {
            // Only the item at index is loaded, so playback stops when that item ends.
            REPEAT_OFF -> {
                simpleExoPlayer.repeatMode = Player.REPEAT_MODE_OFF
                simpleExoPlayer.setMediaItem(lists[index], if (resetTime) 0L else position)
            }
            REPEAT_ALL -> {
                // REPEAT_ALL loads the whole list and sets the player's repeat mode to all, so it
                // loops after the last item.
                simpleExoPlayer.repeatMode = Player.REPEAT_MODE_ALL
                simpleExoPlayer.setMediaItems(lists, index, if (resetTime) 0L else position)
            }
            // The whole list is loaded, but the player repeats the current item.
            REPEAT_ONE -> {
                simpleExoPlayer.repeatMode = Player.REPEAT_MODE_ONE
                simpleExoPlayer.setMediaItems(lists, index, if (resetTime) 0L else position)
            }
        }

        simpleExoPlayer.prepare()
    }

    fun release() {
        // The proxy is shut down whenever it has been built.
        simpleExoPlayer.apply {
            // If the player was never used, this first builds it and then releases it.
            release()
            removeListener(this@MusicPlayer)
        }
        if (proxyCacheServerLazy.isInitialized()) {
            proxyCacheServer.shutdown()
        }
    }

    /**
     * Volume is reset to 1 before the player goes back to the pool so the next user starts at full
     * volume; a full pool makes the player release itself instead.
     */
    fun recycle() {
        DebugLog.logInfo("recycler player")
        try {
            volume = 1f
            // SynchronizedPool.release returns false when the pool is full. It throws if this
            // instance is already pooled, and that error is caught below and printed.
            if (!pool.release(this)) release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun seekTo(position: Long) {
        simpleExoPlayer.seekTo(position)
    }

    fun setPlayerCallback(playerCallback: PlayerCallback?) {
        this.playerCallback = playerCallback
    }

    var volume: Float
        get() = simpleExoPlayer.volume
        set(value) {
            simpleExoPlayer.volume = value
        }

    fun setPlayWhenReady(playWhenReady: Boolean) {
        simpleExoPlayer.playWhenReady = playWhenReady
    }

    fun stop() {
        simpleExoPlayer.stop()
    }

    /**
     * Lets outside code watch a URL's caching progress. This builds the proxy if it does not exist
     * yet.
     */
    fun registerCacheListener(cacheListener: CacheListener, url: String) {
        proxyCacheServer.registerCacheListener(cacheListener, url)
    }

    companion object {
        const val POOL_SIZE = 12

        const val REPEAT_OFF = Player.REPEAT_MODE_OFF
        const val REPEAT_ONE = Player.REPEAT_MODE_ONE
        const val REPEAT_ALL = Player.REPEAT_MODE_ALL

        private val pool: Pools.SynchronizedPool<MusicPlayer> by lazy {
            Pools.SynchronizedPool(POOL_SIZE)
        }

        /**
         * Reuses a pooled player or builds a new one on the application context.
         */
        fun obtain() = pool.acquire() ?: MusicPlayer(CrazyApplication.getInstance())

        /**
         * Empties the pool and releases each pooled player. Players that have been obtained but
         * not recycled are left alone.
         */
        fun releaseAll() {
            DebugLog.logInfo("release Pool")
            while (true) {
                val player = pool.acquire() ?: break
                player.release()
            }
        }
    }
}
