/*
 * Binds the pull-down view with id pdv into SimpleBasePullToRefreshFragment.pullDownView when
 * constructed, and unbind clears it again; unbind can succeed only once per binding.
 */
package com.evnotra.crazy.ui.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.OvulationPullDownView;

public class SimpleBasePullToRefreshFragment_ViewBinding implements Unbinder {
    public SimpleBasePullToRefreshFragment target;

    @UiThread
    public SimpleBasePullToRefreshFragment_ViewBinding(SimpleBasePullToRefreshFragment target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or it is not an OvulationPullDownView, so
        // a layout change fails at bind time.
        target.pullDownView = Utils.findRequiredViewAsType(source, R.id.pdv, "field 'pullDownView'", OvulationPullDownView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SimpleBasePullToRefreshFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pullDownView = null;
    }
}
