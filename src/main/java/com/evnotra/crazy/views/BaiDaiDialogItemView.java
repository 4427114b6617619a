package com.evnotra.crazy.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnotra.crazy.databinding.BaidaiDialogItemBinding;

/**
 * One choice row of the discharge (白带) dialog: a check box with the kind's title and its
 * description (baidai_dialog_item).
 */
public class BaiDaiDialogItemView extends LinearLayout {

    public CheckBox checkbox;
    public TextView tvTitle;
    public TextView tvDesc;

    public BaiDaiDialogItemView(Context context) {
        this(context, null);
    }

    public BaiDaiDialogItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaiDaiDialogItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        BaidaiDialogItemBinding binding = BaidaiDialogItemBinding.inflate(LayoutInflater.from(context), this);
        checkbox = binding.checkbox;
        tvTitle = binding.tvTitle;
        tvDesc = binding.tvDesc;
    }
}
