/*
 * Stand-in for GSYVideoPlayer's system player engine
 * (com.shuyu.gsyvideoplayer.player.SystemPlayerManager): plays through the platform's MediaPlayer.
 */
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

public class SystemPlayerManager implements IPlayerManager {
    private MediaPlayer mPlayer;

    @Override
    public void initVideoPlayer(Context context, String url, boolean looping, GSYMediaPlayerListener listener) {
        release();
        MediaPlayer player = new MediaPlayer();
        mPlayer = player;
        player.setLooping(looping);
        player.setOnPreparedListener(mp -> listener.onPrepared());
        player.setOnCompletionListener(mp -> listener.onAutoCompletion());
        player.setOnBufferingUpdateListener((mp, percent) -> listener.onBufferingUpdate(percent));
        player.setOnVideoSizeChangedListener((mp, w, h) -> listener.onVideoSizeChanged());
        player.setOnErrorListener((mp, what, extra) -> {
            listener.onError(what, extra);
            return true;
        });
        try {
            player.setDataSource(context, Uri.parse(url));
            player.prepareAsync();
        } catch (Exception e) {
            listener.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    @Override
    public void showDisplay(Surface surface) {
        if (mPlayer != null) mPlayer.setSurface(surface);
    }

    @Override
    public void start() {
        if (mPlayer != null) mPlayer.start();
    }

    @Override
    public void pause() {
        if (mPlayer != null && mPlayer.isPlaying()) mPlayer.pause();
    }

    @Override
    public void seekTo(long time) {
        if (mPlayer != null) mPlayer.seekTo((int) time);
    }

    @Override
    public void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    @Override
    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    @Override
    public long getCurrentPosition() {
        return mPlayer != null ? mPlayer.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return mPlayer != null ? mPlayer.getDuration() : 0;
    }

    @Override
    public int getVideoWidth() {
        return mPlayer != null ? mPlayer.getVideoWidth() : 0;
    }

    @Override
    public int getVideoHeight() {
        return mPlayer != null ? mPlayer.getVideoHeight() : 0;
    }
}
