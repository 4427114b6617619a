/*
 * Holds typed references to the chart view and its two text labels in the new_weight_chart_view
 * layout, under a FrameLayout root. inflate builds the tree and hands it to bind, which finds all
 * three children before constructing the object, so every public field is set on any instance it
 * returns.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.module.weight.presentation.views.weightchart.NewWeightChartViewInner;

public final class NewWeightChartViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NewWeightChartViewInner mainChartView;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvStart;

  private NewWeightChartViewBinding(@NonNull FrameLayout rootView,
      @NonNull NewWeightChartViewInner mainChartView, @NonNull TextView tvEnd,
      @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.mainChartView = mainChartView;
    this.tvEnd = tvEnd;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewWeightChartViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewWeightChartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to shape layout params; attachment is done by hand below and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.new_weight_chart_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewWeightChartViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null: with mainChartView present but tvEnd absent, id holds
    // R.id.tvEnd and tvStart is never searched.
    missingId: {
      id = R.id.mainChartView;
      NewWeightChartViewInner mainChartView = ViewBindings.findChildViewById(rootView, id);
      if (mainChartView == null) {
        break missingId;
      }

      id = R.id.tvEnd;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException.
      return new NewWeightChartViewBinding((FrameLayout) rootView, mainChartView, tvEnd, tvStart);
    }
    // Only the first missing view appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
