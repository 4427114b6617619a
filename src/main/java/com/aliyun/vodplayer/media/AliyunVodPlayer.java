/*
 * Public player object that forwards every call to a VodPlayerCore created in the constructor and
 * adds no logic of its own. Each method first checks the core for null, because release() sets it
 * to null. After release, commands do nothing and getters return fixed fallbacks such as null, 0,
 * false, -1 or PlayerState.Idle. Since the calls are guarded, a return value of 0 alone cannot
 * show whether it came from the core or from a released player.
 */
package com.aliyun.vodplayer.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.aliyun.vodplayer.core.VodPlayerCore;

import java.util.Map;
import java.util.concurrent.ExecutorService;

public class AliyunVodPlayer implements IAliyunVodPlayer {

    /**
     * The only state. It is non-null from construction until release(), and nothing here assigns
     * it again afterwards.
     */
    private VodPlayerCore player;
    
    /**
     * Creates the core at once, so every method works directly after construction.
     */
    public AliyunVodPlayer(Context context) {
        player = new VodPlayerCore(context);
    }
    
    /**
     * Static and independent of any instance, so it still answers after release.
     */
    public static String getSdkVersion() {
        return "3.2.2";
    }

    @Override
    public void setUiPlayer(boolean uiPlayer) {
        if (player != null) {
            player.setUiPlayer(uiPlayer);
        }
    }
    
    /**
     * Passes the quality string straight to the core. The overload below also passes a VidAuth.
     */
    @Override
    public void changeQuality(String quality) {
        if (player != null) {
            player.changeQuality(quality);
        }
    }

    @Override
    public void changeQuality(String quality, VidAuth auth) {
        if (player != null) {
            player.changeQuality(quality, auth);
        }
    }
    
    @Override
    public void disableNativeLog() {
        if (player != null) {
            player.disableNativeLog();
        }
    }

    @Override
    public void enableNativeLog() {
        if (player != null) {
            player.enableNativeLog();
        }
    }

    /**
     * Returns null once released, so callers iterating the map must check for that first.
     */
    @Override
    public Map<String, String> getAllDebugInfo() {
        if (player != null) {
            return player.getAllDebugInfo();
        }
        
        return null;
    }

    /**
     * Returns 0 after release, which cannot be told apart from a real buffering position of 0.
     */
    @Override
    public int getBufferingPosition() {
        if (player != null) {
            return player.getBufferingPosition();
        }
        
        return 0;
    }

    @Override
    public long getCurrentPosition() {
        if (player != null) {
            return player.getCurrentPosition();
        }
        
        return 0;
    }

    @Override
    public String getCurrentQuality() {
        if (player != null) {
            return player.getCurrentQuality();
        }
        
        return null;
    }

    @Override
    public long getDuration() {
        if (player != null) {
            return player.getDuration();
        }
        
        return 0;
    }

    @Override
    public MediaInfo getMediaInfo() {
        if (player != null) {
            return player.getMediaInfo();
        }
        
        return null;
    }

    /**
     * Reports Idle after release rather than null, so code switching on the result needs no null
     * case.
     */
    @Override
    public PlayerState getPlayerState() {
        if (player != null) {
            return player.getPlayerState();
        }
        
        return PlayerState.Idle;
    }

    /**
     * Falls back to -1, unlike the other numeric getters, which fall back to 0.
     */
    @Override
    public int getScreenBrightness() {
        if (player != null) {
            return player.getScreenBrightness();
        }
        
        return -1;
    }

    @Override
    public int getVideoHeight() {
        if (player != null) {
            return player.getVideoHeight();
        }
        
        return 0;
    }

    @Override
    public int getVideoWidth() {
        if (player != null) {
            return player.getVideoWidth();
        }
        
        return 0;
    }

    @Override
    public int getVolume() {
        if (player != null) {
            return player.getVolume();
        }
        
        return 0;
    }

    @Override
    public boolean isPlaying() {
        if (player != null) {
            return player.isPlaying();
        }
        
        return false;
    }

    @Override
    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    /**
     * The four prepareAsync overloads select the source kind by argument type: UrlSource, VidAuth,
     * VidMps or VidSts. Each argument is handed to the core unchanged.
     */
    @Override
    public void prepareAsync(UrlSource source) {
        if (player != null) {
            player.prepareAsync(source);
        }
    }

    @Override
    public void prepareAsync(VidAuth auth) {
        if (player != null) {
            player.prepareAsync(auth);
        }
    }

    @Override
    public void prepareAsync(VidMps mps) {
        if (player != null) {
            player.prepareAsync(mps);
        }
    }

    @Override
    public void prepareAsync(VidSts sts) {
        if (player != null) {
            player.prepareAsync(sts);
        }
    }

    /**
     * Releases the core and then drops the reference. The null assignment runs either way, so a
     * second release() call does nothing.
     */
    @Override
    public void release() {
        if (player != null) {
            player.release();
        }
        
        player = null;
    }

    @Override
    public void replay() {
        if (player != null) {
            player.replay();
        }
    }

    @Override
    public void reset() {
        if (player != null) {
            player.reset();
        }
    }

    /**
     * Calls the core's start(), exactly as start() does, so resuming and starting are the same
     * operation here.
     */
    @Override
    public void resume() {
        if (player != null) {
            player.start();
        }
    }

    @Override
    public void seekTo(int ms) {
        if (player != null) {
            player.seekTo(ms);
        }
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        if (player != null) {
            player.setAutoPlay(autoPlay);
        }
    }

    @Override
    public void setCirclePlay(boolean autoPlay) {
        if (player != null) {
            player.setCirclePlay(autoPlay);
        }
    }

    @Override
    public void setDisplay(SurfaceHolder surfaceHolder) {
        if (player != null) {
            player.setDisplay(surfaceHolder);
        }
    }
    
    @Override
    public void setMaxBufferDuration(int duration) {
        if (player != null) {
            player.setMaxBufferDuration(duration);
        }
    }

    @Override
    public void setMuteMode(boolean isMute) {
        if (player != null) {
            player.setMuteMode(isMute);
        }
    }

    @Override
    public void setNetworkTimeout(int timeout) {
        if (player != null) {
            player.setNetworkTimeout(timeout);
        }
    }

    /**
     * The listener setters only register with the core. A listener set after release is dropped
     * and never called.
     */
    @Override
    public void setOnAutoPlayListener(OnAutoPlayListener listener) {
        if (player != null) {
            player.setOnAutoPlayListener(listener);
        }
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        if (player != null) {
            player.setOnBufferingUpdateListener(listener);
        }
    }

    @Override
    public void setOnChangeQualityListener(OnChangeQualityListener listener) {
        if (player != null) {
            player.setOnChangeQualityListener(listener);
        }
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        if (player != null) {
            player.setOnCompletionListener(listener);
        }
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        if (player != null) {
            player.setOnErrorListener(listener);
        }
    }

    @Override
    public void setOnFirstFrameStartListener(OnFirstFrameStartListener listener) {
        if (player != null) {
            player.setOnFirstFrameStartListener(listener);
        }
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        if (player != null) {
            player.setOnInfoListener(listener);
        }
    }

    @Override
    public void setOnLoadingListener(OnLoadingListener listener) {
        if (player != null) {
            player.setOnLoadingListener(listener);
        }
    }

    @Override
    public void setOnPcmDataListener(OnPcmDataListener listener) {
        if (player != null) {
            player.setOnPcmDataListener(listener);
        }
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        if (player != null) {
            player.setOnPreparedListener(listener);
        }
    }

    @Override
    public void setOnRePlayListener(OnRePlayListener listener) {
        if (player != null) {
            player.setOnRePlayListener(listener);
        }
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        if (player != null) {
            player.setOnSeekCompleteListener(listener);
        }
    }

    /**
     * The spelling setOnStoppedListner is shared with the interface and the core, so renaming it
     * here alone would not compile.
     */
    @Override
    public void setOnStoppedListner(OnStoppedListener listener) {
        if (player != null) {
            player.setOnStoppedListner(listener);
        }
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        if (player != null) {
            player.setOnVideoSizeChangedListener(listener);
        }
    }

    @Override
    public void setPlaySpeed(float speed) {
        if (player != null) {
            player.setPlaySpeed(speed);
        }
    }
    
    /**
     * Passes the cache flag, directory, hour count and size limit to the core with no range checks
     * here.
     */
    @Override
    public void setPlayingCache(boolean enable, String path, int hour, long size) {
        if (player != null) {
            player.setPlayingCache(enable, path, hour, size);
        }
    }

    @Override
    public void setScreenBrightness(int value) {
        if (player != null) {
            player.setScreenBrightness(value);
        }
    }

    @Override
    public void setSurface(Surface surface) {
        if (player != null) {
            player.setSurface(surface);
        }
    }

    /**
     * Hands the caller's ExecutorService to the core. This class neither creates nor shuts it
     * down.
     */
    @Override
    public void setThreadExecutorService(ExecutorService threadExcuteService) {
        if (player != null) {
            player.setThreadExecutorService(threadExcuteService);
        }
    }

    @Override
    public void setVideoScalingMode(VideoScalingMode mode) {
        if (player != null) {
            player.setVideoScalingMode(mode);
        }
    }

    /**
     * Passes the int volume through unchanged. getVolume returns 0 after release.
     */
    @Override
    public void setVolume(int volumn) {
        if (player != null) {
            player.setVolume(volumn);
        }
    }

    /**
     * Same core call as resume().
     */
    @Override
    public void start() {
        if (player != null) {
            player.start();
        }
    }

    @Override
    public void stop() {
        if (player != null) {
            player.stop();
        }
    }

    /**
     * Takes no arguments and only notifies the core.
     */
    @Override
    public void surfaceChanged() {
        if (player != null) {
            player.surfaceChanged();
        }
    }

    /**
     * Returns the core's Bitmap, or null after release.
     */
    @Override
    public Bitmap snapShot() {
        if (player != null) {
            return player.snapShot();
        }
        
        return null;
    }

}
