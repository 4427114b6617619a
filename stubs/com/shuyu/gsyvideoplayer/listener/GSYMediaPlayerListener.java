/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.listener): the player view the manager reports playback events to. */
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {
    void onPrepared();

    void onAutoCompletion();

    void onCompletion();

    void onBufferingUpdate(int percent);

    void onError(int what, int extra);

    void onVideoSizeChanged();

    void onVideoPause();

    void onVideoResume(boolean seek);
}
