/*
 * Binds five display views of a CardFragment and sends clicks on tv_left and tv_right to the same
 * onClick, passing the tapped view. unbind may run once; it nulls the five fields and removes both
 * listeners.
 */
package com.evnotra.crazy.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

public class CardFragment_ViewBinding implements Unbinder {

    public CardFragment target;

    /**
     * These are the only references to the two clickable views, which have no fields on the
     * fragment, and unbind needs them.
     */
    public View leftButton;
    public View rightButton;

    @UiThread
    public CardFragment_ViewBinding(CardFragment target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", android.widget.TextView.class);
        target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", android.widget.ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", android.widget.TextView.class);
        target.tvAdmin = Utils.findRequiredViewAsType(source, R.id.tv_admin, "field 'tvAdmin'", android.widget.TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", android.widget.TextView.class);
        // Both buttons share onClick, so the view passed in is what tells left from right.
        view = Utils.findRequiredView(source, R.id.tv_left, "method 'onClick'");
        leftButton = view;
        // ButterKnife's debouncing gate is shared, so tapping left and then right at once delivers
        // only the first tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
        rightButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CardFragment t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Set to null before the rest so that a repeated unbind throws above instead of reaching
        // the null button fields.
        this.target = null;

        t.tvTitle = null;
        t.ivContent = null;
        t.tvName = null;
        t.tvAdmin = null;
        t.tvDes = null;

        leftButton.setOnClickListener(null);
        leftButton = null;
        rightButton.setOnClickListener(null);
        rightButton = null;
    }
}
