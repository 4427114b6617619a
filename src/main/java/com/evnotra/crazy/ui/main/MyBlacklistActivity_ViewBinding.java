/*
 * Binds MyBlacklistActivity's view fields and its back-button click to views inside the given
 * root. The constructor looks up each required view, assigns it to the activity, and routes back
 * clicks to onViewClicked through a debouncing listener. unbind reverses this by clearing those
 * fields and the listener; it may run once, since a second call finds activity null and throws
 * IllegalStateException.
 */
package com.evnotra.crazy.ui.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class MyBlacklistActivity_ViewBinding implements Unbinder {
    public MyBlacklistActivity activity;
    public View backView;

    @UiThread
    public MyBlacklistActivity_ViewBinding(MyBlacklistActivity activity, View view) {
        this.activity = activity;
        // A missing view or one of the wrong type fails with an error naming the quoted field.
        activity.rvBlacklist = Utils.findRequiredViewAsType(view, R.id.rv_blacklist, "field 'rvBlacklist'", LRecyclerView.class);
        activity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        activity.clEmpty = Utils.findRequiredViewAsType(view, R.id.cl_empty, "field 'clEmpty'", ConstraintLayout.class);
        View view2 = Utils.findRequiredView(view, R.id.btn_back, "method 'onViewClicked'");
        backView = view2;
        // The debouncing listener filters rapid repeat taps, so a double tap does not call
        // onViewClicked twice.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MyBlacklistActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.rvBlacklist = null;
        activity.tvTitle = null;
        activity.clEmpty = null;

        // Removing the listener drops the back view's reference to the activity held by the
        // anonymous class.
        backView.setOnClickListener(null);
        backView = null;
    }
}
