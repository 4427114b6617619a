/*
 * Connects NewHelpActivity's three @BindView fields to their views and disconnects them again. The
 * constructor looks up each view by id in the source view and assigns it to the target's field.
 * unbind sets those fields to null so the activity no longer holds the views.
 */
package com.evnotra.crazy.ui.other.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.PlayVideoHelpFooter;

public class NewHelpActivity_ViewBinding implements Unbinder {
    private NewHelpActivity target;

    @UiThread
    public NewHelpActivity_ViewBinding(NewHelpActivity target, View source) {
        this.target = target;

        target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", TabLayout.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
        target.phf1 = Utils.findRequiredViewAsType(source, R.id.phf_1, "field 'phf1'", PlayVideoHelpFooter.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewHelpActivity target = this.target;
        // Unbinding works only once: the first call clears target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tl = null;
        target.vpContent = null;
        target.phf1 = null;
    }
}
