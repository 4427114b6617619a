package com.evnotra.crazy.ui.recordanalysis;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.evnotra.crazy.databinding.BloodVolumeBarViewBinding;

/**
 * One column of the blood volume chart: bar image, percentage and the mark of the user's own record, from blood_volume_bar_view. No caller sets its values yet.
 */
public class BloodVolumeBarView extends LinearLayout {

    private final BloodVolumeBarViewBinding binding;

    public BloodVolumeBarView(Context context) {
        this(context, null);
    }

    public BloodVolumeBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BloodVolumeBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        binding = BloodVolumeBarViewBinding.inflate(LayoutInflater.from(context), this);
    }
}
