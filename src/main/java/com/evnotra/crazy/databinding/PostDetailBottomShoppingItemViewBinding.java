/*
 * Wraps layout post_detail_bottom_shopping_item_view in a typed holder with one image and three
 * text views under a ConstraintLayout root. Both inflate overloads create a standalone root view
 * from the layout, attach it to a parent only when asked, and then hand it to bind. bind needs all
 * four child views and casts the root it is given to ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class PostDetailBottomShoppingItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivShoppingCover;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvShoppingMore;

  @NonNull
  public final TextView tvShoppingTitle;

  private PostDetailBottomShoppingItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivShoppingCover, @NonNull TextView tvLabel,
      @NonNull TextView tvShoppingMore, @NonNull TextView tvShoppingTitle) {
    this.rootView = rootView;
    this.ivShoppingCover = ivShoppingCover;
    this.tvLabel = tvLabel;
    this.tvShoppingMore = tvShoppingMore;
    this.tvShoppingTitle = tvShoppingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostDetailBottomShoppingItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so layout attributes on the root that need a parent's LayoutParams are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostDetailBottomShoppingItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets matching LayoutParams; attachToRoot stays false and
    // attaching is done by hand below, so root is the layout's own view rather than parent.
    View root = inflater.inflate(R.layout.post_detail_bottom_shopping_item_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs all four IDs under rootView; the first one missing stops the lookups and is named in the
   * thrown exception.
   */
  @NonNull
  public static PostDetailBottomShoppingItemViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error message.
    int id;
    missingId: {
      id = R.id.iv_shopping_cover;
      ImageView ivShoppingCover = ViewBindings.findChildViewById(rootView, id);
      if (ivShoppingCover == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_shopping_more;
      TextView tvShoppingMore = ViewBindings.findChildViewById(rootView, id);
      if (tvShoppingMore == null) {
        break missingId;
      }

      id = R.id.tv_shopping_title;
      TextView tvShoppingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShoppingTitle == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view error.
      return new PostDetailBottomShoppingItemViewBinding((ConstraintLayout) rootView,
          ivShoppingCover, tvLabel, tvShoppingMore, tvShoppingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
