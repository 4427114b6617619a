/*
 * Looks up the cancel TextView and the RecyclerView of a BottomHidePostDialogFragment into its
 * fields and clears them in unbind. No clicks are wired here, because the fragment sets its own
 * cancel listener.
 */
package com.evnotra.crazy.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

public class BottomHidePostDialogFragment_ViewBinding implements Unbinder {
    public BottomHidePostDialogFragment target;

    @UiThread
    public BottomHidePostDialogFragment_ViewBinding(BottomHidePostDialogFragment target, View source) {
        this.target = target;

        target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_dialog_hide_post_cancel, "field 'mTvCancel'",
                android.widget.TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_dialog_hide_post, "field 'mRecyclerView'",
                androidx.recyclerview.widget.RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BottomHidePostDialogFragment t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that a second unbind throws at the check above.
        this.target = null;

        t.mTvCancel = null;
        t.mRecyclerView = null;
    }
}
