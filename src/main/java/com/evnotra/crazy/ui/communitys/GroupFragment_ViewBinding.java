/*
 * Connects the fragment's ll_error view to doClickErrorRefeash through a debouncing click
 * listener. unbind removes that listener again and may run only once.
 */
package com.evnotra.crazy.ui.communitys;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

public class GroupFragment_ViewBinding<T extends GroupFragment> implements Unbinder {
    protected T target;

    private View llErrorView;

    @UiThread
    public GroupFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // ll_error has no fragment field; this binding is the only holder of the view and its
        // listener.
        View view = Utils.findRequiredView(source, R.id.ll_error, "method 'doClickErrorRefeash'");
        llErrorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doClickErrorRefeash();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a repeat fails before llErrorView is used.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        llErrorView.setOnClickListener(null);
        llErrorView = null;

        this.target = null;
    }
}
