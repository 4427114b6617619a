/*
 * Stand-in for MP3RadioStreamPlayer (com.piterwilson.audio): plays an audio URL or file path with
 * the platform's MediaPlayer and reports buffering, start, stop and errors to its delegate.
 * a(url), a(loop), a(delegate), b(), c(), d() and e() are the short names the caller uses for
 * setUrlString, setLoop, setDelegate, getState, play, stop and pause.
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

    public void a(String urlString) {
        setUrlString(urlString);
    }

    public void setLoop(boolean loop) {
        mLoop = loop;
    }

    public void a(boolean loop) {
        setLoop(loop);
    }

    public void setDelegate(MP3RadioStreamDelegate delegate) {
        mDelegate = delegate;
    }

    public void a(MP3RadioStreamDelegate delegate) {
        setDelegate(delegate);
    }

    public State getState() {
        return mState;
    }

    public State b() {
        return getState();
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

    public void c() throws IOException {
        play();
    }

    public void stop() {
        boolean wasActive = mState != State.Stopped;
        release();
        if (wasActive && mDelegate != null) mDelegate.onRadioPlayerStopped(this);
    }

    public void d() {
        stop();
    }

    public void pause() {
        if (mState == State.Playing && mPlayer != null) {
            mPlayer.pause();
            mState = State.Paused;
        }
    }

    public void e() {
        pause();
    }

    private void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mState = State.Stopped;
    }
}
