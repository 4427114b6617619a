// Stand-in for the Alivc player SDK's AliVcMediaPlayer (a native video renderer): there is no
// player engine here, so preparing a source ends in the error listener's onError
// (ALIVC_ERR_PLAYER_NOT_AVAILABLE, on the main looper), nothing is ever playing, positions and
// sizes are 0, and the setters only keep their values.
package com.alivc.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceView;

import com.alivc.player.logreport.PublicPraram;

public class AliVcMediaPlayer implements MediaPlayer {
    private final Handler main = new Handler(Looper.getMainLooper());
    private MediaPlayerErrorListener errorListener;
    private MediaPlayerStoppedListener stoppedListener;
    private PublicPraram publicParameter;
    private int volume = 50;
    private boolean muted;
    private float speed = 1f;
    private int timeout;
    private int maxBufferDuration;
    private boolean circlePlay;
    private VideoScalingMode scalingMode = VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT;

    public static void init(Context context, String businessId) {
    }

    public AliVcMediaPlayer(Context context, Surface surface) {
    }

    public AliVcMediaPlayer(Context context, SurfaceView surfaceView) {
    }

    public void setPreparedListener(MediaPlayerPreparedListener listener) {
    }

    public void setErrorListener(MediaPlayerErrorListener listener) {
        errorListener = listener;
    }

    public void setInfoListener(MediaPlayerInfoListener listener) {
    }

    public void setCompletedListener(MediaPlayerCompletedListener listener) {
    }

    public void setFrameInfoListener(MediaPlayerFrameInfoListener listener) {
    }

    public void setSeekCompleteListener(MediaPlayerSeekCompleteListener listener) {
    }

    public void setBufferingUpdateListener(MediaPlayerBufferingUpdateListener listener) {
    }

    public void setVideoSizeChangeListener(MediaPlayerVideoSizeChangeListener listener) {
    }

    public void setStoppedListener(MediaPlayerStoppedListener listener) {
        stoppedListener = listener;
    }

    public void setPcmDataListener(MediaPlayerPcmDataListener listener) {
    }

    public void setPublicParameter(PublicPraram parameter) {
        publicParameter = parameter;
    }

    public void prepareToPlay(String url) {
        reportNoEngine();
    }

    public void prepareAndPlay(String url) {
        reportNoEngine();
    }

    public void prepare(String url, int startPosition, int playerType, String decryptionKey, int circleCount) {
        reportNoEngine();
    }

    public void play() {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void stop() {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (stoppedListener != null) {
                    stoppedListener.onStopped();
                }
            }
        });
    }

    public void destroy() {
        errorListener = null;
        stoppedListener = null;
    }

    public void seekTo(int position) {
    }

    public boolean isPlaying() {
        return false;
    }

    public int getDuration() {
        return 0;
    }

    public int getCurrentPosition() {
        return 0;
    }

    public int getBufferPosition() {
        return 0;
    }

    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void setMuteMode(boolean mute) {
        muted = mute;
    }

    public void setPlaySpeed(float speed) {
        this.speed = speed;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setMaxBufferDuration(int duration) {
        maxBufferDuration = duration;
    }

    public void setCirclePlay(boolean circle) {
        circlePlay = circle;
    }

    public void setPlayingCache(boolean enable, String saveDir, int maxSizeMB, long maxDurationS) {
    }

    public void setVideoScalingMode(VideoScalingMode mode) {
        scalingMode = mode;
    }

    public void setVideoSurface(Surface surface) {
    }

    public void setSurfaceChanged() {
    }

    public void releaseVideoSurface() {
    }

    public Bitmap snapShot() {
        return null;
    }

    public long getPropertyLong(int what, long defaultValue) {
        return defaultValue;
    }

    public double getPropertyDouble(int what, double defaultValue) {
        return defaultValue;
    }

    public void enableNativeLog() {
    }

    public void disableNativeLog() {
    }

    private void reportNoEngine() {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (errorListener != null) {
                    AliyunErrorCode code = AliyunErrorCode.ALIVC_ERR_PLAYER_NOT_AVAILABLE;
                    errorListener.onError(code.getCode(), code.getDescription(null));
                }
            }
        });
    }
}
