/*
 * Binds SelectEnvironmentFragment's title text and four clickable views (back, office, online,
 * product), all found by id in source. Each clickable view gets its own listener object built from
 * this binding and the fragment, and is kept in a field so unbind can detach it. unbind also
 * clears the fragment's tvTitle field and refuses a second call.
 */
package com.evnotra.crazy.ui.other.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

import com.app.main.ui.other.fragment.OfficeClickListener;
import com.app.main.ui.other.fragment.OnlineClickListener;
import com.app.main.ui.other.fragment.ProductClickListener;
import com.app.main.ui.other.fragment.SelectEnvironmentBackListener;

public class SelectEnvironmentFragment_ViewBinding implements Unbinder {
    public SelectEnvironmentFragment target;
    public View viewBtnBack;
    public View viewTvOffice;
    public View viewTvOnline;
    public View viewTvProduct;

    @UiThread
    public SelectEnvironmentFragment_ViewBinding(final SelectEnvironmentFragment target, View source) {
        this.target = target;

        View view;
        // Throws ButterKnife's exception if tv_title is missing or is not a TextView, so the
        // layout must provide one.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        viewBtnBack = view;
        view.setOnClickListener(new SelectEnvironmentBackListener(this,target));
        view = Utils.findRequiredView(source, R.id.tv_office, "method 'onViewClicked'");
        viewTvOffice = view;
        view.setOnClickListener(new OfficeClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.tv_online, "method 'onViewClicked'");
        viewTvOnline = view;
        view.setOnClickListener(new OnlineClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.tv_product, "method 'onViewClicked'");
        viewTvProduct = view;
        view.setOnClickListener(new ProductClickListener(this,target));
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectEnvironmentFragment target = this.target;
        // The first unbind sets target to null, so a second call lands here and throws instead of
        // touching views that were already released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;

        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewTvOffice.setOnClickListener(null);
        viewTvOffice = null;
        viewTvOnline.setOnClickListener(null);
        viewTvOnline = null;
        viewTvProduct.setOnClickListener(null);
        viewTvProduct = null;
    }
}
