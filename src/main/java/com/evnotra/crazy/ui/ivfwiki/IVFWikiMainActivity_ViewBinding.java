/*
 * Binds the wiki main screen's RecyclerView and right-hand action icon into an IVFWikiMainActivity
 * and nulls them again on unbind.
 */
package com.evnotra.crazy.ui.ivfwiki;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.evnotra.crazy.R;

import butterknife.internal.Utils;

public class IVFWikiMainActivity_ViewBinding implements Unbinder {
    public IVFWikiMainActivity target;

    @UiThread
    public IVFWikiMainActivity_ViewBinding(IVFWikiMainActivity target, View source) {
        this.target = target;

        // Throws if rl_content is missing from source or is not a RecyclerView.
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RecyclerView.class);
        target.ivAction = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivAction'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Unbind checks and clears this.target first, so it throws IllegalStateException if called
        // a second time, before touching any field.
        IVFWikiMainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rlContent = null;
        target.ivAction = null;
    }
}
