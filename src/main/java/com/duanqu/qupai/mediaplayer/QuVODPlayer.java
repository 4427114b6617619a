/*
 * Plays media through a QuPlayerExt and guards each call with a small state machine: IDLE,
 * PREPARED after prepare, STARTED after start, PAUSED and RESUMED alternating, STOPED after stop,
 * and IDLE again after dispose. Local paths play directly. Any other path gets a DataCache on
 * disk, fed by a Loader, and the inner player is started only once enough data has been preloaded
 * or the loader stops. Events from the inner player and the loader are forwarded to this class's
 * own listeners, with this player as the source. Surface, looping, data source and cache upper
 * limit must be set before prepare, because prepare copies them into the new inner player and
 * cache.
 */
package com.duanqu.qupai.mediaplayer;

import android.view.Surface;

import java.io.File;

public class QuVODPlayer implements DataCache.OnCacheInfoListener, QuPlayer.OnErrorListener, QuPlayer.OnInfoListener {

    private static final String TAG                     = "QuVODPlayer";

    private static final int PLAYER_STATE_IDLE          = 1;

    private static final int PLAYER_STATE_PREPARED      = 2;

    private static final int PLAYER_STATE_STARTED       = 3;

    private static final int PLAYER_STATE_PAUSED        = 4;

    private static final int PLAYER_STATE_RESUMED       = 5;

    private static final int PLAYER_STATE_STOPED        = 6;

    /**
     * Drives every guard below: queries are refused in IDLE and STOPED, prepare runs only from
     * IDLE, and dispose turns STOPED back into IDLE so the object can be prepared again.
     */
    private int _State = PLAYER_STATE_IDLE;

    private Loader              _Loader;
    private QuPlayerExt         _QuPlayer;
    private DataCache           _DataCache;

    private Surface             _Surface;

    private boolean             _Looping;
    private long                _PlayableLowerLimit = 0; // 此时启动播放器
    /**
     * Computed once from the initial lower limit of 0, so it starts at 0; setPlayableLowerLimit
     * does not change it, only setCacheableUpperLimit does.
     */
    private long                _CacheableUpperLimit = _PlayableLowerLimit * 5; // 缓存上限，超过后，停止缓存

    private String              _MediaCacheRoot;
    private DataSpec            _DataSpec;

    /**
     * Set by prepare, true for local paths or a fully cached file; start uses it to decide whether
     * playback begins at once, and stop uses it to decide whether the loader is stopped.
     */
    private boolean isCompleted = false;

    /**
     * Set when the preload limit is reached while paused, so that resume starts the inner player.
     */
    private boolean _StartOnResume = false;

    public static interface OnInfoListener {


        public void onStart(QuVODPlayer mp);

        public void onStop(QuVODPlayer mp);

        public void onVideoStreamInfo(QuVODPlayer mp, int width, int height);

        public void onProgress(QuVODPlayer mp, long progess);

        public void OnSeekCompleteListener(QuVODPlayer mp);

    }

    public static interface OnErrorListener {
        void onError(QuVODPlayer player, int error);
    }

    private OnInfoListener      _InfoListener;
    private OnErrorListener     _ErrorListener;




    public void setInfoListener(OnInfoListener _InfoListener) {
        this._InfoListener = _InfoListener;
    }

    public void setErrorListener(OnErrorListener _ErrorListener) {
        this._ErrorListener = _ErrorListener;
    }

    public void setDataSource(DataSpec _DataSpec) {
        this._DataSpec = _DataSpec;
    }

    public void setSurface(Surface _Surface) {
        this._Surface = _Surface;
    }



    public void setLoop(boolean _Looping) {
        this._Looping = _Looping;
    }

    public void setVolume(int volume) {
        if(this._State == PLAYER_STATE_IDLE || this._State == PLAYER_STATE_STOPED) {
            return;
        }

        this._QuPlayer.setVolume(volume);
    }

    /**
     * Outside an active state these getters return sentinel values instead of touching _QuPlayer,
     * which is null before the first prepare: 0 here, Integer.MIN_VALUE for the minimum and -1 for
     * the current level.
     */
    public int getMaxVolumeLevel() {
        if(this._State == PLAYER_STATE_IDLE || this._State == PLAYER_STATE_STOPED) {
            return 0;
        }

        return this._QuPlayer.getMaxVolumeLevel();
    }

    public int getMinVolumeLevel() {
        if(this._State == PLAYER_STATE_IDLE || this._State == PLAYER_STATE_STOPED) {
            return Integer.MIN_VALUE;
        }

        return this._QuPlayer.getMinVolumeLevel();
    }


    public int getVolumeLevel() {
        if(this._State == PLAYER_STATE_IDLE || this._State == PLAYER_STATE_STOPED) {
            return -1;
        }

        return this._QuPlayer.getVolumeLevel();
    }

    public boolean isPlaying() {
        if(this._State == PLAYER_STATE_IDLE || this._State == PLAYER_STATE_STOPED) {
            return false;
        }

        return this._QuPlayer.isPlaying();

    }

    public long getCurrentPosition() {
        return this._QuPlayer.getCurrentPosition();
    }

    public long getDuration() {
        return this._QuPlayer.getDuration();
    }

    /**
     * 设置视频缓存根目录
     */
    public void setMediaCacheRoot(String mediaCacheRoot) {
        this._MediaCacheRoot = mediaCacheRoot;
    }
    /**
     * 此时开启播放器
     */
    public void setPlayableLowerLimit(long upperLimit) {
        this._PlayableLowerLimit = upperLimit;
    }
    /**
     * 超出该值停止下载
     */
    public void setCacheableUpperLimit(long upperLimit) {
        this._CacheableUpperLimit = upperLimit;
    }

    /**
     * Needs setDataSource first, since the path is read unconditionally; a second call without
     * dispose returns -1 because the state is no longer IDLE.
     */
    public int prepare() {
        if(this._State != PLAYER_STATE_IDLE){
            return -1;
        }
        this._QuPlayer = new QuPlayerExt();

        String uri = _DataSpec.path;

        // Paths starting with "/" or "file:" play straight from the DataSpec with no cache or
        // loader, and count as already complete.
        if(uri.startsWith("/") || uri.startsWith("file:")) {
            this.isCompleted = true;
            this._QuPlayer.setLooping(this._Looping);
            this._QuPlayer.setSurface(this._Surface);
            this._QuPlayer.setDataSource(this._DataSpec);
            this._QuPlayer.setInfoListener(this);
            this._QuPlayer.setErrorListener(this);
            this._QuPlayer.prepare();
            this._State = PLAYER_STATE_PREPARED;
            return 0;
        }

        // Remote media is cached under the media cache root by the path's hashCode. For example, a
        // hash of 42 with root "/c" gives directory "/c/q42" and file "q42", and a negative hash
        // gives names like "q-42".
        String cacheDir = getCacheDir(this._MediaCacheRoot, uri);
        String cacheFile = getCacheFile(uri);

        File file = new File(cacheDir);
        if(!file.exists()) {
            file.mkdirs();
        }

        this._DataCache = new DataCache(cacheDir, cacheFile);
        this._DataCache.setCacheUpperLimit(this._CacheableUpperLimit);
        this._DataCache.setWriteBlocking(true);

        int offset = _DataCache.realize();

        isCompleted = this._DataCache.completed();
        // A Loader is created only when the cache is not complete or realize returns a negative
        // offset.
        if (!isCompleted || offset < 0) {
            this._Loader = new Loader(uri);
            this._Loader.setCacheInfoListener(this._CacheInfo);
            this._Loader.setDataCache(this._DataCache);
        }

        this._DataCache.setCacheInfoListener(this);

        this._QuPlayer.setDataCache(this._DataCache);
        this._QuPlayer.setSurface(this._Surface);
        this._QuPlayer.setLooping(this._Looping);
        this._QuPlayer.setInfoListener(this);
        this._QuPlayer.setErrorListener(this);

        this._QuPlayer.prepare();

        this._State = PLAYER_STATE_PREPARED;
        return 0;
    }

    /**
     * Works only from PREPARED. For incomplete remote media only the loader starts here, and the
     * inner player is started later by onPreloadSize or the loader's onStop, yet the state becomes
     * STARTED immediately.
     */
    public void start() {
        if(this._State != PLAYER_STATE_PREPARED) {
            return;
        }
        if(isCompleted) {
            this._QuPlayer.start();
        }
        else {
            // 先开始缓存，播放器在缓存回调中启动
            this._Loader.start();
        }
        this._State = PLAYER_STATE_STARTED;
    }

    public void pause() {
        if (this._State != PLAYER_STATE_STARTED && this._State != PLAYER_STATE_RESUMED) {
            return;
        }

        this._QuPlayer.pause();
        this._State = PLAYER_STATE_PAUSED;
    }

    public void resume() {
        if (this._State != PLAYER_STATE_PAUSED) {
            return;
        }

        this._QuPlayer.resume();
        // Starts the inner player if the preload limit was reached during the pause.
        if (this._StartOnResume) {
            this._StartOnResume = false;
            this._QuPlayer.start();
        }

        this._State = PLAYER_STATE_RESUMED;
    }

    /**
     * Accepted after prepare, so a player that was only prepared can still reach STOPED and be
     * disposed.
     */
    public void stop() {
        if (this._State != PLAYER_STATE_PREPARED && this._State != PLAYER_STATE_STARTED && this._State != PLAYER_STATE_RESUMED && this._State != PLAYER_STATE_PAUSED) {
            return;
        }

        if(this._DataCache != null) {
            this._DataCache.setWriteBlocking(false);
        }
        if (!isCompleted && this._Loader != null) {
            this._Loader.stop();
        }
        if(this._DataCache != null) {
            this._DataCache.unrealize();
        }
        this._QuPlayer.stop();
        this._StartOnResume = false;

        this._State = PLAYER_STATE_STOPED;
    }

    public void seekTo(long msec) {
        if(this._State == PLAYER_STATE_IDLE || this._State == PLAYER_STATE_STOPED) {
            return ;
        }

        this._QuPlayer.seekTo(msec);
    }

    /**
     * Runs only after stop; it disposes the inner player and any cache, then returns to IDLE so
     * that prepare can build a new QuPlayerExt.
     */
    public void dispose() {
        if(this._State != PLAYER_STATE_STOPED){
            return;
        }

        if (this._QuPlayer != null) {
            this._QuPlayer.dispose();
        }
        if(this._DataCache != null){
            this._DataCache.dispose();
        }

        this._State = PLAYER_STATE_IDLE;
    }

    @Override
    public void onReadProgress(int cache) {

    }

    @Override
    public void onPreloadSize(int cache) {
        // Starts the inner player once the preloaded size reaches the lower limit. For example,
        // with a limit of 500000 a report of 300000 does nothing and 600000 starts playback; every
        // later report at or above the limit calls start again; while paused, the start is left
        // to resume.
        if (cache >= this._PlayableLowerLimit) {
            if (this._State == PLAYER_STATE_PAUSED) {
                this._StartOnResume = true;
            } else if (this._State == PLAYER_STATE_STARTED || this._State == PLAYER_STATE_RESUMED) {
                this._QuPlayer.start();
            }
        }
    }


    /**
     * A stop reported by the loader starts the inner player whatever the cached size, and loader
     * errors go to the same OnErrorListener as player errors.
     */
    private Loader.OnCacheInfo  _CacheInfo = new Loader.OnCacheInfo() {
        @Override
        public void onStop() {
            QuVODPlayer.this._QuPlayer.start();
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onError(int error) {
           if (null != _ErrorListener) {
               _ErrorListener.onError(QuVODPlayer.this, error);
           }
        }

        @Override
        public void onProgress(int cache) {

        }
    };

    @Override
    public void onAndroidBufferQueueCount(int count) {

    }

    @Override
    public void onError(int error) {
        if (null != _ErrorListener) {
            _ErrorListener.onError(this, error);
        }
    }

    @Override
    public void onStart() {
        if (null != _InfoListener) {
            _InfoListener.onStart(this);
        }
    }

    @Override
    public void onStop() {
        if (null != _InfoListener) {
            _InfoListener.onStop(this);
        }
    }

    @Override
    public void onVideoStreamInfo(int width, int height) {
        if (null != _InfoListener) {
            _InfoListener.onVideoStreamInfo(this, width, height);
        }
    }

    @Override
    public void onProgress(long progess) {
        if (null != _InfoListener) {
            _InfoListener.onProgress(this, progess);
        }
    }

    private static String getCacheDir(String mediaCacheRoot, String path) {
        // 下面写法不严谨，所幸 hash 与地址对应关系相同的情况很少且效果影响不大
        return String.format("%s/q%d", mediaCacheRoot, path.hashCode());
    }

    private static String getCacheFile(String path) {
        return String.format("q%d", path.hashCode());
    }

    private static void maybeThrowException() {
        throw new IllegalArgumentException();
    }

}
