/*
 * Binds and releases the toolbar view's RecyclerView for ButterKnife. The constructor finds
 * rv_toolbar in the source view and assigns it to the target, failing if that view is missing.
 * unbind clears the target's field and drops the target, so a second call throws.
 */
package com.evnotra.crazy.views;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

public class PreparePregnancyToolbarView_ViewBinding implements Unbinder {
    public PreparePregnancyToolbarView target;

    @UiThread
    public PreparePregnancyToolbarView_ViewBinding(PreparePregnancyToolbarView target, View source) {
        this.target = target;

        target.rvToolbar = Utils.findRequiredViewAsType(source, R.id.rv_toolbar, "field 'rvToolbar'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PreparePregnancyToolbarView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvToolbar = null;
    }
}
