/*
 * Binds a ValvoZaWebViewActivity to its inflated layout. The constructor finds the web view
 * container and the title view and stores them in the activity's fields, then attaches click
 * listeners to the back and right icons. unbind reverses this: it clears those fields and detaches
 * both listeners, and it may run only once per binding.
 */
package com.evnotra.crazy.ui.other.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.evnotra.crazy.R;

import support.app.core.ui.other.activity.IvBackClickListener;
import support.app.core.ui.other.activity.IvRightClickListener;

public class ValvoZaWebViewActivity_ViewBinding implements Unbinder {
    public ValvoZaWebViewActivity target;

    public View viewIvBack;
    public View viewIvRight;

    @UiThread
    public ValvoZaWebViewActivity_ViewBinding(ValvoZaWebViewActivity target, View source) {
        this.target = target;

        target.flWebViewLayout = Utils.findRequiredViewAsType(source, R.id.fl_webView_layout, "field 'flWebViewLayout'", FrameLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View resource;
        // The description string only feeds the error Butter Knife raises when the required view
        // is missing from the layout. The click itself is handled by IvBackClickListener, which is
        // given this binding and the activity.
        resource = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
        viewIvBack = resource;
        resource.setOnClickListener(new IvBackClickListener(this, target));
        resource = Utils.findRequiredView(source, R.id.iv_right, "method 'onIvRightClicked'");
        viewIvRight = resource;
        resource.setOnClickListener(new IvRightClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ValvoZaWebViewActivity target = this.target;
        // Nulling target first makes a second unbind fail here instead of touching the views
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flWebViewLayout = null;
        target.tvTitle = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewIvRight.setOnClickListener(null);
        viewIvRight = null;
    }
}
