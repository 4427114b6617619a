/*
 * Binds select_circles_header_layout, a ConstraintLayout root with a LinearLayout llTip and a
 * TextView tvTip. inflate creates the view tree and passes the root to bind, which checks both IDs
 * in order and throws with the first one absent, so no instance exists with a missing view.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class SelectCirclesHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final TextView tvTip;

  private SelectCirclesHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llTip, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.llTip = llTip;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCirclesHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCirclesHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only lends layout params; the root is added to it below only if
    // attachToParent is true, which needs parent non-null.
    View root = inflater.inflate(R.layout.select_circles_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCirclesHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_tip;
      // findChildViewById searches within the root's children and their subtrees, so the tip views
      // need not be direct children.
      LinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; another root type throws here.
      return new SelectCirclesHeaderLayoutBinding((ConstraintLayout) rootView, llTip, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
