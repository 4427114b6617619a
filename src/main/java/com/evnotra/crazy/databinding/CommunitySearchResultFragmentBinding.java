/*
 * Holds typed references to the sort controls, tab strip and pager of the
 * community_search_result_fragment layout. Either inflate overload creates the layout and hands
 * its root to bind. bind resolves eight required children in a fixed order and returns a holder
 * with final fields; getRoot returns that root cast to ConstraintLayout. The first child that
 * cannot be found ends binding with a NullPointerException whose message carries that view's
 * resource name.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.xtablayout.XTabLayout;

public final class CommunitySearchResultFragmentBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

/**
 * A ConstraintLayout child separate from the root; getRoot never returns this view.
 */
@NonNull
public final ConstraintLayout clySort;

@NonNull
public final LinearLayout containerSort;

@NonNull
public final ImageView ivExpand;

/**
 * rbSortAll, rbSortHot and rgSort are each looked up under the root on their own; bind does not
 * check that the buttons sit inside the group.
 */
@NonNull
public final RadioButton rbSortAll;

@NonNull
public final RadioButton rbSortHot;

@NonNull
public final RadioGroup rgSort;

/**
 * Typed as XTabLayout, so the layout element with id tabSearch must be that class for the lookup
 * assignment to succeed.
 */
@NonNull
public final XTabLayout tabSearch;

@NonNull
public final ViewPager vpResult;

private CommunitySearchResultFragmentBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull ConstraintLayout clySort, @NonNull LinearLayout containerSort,
                                             @NonNull ImageView ivExpand, @NonNull RadioButton rbSortAll, @NonNull RadioButton rbSortHot,
                                             @NonNull RadioGroup rgSort, @NonNull XTabLayout tabSearch, @NonNull ViewPager vpResult) {
    this.rootView = rootView;
    this.clySort = clySort;
    this.containerSort = containerSort;
    this.ivExpand = ivExpand;
    this.rbSortAll = rbSortAll;
    this.rbSortHot = rbSortHot;
    this.rgSort = rgSort;
    this.tabSearch = tabSearch;
    this.vpResult = vpResult;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
    return rootView;
}

@NonNull
public static CommunitySearchResultFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A failed lookup jumps past the return to the throw below. With only vpResult missing, all
    // seven earlier lookups run first and the message names vpResult.
    missingId:
    {
        id = R.id.clySort;
        ConstraintLayout clySort = ViewBindings.findChildViewById(rootView, id);
        if (clySort == null) {
            break missingId;
        }

        id = R.id.containerSort;
        LinearLayout containerSort = ViewBindings.findChildViewById(rootView, id);
        if (containerSort == null) {
            break missingId;
        }

        id = R.id.ivExpand;
        ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
        if (ivExpand == null) {
            break missingId;
        }

        id = R.id.rbSortAll;
        RadioButton rbSortAll = ViewBindings.findChildViewById(rootView, id);
        if (rbSortAll == null) {
            break missingId;
        }

        id = R.id.rbSortHot;
        RadioButton rbSortHot = ViewBindings.findChildViewById(rootView, id);
        if (rbSortHot == null) {
            break missingId;
        }

        id = R.id.rgSort;
        RadioGroup rgSort = ViewBindings.findChildViewById(rootView, id);
        if (rgSort == null) {
            break missingId;
        }

        id = R.id.tabSearch;
        XTabLayout tabSearch = ViewBindings.findChildViewById(rootView, id);
        if (tabSearch == null) {
            break missingId;
        }

        id = R.id.vpResult;
        ViewPager vpResult = ViewBindings.findChildViewById(rootView, id);
        if (vpResult == null) {
            break missingId;
        }

        // Casting the root requires bind to receive a ConstraintLayout; any other view type throws
        // ClassCastException here.
        return new CommunitySearchResultFragmentBinding((ConstraintLayout) rootView, clySort,
                containerSort, ivExpand, rbSortAll, rbSortHot, rgSort, tabSearch, vpResult);
    }
    // Converts the id left by the failed lookup into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}

@NonNull
public static CommunitySearchResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, returning a detached root without container layout params.
    return inflate(inflater, null, false);
}

@NonNull
public static CommunitySearchResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, so parent only supplies layout params. addView then
    // attaches the root, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.community_search_result_fragment, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}
}
