/*
 * Binds a ConsultantListView to its layout: the result list and result text are stored as fields,
 * the cancel text becomes both a field and a click target, and the back button is only a click
 * target. Both listeners are debounced and forward to the view's handlers, and the binding keeps
 * its own references to the two clickable views so unbind can remove their listeners.
 */
package com.evnotra.crazy.ui.clinic.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

public class ConsultantListView_ViewBinding implements Unbinder {
    public ConsultantListView target;

    public View cancelView;
    public View backButton;

    @UiThread
    public ConsultantListView_ViewBinding(final ConsultantListView target, View source) {
        this.target = target;

        View view;
        target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl1'", RecyclerView.class);
        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onTvCancelClicked'");
        // The cast checks that tv_cancel is a TextView; the listener is then set on the uncast
        // reference, which is the same object.
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvCancelClicked(v);
            }
        });
        // ib_back has no field on the view, so backButton is the only reference unbind can use to
        // detach its listener.
        view = Utils.findRequiredView(source, R.id.ib_back, "method 'onIbBackClicked'");
        backButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIbBackClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ConsultantListView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl1 = null;
        target.tvResult = null;
        target.tvCancel = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        backButton.setOnClickListener(null);
        backButton = null;
    }
}
