/*
 * Attaches the bottom shopping view's content pager to its field and wires the close button to
 * onViewClicked. Binding happens once, in the constructor, against the given source view. unbind
 * clears the pager field and detaches the close listener, and it throws if called again.
 */
package com.evnotra.crazy.ui.communitys.post.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

public class PostDetaiBottomShoppingView_ViewBinding implements Unbinder {
    public PostDetaiBottomShoppingView target;

    /**
     * The close button has no field on the target, so this reference is the only way unbind can
     * detach its listener.
     */
    public View closeView;

    @UiThread
    public PostDetaiBottomShoppingView_ViewBinding(final PostDetaiBottomShoppingView target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException during construction if vp_content is missing from source or
        // is not a ViewPager.
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.ib_close, "method 'onViewClicked'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PostDetaiBottomShoppingView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.vpContent = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
