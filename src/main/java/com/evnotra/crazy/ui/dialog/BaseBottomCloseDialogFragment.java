package com.evnotra.crazy.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evnotra.crazy.ui.base.BaseViewBindingActivity;

import java.lang.reflect.Method;

/**
 * A bottom dialog that shows a ViewBinding (the type the subclass gives, reached through {@link #binding})
 * on a white panel with rounded top corners and a close button at its top right corner.
 *
 * @param <VB> the dialog content's view binding
 */
public abstract class BaseBottomCloseDialogFragment<VB extends ViewBinding> extends BaseBottomDialogFragment {

    protected VB binding;

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FrameLayout panel = new FrameLayout(inflater.getContext());
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        float r = 16 * density;
        background.setCornerRadii(new float[]{r, r, r, r, 0, 0, 0, 0});
        panel.setBackground(background);

        Class<?> bindingClass = BaseViewBindingActivity.findBindingClass(getClass(), BaseBottomCloseDialogFragment.class);
        try {
            Method inflate = bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            binding = (VB) inflate.invoke(null, inflater, panel, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inflate " + bindingClass.getName(), e);
        }
        panel.addView(binding.getRoot());

        ImageView close = new ImageView(inflater.getContext());
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        int size = (int) (40 * density);
        int pad = (int) (8 * density);
        close.setPadding(pad, pad, pad, pad);
        close.setContentDescription("关闭");
        close.setOnClickListener(v -> dismiss());
        panel.addView(close, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
        return panel;
    }

    public VB getBinding() {
        return binding;
    }
}
