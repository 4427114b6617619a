/*
 * Holds the six child views of the item_diet layout: a RelativeLayout root containing one
 * CircleImageView and five TextViews. inflate creates the tree from R.layout.item_diet, optionally
 * adds it to a parent, and delegates to bind. bind resolves every child by id before the private
 * constructor stores them. Any absent id makes bind throw instead of returning a partly filled
 * binding.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.widget.CircleImageView;

public final class ItemDietBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public fields are final and non-null once bind returns, so a binding can be kept and
   * reused without querying its views again.
   */
  @NonNull
  public final CircleImageView civImg;

  @NonNull
  public final TextView nodeStatusOne;

  @NonNull
  public final TextView nodeStatusThree;

  @NonNull
  public final TextView nodeStatusTwo;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private ItemDietBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView civImg,
      @NonNull TextView nodeStatusOne, @NonNull TextView nodeStatusThree,
      @NonNull TextView nodeStatusTwo, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.civImg = civImg;
    this.nodeStatusOne = nodeStatusOne;
    this.nodeStatusThree = nodeStatusThree;
    this.nodeStatusTwo = nodeStatusTwo;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDietBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDietBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply LayoutParams while inflate
    // still returns the item root for bind.
    View root = inflater.inflate(R.layout.item_diet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDietBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.civ_img;
      CircleImageView civImg = ViewBindings.findChildViewById(rootView, id);
      if (civImg == null) {
        break missingId;
      }

      // The status views are checked in the order one, three, two; with both node_status_two and
      // node_status_three missing, node_status_three is the one reported.
      id = R.id.node_status_one;
      TextView nodeStatusOne = ViewBindings.findChildViewById(rootView, id);
      if (nodeStatusOne == null) {
        break missingId;
      }

      id = R.id.node_status_three;
      TextView nodeStatusThree = ViewBindings.findChildViewById(rootView, id);
      if (nodeStatusThree == null) {
        break missingId;
      }

      id = R.id.node_status_two;
      TextView nodeStatusTwo = ViewBindings.findChildViewById(rootView, id);
      if (nodeStatusTwo == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; any other root type throws ClassCastException here.
      return new ItemDietBinding((RelativeLayout) rootView, civImg, nodeStatusOne, nodeStatusThree,
          nodeStatusTwo, tvSubtitle, tvTitle);
    }
    // Converts the id that failed its lookup into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
