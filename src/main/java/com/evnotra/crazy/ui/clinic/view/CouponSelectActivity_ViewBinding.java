/*
 * Holds view references for a CouponSelectActivity from the moment the constructor runs until
 * unbind, which nulls all five fields and then refuses any later call. No listeners are
 * registered, so the activity attaches its own behaviour to these views.
 */
package com.evnotra.crazy.ui.clinic.view;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;
import androidx.recyclerview.widget.RecyclerView;

import com.evnotra.crazy.views.PullToRefreshView;

/**
 * Binds the back button, title, coupon list, pull-to-refresh frame and empty-state stub of
 * CouponSelectActivity.
 */
public class CouponSelectActivity_ViewBinding implements Unbinder {
    public CouponSelectActivity target;

    @UiThread
    public CouponSelectActivity_ViewBinding(CouponSelectActivity target, View source) {
        this.target = target;

        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The lookup throws if lv_content is not a RecyclerView.
        target.lvContent = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lvContent'", RecyclerView.class);
        target.pullRefreshView = Utils.findRequiredViewAsType(source, R.id.pull_refresh_view, "field 'pullRefreshView'", PullToRefreshView.class);
        // The ViewStub is bound before it is inflated; once inflated a stub is removed from its
        // parent and replaced, so this field keeps pointing at the stub, not at its inflated
        // content.
        target.viewStub = Utils.findRequiredViewAsType(source, R.id.view_stub, "field 'viewStub'", ViewStub.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CouponSelectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.tvTitle = null;
        target.lvContent = null;
        target.pullRefreshView = null;
        target.viewStub = null;
    }
}
