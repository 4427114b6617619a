// Stand-in for the Aliyun VOD player SDK's VodPlayerCore (the engine behind the tree's
// AliyunVodPlayer): there is no player engine here, so preparing a source, replaying or changing
// quality ends in the error listener's onError (state Error, on the main looper); nothing ever
// plays, positions and sizes are 0, and the setters only keep their values.
package com.aliyun.vodplayer.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.alivc.player.AliyunErrorCode;
import com.aliyun.vodplayer.media.IAliyunVodPlayer.OnAutoPlayListener;
import com.aliyun.vodplayer.media.IAliyunVodPlayer.OnBufferingUpdateListener;
import com.aliyun.vodplayer.media.IAliyunVodPlayer.OnChangeQualityListener;
import com.aliyun.vodplayer.media.IAliyunVodPlayer.OnCompletionListener;
import com.aliyun.vodplayer.media.IAliyunVodPlayer.OnErrorListener;
import com.aliyun.vodplayer.media.IAliyunVodPlayer.OnFirstFrameStartListener;
import com.aliyun.vodplayer.media.IAliyunVodPlayer.OnInfoListener;
import com.aliyun.vodplayer.media.IAliyunVodPlayer.OnLoadingListener;
import com.aliyun.vodplayer.media.IAliyunVodPlayer.OnPcmDataListener;
import com.aliyun.vodplayer.media.IAliyunVodPlayer.OnPreparedListener;
import com.aliyun.vodplayer.media.IAliyunVodPlayer.OnRePlayListener;
import com.aliyun.vodplayer.media.IAliyunVodPlayer.OnSeekCompleteListener;
import com.aliyun.vodplayer.media.IAliyunVodPlayer.OnStoppedListener;
import com.aliyun.vodplayer.media.IAliyunVodPlayer.OnVideoSizeChangedListener;
import com.aliyun.vodplayer.media.IAliyunVodPlayer.PlayerState;
import com.aliyun.vodplayer.media.IAliyunVodPlayer.VideoScalingMode;
import com.aliyun.vodplayer.media.MediaInfo;
import com.aliyun.vodplayer.media.UrlSource;
import com.aliyun.vodplayer.media.VidAuth;
import com.aliyun.vodplayer.media.VidMps;
import com.aliyun.vodplayer.media.VidSts;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public class VodPlayerCore {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final MediaInfo mediaInfo = new MediaInfo();
    private PlayerState state = PlayerState.Idle;
    private OnErrorListener errorListener;
    private OnStoppedListener stoppedListener;
    private String quality;
    private int volume = 50;
    private int brightness = -1;

    public VodPlayerCore(Context context) {
    }

    public void changeQuality(String quality) {
        this.quality = quality;
        fail();
    }

    public void changeQuality(String quality, VidAuth auth) {
        this.quality = quality;
        fail();
    }

    public void disableNativeLog() {
    }

    public void enableNativeLog() {
    }

    public Map<String, String> getAllDebugInfo() {
        return new HashMap<>();
    }

    public int getBufferingPosition() {
        return 0;
    }

    public long getCurrentPosition() {
        return 0;
    }

    public String getCurrentQuality() {
        return quality;
    }

    public long getDuration() {
        return 0;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public PlayerState getPlayerState() {
        return state;
    }

    public int getScreenBrightness() {
        return brightness;
    }

    public int getVideoHeight() {
        return 0;
    }

    public int getVideoWidth() {
        return 0;
    }

    public int getVolume() {
        return volume;
    }

    public boolean isPlaying() {
        return false;
    }

    public void pause() {
    }

    public void prepareAsync(VidAuth auth) {
        fail();
    }

    public void prepareAsync(VidMps mps) {
        fail();
    }

    public void prepareAsync(UrlSource source) {
        fail();
    }

    public void prepareAsync(VidSts sts) {
        fail();
    }

    public void release() {
        state = PlayerState.Idle;
    }

    public void replay() {
        fail();
    }

    public void reset() {
        state = PlayerState.Idle;
    }

    public void seekTo(int ms) {
    }

    public void setAutoPlay(boolean autoPlay) {
    }

    public void setCirclePlay(boolean autoPlay) {
    }

    public void setDisplay(SurfaceHolder surfaceHolder) {
    }

    public void setMaxBufferDuration(int duration) {
    }

    public void setMuteMode(boolean isMute) {
    }

    public void setNetworkTimeout(int timeout) {
    }

    public void setOnAutoPlayListener(OnAutoPlayListener listener) {
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
    }

    public void setOnChangeQualityListener(OnChangeQualityListener listener) {
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
    }

    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    public void setOnFirstFrameStartListener(OnFirstFrameStartListener listener) {
    }

    public void setOnInfoListener(OnInfoListener listener) {
    }

    public void setOnLoadingListener(OnLoadingListener listener) {
    }

    public void setOnPcmDataListener(OnPcmDataListener listener) {
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
    }

    public void setOnRePlayListener(OnRePlayListener listener) {
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
    }

    public void setOnStoppedListner(OnStoppedListener listener) {
        stoppedListener = listener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
    }

    public void setPlaySpeed(float speed) {
    }

    public void setPlayingCache(boolean enable, String path, int hour, long size) {
    }

    public void setScreenBrightness(int value) {
        brightness = value;
    }

    public void setSurface(Surface surface) {
    }

    public void setThreadExecutorService(ExecutorService threadExcuteService) {
    }

    public void setUiPlayer(boolean uiPlayer) {
    }

    public void setVideoScalingMode(VideoScalingMode mode) {
    }

    public void setVolume(int volumn) {
        volume = volumn;
    }

    public Bitmap snapShot() {
        return null;
    }

    public void start() {
    }

    public void stop() {
        state = PlayerState.Stopped;
        post(() -> {
            if (stoppedListener != null) {
                stoppedListener.onStopped();
            }
        });
    }

    public void surfaceChanged() {
    }

    private void fail() {
        state = PlayerState.Error;
        post(() -> {
            if (errorListener != null) {
                AliyunErrorCode code = AliyunErrorCode.ALIVC_ERR_PLAYER_NOT_AVAILABLE;
                errorListener.onError(code.getCode(), 0, code.getDescription(null));
            }
        });
    }

    private void post(Runnable action) {
        main.post(action);
    }
}
