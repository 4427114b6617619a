/*
 * Holds typed references to the views of the community_search_result_all_fragment layout. These
 * include the custom CommunitySearchAiView, an LRecyclerView for results and several plain
 * RecyclerViews. Either inflate overload creates the layout and passes its root to bind. bind
 * looks up eight required children in a fixed order and returns a holder whose getRoot is that
 * root cast to ConstraintLayout. Any missing child stops binding with a NullPointerException
 * naming the first absent id.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.communitys.search.CommunitySearchAiView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public final class CommunitySearchResultAllFragmentBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

/**
 * Bound with its own custom view type, so the layout must declare aiView as a
 * CommunitySearchAiView, or the assignment from findChildViewById fails with ClassCastException.
 */
@NonNull
public final CommunitySearchAiView aiView;

@NonNull
public final CoordinatorLayout containerAll;

@NonNull
public final RecyclerView rvDiet;

@NonNull
public final RecyclerView rvLink;

/**
 * Typed as LRecyclerView, while the other three lists are plain RecyclerView fields.
 */
@NonNull
public final LRecyclerView rvResult;

@NonNull
public final RecyclerView rvTab;

@NonNull
public final TextView tvEmpty;

/**
 * Kept as a plain View, so any view type with this id satisfies the lookup.
 */
@NonNull
public final View vDividerLink;

private CommunitySearchResultAllFragmentBinding(@NonNull ConstraintLayout rootView,
        @NonNull CommunitySearchAiView aiView, @NonNull CoordinatorLayout containerAll,
        @NonNull RecyclerView rvDiet, @NonNull RecyclerView rvLink,
        @NonNull LRecyclerView rvResult, @NonNull RecyclerView rvTab, @NonNull TextView tvEmpty,
        @NonNull View vDividerLink) {
    this.rootView = rootView;
    this.aiView = aiView;
    this.containerAll = containerAll;
    this.rvDiet = rvDiet;
    this.rvLink = rvLink;
    this.rvResult = rvResult;
    this.rvTab = rvTab;
    this.tvEmpty = tvEmpty;
    this.vDividerLink = vDividerLink;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
    return rootView;
}

@NonNull
public static CommunitySearchResultAllFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each null result breaks out here with id set to that lookup. If rvLink and tvEmpty are both
    // missing, the exception names rvLink because it is checked first.
    missingId:
    {
        id = R.id.aiView;
        CommunitySearchAiView aiView = ViewBindings.findChildViewById(rootView, id);
        if (aiView == null) {
            break missingId;
        }

        id = R.id.containerAll;
        CoordinatorLayout containerAll = ViewBindings.findChildViewById(rootView, id);
        if (containerAll == null) {
            break missingId;
        }

        id = R.id.rvDiet;
        RecyclerView rvDiet = ViewBindings.findChildViewById(rootView, id);
        if (rvDiet == null) {
            break missingId;
        }

        id = R.id.rvLink;
        RecyclerView rvLink = ViewBindings.findChildViewById(rootView, id);
        if (rvLink == null) {
            break missingId;
        }

        id = R.id.rvResult;
        LRecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
        if (rvResult == null) {
            break missingId;
        }

        id = R.id.rvTab;
        RecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
        if (rvTab == null) {
            break missingId;
        }

        id = R.id.tvEmpty;
        TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
        if (tvEmpty == null) {
            break missingId;
        }

        id = R.id.vDividerLink;
        View vDividerLink = ViewBindings.findChildViewById(rootView, id);
        if (vDividerLink == null) {
            break missingId;
        }

        // Reached only after all eight lookups succeed; the cast requires the bound root to be a
        // ConstraintLayout.
        return new CommunitySearchResultAllFragmentBinding((ConstraintLayout) rootView, aiView,
                containerAll, rvDiet, rvLink, rvResult, rvTab, tvEmpty, vDividerLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}

@NonNull
public static CommunitySearchResultAllFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut that inflates without a parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
}

@NonNull
public static CommunitySearchResultAllFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflation never attaches. addView below does that only on
    // request, and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.community_search_result_all_fragment, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}
}
