/*
 * Holds typed references to the avatar, author, content and title views of the
 * community_search_result_ai_reference_item layout. The inflate overloads build the layout and
 * pass its root to bind. bind resolves the four children in order, casts the root to
 * BZRoundConstraintLayout and returns a holder with final fields, or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.roundview.BZRoundConstraintLayout;

public final class CommunitySearchResultAiReferenceItemBinding implements ViewBinding {
@NonNull
private final BZRoundConstraintLayout rootView;

/**
 * Mapped from the snake_case id iv_avatar; the three text fields likewise map from tv_author,
 * tv_content and tv_title. Renaming an id in the layout means changing the matching lookup in
 * bind.
 */
@NonNull
public final ImageView ivAvatar;

@NonNull
public final TextView tvAuthor;

@NonNull
public final TextView tvContent;

@NonNull
public final TextView tvTitle;

private CommunitySearchResultAiReferenceItemBinding(@NonNull BZRoundConstraintLayout rootView,
        @NonNull ImageView ivAvatar, @NonNull TextView tvAuthor, @NonNull TextView tvContent,
        @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvAuthor = tvAuthor;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
}

@Override
@NonNull
public BZRoundConstraintLayout getRoot() {
    return rootView;
}

@NonNull
public static CommunitySearchResultAiReferenceItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order decides the message when several views are missing: with tv_author and tv_title
    // both absent, id is R.id.tv_author at the throw.
    missingId:
    {
        id = R.id.iv_avatar;
        ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
        if (ivAvatar == null) {
            break missingId;
        }

        id = R.id.tv_author;
        TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
        if (tvAuthor == null) {
            break missingId;
        }

        id = R.id.tv_content;
        TextView tvContent = ViewBindings.findChildViewById(rootView, id);
        if (tvContent == null) {
            break missingId;
        }

        id = R.id.tv_title;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            break missingId;
        }

        // Reached only after all four lookups succeed; a root that is not a
        // BZRoundConstraintLayout throws ClassCastException here.
        return new CommunitySearchResultAiReferenceItemBinding((BZRoundConstraintLayout) rootView,
                ivAvatar, tvAuthor, tvContent, tvTitle);
    }
    // getResourceName turns the stored id into its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}

@NonNull
public static CommunitySearchResultAiReferenceItemBinding inflate(
        @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root without container layout
    // params.
    return inflate(inflater, null, false);
}

@NonNull
public static CommunitySearchResultAiReferenceItemBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.community_search_result_ai_reference_item, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}
}
