/*
 * Binds ErrorInfoFragment's views from an inflated layout. The constructor finds each view by id
 * in source, writes the text view into the fragment's tvErrorInfo field, and gives the back and
 * share views listener objects built from this binding and the fragment. unbind undoes all of this
 * and may run only once per binding.
 */
package com.evnotra.crazy.ui.other.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

import com.app.main.ui.other.fragment.ErrorInfoBackListener;
import com.app.main.ui.other.fragment.ErrorInfoShareListener;

public class ErrorInfoFragment_ViewBinding implements Unbinder {
    public ErrorInfoFragment target;
    public View viewBtnBack;
    public View viewTvShare;

    @UiThread
    public ErrorInfoFragment_ViewBinding(final ErrorInfoFragment target, View source) {
        this.target = target;

        View view;
        target.tvErrorInfo = Utils.findRequiredViewAsType(source, R.id.tv_error_info, "field 'tvErrorInfo'", TextView.class);
        // The description string is only used in the exception ButterKnife throws when the id is
        // absent from source. The back and share views are kept in fields so unbind can detach
        // their listeners.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        viewBtnBack = view;
        view.setOnClickListener(new ErrorInfoBackListener(this,target));
        view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
        viewTvShare = view;
        view.setOnClickListener(new ErrorInfoShareListener(this,target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ErrorInfoFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvErrorInfo = null;

        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewTvShare.setOnClickListener(null);
        viewTvShare = null;
    }
}
