/*
 * Bridges a native media player to Java: each public QuPlayer method forwards straight to a
 * matching native method, and the native side reports events by calling the @CalledByNative notify
 * methods. Those notify methods never invoke listeners directly. They post a Message to _Handler,
 * whose CALLBACK then dispatches it to the info, seek-complete or error listener on the thread
 * whose Looper the Handler was bound to. Listener fields are read when the message is handled, not
 * when it is posted, so a listener set or cleared in between decides who is called. The static
 * block runs native class setup once, before any instance exists.
 */
package com.duanqu.qupai.mediaplayer;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Surface;

import com.duanqu.qupai.jni.ANativeObject;
import com.duanqu.qupai.jni.CalledByNative;

/**
 * 该类用于完成播放媒体数据
 *
 */
class QuPlayerImpl extends ANativeObject implements QuPlayer {

    private static final String TAG                                = "QuPlayerImpl";
    private static final String STREAMINFO_KEY                     = "STREAMINFO_KEY";
    private static final String STREAMINFO_PROGRESS                = "STREAMINFO_PROGRESS_KEY";

    private static final int    WHAT_PLAYER_INITIALIZE             = 1;
    private static final int    WHAT_PLAYER_ERROR                  = 2;
    private static final int    WHAT_PLAYER_VIDEO_INFO             = 3;
    private static final int    WHAT_PLAYER_BUFFER_QUEUE_COUNT     = 4;
    private static final int    WHAT_PLAYER_PROGRESS               = 5;
    private static final int    WHAT_PLAYER_START                  = 6;
    private static final int    WHAT_PLAYER_STOP                   = 7;
    private static final int    WHAT_PLAYER_SEEK_COMPLETION        = 8;


    /**
     * Created with the no-Looper Handler constructor, so it binds to the Looper of the thread that
     * constructs the player and every listener callback runs on that thread; constructing on a
     * thread without a Looper throws.
     */
    private Handler _Handler;

    public QuPlayerImpl() {
        this.nativeInitialize();
        // CALLBACK is already non-null when passed here, because instance field initializers run
        // before the constructor body.
        this._Handler = new Handler(CALLBACK);
    }
    private OnInfoListener      _InfoListener;
    private OnSeekCompleteListener _SeekCompleteListener;
    private OnErrorListener     _ErrorListener;

    private String _CachePath;


    /**
     * Listeners are only stored here; CALLBACK reads them later, when each queued event is
     * handled.
     */
    @Override
    public void setInfoListener(OnInfoListener listener) {
        this._InfoListener = listener;
    }

    @Override
    public void setSeeCompleteListener(OnSeekCompleteListener listener) {
        this._SeekCompleteListener = listener;
    }

    @Override
    public void setErrorListener(final OnErrorListener listener) {
        this._ErrorListener = listener;
    }

    @Override
    public void setDataSource(DataSpec dataSpec) {
        nativeSetDataSpec(dataSpec);
    }

    @Override
    public void setSurface(Surface surface) {
        nativeSetSurface(surface);
    }

    @Override
    public void setLooping(boolean looping) {
        nativeSetLooping(looping);
    }

    @Override
    public void setMute(boolean mute) {
        nativeSetMute(mute);
    }

    @Override
    public void setVolumeLevel(int volume) {
        nativeSetVolume(volume);
    }

    @Override
    public int getMaxVolumeLevel() {
        return nativeGetMaxVolumeLevel();
    }

    @Override
    public int getMinVolumeLevel() {
        return nativeGetMinVolumeLevel();
    }


    @Override
    public int getVolumeLevel() {
        return nativeGetVolumeLevel();
    }


    @Override
    public long getDuration() {
        return nativeGetDuration();
    }


    @Override
    public long getCurrentPositon() {
        return nativeGetCurrentPositon();
    }

    @Override
    public void setDataCache(DataCache dataCache) {
        nativeSetDataCache(dataCache);
    }


    @Override
    public int prepare() {
        return nativePrepare();
    }

    @Override
    public void seekTo(long msec) {
        nativeSeekTo(msec);
    }

    @Override
    public void start() {
        nativeStart();
    }

    @Override
    public void pause() {
        nativePause();
    }

    @Override
    public void resume() {
        nativeResume();
    }

    @Override
    public void stop() {
        nativeStop();
    }

    @Override
    public void release() {
        nativeRelease();
    }

    @Override
    public void dispose() {
        nativeDispose();
    }


    @Override
    public boolean isPlaying() {
        return nativePlaying();

    }
    private native void     nativeDispose();

    native                  private void   nativeInitialize();
    native                  private void   nativeSetCachePath(String path);

    native                  private void   nativeSetDataSpec(DataSpec dataSpec);
    native                  private void   nativeSetSurface(Surface surface);
    native                  private void   nativeSetLooping(boolean looping);
    native                  private void   nativeSetMute(boolean mute);
    native                  private void   nativeSetVolume(int volume);
    native                  private int    nativeGetMaxVolumeLevel();
    native                  private int    nativeGetMinVolumeLevel();
    native                  private int    nativeGetVolumeLevel();
    native                  private long   nativeGetDuration();
    native                  private long   nativeGetCurrentPositon();
    native                  private void   nativeSetDataCache(DataCache dataCache);
    native                  private int    nativePrepare();
    native                  private void   nativeSeekTo(long msec);
    native                  private void   nativeStart();
    native                  private void   nativePause();
    native                  private void   nativeResume();
    native                  private void   nativeStop();
    native                  private void   nativeRelease();
    native                  private boolean  nativePlaying();

    @CalledByNative
    private void notifyStart(){
        _Handler.obtainMessage(WHAT_PLAYER_START).sendToTarget();
    }

    @CalledByNative
    private void notifyStop(){
        _Handler.obtainMessage(WHAT_PLAYER_STOP).sendToTarget();
    }

    /**
     * Width and height fit in the two int args of the Message, so no Bundle is needed and obj
     * stays null.
     */
    @CalledByNative
    private void notifyVideoStreamInfo(int width, int height){
        _Handler.obtainMessage(WHAT_PLAYER_VIDEO_INFO, width, height).sendToTarget();
    }

    /**
     * The count rides in arg1, arg2 is unused, and obj carries this player.
     */
    @CalledByNative
    private void notifyBufferQueueCount(int cnt){
        _Handler.obtainMessage(WHAT_PLAYER_BUFFER_QUEUE_COUNT, cnt, 0, this).sendToTarget();
    }

    /**
     * A long does not fit in the int arg1/arg2 fields, so the time travels in a Bundle under
     * STREAMINFO_PROGRESS and CALLBACK reads it back with getLong; Message.obtain takes a pooled
     * Message rather than allocating one.
     */
    @CalledByNative
    private void notifyProgress(long time){
        Message msg = Message.obtain();
        msg.what = WHAT_PLAYER_PROGRESS;
        msg.obj = this;
        Bundle bundle = new Bundle();
        bundle.putLong(STREAMINFO_PROGRESS, time);
        msg.setData(bundle);
        _Handler.sendMessage(msg);
    }

    @CalledByNative
    private void notifySeekCompletion() {
        _Handler.obtainMessage(WHAT_PLAYER_SEEK_COMPLETION).sendToTarget();
    }
    /**
     * The native error code is passed through unchanged in arg1 and reaches
     * OnErrorListener.onError as is.
     */
    @CalledByNative
    private void notifyError(int error){
        _Handler.obtainMessage(WHAT_PLAYER_ERROR, error, 0, this).sendToTarget();
    }


    /**
     * Runs on _Handler's thread and routes each what code to exactly one listener method. Every
     * listener is null-checked, so an event that arrives while no listener is set is simply
     * dropped. msg.obj is cast for every message but is only used by the WHAT_PLAYER_INITIALIZE
     * case; for messages posted without an obj it is null.
     */
    private final Handler.Callback  CALLBACK = new Handler.Callback() {
        @Override public boolean handleMessage(Message msg) {
            QuPlayerImpl player = (QuPlayerImpl) msg.obj;

            switch (msg.what){
                case WHAT_PLAYER_BUFFER_QUEUE_COUNT: {
                    if(null != _InfoListener){
                        _InfoListener.onAndroidBufferQueueCount(msg.arg1);
                    }
                    break;
                }
                case WHAT_PLAYER_VIDEO_INFO:{
                    if(null != _InfoListener){
                        _InfoListener.onVideoStreamInfo(msg.arg1, msg.arg2);
                    };
                    break;
                }
                case WHAT_PLAYER_START: {
                    if(null != _InfoListener){
                        _InfoListener.onStart();
                    };
                    break;
                }
                case WHAT_PLAYER_STOP: {
                    if(null != _InfoListener){
                        _InfoListener.onStop();
                    };
                    break;
                }
                // Runs nativeInitialize on the message's player, then wakes any thread waiting on
                // that player's monitor; notifyAll has to be inside synchronized(player), or it
                // throws IllegalMonitorStateException.
                case WHAT_PLAYER_INITIALIZE: {
                    player.nativeInitialize();
                    synchronized (player){
                        player.notifyAll();
                    }
                    break;
                }
                case WHAT_PLAYER_ERROR:{
                    if(null != _ErrorListener){
                        _ErrorListener.onError(msg.arg1);
                    }
                    break;
                }
                case WHAT_PLAYER_PROGRESS:{
                    if(null != _InfoListener){
                        _InfoListener.onProgress(msg.getData().getLong(STREAMINFO_PROGRESS));
                    };
                    break;
                }
                case WHAT_PLAYER_SEEK_COMPLETION: {
                    if (null != _SeekCompleteListener) {
                        _SeekCompleteListener.onSeekCompletion();
                    }
                    break;
                }
            }
            // Returning false lets Handler.handleMessage run as well, which does nothing for a
            // plain Handler.
            return false;
        }
    };


    static {
        // Runs once when the class is loaded, before any constructor calls nativeInitialize.
        nativeClassInitialize();
    }

    static private native   void nativeClassInitialize();
}
