/*
 * Binds the follow-circles guide activity's circle list and back button into its fields, and sends
 * taps on the confirm text to doOnConfirmClick. Lookups happen once in the constructor. unbind
 * clears both fields and the confirm listener, and it may run only once.
 */
package com.evnotra.crazy.ui.communitys.circles;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class FollowCirclesGuideActivity_ViewBinding implements Unbinder {
    public FollowCirclesGuideActivity target;

    /**
     * The confirm view exists only here, so this reference is how unbind reaches its listener.
     */
    public View confirmView;

    @UiThread
    public FollowCirclesGuideActivity_ViewBinding(final FollowCirclesGuideActivity target, View source) {
        this.target = target;

        View view;
        target.rlCircleList = Utils.findRequiredViewAsType(source, R.id.rl_circle_list, "field 'rlCircleList'", LRecyclerView.class);
        // btnBack is bound as a plain field with no listener from this class, so taps on it are
        // not routed anywhere here.
        target.btnBack = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'doOnConfirmClick'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doOnConfirmClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FollowCirclesGuideActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rlCircleList = null;
        target.btnBack = null;

        // The listener is removed through the kept reference before it is dropped, so the view
        // stops holding the activity through it.
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
