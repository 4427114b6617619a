/*
 * Binds the line_chart_icon_view layout: a root FrameLayout and two BZRoundTextView views found
 * under it by id. bind checks both views in turn and throws a NullPointerException naming the
 * first one missing. The inflate overloads inflate the layout and pass its root to bind.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;

public final class LineChartIconViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BZRoundTextView tvHeight;

  @NonNull
  public final BZRoundTextView tvWeight;

  private LineChartIconViewBinding(@NonNull FrameLayout rootView,
      @NonNull BZRoundTextView tvHeight, @NonNull BZRoundTextView tvWeight) {
    this.rootView = rootView;
    this.tvHeight = tvHeight;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineChartIconViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // id is set before each search so that, after a break, it identifies the view that failed;
    // e.g. with tvHeight present and tvWeight absent, the message names tvWeight.
    missingId: {
      id = R.id.tvHeight;
      // If the view with this id is not a BZRoundTextView, the assignment throws
      // ClassCastException instead of the missing-view error.
      BZRoundTextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      BZRoundTextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // The FrameLayout cast comes last, so a wrong root type is only detected once both views
      // have been found.
      return new LineChartIconViewBinding((FrameLayout) rootView, tvHeight, tvWeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LineChartIconViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineChartIconViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the layout's own root as the result passed to bind, while a
    // non-null parent still supplies layout params for the later addView.
    View root = inflater.inflate(R.layout.line_chart_icon_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
