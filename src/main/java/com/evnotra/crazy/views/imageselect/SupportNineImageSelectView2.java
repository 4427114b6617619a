package com.evnotra.crazy.views.imageselect;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.evnotra.crazy.R;

/**
 * The nine-image selector in the layout of the post detail and reply bottom bars
 * (l_image_select_support_nine2); everything else is SupportNineImageSelectView's.
 */
public class SupportNineImageSelectView2 extends SupportNineImageSelectView {

    public SupportNineImageSelectView2(Context context) {
        super(context);
    }

    public SupportNineImageSelectView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.l_image_select_support_nine2;
    }
}
