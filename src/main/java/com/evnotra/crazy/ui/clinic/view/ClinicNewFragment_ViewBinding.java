/*
 * Connects ClinicNewFragment's tab layout, pager and btn_mine click to views found under the given
 * root, and undoes this in unbind. The constructor fails at once if a required view id is absent
 * or has the wrong type. unbind may run only once.
 */
package com.evnotra.crazy.ui.clinic.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.xtablayout.XTabLayout;

public class ClinicNewFragment_ViewBinding implements Unbinder {

    public ClinicNewFragment target;

    public View btnMine;

    @UiThread
    public ClinicNewFragment_ViewBinding(ClinicNewFragment target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
        target.vp1 = Utils.findRequiredViewAsType(source, R.id.vp_1, "field 'vp1'", ViewPager.class);
        btnMine = Utils.findRequiredView(source, R.id.btn_mine, "method 'onClick'");
        // The debouncing listener filters rapid repeat clicks before they reach the fragment's
        // onClick.
        btnMine.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }


    @Override
    @CallSuper
    public void unbind() {
        ClinicNewFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields and the click listener stops taps from reaching a fragment whose view
        // is gone, and drops the references to the views.
        target.tabLayout = null;
        target.vp1 = null;

        btnMine.setOnClickListener(null);
        btnMine = null;
    }

}
