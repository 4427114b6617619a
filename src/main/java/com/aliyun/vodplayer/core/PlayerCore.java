/*
 * Wraps one AliVcMediaPlayer. Settings such as surface, data source, start position, cache, loop
 * and log flags are kept in fields and handed to the player when createPlayer builds it, which
 * prepareInternal does on first use. Player callbacks pass through adapters that read the listener
 * fields when each event arrives, so listeners can be set before or after the player exists; PCM
 * data goes through a weakly held adapter. Most control and query methods do nothing or return 0
 * while no player exists. releasePlayer clears the listeners, destroys the player and nulls it, so
 * a later prepare builds a new one.
 */
package com.aliyun.vodplayer.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Surface;

import com.alivc.player.AliVcMediaPlayer;
import com.alivc.player.AliyunErrorCode;
import com.alivc.player.MediaPlayer;
import com.alivc.player.TBMPlayer;
import com.alivc.player.VcPlayerLog;
import com.alivc.player.logreport.PublicPraram;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;

import java.lang.ref.WeakReference;

import app.playinfo.PlayInfo;

public class PlayerCore {
    public static final String TAG = "a";
    /**
     * Static and read only in createPlayer, so a change affects players created afterwards, not
     * the current one.
     */
    public static boolean nativeLogEnabled = false;
    public Context context = null;
    public AliVcMediaPlayer player = null;
    public int playerType = 1;
    public String dataSourceUrl = null;
    public String decryptionKey = null;
    /**
     * Passed to prepare; setDataSource sets it to 10 for unencrypted sources or to the value
     * TBMPlayer returns for encrypted ones.
     */
    public int circleCount = 10;

    public Surface surface = null;
    /**
     * Consumed by the next prepareInternal and then reset to 0.
     */
    public int startPosition = 0;

    /**
     * The four cache fields hold pending values; createPlayer applies them only when cacheEnabled
     * is true.
     */
    public boolean cacheEnabled = false;
    public String cachePath = null;
    public int cacheSize = 0;
    public long cacheDuration = 0;

    /**
     * Kept so a player created later gets the same loop setting.
     */
    public boolean circlePlay = false;

    public PublicPraram publicParameter = null;
    public IAliyunVodPlayer.OnVideoSizeChangedListener videoSizeListener = null;
    public IAliyunVodPlayer.OnBufferingUpdateListener bufferingListener = null;
    public IAliyunVodPlayer.OnSeekCompleteListener seekCompleteListener = null;
    public IAliyunVodPlayer.OnCompletionListener completionListener = null;
    public IAliyunVodPlayer.OnPreparedListener preparedListener = null;
    public IAliyunVodPlayer.OnErrorListener errorListener = null;
    public IAliyunVodPlayer.OnInfoListener infoListener = null;
    public IAliyunVodPlayer.OnStoppedListener stoppedListener = null;
    public IAliyunVodPlayer.OnPcmDataListener pcmDataListener;

    // 通过弱引用转发PCM数据，避免播放器持有本对象
    public static class PcmListener implements MediaPlayer.MediaPlayerPcmDataListener {
        /**
         * If the PlayerCore has been collected, get returns null and the PCM buffer is dropped.
         */
        public WeakReference<PlayerCore> playerRef = null;

        public PcmListener(PlayerCore p) {
            playerRef = new WeakReference<>(p);
        }

        @Override
        public void onPcmData(byte[] buffer, int size) {
            PlayerCore p = playerRef.get();
            if (p != null) {
                p.notifyPcmData(buffer, size);
            }
        }
    }

    public int lastErrorCode = AliyunErrorCode.ALIVC_SUCCESS.getCode();

    public static void enableNativeLog() {
        nativeLogEnabled = true;
    }

    public static void disableNativeLog() {
        nativeLogEnabled = false;
    }

    public PlayerCore(Context context) {
        this.context = context;
        AliVcMediaPlayer.init(context, ""); //初始化阿里播放器
    }

    /**
     * Stored so createPlayer applies it to any later player, and also pushed to the current player
     * if one exists.
     */
    public void setPublicParameter2(PublicPraram ppm) {
        publicParameter = ppm;
        if (null != player) {
            player.setPublicParameter(publicParameter);
        }
    }

    /**
     * Creates the player on the first call, then prepares it with the current source fields; a
     * later call reuses the same player with whatever the fields hold then.
     */
    public final void prepareInternal() {
        if (null == player) {
            createPlayer();
        }
        VcPlayerLog.d(TAG, "innerPrepare，" + " encrypted = " + (decryptionKey != null));
        // The URL, key and count are the values last written by setDataSource.
        player.prepare(dataSourceUrl, startPosition, playerType, decryptionKey, circleCount);
        startPosition = 0; //仅在第一次的时候有效。
    }

    // 创建AliVcMediaPlayer,并设置监听
    public final void createPlayer() {
        VcPlayerLog.d(TAG, "initAlivcMediaPlayer surface = " + surface);
        // The surface field at this moment goes to the constructor; a later setVideoSurface
        // forwards a new one.
        player = new AliVcMediaPlayer(context, surface);
        player.setPublicParameter(publicParameter);

        // Each adapter reads its listener field when the event arrives, not when it is registered,
        // so listeners set after creation still receive events and nulled ones are skipped.
        player.setVideoSizeChangeListener(new MediaPlayer.MediaPlayerVideoSizeChangeListener() {
            @Override
            public void onVideoSizeChange(int width, int height) {
                if (null != videoSizeListener) {
                    videoSizeListener.onVideoSizeChanged(width, height);
                }
            }
        });

        player.setBufferingUpdateListener(new MediaPlayer.MediaPlayerBufferingUpdateListener() {
            @Override
            public void onBufferingUpdateListener(int percent) {
                if (null != bufferingListener) {
                    bufferingListener.onBufferingUpdate(percent);
                }

            }
        });

        player.setSeekCompleteListener(new MediaPlayer.MediaPlayerSeekCompleteListener() {
            @Override
            public void onSeekCompleted() {
                if (null != seekCompleteListener) {
                    seekCompleteListener.onSeekComplete();
                }
            }
        });

        player.setCompletedListener(new MediaPlayer.MediaPlayerCompletedListener() {
            @Override
            public void onCompleted() {
                if (null != completionListener) {
                    completionListener.onCompletion();
                }

            }
        });

        player.setPreparedListener(new MediaPlayer.MediaPlayerPreparedListener() {
            @Override
            public void onPrepared() {
                if (null != preparedListener) {
                    preparedListener.onPrepared();
                }

            }
        });

        player.setErrorListener(new MediaPlayer.MediaPlayerErrorListener() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                if (null != errorListener) {
                    errorListener.onError(errorCode, errorCode, errorMsg);
                }
            }
        });

        player.setInfoListener(new MediaPlayer.MediaPlayerInfoListener() {
            @Override
            public void onInfo(int type, int extra) {
                if (null != infoListener) {
                    infoListener.onInfo(type, extra);
                }
            }
        });

        player.setStoppedListener(new MediaPlayer.MediaPlayerStoppedListener() {
            @Override
            public void onStopped() {
                if (null != stoppedListener) {
                    stoppedListener.onStopped();
                }
            }
        });
        // Registered per player; forwards through notifyPcmData to whatever pcmDataListener holds
        // at that time.
        player.setPcmDataListener(new PcmListener(this));
        if (nativeLogEnabled) {
            player.enableNativeLog();
        } else {
            player.disableNativeLog();
        }
        // 如果允许边播边存，设置播放器参数
        if (cacheEnabled) {
            player.setPlayingCache(true, cachePath, cacheSize, cacheDuration);
        }
        // Applied on every creation, so a loop setting made before the player existed carries
        // over.
        player.setCirclePlay(circlePlay);

    }

    public void setStartPosition(int position) {
        startPosition = position;
    }

    //设置播放显示画面
    public void setVideoSurface(Surface surface) {
        // Stored first so a player created later uses it even when no player exists yet.
        this.surface = surface;
        if (null == player) {
            return;
        }
        VcPlayerLog.d(TAG, "setVideoSurface surface = " + surface);
        player.setVideoSurface(surface);

    }

    /**
     * Returns 0, not defaultvalue, when no player exists.
     */
    public long getPropertyLong(int what, long defaultvalue) {
        if (null != player) {
            return player.getPropertyLong(what, defaultvalue);
        }
        return 0;
    }


    public final void playInternal() {
        if (null == player) {
            return;
        }
        VcPlayerLog.d(TAG, "innerPlay");
        // 正在播放时调用resume，否则调用play
        if (player.isPlaying()) {
            player.resume();
        } else {
            player.play();
        }
    }

    public final void pauseInternal() {
        if (null == player) {
            return;
        }
        VcPlayerLog.d(TAG, "innerPause");
        player.pause();
    }

    public final void resumeInternal() {
        if (null == player) {
            return;
        }
        VcPlayerLog.d(TAG, "innerResume");
        player.resume();
    }

    public final void stopInternal() {
        if (null == player) {
            return;
        }
        VcPlayerLog.d(TAG, "innerStop");
        player.stop();
    }

    /**
     * The position is forwarded unchanged; without a player the call has no effect.
     */
    public void seekToInternal(int position) {
        if (null == player) {
            return;
        }
        VcPlayerLog.d(TAG, "innerSeekTo " + position);
        player.seekTo(position);
    }

    public void setCirclePlay(boolean circle) {
        this.circlePlay = circle;
        if (null != player) {
            player.setCirclePlay(circle);
        }
    }

    /**
     * Example: for an unencrypted info the key becomes null and circleCount 10; for an encrypted
     * one both come from TBMPlayer using the token and the rand value, plus the plaintext for the
     * key. Nothing reaches the player until the next prepareInternal.
     */
    public void setDataSource(PlayInfo info, String token) {
        dataSourceUrl = info.getPlayUrl();
        int count = 10;
        if (info.isEncrypted()) {
            String key = info.getRand();
            decryptionKey = TBMPlayer.getKey(token, key, info.getPlaintext());
            count = TBMPlayer.getCircleCount(token, key, "");
        } else {
            decryptionKey = null;
        }
        circleCount = count;
    }

    public void setPlayingCache(boolean enable, String saveDir, int maxSizeMB, long maxDurationS) {
        // 如果player为null，把值存下来，创建player的时候使用
        if (null == player) {
            cacheEnabled = enable;
            cachePath = saveDir;
            cacheSize = maxSizeMB;
            cacheDuration = maxDurationS;
            return;
        }

        // With a live player the call goes straight through, and the stored fields keep the values
        // they had before.
        player.setPlayingCache(enable, saveDir, maxSizeMB, maxDurationS);
    }

    public void setSurfaceChanged() {
        if (null == player) {
            return;
        }
        player.setSurfaceChanged();
    }

    public int getVideoWidth() {
        return (null == player) ? 0 : player.getVideoWidth();
    }

    public int getVideoHeight() {
        return (null == player) ? 0 : player.getVideoHeight();
    }


    public int getCurrentPosition() {
        return (null == player) ? 0 : player.getCurrentPosition();
    }

    public int getDuration() {
        return (null == player) ? 0 : player.getDuration();
    }

    public int getBufferPosition() {
        return (null == player) ? 0 : player.getBufferPosition();
    }

    //    设置播放器缓冲时间。
    public void setMaxBufferDuration(int maxDuration) {
        // Not stored, so a call made before a player exists has no effect.
        if (null == player) {
            return;
        }
        player.setMaxBufferDuration(maxDuration);
    }

    //设置播放器的音量
    public void setVolume(float volume) {
        if (null != player) {
            // The float volume is scaled by 100 and truncated to an int: 0.5 gives 50, 0.257 gives
            // 25.
            int vol = (int) (volume * 100);
            player.setVolume(vol);
        }
    }

    //获取视频的音量
    public float getVolume() {
        float ret = 0;
        if (null != player) {
            int vol = player.getVolume();
            // Inverse of setVolume: 50 gives 0.5, so a value set as 0.257 reads back as 0.25.
            ret = ((float) vol / 100);
        }
        return ret;
    }

    // 设置播放速度
    public void setPlaySpeed(float speed) {
        if (null != player) {
            player.setPlaySpeed(speed);
        }
    }

    //    缩放模式。主要用来控制video的播放显示模式，比如保持宽高比，拉伸视频填充窗口等
    public void setScalingMode(int mode) {
        if (null == player) {
            return;
        }
        MediaPlayer.VideoScalingMode vsm = MediaPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT;
        // Any int other than the ordinal of SCALE_TO_FIT, including values outside the enum's
        // range, selects the cropping mode.
        if (mode != MediaPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT.ordinal()) {
            vsm = MediaPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING;
        }
        player.setVideoScalingMode(vsm);
    }



    //     释放播放器
    public final void releasePlayer() {
        // Listeners are cleared before destroy, so any callback reaching the adapters after this
        // point finds null and is dropped.
        videoSizeListener = null;
        bufferingListener = null;
        seekCompleteListener = null;
        completionListener = null;
        preparedListener = null;
        errorListener = null;
        infoListener = null;
        stoppedListener = null;

        if (null == player) {
            return;
        }
        VcPlayerLog.w(TAG, "innerDestroy start");
        player.destroy();
        // Nulling lets the next prepareInternal build a fresh player from the stored settings.
        player = null;
        VcPlayerLog.w(TAG, "innerDestroy end");
    }

    //设置播放器超时时间
    public void setTimeout(int time) {
        // Not stored, so a timeout set before a player exists has no effect.
        if (null == player) {
            return;
        }
        player.setTimeout(time);
    }

    /**
     * Takes effect at once even on an existing player, because the adapters read this field per
     * event.
     */
    public void setVideoSizeListener(IAliyunVodPlayer.OnVideoSizeChangedListener videoSizeListener) {
        this.videoSizeListener = videoSizeListener;
    }

    public void setBufferingListener(IAliyunVodPlayer.OnBufferingUpdateListener bufferingListener) {
        this.bufferingListener = bufferingListener;
    }

    public void setSeekCompleteListener(IAliyunVodPlayer.OnSeekCompleteListener seekCompleteListener) {
        this.seekCompleteListener = seekCompleteListener;
    }

    public void setCompletionListener(IAliyunVodPlayer.OnCompletionListener completionListener) {
        this.completionListener = completionListener;
    }

    public void setPreparedListener(IAliyunVodPlayer.OnPreparedListener preparedListener) {
        this.preparedListener = preparedListener;
    }

    public void setErrorListener(IAliyunVodPlayer.OnErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setInfoListener(IAliyunVodPlayer.OnInfoListener infoListener) {
        this.infoListener = infoListener;
    }

    public void setStoppedListener(IAliyunVodPlayer.OnStoppedListener stoppedListener) {
        this.stoppedListener = stoppedListener;
    }

    public void setPcmDataListener(IAliyunVodPlayer.OnPcmDataListener pcmDataListener) {
        this.pcmDataListener = pcmDataListener;
    }

    /**
     * Called by PcmListener; does nothing when no PCM listener is set.
     */
    public final void notifyPcmData(byte[] buffer, int size) {
        if (pcmDataListener != null) {
            pcmDataListener.onPcmData(buffer, size);
        }
    }

    /**
     * The public entry points delegate to the Internal methods, which hold the null checks and
     * logging.
     */
    public void prepare() {
        prepareInternal();
    }

    public void play() {
        playInternal();
    }

    public void pause() {
        pauseInternal();
    }

    public void resume() {
        resumeInternal();
    }

    public void stop() {
        stopInternal();
    }

    public void seekTo(int position) {
        seekToInternal(position);
    }

    /**
     * After this the instance can be prepared again, which creates a new player.
     */
    public void destroy() {
        releasePlayer();
    }

    public Bitmap snapshot() {
        return player.snapShot();
    }

    /**
     * Returns 0, not defaultvalue, when no player exists.
     */
    public double getPropertyDouble(int what, double defaultvalue) {
        if (null != player) {
            return player.getPropertyDouble(what, defaultvalue);
        }
        return 0;
    }
}
