/*
 * Turns the l_vote_view_item layout, a ConstraintLayout holding a checkable text, a progress image
 * and a percent label, into typed references. inflate creates the tree without attaching through
 * the inflater, adds it to the parent only when asked, and hands the root to bind. bind checks
 * ctv_item_txt, iv_progress and tv_item_percent in that order and throws naming the first missing
 * one, so a layout lacking all three reports ctv_item_txt.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class LVoteViewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckedTextView ctvItemTxt;

  @NonNull
  public final ImageView ivProgress;

  @NonNull
  public final TextView tvItemPercent;

  private LVoteViewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckedTextView ctvItemTxt, @NonNull ImageView ivProgress,
      @NonNull TextView tvItemPercent) {
    this.rootView = rootView;
    this.ctvItemTxt = ctvItemTxt;
    this.ivProgress = ivProgress;
    this.tvItemPercent = tvItemPercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LVoteViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the item is detached and its root layout
    // attributes have no container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LVoteViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.l_vote_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LVoteViewItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.ctv_item_txt;
      // findChildViewById searches the children of rootView, not the root itself, so an id placed
      // on the root would not satisfy this lookup.
      CheckedTextView ctvItemTxt = ViewBindings.findChildViewById(rootView, id);
      if (ctvItemTxt == null) {
        break missingId;
      }

      id = R.id.iv_progress;
      ImageView ivProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.tv_item_percent;
      TextView tvItemPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPercent == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given something other than a
      // ConstraintLayout.
      return new LVoteViewItemBinding((ConstraintLayout) rootView, ctvItemTxt, ivProgress,
          tvItemPercent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
