/*
 * Binds the wiki item detail screen's tab layout, item container, right-hand action icon and
 * nested scroll view into fields of an IVFWikiItemDetailActivity, and clears them on unbind. Each
 * lookup throws if its id is missing from source or has another type, and a second unbind throws
 * too.
 */
package com.evnotra.crazy.ui.ivfwiki;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.AdapterLinearLayout;
import com.evnotra.lib.utilandview.view.xtablayout.XTabLayout;

import butterknife.internal.Utils;

public class IVFWikiItemDetailActivity_ViewBinding implements Unbinder {
    public IVFWikiItemDetailActivity target;

    @UiThread
    public IVFWikiItemDetailActivity_ViewBinding(IVFWikiItemDetailActivity target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
        target.allContainer = Utils.findRequiredViewAsType(source, R.id.all_1, "field 'allContainer'", AdapterLinearLayout.class);
        // The id iv_right fills the field ivAction; the quoted name in the message follows the
        // field, not the id.
        target.ivAction = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivAction'", ImageView.class);
        target.nsv1 = Utils.findRequiredViewAsType(source, R.id.nsv_1,
                "field 'nsv1'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IVFWikiItemDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tabLayout = null;
        target.allContainer = null;
        target.ivAction = null;
        target.nsv1 = null;
    }
}
