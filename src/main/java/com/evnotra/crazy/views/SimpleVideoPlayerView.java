package com.evnotra.crazy.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.evnotra.crazy.databinding.SimpleVideoPlayerViewBinding;

import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * Small video player (simple_video_player_view): the video view with a seek bar that follows the
 * playback and seeks when dragged, and a sound check box that mutes and unmutes it.
 */
public class SimpleVideoPlayerView extends FrameLayout {

    private static final long PROGRESS_INTERVAL_MS = 500;

    private final SimpleVideoPlayerViewBinding binding;

    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            long duration = binding.videoView.getDuration();
            if (duration > 0) {
                binding.seekBar.setMax((int) duration);
                binding.seekBar.setProgress((int) binding.videoView.getCurrentPosition());
            }
            if (binding.videoView.isPlaying()) {
                postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    public SimpleVideoPlayerView(Context context) {
        this(context, null);
    }

    public SimpleVideoPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleVideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = SimpleVideoPlayerViewBinding.inflate(LayoutInflater.from(context), this);
        binding.videoView.setMute(!binding.cbSound.isChecked());
        binding.cbSound.setOnCheckedChangeListener((buttonView, isChecked) -> binding.videoView.setMute(!isChecked));
        binding.videoView.addOnStateChangeListener(new BaseVideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
            }

            @Override
            public void onPlayStateChanged(int playState) {
                removeCallbacks(progressUpdater);
                if (playState == BaseVideoView.STATE_PLAYING) {
                    post(progressUpdater);
                } else if (playState == BaseVideoView.STATE_PLAYBACK_COMPLETED) {
                    binding.seekBar.setProgress(binding.seekBar.getMax());
                }
            }
        });
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    binding.videoView.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(progressUpdater);
        super.onDetachedFromWindow();
    }
}
