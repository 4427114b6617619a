/*
 * Binds a CuvetteFragment's tab layout, pager, order button and no-network panel, and routes
 * clicks: the ib_show button calls setOrder and the no-network panel calls doClickReflash, each
 * through a debounced listener. The two clickable views are also kept in this binding so unbind
 * can remove their listeners after nulling the fragment's four fields. unbind throws if called a
 * second time.
 */
package com.evnotra.crazy.ui.clinic.view;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.xtablayout.XTabLayout;

public class CuvetteFragment_ViewBinding implements Unbinder {
    public CuvetteFragment target;

    public View showButtonView;
    public View noNetworkView;

    @UiThread
    public CuvetteFragment_ViewBinding(final CuvetteFragment target, View source) {
        this.target = target;

        View view;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
        view = Utils.findRequiredView(source, R.id.ib_show, "field 'ibShow' and method 'setOrder'");
        // The same view object goes into ibShow after an ImageButton type check and receives the
        // listener, so a layout with another button type fails here.
        target.ibShow = Utils.castView(view, R.id.ib_show, "field 'ibShow'", ImageButton.class);
        showButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setOrder();
            }
        });
        target.vp1 = Utils.findRequiredViewAsType(source, R.id.vp_1, "field 'vp1'", ViewPager.class);
        // llNoNetwork is stored untyped, so the panel can be any View as long as the id exists.
        view = Utils.findRequiredView(source, R.id.ll_no_network, "field 'llNoNetwork' and method 'doClickReflash'");
        target.llNoNetwork = view;
        noNetworkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doClickReflash();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CuvetteFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.ibShow = null;
        target.vp1 = null;
        target.llNoNetwork = null;

        showButtonView.setOnClickListener(null);
        showButtonView = null;
        noNetworkView.setOnClickListener(null);
        noNetworkView = null;
    }
}
