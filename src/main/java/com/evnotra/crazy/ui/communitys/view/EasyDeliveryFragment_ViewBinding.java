/*
 * Binds the layout views of an EasyDeliveryFragment into its fields with ButterKnife and routes
 * three clicks to it: ib_add to addPost, btn_fold to floadZz and ib_choice to displayZz, each
 * passing the clicked view. The constructor must run once the fragment's layout exists. unbind
 * must then run once, when that layout goes away: it nulls the fragment's fields and strips the
 * listeners so the views stop holding the fragment.
 */
package com.evnotra.crazy.ui.communitys.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

public class EasyDeliveryFragment_ViewBinding implements Unbinder {
    private EasyDeliveryFragment target;

    /**
     * Kept only so unbind can remove the listeners; btn_fold and ib_choice have no field on the
     * fragment, so these are their only references here.
     */
    private View ibAddView;
    private View btnFoldView;
    private View ibChoiceView;

    @UiThread
    public EasyDeliveryFragment_ViewBinding(EasyDeliveryFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if its id is missing from source or the view has another type, and
        // the quoted text names the field in that error.
        target.flWomenView = Utils.findRequiredViewAsType(source, R.id.fl_women_view, "field 'flWomenView'",
                org.apmem.tools.layouts.FlowLayout.class);
        target.rlPostlist = Utils.findRequiredViewAsType(source, R.id.rl_postlist, "field 'rlPostlist'",
                android.widget.RelativeLayout.class);
        target.svZZ = Utils.findRequiredViewAsType(source, R.id.sv_zz, "field 'svZZ'", android.widget.ScrollView.class);
        target.opdList = Utils.findRequiredViewAsType(source, R.id.opd_list, "field 'opdList'",
                com.evnotra.crazy.views.OvulationPullDownView.class);
        // One lookup serves both the ibAdd field and the addPost click; castView then checks that
        // the view is an ImageButton.
        view = Utils.findRequiredView(source, R.id.ib_add, "field 'ibAdd' and method 'addPost'");
        target.ibAdd = Utils.castView(view, R.id.ib_add, "field 'ibAdd'",
                android.widget.ImageButton.class);
        ibAddView = view;
        // DebouncingOnClickListener drops further clicks until the main thread runs the re-enable
        // it posts, so a quick double tap calls addPost once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.addPost(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_fold, "method 'floadZz'");
        btnFoldView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.floadZz(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_choice, "method 'displayZz'");
        ibChoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.displayZz(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EasyDeliveryFragment t = this.target;
        // A second unbind lands here because target is cleared just below.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        t.flWomenView = null;
        t.rlPostlist = null;
        t.svZZ = null;
        t.opdList = null;
        t.ibAdd = null;

        // Each anonymous listener holds the fragment, so it is removed before the view reference
        // is dropped.
        ibAddView.setOnClickListener(null);
        ibAddView = null;
        btnFoldView.setOnClickListener(null);
        btnFoldView = null;
        ibChoiceView.setOnClickListener(null);
        ibChoiceView = null;
    }
}
