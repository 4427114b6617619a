/*
 * Binds the views of ThreadAreaPostListActivity for ButterKnife. The constructor looks up each
 * required view in source, casts it and assigns it to the matching target field. For the back
 * button, title, post button and create button it also registers click listeners that forward to
 * target.onClick, and it keeps those four views so that unbind can detach their listeners. unbind
 * nulls the target's fields, then clears the listeners and its own references, and it throws if
 * called a second time.
 */
package com.evnotra.crazy.ui.communitys;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.OvulationPullDownView;

public class ThreadAreaPostListActivity_ViewBinding<T extends ThreadAreaPostListActivity> implements Unbinder {
    /**
     * Holds the activity until unbind; a null value marks the bindings as cleared.
     */
    protected T target;
    /**
     * These four view references exist only so unbind can remove their click listeners after the
     * target fields are nulled.
     */
    private View btnBackView;
    private View tvTitleView;
    private View postView;
    private View createGroupAreaView;

    @UiThread
    public ThreadAreaPostListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredView fails with an exception naming the description string if the layout has
        // no view with this id.
        target.viewLine = butterknife.internal.Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        View centerView;
        centerView = butterknife.internal.Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        // castView checks that the found view is an ImageButton before assigning it, failing with
        // the description otherwise.
        target.btnBack = butterknife.internal.Utils.castView(centerView, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        btnBackView = centerView;
        // ButterKnife's debouncing listener drops a rapid repeat click before calling onClick.
        centerView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View leftView;
        leftView = butterknife.internal.Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
        target.tvTitle = butterknife.internal.Utils.castView(leftView, R.id.tv_title, "field 'tvTitle'", TextView.class);
        tvTitleView = leftView;
        leftView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.btnTitleRight = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btn_title_right, "field 'btnTitleRight'", ImageButton.class);
        target.rlTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.rlListData = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_list_data, "field 'rlListData'", RelativeLayout.class);
        target.llCreateThreadArea = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_create_thread_area, "field 'llCreateThreadArea'", LinearLayout.class);
        target.mPullDownView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.community_list, "field 'mPullDownView'", OvulationPullDownView.class);
        View floatView;
        floatView = butterknife.internal.Utils.findRequiredView(source, R.id.community_post, "field 'ibSendPost' and method 'onClick'");
        target.ibSendPost = butterknife.internal.Utils.castView(floatView, R.id.community_post, "field 'ibSendPost'", ImageButton.class);
        postView = floatView;
        floatView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View rightView;
        // This id has no field on the activity; it is looked up only to attach the click listener.
        rightView = butterknife.internal.Utils.findRequiredView(source, R.id.iv_create_group_area, "method 'onClick'");
        createGroupAreaView = rightView;
        rightView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.viewLine = null;
        target.btnBack = null;
        target.tvTitle = null;
        target.btnTitleRight = null;
        target.rlTitle = null;
        target.rlListData = null;
        target.llCreateThreadArea = null;
        target.mPullDownView = null;
        target.ibSendPost = null;

        // Listeners are cleared through the saved references, because the target's fields are
        // already null at this point.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        tvTitleView.setOnClickListener(null);
        tvTitleView = null;
        postView.setOnClickListener(null);
        postView = null;
        createGroupAreaView.setOnClickListener(null);
        createGroupAreaView = null;

        this.target = null;
    }
}
