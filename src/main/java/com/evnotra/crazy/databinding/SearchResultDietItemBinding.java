/*
 * Binds the search_result_diet_item layout: inflate builds the view tree from the layout resource
 * and hands its root to bind, which looks up six child views by ID and stores them in final fields
 * next to the ConstraintLayout root. Callers either inflate a fresh row or call bind on a view
 * that is already inflated, and both paths end in the same lookups, so the fields are never null
 * once an instance exists.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.widget.CircleImageView;

public final class SearchResultDietItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * Private so that instances come only from bind, after it has found every view.
   */
  private SearchResultDietItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civImg, @NonNull TextView nodeStatusOne,
      @NonNull TextView nodeStatusThree, @NonNull TextView nodeStatusTwo,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultDietItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultDietItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params from
    // it, while adding the view stays under the caller's flag; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.search_result_diet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultDietItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id before searching; the first miss breaks out of the labeled
    // block with id still naming that view, and the lookups after it never run.
    missingId: {
      id = R.id.civ_img;
      CircleImageView civImg = ViewBindings.findChildViewById(rootView, id);
      if (civImg == null) {
        break missingId;
      }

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

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new SearchResultDietItemBinding((ConstraintLayout) rootView, civImg, nodeStatusOne,
          nodeStatusThree, nodeStatusTwo, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
