/*
 * Binds the circle-selection activity's title and circle list, and sends taps on both the back
 * button and the confirm text to the same onViewClicked(View). The clicked view is passed through
 * so the activity can tell the two apart. unbind clears the fields, then detaches both listeners
 * through the kept references, and it throws if called twice.
 */
package com.evnotra.crazy.ui.communitys.circles;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class SelectCirclesActivity_ViewBinding implements Unbinder {
    public SelectCirclesActivity target;

    public View backView;
    public View confirmView;

    @UiThread
    public SelectCirclesActivity_ViewBinding(final SelectCirclesActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlCircleList = Utils.findRequiredViewAsType(source, R.id.rl_circle_list, "field 'rlCircleList'", LRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passing v lets onViewClicked tell this back tap apart from a confirm tap, which
                // reaches the same method.
                target.onViewClicked(v);
            }
        });
        // The local is reused for the confirm view, while the back view stays reachable through
        // backView.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectCirclesActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.rlCircleList = null;

        // Both listeners are removed before their references are dropped, so neither view keeps
        // the activity reachable through its listener.
        backView.setOnClickListener(null);
        backView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
