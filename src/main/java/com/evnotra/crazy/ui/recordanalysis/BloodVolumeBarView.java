package com.evnotra.crazy.ui.recordanalysis;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.evnotra.crazy.databinding.BloodVolumeBarViewBinding;

/**
 * One column of the blood volume chart: bar image, percentage and the mark of the user's own record, from blood_volume_bar_view.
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

    /** Shows the share of this volume and scales the bar to it (100% fills the bar's full height). */
    public void setPercent(double percent) {
        binding.tvPercent.setText(percent + "%");
        int fullHeight = Math.round(120 * getResources().getDisplayMetrics().density);
        android.view.ViewGroup.LayoutParams params = binding.ivBar.getLayoutParams();
        params.height = Math.max(1, (int) Math.round(fullHeight * Math.min(percent, 100.0) / 100.0));
        binding.ivBar.setLayoutParams(params);
    }

    /** Marks this column as the volume of the user's own latest record. */
    public void setIsMyRecord(boolean isMyRecord) {
        binding.tvSelected.setVisibility(isMyRecord ? VISIBLE : INVISIBLE);
    }
}
