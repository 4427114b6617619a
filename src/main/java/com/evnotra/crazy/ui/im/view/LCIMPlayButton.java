package com.evnotra.crazy.ui.im.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.io.IOException;

/**
 * The bubble of a voice message: a tap plays the audio at the given path (a local file or a URL) and a
 * second tap stops it. Only one voice message plays at a time; starting another stops the one playing.
 */
public class LCIMPlayButton extends AppCompatTextView {

    private static MediaPlayer player;
    private static LCIMPlayButton playing;

    private String path;

    public LCIMPlayButton(Context context) {
        this(context, null);
    }

    public LCIMPlayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (playing == this) {
                stopPlaying();
            } else {
                play();
            }
        });
    }

    public void setPath(String path) {
        this.path = path;
    }

    private void play() {
        stopPlaying();
        if (path == null) {
            return;
        }
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(path);
            mp.setOnPreparedListener(MediaPlayer::start);
            mp.setOnCompletionListener(done -> stopPlaying());
            mp.setOnErrorListener((failed, what, extra) -> {
                stopPlaying();
                return true;
            });
            player = mp;
            playing = this;
            setSelected(true);
            mp.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            mp.release();
            player = null;
            playing = null;
            setSelected(false);
        }
    }

    private static void stopPlaying() {
        if (player != null) {
            player.release();
            player = null;
        }
        if (playing != null) {
            playing.setSelected(false);
            playing = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (playing == this) {
            stopPlaying();
        }
        super.onDetachedFromWindow();
    }
}
