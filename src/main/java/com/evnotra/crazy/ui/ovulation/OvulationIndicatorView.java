/*
 * A ten-step picker for an LH level, built from a seek bar with progress 0 to 9 plus a text label
 * and an icon for each step. Every progress change, whether from a drag, a label tap or
 * setLHValue, recolors the swatch from indicatorColors, re-anchors the indicator under the
 * matching label and is passed on to an optional outside listener. setLHValue rounds a raw value
 * down to a step and keeps the raw value in originLhValue, while getLhValue maps the current step
 * back to its fixed level. For example, setLHValue(33) selects step 6, and getLhValue then returns
 * 30.
 */
package com.evnotra.crazy.ui.ovulation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evnotra.crazy.R;
import com.evnotra.crazy.databinding.OvulationIndicatorViewBinding;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.lib.utilandview.utils.DensityUtil;

public class OvulationIndicatorView extends ConstraintLayout {

    public OvulationIndicatorViewBinding binding;
    public TextView[] lhLevelViews;
    /**
     * The raw value last given to setLHValue, kept without rounding.
     */
    public int originLhValue;
    /**
     * Stays -1 until a drag ends or setUserLHValue is called.
     */
    public int userLhValue = -1;

    // Background color for each seek bar step, from LH 0 up to LH 75
    public static final String[] indicatorColors = {
            "#FFFFFF", "#FFF8FA", "#FFF3F7", "#FFE5EE", "#FFD7E5",
            "#FFCBDD", "#FFBAD1", "#FF86AF", "#FF538D", "#D74978",
    };
    /**
     * The last valid index of both indicatorColors and lhLevelViews, which is why setProgress
     * clamps to it.
     */
    public static final int maxProgress = 9;

    /**
     * The single outside listener. Each set call replaces it, and when it is null nothing is
     * forwarded.
     */
    public SeekBar.OnSeekBarChangeListener seekBarListener;

    public OvulationIndicatorView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public OvulationIndicatorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public OvulationIndicatorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Passing this as the parent attaches the inflated layout's views directly to this
        // ConstraintLayout.
        binding = OvulationIndicatorViewBinding.inflate(LayoutInflater.from(context), this);
        int padding = DensityUtil.dip2px(context, 15.0F);
        setPadding(padding, 0, padding, 0);

        // The array order must match the step numbers, because moveIndicatorTo indexes it by
        // progress.
        lhLevelViews = new TextView[]{
                binding.tvLh0, binding.tvLh5, binding.tvLh10, binding.tvLh15, binding.tvLh20,
                binding.tvLh25, binding.tvLh30, binding.tvLh40, binding.tvLh55, binding.tvLh75
        };

        binding.sbLh.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This runs for programmatic changes as well as drags, so setLHValue and label
                // taps also update the color and the indicator.
                binding.ivIndicatorColor.setBackgroundColor(Color.parseColor(indicatorColors[progress]));
                moveIndicatorTo(progress);
                if (seekBarListener != null) {
                    seekBarListener.onProgressChanged(seekBar, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (seekBarListener != null) {
                    seekBarListener.onStartTrackingTouch(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBarListener != null) {
                    seekBarListener.onStopTrackingTouch(seekBar);
                }
                // The outside listener is told first, and the user's value is recorded afterwards.
                // Label taps never reach this method, so they neither set userLhValue nor log the
                // event.
                userLhValue = getLhValue();
                AnalyticsEvents.logShizhiEdit("手动标注");
            }
        });

        // The text and the icon of each level share one handler, so tapping either of them selects
        // the same step.
        binding.tvLh0.setOnClickListener(this::onLevelClick);
        binding.ivLh0.setOnClickListener(this::onLevelClick);
        binding.tvLh5.setOnClickListener(this::onLevelClick);
        binding.ivLh5.setOnClickListener(this::onLevelClick);
        binding.tvLh10.setOnClickListener(this::onLevelClick);
        binding.ivLh10.setOnClickListener(this::onLevelClick);
        binding.tvLh15.setOnClickListener(this::onLevelClick);
        binding.ivLh15.setOnClickListener(this::onLevelClick);
        binding.tvLh20.setOnClickListener(this::onLevelClick);
        binding.ivLh20.setOnClickListener(this::onLevelClick);
        binding.tvLh25.setOnClickListener(this::onLevelClick);
        binding.ivLh25.setOnClickListener(this::onLevelClick);
        binding.tvLh30.setOnClickListener(this::onLevelClick);
        binding.ivLh30.setOnClickListener(this::onLevelClick);
        binding.tvLh40.setOnClickListener(this::onLevelClick);
        binding.ivLh40.setOnClickListener(this::onLevelClick);
        binding.tvLh55.setOnClickListener(this::onLevelClick);
        binding.ivLh55.setOnClickListener(this::onLevelClick);
        binding.tvLh75.setOnClickListener(this::onLevelClick);
        binding.ivLh75.setOnClickListener(this::onLevelClick);
    }

    /**
     * Clamps progress into 0..maxProgress before it reaches the seek bar, so out-of-range input
     * picks the nearest end step instead of indexing past the arrays.
     */
    private void setProgress(int progress) {
        if (progress < 0) {
            progress = 0;
        } else if (progress > maxProgress) {
            progress = maxProgress;
        }
        binding.sbLh.setProgress(progress);
    }

    /**
     * Maps the clicked view's id to its step index. Any other id leaves the progress unchanged.
     */
    public void onLevelClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_lh0 || id == R.id.iv_lh0) {
            setProgress(0);
        } else if (id == R.id.tv_lh5 || id == R.id.iv_lh5) {
            setProgress(1);
        } else if (id == R.id.tv_lh10 || id == R.id.iv_lh10) {
            setProgress(2);
        } else if (id == R.id.tv_lh15 || id == R.id.iv_lh15) {
            setProgress(3);
        } else if (id == R.id.tv_lh20 || id == R.id.iv_lh20) {
            setProgress(4);
        } else if (id == R.id.tv_lh25 || id == R.id.iv_lh25) {
            setProgress(5);
        } else if (id == R.id.tv_lh30 || id == R.id.iv_lh30) {
            setProgress(6);
        } else if (id == R.id.tv_lh40 || id == R.id.iv_lh40) {
            setProgress(7);
        } else if (id == R.id.tv_lh55 || id == R.id.iv_lh55) {
            setProgress(8);
        } else if (id == R.id.tv_lh75 || id == R.id.iv_lh75) {
            setProgress(9);
        }
    }

    /**
     * The inverse of the level list: the step index selects a fixed LH level. The default case
     * returns 0 if the progress is outside 0..9.
     */
    public int getLhValue() {
        int progress = binding.sbLh.getProgress();
        switch (progress) {
            case 0:
                return 0;
            case 1:
                return 5;
            case 2:
                return 10;
            case 3:
                return 15;
            case 4:
                return 20;
            case 5:
                return 25;
            case 6:
                return 30;
            case 7:
                return 40;
            case 8:
                return 55;
            case 9:
                return 75;
            default:
                return 0;
        }
    }

    public int getOrginLHValue() {
        return originLhValue;
    }

    public int getUserLHValue() {
        return userLhValue;
    }

    // Aligns the indicator horizontally with the label of the given step
    public final void moveIndicatorTo(int progress) {
        // A progress outside 0..9 would throw here. Callers inside this class only pass seek bar
        // values, which setProgress keeps in range.
        TextView targetTextView = lhLevelViews[progress];
        ConstraintLayout.LayoutParams layoutParams = (LayoutParams) binding.ivIndicator.getLayoutParams();
        // Constraining both the start and the end to the same label centres the indicator
        // horizontally on it.
        layoutParams.startToStart = targetTextView.getId();
        layoutParams.endToEnd = targetTextView.getId();
        // Reassigning the params asks for a new layout, so the moved constraints take effect.
        binding.ivIndicator.setLayoutParams(layoutParams);
    }

    /**
     * Works in both directions: 12 lands on step 2 and reads back as 10. Values from 1 to 9 fall
     * on step 1, which reads back as 5. Zero and negative values select step 0.
     */
    public void setLHValue(int lhValue) {
        originLhValue = lhValue;
        // Map the LH value to the highest step it reaches
        int progress;
        if (lhValue >= 75) {
            progress = 9;
        } else if (lhValue >= 55) {
            progress = 8;
        } else if (lhValue >= 40) {
            progress = 7;
        } else if (lhValue >= 30) {
            progress = 6;
        } else if (lhValue >= 25) {
            progress = 5;
        } else if (lhValue >= 20) {
            progress = 4;
        } else if (lhValue >= 15) {
            progress = 3;
        } else if (lhValue >= 10) {
            progress = 2;
        } else if (lhValue >= 1) {
            progress = 1;
        } else {
            progress = 0;
        }
        setProgress(progress);
    }

    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener seekBarListener) {
        this.seekBarListener = seekBarListener;
    }

    /**
     * Changes only the stored user value and does not move the seek bar.
     */
    public void setUserLHValue(int lhValue) {
        this.userLhValue = lhValue;
    }
}
