package com.evnotra.crazy.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

import com.evnotra.crazy.ui.base.BaseViewBindingActivity;

import java.lang.reflect.Method;

import app.util.ToastUtils;

/**
 * Base of the app's dialogs that show a ViewBinding: the binding type the subclass gives is inflated as the
 * dialog's view ({@link #binding}). The steps run in order:
 * {@link #initStyle()} when created, {@link #doBusiness()} once the view exists, and {@link #initWindow()}
 * when the dialog's window is shown.
 *
 * @param <VB> the dialog's view binding
 */
public abstract class BaseDialogFragment<VB extends ViewBinding> extends DialogFragment {

    protected VB binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStyle();
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Class<?> bindingClass = BaseViewBindingActivity.findBindingClass(getClass(), BaseDialogFragment.class);
        try {
            Method inflate = bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            binding = (VB) inflate.invoke(null, inflater, container, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inflate " + bindingClass.getName(), e);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        doBusiness();
    }

    @Override
    public void onStart() {
        super.onStart();
        initWindow();
    }

    public VB getBinding() {
        return binding;
    }

    /** Sets the dialog's style before it is created; by default a dialog without a title. */
    protected void initStyle() {
        setStyle(STYLE_NO_TITLE, 0);
    }

    /** Sizes and decorates the shown window; by default the window draws no background of its own. */
    protected void initWindow() {
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Fills and wires the views once they exist. Dialogs that inflate and wire their own views in
     * onCreateView leave it empty.
     */
    protected void doBusiness() {
    }

    protected void showToast(String message) {
        ToastUtils.showShort(message);
    }
}
