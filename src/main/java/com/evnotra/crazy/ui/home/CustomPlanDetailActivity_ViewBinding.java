/*
 * Wires CustomPlanDetailActivity to its layout. It finds the plan list and the average-duration
 * text by id and sends clicks on the back and add views through one DebouncingOnClickListener to
 * onEventClick. It keeps both clickable views so that unbind can detach their listeners and drop
 * every reference.
 */
package com.evnotra.crazy.ui.home;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

import butterknife.internal.DebouncingOnClickListener;

public class CustomPlanDetailActivity_ViewBinding implements Unbinder {
    public CustomPlanDetailActivity target;
    public View backButtonView;
    public View addButtonView;

    @UiThread
    public CustomPlanDetailActivity_ViewBinding(final CustomPlanDetailActivity target, View source) {
        this.target = target;

        target.tvAverageDuration = Utils.findRequiredViewAsType(source, R.id.tv_average_duration, "field 'tvAverageDuration'", TextView.class);
        target.rvCustomPlan = Utils.findRequiredViewAsType(source, R.id.rv_custom_plan, "field 'rvCustomPlan'", RecyclerView.class);
        // One listener serves both views, and onEventClick tells them apart by view id.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEventClick(v);
            }
        };
        // findRequiredView throws if either id is missing from the layout, so the layout must
        // contain both views.
        backButtonView = Utils.findRequiredView(source, R.id.iv_custom_plan_back, "method 'onEventClick'");
        backButtonView.setOnClickListener(click);
        addButtonView = Utils.findRequiredView(source, R.id.tv_add_custom_plan, "method 'onEventClick'");
        addButtonView.setOnClickListener(click);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomPlanDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAverageDuration = null;
        target.rvCustomPlan = null;

        // Detaching the listeners removes the click path to onEventClick once unbind has run.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        addButtonView.setOnClickListener(null);
        addButtonView = null;
    }
}
