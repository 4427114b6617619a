package com.evnotra.crazy.ui.hcgtrend.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evnotra.crazy.databinding.HcgRecordItemViewBinding;

/**
 * One value row of the hCG record sheet: title, value, unit, level and the normal range with its indicator (hcg_record_item_view). No caller sets its values yet.
 */
public class HcgRecordItemView extends ConstraintLayout {

    private final HcgRecordItemViewBinding binding;

    public HcgRecordItemView(Context context) {
        this(context, null);
    }

    public HcgRecordItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HcgRecordItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = HcgRecordItemViewBinding.inflate(LayoutInflater.from(context), this);
    }
}
