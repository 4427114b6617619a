// Stand-in for the Aliyun VOD player SDK's IAliyunVodPlayer: the player API that the tree's
// AliyunVodPlayer implements, its states and listener types. Listener types without methods are
// events the stand-in player (VodPlayerCore) never raises.
package com.aliyun.vodplayer.media;

import android.graphics.Bitmap;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.Map;
import java.util.concurrent.ExecutorService;

public interface IAliyunVodPlayer {
    enum PlayerState {
        Idle,
        Prepared,
        Started,
        Paused,
        Stopped,
        Completed,
        Replay,
        ChangeQuality,
        Error
    }

    enum VideoScalingMode {
        VIDEO_SCALING_MODE_SCALE_TO_FIT,
        VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
    }

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnErrorListener {
        void onError(int errorCode, int errorEvent, String errorMsg);
    }

    interface OnCompletionListener {
        void onCompletion();
    }

    interface OnInfoListener {
        void onInfo(int type, int extra);
    }

    interface OnBufferingUpdateListener {
        void onBufferingUpdate(int percent);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete();
    }

    interface OnStoppedListener {
        void onStopped();
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(int width, int height);
    }

    interface OnPcmDataListener {
        void onPcmData(byte[] data, int size);
    }

    interface OnAutoPlayListener {
    }

    interface OnChangeQualityListener {
    }

    interface OnFirstFrameStartListener {
    }

    interface OnLoadingListener {
    }

    interface OnRePlayListener {
    }

    void setUiPlayer(boolean uiPlayer);

    void changeQuality(String quality);

    void changeQuality(String quality, VidAuth auth);

    void disableNativeLog();

    void enableNativeLog();

    Map<String, String> getAllDebugInfo();

    int getBufferingPosition();

    long getCurrentPosition();

    String getCurrentQuality();

    long getDuration();

    MediaInfo getMediaInfo();

    PlayerState getPlayerState();

    int getScreenBrightness();

    int getVideoHeight();

    int getVideoWidth();

    int getVolume();

    boolean isPlaying();

    void pause();

    void prepareAsync(UrlSource source);

    void prepareAsync(VidAuth auth);

    void prepareAsync(VidMps mps);

    void prepareAsync(VidSts sts);

    void release();

    void replay();

    void reset();

    void resume();

    void seekTo(int ms);

    void setAutoPlay(boolean autoPlay);

    void setCirclePlay(boolean circlePlay);

    void setDisplay(SurfaceHolder surfaceHolder);

    void setMaxBufferDuration(int duration);

    void setMuteMode(boolean mute);

    void setNetworkTimeout(int timeout);

    void setOnAutoPlayListener(OnAutoPlayListener listener);

    void setOnBufferingUpdateListener(OnBufferingUpdateListener listener);

    void setOnChangeQualityListener(OnChangeQualityListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnFirstFrameStartListener(OnFirstFrameStartListener listener);

    void setOnInfoListener(OnInfoListener listener);

    void setOnLoadingListener(OnLoadingListener listener);

    void setOnPcmDataListener(OnPcmDataListener listener);

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnRePlayListener(OnRePlayListener listener);

    void setOnSeekCompleteListener(OnSeekCompleteListener listener);

    void setOnStoppedListner(OnStoppedListener listener);

    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);

    void setPlaySpeed(float speed);

    void setPlayingCache(boolean enable, String path, int hour, long size);

    void setScreenBrightness(int value);

    void setSurface(Surface surface);

    void setThreadExecutorService(ExecutorService executorService);

    void setVideoScalingMode(VideoScalingMode mode);

    void setVolume(int volume);

    void start();

    void stop();

    void surfaceChanged();

    Bitmap snapShot();
}
