/*
 * Binds the RecyclerView and RadioGroup of a BottomCustomTabDialogFragment and routes iv_close to
 * onCloseClick and tv_confirm to onConfirmClick. unbind may be called once; it nulls the two
 * fields and removes both listeners.
 */
package com.evnotra.crazy.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

public class BottomCustomTabDialogFragment_ViewBinding implements Unbinder {
    public BottomCustomTabDialogFragment target;

    /**
     * Held only for unbind, because neither clickable view has a field on the fragment.
     */
    public View dismissButton;
    public View confirmButton;

    @UiThread
    public BottomCustomTabDialogFragment_ViewBinding(BottomCustomTabDialogFragment target,
                                                     View source) {
        this.target = target;

        View view;
        target.rvCustomTab = Utils.findRequiredViewAsType(source, R.id.rv_custom_tab, "field 'rvCustomTab'",
                androidx.recyclerview.widget.RecyclerView.class);
        target.rgOrder = Utils.findRequiredViewAsType(source, R.id.rg_order, "field 'rgOrder'",
                android.widget.RadioGroup.class);
        // iv_close is only a click target, and no field on the fragment holds it.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
        dismissButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCloseClick();
            }
        });
        // A debounced double tap on confirm reaches onConfirmClick once.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onConfirmClick'");
        confirmButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onConfirmClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BottomCustomTabDialogFragment t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before the other work so that a second unbind fails the check above.
        this.target = null;

        t.rvCustomTab = null;
        t.rgOrder = null;

        // Removing the listeners drops the views' references to the fragment, which the anonymous
        // classes capture.
        dismissButton.setOnClickListener(null);
        dismissButton = null;
        confirmButton.setOnClickListener(null);
        confirmButton = null;
    }
}
