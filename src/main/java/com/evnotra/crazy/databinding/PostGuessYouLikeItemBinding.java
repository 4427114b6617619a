/*
 * Wraps an inflated post_guess_you_like_item layout so callers reach its eight child views through
 * typed final fields instead of repeated lookups. Either inflate overload inflates the layout and
 * passes the new root to bind. bind finds every child by ID, casts the root to RelativeLayout and
 * builds the holder. bind can also be called on its own for a view inflated elsewhere. A holder is
 * built only when every lookup succeeds, so all fields are non-null for its lifetime.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class PostGuessYouLikeItemBinding implements ViewBinding {
    /**
     * Root of the inflated layout; getRoot returns it typed as RelativeLayout, so callers need no
     * cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivDivider;

    @NonNull
    public final LinearLayout llAuthorDate;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final TextView tvPostAuthor;

    @NonNull
    public final TextView tvPostDateline;

    @NonNull
    public final TextView tvPostTitle;

    @NonNull
    public final TextView tvReplies;

    @NonNull
    public final TextView tvViews;

    /**
     * Private, and in this class only bind calls it, so every value reaching it has already been
     * null-checked.
     */
    private PostGuessYouLikeItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDivider,
            @NonNull LinearLayout llAuthorDate, @NonNull LinearLayout llTitle, @NonNull TextView tvPostAuthor,
            @NonNull TextView tvPostDateline, @NonNull TextView tvPostTitle, @NonNull TextView tvReplies,
            @NonNull TextView tvViews) {
        this.rootView = rootView;
        this.ivDivider = ivDivider;
        this.llAuthorDate = llAuthorDate;
        this.llTitle = llTitle;
        this.tvPostAuthor = tvPostAuthor;
        this.tvPostDateline = tvPostDateline;
        this.tvPostTitle = tvPostTitle;
        this.tvReplies = tvReplies;
        this.tvViews = tvViews;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PostGuessYouLikeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is left detached for
        // the caller to add later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PostGuessYouLikeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent with attachToRoot false lets the root take layout params from
        // parent without adding it yet. addView below does the attaching, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.post_guess_you_like_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PostGuessYouLikeItemBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one breaks out and is reported by its ID.
        int id;
        // id keeps the last ID tried, so after a break it names the view that was not found.
        // Lookups run in field order, so if several views are missing only the first is reported.
        missingId: {
            id = R.id.iv_divider;
            ImageView ivDivider = ViewBindings.findChildViewById(rootView, id);
            if (ivDivider == null) {
                break missingId;
            }

            id = R.id.ll_author_date;
            LinearLayout llAuthorDate = ViewBindings.findChildViewById(rootView, id);
            if (llAuthorDate == null) {
                break missingId;
            }

            id = R.id.ll_title;
            LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.tv_post_author;
            TextView tvPostAuthor = ViewBindings.findChildViewById(rootView, id);
            if (tvPostAuthor == null) {
                break missingId;
            }

            id = R.id.tv_post_dateline;
            TextView tvPostDateline = ViewBindings.findChildViewById(rootView, id);
            if (tvPostDateline == null) {
                break missingId;
            }

            id = R.id.tv_post_title;
            TextView tvPostTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPostTitle == null) {
                break missingId;
            }

            id = R.id.tv_replies;
            TextView tvReplies = ViewBindings.findChildViewById(rootView, id);
            if (tvReplies == null) {
                break missingId;
            }

            id = R.id.tv_views;
            TextView tvViews = ViewBindings.findChildViewById(rootView, id);
            if (tvViews == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a RelativeLayout, even when
            // every child was found.
            return new PostGuessYouLikeItemBinding((RelativeLayout) rootView, ivDivider, llAuthorDate, llTitle,
                    tvPostAuthor, tvPostDateline, tvPostTitle, tvReplies, tvViews);
        }
        // getResourceName turns the int ID into a readable name. For example, if tv_post_title is
        // absent, the message ends with a name of the form package:id/tv_post_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
