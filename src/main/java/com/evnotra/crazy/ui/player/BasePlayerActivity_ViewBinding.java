/*
 * Looks up the pw_loading ProgressWheel in source and stores it in the activity's pwLoading field,
 * which showLoading and hideLoading depend on. unbind nulls that field again.
 */
package com.evnotra.crazy.ui.player;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.ProgressWheel;

public class BasePlayerActivity_ViewBinding implements Unbinder {
    public BasePlayerActivity target;

    @UiThread
    public BasePlayerActivity_ViewBinding(BasePlayerActivity target, View source) {
        this.target = target;

        target.pwLoading = Utils.findRequiredViewAsType(source, R.id.pw_loading, "field 'pwLoading'", ProgressWheel.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BasePlayerActivity target = this.target;
        // A repeated unbind finds target already null and throws IllegalStateException rather than
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pwLoading = null;
    }
}
