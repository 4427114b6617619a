/*
 * Binds the two views of the antenatal_chart_view_flow_view layout, an ImageView and a
 * BZRoundTextView, beneath a LinearLayout root. inflate hands the inflated root to bind, which
 * looks up both ids. bind then either builds the binding or throws, naming the first id it could
 * not find.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;

public final class AntenatalChartViewFlowViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTriangle;

  @NonNull
  public final BZRoundTextView tvText;

  private AntenatalChartViewFlowViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTriangle, @NonNull BZRoundTextView tvText) {
    this.rootView = rootView;
    this.ivTriangle = ivTriangle;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AntenatalChartViewFlowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AntenatalChartViewFlowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the returned view is the layout root that bind expects; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.antenatal_chart_view_flow_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AntenatalChartViewFlowViewBinding bind(@NonNull View rootView) {
    // Each lookup that finds nothing leaves the block with its id for the error below.
    int id;
    missingId: {
      // ivTriangle is checked first, so if both views were absent the message names ivTriangle.
      id = R.id.ivTriangle;
      ImageView ivTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangle == null) {
        break missingId;
      }

      id = R.id.tvText;
      BZRoundTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast requires rootView to be a LinearLayout
      // and throws ClassCastException for any other root.
      return new AntenatalChartViewFlowViewBinding((LinearLayout) rootView, ivTriangle, tvText);
    }
    // Converts the id that failed into its full resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
