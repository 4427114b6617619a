/*
 * Wires the circle-discovery activity's title, group radio buttons, sub-circle list and
 * empty-state view into its fields, and routes back-button taps to the activity's handler. The
 * constructor must run on the UI thread after the layout exists. unbind reverses it once by
 * clearing the fields and detaching the listener, and it throws if repeated.
 */
package com.evnotra.crazy.ui.communitys.circles;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

public class DiscoverCirclesActivity_ViewBinding implements Unbinder {
    public DiscoverCirclesActivity target;

    /**
     * Kept here because the back button has no field on the activity, so unbind needs this
     * reference to remove its listener.
     */
    public View backView;

    @UiThread
    public DiscoverCirclesActivity_ViewBinding(final DiscoverCirclesActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rgBigGroup = Utils.findRequiredViewAsType(source, R.id.rg_big_group, "field 'rgBigGroup'", RadioGroup.class);
        target.rlSubCircle = Utils.findRequiredViewAsType(source, R.id.rl_sub_circle, "field 'rlSubCircle'", RecyclerView.class);
        // Typed only as View, so no cast check is made for the empty-state container.
        target.llEmpty = Utils.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        backView = view;
        // The debouncing listener drops a tap that arrives before clicks are re-enabled after the
        // previous one, so a rapid double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscoverCirclesActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.rgBigGroup = null;
        target.rlSubCircle = null;
        target.llEmpty = null;

        // Detaching the listener lets the button drop the anonymous listener, which holds the
        // activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
