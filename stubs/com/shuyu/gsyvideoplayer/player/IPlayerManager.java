/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.player): the engine that decodes and plays one video. */
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

public interface IPlayerManager {
    void initVideoPlayer(Context context, String url, boolean looping, GSYMediaPlayerListener listener);

    void showDisplay(Surface surface);

    void start();

    void pause();

    void seekTo(long time);

    void release();

    boolean isPlaying();

    long getCurrentPosition();

    long getDuration();

    int getVideoWidth();

    int getVideoHeight();
}
