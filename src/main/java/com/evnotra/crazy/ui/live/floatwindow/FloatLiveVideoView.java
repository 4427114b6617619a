package com.evnotra.crazy.ui.live.floatwindow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.evnotra.crazy.databinding.FloatLiveVideoViewBinding;

/**
 * Content of the floating live window: the video player with its error overlay, from
 * float_live_video_view.
 */
public class FloatLiveVideoView extends FrameLayout {

    private final FloatLiveVideoViewBinding binding;

    public FloatLiveVideoView(Context context) {
        this(context, null);
    }

    public FloatLiveVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatLiveVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = FloatLiveVideoViewBinding.inflate(LayoutInflater.from(context), this);
    }
}
