package com.evnotra.crazy.fragments.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.evnotra.crazy.databinding.BabyAnimViewBinding;

/**
 * Baby picture of the pregnancy home card: the baby over its background in a frame, with the
 * birth label (baby_anim_view). No caller sets its content yet.
 */
public class BabyAnimView extends FrameLayout {

    private final BabyAnimViewBinding binding;

    public BabyAnimView(Context context) {
        this(context, null);
    }

    public BabyAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BabyAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = BabyAnimViewBinding.inflate(LayoutInflater.from(context), this);
    }
}
