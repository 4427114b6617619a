package com.evnotra.crazy.ui.other.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
    public WelcomeActivity target;
    public View viewBaiduSkip;

    @UiThread
    public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
        this.target = target;

        target.tvCopyRight = Utils.findRequiredViewAsType(source, R.id.tv_copyright, "field 'tvCopyRight'", TextView.class);
        target.rlSdkADContainer = Utils.findRequiredViewAsType(source, R.id.rl_sdk_ad_container, "field 'rlSdkADContainer'", RelativeLayout.class);
        target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'tvSkip'", TextView.class);
        // This view is both a field and a click target, so it is found once and then cast for the
        // field.
        View view = Utils.findRequiredView(source, R.id.tv_baidu_skip, "field 'tvBaiduSkip' and method 'goToNextActivity'");
        target.tvBaiduSkip = Utils.castView(view, R.id.tv_baidu_skip, "field 'tvBaiduSkip'", TextView.class);
        viewBaiduSkip = view;
        // The handler ignores the clicked view and calls goToNextActivity with no arguments.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToNextActivity();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WelcomeActivity target = this.target;
        // Throws if the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCopyRight = null;
        target.rlSdkADContainer = null;
        target.tvSkip = null;
        target.tvBaiduSkip = null;

        viewBaiduSkip.setOnClickListener(null);
        viewBaiduSkip = null;
    }
}
