package com.evnotra.crazy.ui.ovulation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.evnotra.crazy.databinding.CameraCapterViewBinding;

/**
 * Mask over the camera preview of the ovulation test photo screen: the four covers around the capture frame, its centre mark and the level hint, from camera_capter_view.
 */
public class CameraCapterView extends FrameLayout {

    private final CameraCapterViewBinding binding;

    public CameraCapterView(Context context) {
        this(context, null);
    }

    public CameraCapterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraCapterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = CameraCapterViewBinding.inflate(LayoutInflater.from(context), this);
    }
}
