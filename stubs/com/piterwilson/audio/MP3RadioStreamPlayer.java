/*
 * Stand-in for MP3RadioStreamPlayer (com.piterwilson.audio): plays an audio URL or file path with
 * the platform's MediaPlayer and reports buffering, start, stop and errors to its delegate.
 */
package com.piterwilson.audio;

import android.media.MediaPlayer;

import java.io.IOException;

public class MP3RadioStreamPlayer {
    public enum State {
        Retrieving, Stopped, Playing, Paused
    }

    private String mUrlString;
    private boolean mLoop;
    private MP3RadioStreamDelegate mDelegate;
    private MediaPlayer mPlayer;
    private State mState = State.Stopped;

    public void setUrlString(String urlString) {
        mUrlString = urlString;
    }

    public void setLoop(boolean loop) {
        mLoop = loop;
    }

    public void setDelegate(MP3RadioStreamDelegate delegate) {
        mDelegate = delegate;
    }

    public State getState() {
        return mState;
    }

    /** Resumes a paused player, or starts loading and playing the URL. */
    public void play() throws IOException {
        if (mState == State.Paused && mPlayer != null) {
            mPlayer.start();
            mState = State.Playing;
            return;
        }
        if (mState != State.Stopped) return;
        MediaPlayer player = new MediaPlayer();
        player.setLooping(mLoop);
        player.setOnPreparedListener(mp -> {
            mp.start();
            mState = State.Playing;
            if (mDelegate != null) mDelegate.onRadioPlayerPlaybackStarted(this);
        });
        player.setOnCompletionListener(mp -> stop());
        player.setOnErrorListener((mp, what, extra) -> {
            release();
            if (mDelegate != null) mDelegate.onRadioPlayerError(this);
            return true;
        });
        try {
            player.setDataSource(mUrlString);
        } catch (IOException | RuntimeException e) {
            player.release();
            if (mDelegate != null) mDelegate.onRadioPlayerError(this);
            throw e;
        }
        mPlayer = player;
        mState = State.Retrieving;
        if (mDelegate != null) mDelegate.onRadioPlayerBuffering(this);
        player.prepareAsync();
    }

    public void stop() {
        boolean wasActive = mState != State.Stopped;
        release();
        if (wasActive && mDelegate != null) mDelegate.onRadioPlayerStopped(this);
    }

    public void pause() {
        if (mState == State.Playing && mPlayer != null) {
            mPlayer.pause();
            mState = State.Paused;
        }
    }

    private void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mState = State.Stopped;
    }
}
