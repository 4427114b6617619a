/*
 * Builds arrow prompt backgrounds from layer-list resources, shifting layer 0 sideways by an
 * inset. With centerHorizontal false the offset becomes the left inset, and with true it becomes
 * the right inset, the other side staying 0. Each call loads the drawable through ContextCompat
 * and returns null if the resource yields none.
 */
package com.evnotra.crazy.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.utils.DensityUtil;

public class PromptArrowDrawables {

    /**
     * @param offset 居左或居右的偏移，单位：dp
     */
    public static Drawable getArrowDownOrange(Context context, boolean centerHorizontal, int offset) {
        // The cast requires the resource to be a layer-list; any other drawable type throws
        // ClassCastException.
        LayerDrawable drawable = (LayerDrawable) ContextCompat.getDrawable(context, R.drawable.bg_common_prompt_arrow_down_orange);
        if (drawable != null) {
            // The dp offset is converted by DensityUtil.dip2px before use; for example, offset 10
            // with centerHorizontal false gives insets of (px(10), 0, 0, 0).
            int dp = DensityUtil.dip2px(offset);
            drawable.setLayerInset(0, centerHorizontal ? 0 : dp, 0, centerHorizontal ? dp : 0, 0);
        }
        return drawable;
    }

    /**
     * @param offset 居左或居右的偏移，单位：dp
     */
    public static Drawable getArrowUpOrange(Context context, boolean centerHorizontal, int offset) {
        LayerDrawable drawable = (LayerDrawable) ContextCompat.getDrawable(context, R.drawable.bg_common_prompt_arrow_up_orange);
        if (drawable != null) {
            int dp = DensityUtil.dip2px(offset);
            drawable.setLayerInset(0, centerHorizontal ? 0 : dp, 0, centerHorizontal ? dp : 0, 0);
        }
        return drawable;
    }

    /**
     * @param offset 居左或居右的偏移，单位：px
     */
    public static Drawable getArrowUpOrangeRaw(Context context, boolean centerHorizontal, int offset) {
        LayerDrawable drawable = (LayerDrawable) ContextCompat.getDrawable(context, R.drawable.bg_common_prompt_arrow_up_orange);
        if (drawable != null) {
            // Unlike the other methods, this one uses the offset as pixels with no conversion:
            // offset 24 insets by 24 px.
            int dp = offset;
            drawable.setLayerInset(0, centerHorizontal ? 0 : dp, 0, centerHorizontal ? dp : 0, 0);
        }
        return drawable;
    }

    /**
     * @param offset 居左或居右的偏移，单位：dp
     */
    public static Drawable getArrowUpPink(Context context, boolean centerHorizontal, int offset) {
        LayerDrawable drawable = (LayerDrawable) ContextCompat.getDrawable(context, R.drawable.bg_common_prompt_arrow_up_pink);
        if (drawable != null) {
            int dp = DensityUtil.dip2px(offset);
            drawable.setLayerInset(0, centerHorizontal ? 0 : dp, 0, centerHorizontal ? dp : 0, 0);
        }
        return drawable;
    }

    /**
     * @param offset 居左或居右的偏移，单位：dp
     */
    public static Drawable getArrowUpWhite(@NonNull Context context, boolean centerHorizontal, int offset) {
        LayerDrawable drawable = (LayerDrawable) ContextCompat.getDrawable(context, R.drawable.bg_common_prompt_arrow_up_white);
        if (drawable != null) {
            int dp = DensityUtil.dip2px(offset);
            drawable.setLayerInset(0, centerHorizontal ? 0 : dp, 0, centerHorizontal ? dp : 0, 0);
        }
        return drawable;
    }
}
