/*
 * Looks up the title text and nested circle list of a circle-selection item view and stores them
 * in its fields, with no click handling. unbind nulls both fields and the stored target, and a
 * second call throws IllegalStateException.
 */
package com.evnotra.crazy.ui.communitys.circles;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

public class SelectCirclesItemView_ViewBinding implements Unbinder {
    public SelectCirclesItemView target;

    @UiThread
    public SelectCirclesItemView_ViewBinding(SelectCirclesItemView target, View source) {
        this.target = target;

        // Each lookup searches within source, so both ids must exist in this item's own layout or
        // construction fails.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlCircles = Utils.findRequiredViewAsType(source, R.id.rl_circles, "field 'rlCircles'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectCirclesItemView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.rlCircles = null;
    }
}
