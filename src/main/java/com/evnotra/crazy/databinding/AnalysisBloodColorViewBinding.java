/*
 * Binds the analysis_blood_color_view layout, a LinearLayout root holding five BloodColorBarView
 * children, to typed fields. Both inflate overloads end in bind, which looks up each child id in a
 * fixed order and either builds the binding or throws naming the first id it could not find.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.recordanalysis.BloodColorBarView;

/**
 * Instances are created only by bind, so every field below has already passed its null check and
 * is never reassigned.
 */
public final class AnalysisBloodColorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BloodColorBarView bbvBrown;

  @NonNull
  public final BloodColorBarView bbvGray;

  @NonNull
  public final BloodColorBarView bbvRed;

  @NonNull
  public final BloodColorBarView bbvRedX;

  @NonNull
  public final BloodColorBarView bbvRedXX;

  private AnalysisBloodColorViewBinding(@NonNull LinearLayout rootView,
      @NonNull BloodColorBarView bbvBrown, @NonNull BloodColorBarView bbvGray,
      @NonNull BloodColorBarView bbvRed, @NonNull BloodColorBarView bbvRedX,
      @NonNull BloodColorBarView bbvRedXX) {
    this.rootView = rootView;
    this.bbvBrown = bbvBrown;
    this.bbvGray = bbvGray;
    this.bbvRed = bbvRed;
    this.bbvRedX = bbvRedX;
    this.bbvRedXX = bbvRedXX;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalysisBloodColorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalysisBloodColorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned View as the layout's own root (true would
    // return the parent instead), while a non-null parent still supplies LayoutParams; bind relies
    // on receiving that root.
    View root = inflater.inflate(R.layout.analysis_blood_color_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalysisBloodColorViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.bbvBrown;
      BloodColorBarView bbvBrown = ViewBindings.findChildViewById(rootView, id);
      if (bbvBrown == null) {
        break missingId;
      }

      id = R.id.bbvGray;
      BloodColorBarView bbvGray = ViewBindings.findChildViewById(rootView, id);
      if (bbvGray == null) {
        break missingId;
      }

      id = R.id.bbvRed;
      BloodColorBarView bbvRed = ViewBindings.findChildViewById(rootView, id);
      if (bbvRed == null) {
        break missingId;
      }

      id = R.id.bbvRedX;
      BloodColorBarView bbvRedX = ViewBindings.findChildViewById(rootView, id);
      if (bbvRedX == null) {
        break missingId;
      }

      id = R.id.bbvRedXX;
      BloodColorBarView bbvRedXX = ViewBindings.findChildViewById(rootView, id);
      if (bbvRedXX == null) {
        break missingId;
      }

      // The cast assumes the given root is a LinearLayout; any other root type throws
      // ClassCastException here, after all five children were found.
      return new AnalysisBloodColorViewBinding((LinearLayout) rootView, bbvBrown, bbvGray, bbvRed,
          bbvRedX, bbvRedXX);
    }
    // Example: if bbvBrown is found but bbvGray is not, id still holds R.id.bbvGray, so the
    // message ends with that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
