/*
 * Plays one audio URL at a time through a single MediaPlayer and keeps the tapped
 * AnimationDrawable running while it plays. play stops whatever is playing and returns if the same
 * URL was tapped again. Otherwise it resets the player, loads the new source asynchronously and
 * starts the animation. Completion, pause and a second tap all rewind the animation to its first
 * frame, and when built with a LifecycleOwner the player stops on ON_PAUSE and is released on
 * ON_DESTROY.
 */
package com.evnotra.crazy.ui.openim.askdoc;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import androidx.annotation.Nullable;
import android.text.TextUtils;

import com.evnotra.crazy.utils.DebugLog;

import java.io.IOException;

public class MediaPlayHelper implements LifecycleObserver {

    /**
     * Created once and reused for every clip through reset(); the animation started last is kept
     * in currentAnimation so every stop path can rewind it.
     */
    public MediaPlayer mediaPlayer = new MediaPlayer();
    public String currentUrl;
    public AnimationDrawable currentAnimation;

    public MediaPlayHelper(@Nullable LifecycleOwner lifecycleOwner) {
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(this);
        }
    }

    /**
     * Empty or null URLs are ignored. Example: with clip A playing, tapping A stops it and
     * returns; tapping B stops A, then loads and plays B; with nothing playing, the URL is loaded
     * and played.
     */
    public void play(@Nullable final String url, @Nullable AnimationDrawable animation) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        boolean isPlaying = mediaPlayer.isPlaying();
        if (isPlaying) {
            mediaPlayer.stop();
            stopAnimation();
        }

        //正在播放同一段音频时，再次点击只停止播放
        boolean needPlay = !isPlaying || (isPlaying && !url.equals(currentUrl));

        if (!needPlay) {
            return;
        }

        // reset() returns the player to the idle state that setDataSource requires; prepareAsync
        // returns at once, and playback begins from the prepared callback.
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            // currentUrl and the animation are set as soon as preparation is queued, so a second
            // tap on the same clip before it starts finds isPlaying false and loads it again.
            currentUrl = url;
            startAnimation(animation);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the owner's ON_DESTROY to free the player's resources.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void releaseMediaPlayer() {
        DebugLog.logDebugWithTag("test7", "releaseMediaPlayer");
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    /**
     * Runs on ON_PAUSE; a playing clip is stopped and its animation rewound, so leaving the screen
     * silences playback.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void stopPlay() {
        DebugLog.logDebugWithTag("test7", "stopPlay");
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            stopAnimation();
        }
    }

    /**
     * Only a drawable that is not already running becomes currentAnimation; the completion
     * listener set on each play rewinds whichever animation is current when the clip ends.
     */
    public final void startAnimation(@Nullable AnimationDrawable animation) {
        if (animation != null && !animation.isRunning()) {
            animation.start();
            currentAnimation = animation;
        }

        mediaPlayer.setOnCompletionListener(mp -> {
            stopAnimation();
        });
    }

    /**
     * currentAnimation is left set afterwards, so later stop paths rewind the same drawable again.
     */
    public final void stopAnimation() {
        if (currentAnimation != null) {
            //先停止，再切换到第0帧，可以切换回播放前的图片
            currentAnimation.stop();
            currentAnimation.selectDrawable(0);
        }
    }


}
