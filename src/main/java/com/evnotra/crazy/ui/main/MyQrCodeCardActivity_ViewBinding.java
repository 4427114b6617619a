/*
 * Binds MyQrCodeCardActivity's view fields and two click targets to views inside the given root.
 * The constructor assigns each required view to the activity and routes clicks on both the
 * title-right button and the back button to activity.onClick(v) through debouncing listeners.
 * unbind clears every field and both listeners; it may run once, since a second call finds
 * activity null and throws IllegalStateException.
 */
package com.evnotra.crazy.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

public class MyQrCodeCardActivity_ViewBinding implements Unbinder {
    public MyQrCodeCardActivity activity;
    public View backView;
    public View titleRightView;

    @UiThread
    public MyQrCodeCardActivity_ViewBinding(MyQrCodeCardActivity activity, View view) {
        this.activity = activity;
        activity.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // One lookup serves both the field and the click handler, so the error text names both.
        View view2 = Utils.findRequiredView(view, R.id.btn_title_right, "field 'mTvTitleRight' and method 'onClick'");
        // castView checks that the already-found view is a TextView before it is stored.
        activity.mTvTitleRight = Utils.castView(view2, R.id.btn_title_right, "field 'mTvTitleRight'", TextView.class);
        titleRightView = view2;
        // Both buttons call the same onClick, so the activity has to tell them apart by the view
        // passed in.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        activity.mIvHeadIcon = Utils.findRequiredViewAsType(view, R.id.iv_head_icon, "field 'mIvHeadIcon'", ImageView.class);
        activity.mTvUserName = Utils.findRequiredViewAsType(view, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        activity.mIvScan = Utils.findRequiredViewAsType(view, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
        activity.mRlContent = Utils.findRequiredViewAsType(view, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
        View view3 = Utils.findRequiredView(view, R.id.btn_back, "method 'onClick'");
        backView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MyQrCodeCardActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.mTvTitle = null;
        activity.mTvTitleRight = null;
        activity.mIvHeadIcon = null;
        activity.mTvUserName = null;
        activity.mIvScan = null;
        activity.mRlContent = null;

        // Both listeners are removed so neither view keeps the activity reachable through its
        // anonymous listener.
        titleRightView.setOnClickListener(null);
        titleRightView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
