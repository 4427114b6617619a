/*
 * Wires a BBSBottomActionDialogFragment to its layout with ButterKnife: six container views go
 * into the fragment's fields, and a click on btn_cancel calls doClickCancel. unbind reverses this
 * once, nulling those fields and detaching the cancel listener; calling it a second time throws.
 */
package com.evnotra.crazy.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

public class BBSBottomActionDialogFragment_ViewBinding implements Unbinder {
    public BBSBottomActionDialogFragment target;

    /**
     * The cancel view has no field on the fragment, so this is the only handle unbind has for
     * removing its listener.
     */
    public View cancelButton;

    @UiThread
    public BBSBottomActionDialogFragment_ViewBinding(BBSBottomActionDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view is not a
        // LinearLayout, and it names the field in the message.
        target.llShareBox = Utils.findRequiredViewAsType(source, R.id.ll_share_box, "field 'llShareBox'", android.widget.LinearLayout.class);
        target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", android.widget.LinearLayout.class);
        target.llAction1Box = Utils.findRequiredViewAsType(source, R.id.ll_action1_box, "field 'llAction1Box'", android.widget.LinearLayout.class);
        target.hslAction1 = Utils.findRequiredViewAsType(source, R.id.hsl_action1, "field 'hslAction1'", android.widget.HorizontalScrollView.class);
        target.llAction2Box = Utils.findRequiredViewAsType(source, R.id.ll_action2_box, "field 'llAction2Box'", android.widget.LinearLayout.class);
        target.hslAction2 = Utils.findRequiredViewAsType(source, R.id.hsl_action2, "field 'hslAction2'", android.widget.HorizontalScrollView.class);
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
        BBSBottomActionDialogFragment t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that a repeated unbind fails the null check above instead
        // of touching views that were already released.
        this.target = null;

        t.llShareBox = null;
        t.llShare = null;
        t.llAction1Box = null;
        t.hslAction1 = null;
        t.llAction2Box = null;
        t.hslAction2 = null;

        // The listener's anonymous class holds the fragment, so removing it stops the button from
        // keeping the fragment reachable.
        cancelButton.setOnClickListener(null);
        cancelButton = null;
    }
}
