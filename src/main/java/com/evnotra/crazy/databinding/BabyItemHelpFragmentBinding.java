/*
 * Binds the baby_item_help_fragment layout, whose root is a FrameLayout, to typed fields for an
 * image, a LinearLayout, a ScrollView and a TitleBarView. Both inflate overloads create a
 * standalone root and pass it to bind. The one-argument overload uses no parent at all. bind
 * checks the four child IDs in order, then casts the root, so the layout's top view must be a
 * FrameLayout.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.TitleBarView;

public final class BabyItemHelpFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivBaby;

    @NonNull
    public final LinearLayout llMain;

    @NonNull
    public final ScrollView svRoot;

    @NonNull
    public final TitleBarView tbvTitleBar;

    private BabyItemHelpFragmentBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBaby,
            @NonNull LinearLayout llMain, @NonNull ScrollView svRoot,
            @NonNull TitleBarView tbvTitleBar) {
        this.rootView = rootView;
        this.ivBaby = ivBaby;
        this.llMain = llMain;
        this.svRoot = svRoot;
        this.tbvTitleBar = tbvTitleBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the root as FrameLayout, narrowing the View type that ViewBinding declares.
        return rootView;
    }

    @NonNull
    public static BabyItemHelpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without layout params from any container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BabyItemHelpFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params for the root from parent
        // without attaching it; the attach is done separately below.
        View root = inflater.inflate(R.layout.baby_item_help_fragment, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BabyItemHelpFragmentBinding bind(@NonNull View rootView) {
        int id;
        // A missing view breaks out of this block with id still set to the ID that failed, which
        // the code after the block reports.
        missingId: {
            id = R.id.ivBaby;
            ImageView ivBaby = ViewBindings.findChildViewById(rootView, id);
            if (ivBaby == null) {
                break missingId;
            }

            id = R.id.llMain;
            LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
            if (llMain == null) {
                break missingId;
            }

            id = R.id.svRoot;
            ScrollView svRoot = ViewBindings.findChildViewById(rootView, id);
            if (svRoot == null) {
                break missingId;
            }

            id = R.id.tbvTitleBar;
            TitleBarView tbvTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (tbvTitleBar == null) {
                break missingId;
            }

            // The cast holds only if the layout's root is a FrameLayout; any other root type makes
            // this throw ClassCastException after all lookups have passed.
            return new BabyItemHelpFragmentBinding((FrameLayout) rootView, ivBaby, llMain, svRoot,
                    tbvTitleBar);
        }
        // Converts the failed numeric ID into its resource name so the exception says which view
        // the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
