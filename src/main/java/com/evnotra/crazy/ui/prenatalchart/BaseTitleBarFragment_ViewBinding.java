/*
 * Binds the title bar views of BaseTitleBarFragment and routes taps on the left and right title
 * buttons to the fragment's onClick. The two clickable views are also kept in this binder, so that
 * unbind can detach their listeners after the fragment's fields have been nulled. Each lookup
 * throws if its id is missing or has the wrong type. Unbind may run only once.
 */
package com.evnotra.crazy.ui.prenatalchart;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

public class BaseTitleBarFragment_ViewBinding implements Unbinder {
    private BaseTitleBarFragment target;
    /**
     * These are kept separately because the target's fields are nulled during unbind, and the
     * views are still needed afterwards to remove their listeners.
     */
    private View tvLeftView;
    private View tvRightView;

    @UiThread
    public BaseTitleBarFragment_ViewBinding(final BaseTitleBarFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView followed by castView lets the same View object be both stored in the
        // field and given the click listener.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        tvLeftView = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession, then
        // forwards to onClick, which dispatches on the view id.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
        target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseTitleBarFragment target = this.target;
        // A second unbind throws here instead of touching views that have already been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.llTitle = null;
        target.rlContainer = null;

        // Each anonymous listener captures target, so removing it stops the views from keeping the
        // fragment reachable.
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
    }
}
