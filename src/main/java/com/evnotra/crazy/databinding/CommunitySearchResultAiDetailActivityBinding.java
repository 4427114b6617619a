/*
 * Holds typed references to the views of the community_search_result_ai_detail_activity layout, so
 * callers avoid repeated id lookups. Either inflate overload creates the layout and passes its
 * root to bind. bind looks up ten required children in a fixed order, binds the included
 * title_back view through TitleBackBinding, and builds a holder whose fields are all final.
 * getRoot then returns that same root. A missing child stops binding with a NullPointerException
 * naming the first absent id, so a partly bound instance is never returned.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.ReverseLinearLayout;

public final class CommunitySearchResultAiDetailActivityBinding implements ViewBinding {
/**
 * Root of the bound layout; bind casts the view it receives to ConstraintLayout, so the layout's
 * root element must be one.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ImageView ivTick;

@NonNull
public final ReverseLinearLayout llyAvatar;

@NonNull
public final RecyclerView rvMall;

@NonNull
public final RecyclerView rvReference;

/**
 * Nested binding for the included title_back layout, built by TitleBackBinding.bind rather than
 * stored as a plain view.
 */
@NonNull
public final TitleBackBinding titleBack;

/**
 * Typed as ImageView despite the tv prefix, so text setters are not available on it.
 */
@NonNull
public final ImageView tvAiTips;

@NonNull
public final TextView tvContent;

@NonNull
public final TextView tvReference;

@NonNull
public final TextView tvReferenceCount;

@NonNull
public final TextView tvTitle;

private CommunitySearchResultAiDetailActivityBinding(@NonNull ConstraintLayout rootView,
                                                     @NonNull ImageView ivTick, @NonNull ReverseLinearLayout llyAvatar,
                                                     @NonNull RecyclerView rvMall, @NonNull RecyclerView rvReference, @NonNull TitleBackBinding titleBack,
                                                     @NonNull ImageView tvAiTips, @NonNull TextView tvContent, @NonNull TextView tvReference,
                                                     @NonNull TextView tvReferenceCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTick = ivTick;
    this.llyAvatar = llyAvatar;
    this.rvMall = rvMall;
    this.rvReference = rvReference;
    this.titleBack = titleBack;
    this.tvAiTips = tvAiTips;
    this.tvContent = tvContent;
    this.tvReference = tvReference;
    this.tvReferenceCount = tvReferenceCount;
    this.tvTitle = tvTitle;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
    return rootView;
}

@NonNull
public static CommunitySearchResultAiDetailActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each successful lookup falls through to the return inside this block. Any break skips that
    // return and lands on the exception below, with id still set to the lookup that failed.
    // Example: if ivTick is found but llyAvatar is not, id equals R.id.llyAvatar when the message
    // is built.
    missingId:
    {
        id = R.id.ivTick;
        ImageView ivTick = ViewBindings.findChildViewById(rootView, id);
        if (ivTick == null) {
            break missingId;
        }

        id = R.id.llyAvatar;
        ReverseLinearLayout llyAvatar = ViewBindings.findChildViewById(rootView, id);
        if (llyAvatar == null) {
            break missingId;
        }

        id = R.id.rvMall;
        RecyclerView rvMall = ViewBindings.findChildViewById(rootView, id);
        if (rvMall == null) {
            break missingId;
        }

        id = R.id.rvReference;
        RecyclerView rvReference = ViewBindings.findChildViewById(rootView, id);
        if (rvReference == null) {
            break missingId;
        }

        id = R.id.title_back;
        View titleBack = ViewBindings.findChildViewById(rootView, id);
        if (titleBack == null) {
            break missingId;
        }
        // Any failure inside TitleBackBinding.bind propagates from here, and the remaining lookups
        // never run.
        TitleBackBinding binding_titleBack = TitleBackBinding.bind(titleBack);

        id = R.id.tvAiTips;
        ImageView tvAiTips = ViewBindings.findChildViewById(rootView, id);
        if (tvAiTips == null) {
            break missingId;
        }

        id = R.id.tvContent;
        TextView tvContent = ViewBindings.findChildViewById(rootView, id);
        if (tvContent == null) {
            break missingId;
        }

        id = R.id.tvReference;
        TextView tvReference = ViewBindings.findChildViewById(rootView, id);
        if (tvReference == null) {
            break missingId;
        }

        id = R.id.tvReferenceCount;
        TextView tvReferenceCount = ViewBindings.findChildViewById(rootView, id);
        if (tvReferenceCount == null) {
            break missingId;
        }

        id = R.id.tvTitle;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            break missingId;
        }

        // The cast throws ClassCastException if bind is called on a view that is not a
        // ConstraintLayout.
        return new CommunitySearchResultAiDetailActivityBinding((ConstraintLayout) rootView, ivTick,
                llyAvatar, rvMall, rvReference, binding_titleBack, tvAiTips, tvContent, tvReference,
                tvReferenceCount, tvTitle);
    }
    // Turns the numeric id into its resource name, so the message identifies which layout entry is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}

/**
 * Inflates with no parent and without attaching, so the root receives no layout params from a
 * container.
 */
@NonNull
public static CommunitySearchResultAiDetailActivityBinding inflate(
        @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static CommunitySearchResultAiDetailActivityBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so the inflater only uses parent to build layout params; attaching
    // is done separately by addView below. When attachToParent is true, parent must not be null or
    // addView throws.
    View root = inflater.inflate(R.layout.community_search_result_ai_detail_activity, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}
}
