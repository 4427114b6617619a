/*
 * Binds four child views of a HorizontalCenterScrollView by id into its fields, and unbind sets
 * them back to null. The constructor does every lookup at once, and unbind may run only once per
 * binding.
 */
package com.evnotra.crazy.views;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.evnotra.crazy.R;

public class HorizontalCenterScrollView_ViewBinding implements Unbinder {
    public HorizontalCenterScrollView target;

    @UiThread
    public HorizontalCenterScrollView_ViewBinding(HorizontalCenterScrollView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given class; the
        // quoted field name appears in that error message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_horizontal_center_scroll, "field 'mRecyclerView'", RecyclerView.class);
        target.mScrollbarView = Utils.findRequiredViewAsType(source, R.id.sbv_horizontal_center_scroll, "field 'mScrollbarView'", ScrollbarView.class);
        target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_horizontal_center_scroll_left, "field 'mIvLeft'", ImageView.class);
        target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_horizontal_center_scroll_right, "field 'mIvRight'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HorizontalCenterScrollView target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so the binding cannot be cleared a second time.
        this.target = null;

        target.mRecyclerView = null;
        target.mScrollbarView = null;
        target.mIvLeft = null;
        target.mIvRight = null;
    }
}
