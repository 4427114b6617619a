package com.evnotra.crazy.ui.temperature;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evnotra.crazy.databinding.TempInputBallViewBinding;

/**
 * Ball of the temperature chart that invites today's reading: icon, date, temperature or hint, and arrow (temp_input_ball_view). No caller sets its values yet.
 */
public class TempInputBallView extends ConstraintLayout {

    private final TempInputBallViewBinding binding;

    public TempInputBallView(Context context) {
        this(context, null);
    }

    public TempInputBallView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TempInputBallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = TempInputBallViewBinding.inflate(LayoutInflater.from(context), this);
    }
}
