/*
 * Binds the views of a CommunityHomePage2Fragment layout into the fragment's fields and connects
 * five clickable views to fragment methods, then undoes both in unbind. The constructor finds each
 * view in source by id; ButterKnife's findRequired helpers throw if an id is absent, so the layout
 * must contain all of them. Each click goes through a DebouncingOnClickListener, which drops
 * clicks that arrive too soon after another. The private View fields keep the clickable views so
 * unbind can detach their listeners. unbind may run only once per binding; a second call throws.
 */
package com.evnotra.crazy.ui.communitys;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.DrawableCenterTextView;

public class CommunityHomePage2Fragment_ViewBinding<T extends CommunityHomePage2Fragment> implements Unbinder {
    protected T target;

    /**
     * These keep the clicked views so unbind can remove their listeners; btn_szlm, btn_floder and
     * ib_mine have no fragment field, so this is the only reference to them.
     */
    private View ibOpenView;
    private View tvSearchView;
    private View szlmButton;
    private View floderButton;
    private View mineButton;

    @UiThread
    public CommunityHomePage2Fragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tabLayout'", TabLayout.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
        target.rlFloder = Utils.findRequiredViewAsType(source, R.id.rl_floder, "field 'rlFloder'", RelativeLayout.class);
        target.gvTabs = Utils.findRequiredViewAsType(source, R.id.gv_tabs, "field 'gvTabs'", GridView.class);
        // The description string is used only in the error message when the view is missing.
        View view = Utils.findRequiredView(source, R.id.ib_open, "field 'ibOpen' and method 'openTabPlane'");
        target.ibOpen = view;
        ibOpenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openTabPlane();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'doGoToSearch'");
        // castView checks that the same view is a DrawableCenterTextView before it is stored as
        // mTvSearch.
        target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", DrawableCenterTextView.class);
        tvSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doGoToSearch();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_szlm, "method 'doGoToSZLM'");
        szlmButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doGoToSZLM();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_floder, "method 'floderPlane'");
        floderButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.floderPlane();
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_mine, "method 'popupMinePlane'");
        mineButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Only this handler passes the clicked view on to the fragment.
                target.popupMinePlane(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is null only after a previous unbind, so a second call fails here before touching
        // any nulled View field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tabLayout = null;
        target.vpContent = null;
        target.rlFloder = null;
        target.gvTabs = null;
        target.ibOpen = null;
        target.mTvSearch = null;

        // Removing listeners stops the views from calling back into the fragment after it is
        // released.
        ibOpenView.setOnClickListener(null);
        ibOpenView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
        szlmButton.setOnClickListener(null);
        szlmButton = null;
        floderButton.setOnClickListener(null);
        floderButton = null;
        mineButton.setOnClickListener(null);
        mineButton = null;

        // Clearing target is what makes the guard above reject a repeated unbind.
        this.target = null;
    }
}
