/*
 * Binds the title TextView and the ListView of a BottomListDialogFragment and routes btn_cancel
 * clicks to doClickCancel. unbind may be called once; it nulls both fields and the cancel
 * listener.
 */
package com.evnotra.crazy.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

public class BottomListDialogFragment_ViewBinding implements Unbinder {
    public BottomListDialogFragment target;

    /**
     * The cancel view has no field on the fragment, so this is the handle unbind uses to detach
     * its listener.
     */
    public View cancelButton;

    @UiThread
    public BottomListDialogFragment_ViewBinding(BottomListDialogFragment target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", android.widget.TextView.class);
        target.lvItemBox = Utils.findRequiredViewAsType(source, R.id.lv_item_box, "field 'lvItemBox'", android.widget.ListView.class);
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'doClickCancel'");
        cancelButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.doClickCancel();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BottomListDialogFragment t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        t.tvTitle = null;
        t.lvItemBox = null;

        // Detaching the listener removes the button's path back to the fragment through the
        // anonymous class.
        cancelButton.setOnClickListener(null);
        cancelButton = null;
    }
}
